/*
 * Generic Gson envelope for API replies: an error number, a payload and an error message.
 */
package com.torneza.newlink.libcore.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Result<T> implements Serializable {

    /**
     * Reads the code from either "errno" or "errorno". A value of 0 means success.
     */
    @Expose
    @SerializedName(value = "errno", alternate = "errorno")
    public int    errno;
    @Expose
    public T      data;
    @Expose
    public String error;

    public boolean isSuccess() {
        return errno == 0;
    }

    /**
     * 返回的数据信息是否正常
     */
    public boolean hasData(){
        return isSuccess() && data != null;
    }
}
