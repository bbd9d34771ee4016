/*
 * Declares two endpoints: one submits a performance declaration as URL-encoded form fields, and
 * one uploads an attachment image as multipart parts. Retrofit builds each method from its
 * annotations and returns an HttpCall for the caller to run.
 */
package com.torneza.newlink.ui.app.performance;

import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.model.response.UploadImgResultInfo;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface PerformanceApi {

  //提交绩效申报接口
  @FormUrlEncoded
  @POST("newhouse/performance/declare.json")
  HttpCall<Result> doPerformanceSubmit(@FieldMap Map<String, String> params);

  //表单图片上传接口
  @Multipart
  @POST("newhouse/performance/attachment/upload.json")
  HttpCall<Result<UploadImgResultInfo>> uploadImage(@PartMap Map<String, RequestBody> params);

}
