/*
 * Serializable request body whose three constructors fill different fields: user id with phrase id
 * and text, user id with text alone, or a batch of phrase ids joined into one string through
 * Tools.stringListToString.
 */
package com.torneza.newlink.model.bean;

import com.torneza.newlink.utils.Tools;

import java.io.Serializable;
import java.util.List;

public class UsefulExpressionRequestInfo implements Serializable{
	public String ids;
	public String uc_id;
	public String id;
	public String phrase;
	private static final long serialVersionUID = 1L;

	public UsefulExpressionRequestInfo(String uc_id, String phrase_id, String content) {
		this.uc_id = uc_id;
		this.id = phrase_id;
    this.phrase = content;
		}
	public UsefulExpressionRequestInfo(String uc_id, String content) {
		this.uc_id = uc_id;
    this.phrase = content;
		}

	/**
	 * Only ids is set here; uc_id, id and phrase stay null.
	 */
	public UsefulExpressionRequestInfo(List<String> PhraseIDs) {
	  this.ids= Tools.stringListToString(PhraseIDs);
  }
}
