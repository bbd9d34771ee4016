/*
 * Wrapper whose voList holds UsefulExpressionInfo phrase entries.
 */
package com.torneza.newlink.model.bean;

import java.util.List;

public class UsefulExpressionList {
	public List<UsefulExpressionInfo> voList;
}
