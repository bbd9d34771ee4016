/*
 * One saved phrase entry: its id, its text and an isSelected flag that starts false.
 */
package com.torneza.newlink.model.bean;

public class UsefulExpressionInfo {
	public String id;
	public String phrase;
	public boolean isSelected;

	public UsefulExpressionInfo() {
	}

	public UsefulExpressionInfo(String phrase_id, String content) {
		this.id = phrase_id;
		this.phrase = content;
	}
}
