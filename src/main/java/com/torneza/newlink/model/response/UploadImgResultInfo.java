package com.torneza.newlink.model.response;

public class UploadImgResultInfo{
    /**
     * 上传图片成功后返回对应ID 和状态
     * */
    public String id;
    /**
     * status is an int, zero until set; id stays null.
     */
    public int status;
}
