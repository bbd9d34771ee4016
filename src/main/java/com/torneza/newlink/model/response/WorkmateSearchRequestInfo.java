/*
 * Serializable search request keyed by a keyword, with boxed paging fields that stay null until
 * set.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;

public class WorkmateSearchRequestInfo implements Serializable {

	private static final long serialVersionUID = 5673546833280132654L;

	public Integer limit;

	public Integer offset;

	/**
	 * 关键字
	 * */
	public String keyWord;

	public boolean isSearchTip = false; // 是搜索框的提示，还是搜索结果

	/**
	 * Sets only the keyword; limit and offset remain null.
	 */
	public WorkmateSearchRequestInfo(String keyWord) {
		this.keyWord = keyWord;
	}

	public void setIsSearchTip(boolean isSearchTip) {
		this.isSearchTip = isSearchTip;
	}

}
