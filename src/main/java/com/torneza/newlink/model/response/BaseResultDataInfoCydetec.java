/*
 * Adds a generic data payload to the errno and error fields of BaseResultInfoCydetec.
 */
package com.torneza.newlink.model.response;

public class BaseResultDataInfoCydetec<T> extends BaseResultInfoCydetec {

	public T data;
}
