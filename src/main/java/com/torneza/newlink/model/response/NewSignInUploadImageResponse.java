/*
 * Binds the generic result envelope to a NewSignInUploadImageBean payload.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewSignInUploadImageBean;

public class NewSignInUploadImageResponse extends BaseResultDataInfo<NewSignInUploadImageBean> {
}
