package com.torneza.newlink.model.request;

import java.io.Serializable;

/**
 * Share request holding two ids as strings; both stay null until set.
 */
public class NewHouseResblockShareRequest implements Serializable {

	private static final long serialVersionUID = -6171562476630072645L;

	public String projectId;
	public String dynamicId;
}
