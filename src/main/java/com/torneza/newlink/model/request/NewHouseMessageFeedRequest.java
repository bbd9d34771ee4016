/*
 * Serializable paging request holding an offset and a limit.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseMessageFeedRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	public int offset;

	public int limit;

	public NewHouseMessageFeedRequest() {
	};

	/**
	 * Takes offset before limit; the no-arg form leaves both at 0.
	 */
	public NewHouseMessageFeedRequest(int offset, int limit) {
		this.offset = offset;
		this.limit = limit;
	}
}
