/*
 * Wraps a list of ConfigVo entries under the field list.
 */
package com.torneza.newlink.model.bean;

import com.torneza.newlink.libcore.model.bean.ConfigVo;

import java.util.List;

public class BusinessResult {

    public List<ConfigVo> list;
}
