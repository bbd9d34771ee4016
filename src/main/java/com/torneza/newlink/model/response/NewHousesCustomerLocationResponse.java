/*
 * Result envelope whose payload is a ListVo of plain strings.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;

public class NewHousesCustomerLocationResponse extends Result<ListVo<String>> {
}
