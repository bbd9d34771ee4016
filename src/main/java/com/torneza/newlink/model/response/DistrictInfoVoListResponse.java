/*
 * Result envelope whose payload is a list bean of district info items; it declares Serializable
 * explicitly with serial id 1.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.model.bean.DistrictInfoVo;
import com.torneza.newlink.model.bean.VoListBean;

import java.io.Serializable;

public class DistrictInfoVoListResponse extends Result<VoListBean<DistrictInfoVo>> implements
		Serializable{

	private static final long serialVersionUID = 1L;

}
