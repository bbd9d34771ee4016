/*
 * Fetches report-user info for one phone number. doInBackground builds the URI with
 * NewHouseUriUtils.getNewHouseInfo(phone) and passes it to NewHouseLinkApi.getNewHouseUserInfo,
 * and the result listener is handed to BaseAsyncTask.
 */
package com.torneza.newlink.io.net;

import com.torneza.newlink.model.response.NewHouseReportUserResponse;
import com.torneza.newlink.ui.itf.OnPostResultListener;

public class NewHouseGetUserInfoTask extends BaseAsyncTask<NewHouseReportUserResponse> {
    private String phone;

    public NewHouseGetUserInfoTask(String phone, OnPostResultListener<NewHouseReportUserResponse> onPostResultListener) {
        super(onPostResultListener);
        this.phone = phone;
    }

    /**
     * The urls varargs are ignored, and phone comes from the constructor. Any exception is
     * swallowed, so a null result means the request or the parsing failed.
     */
    @Override
    protected NewHouseReportUserResponse doInBackground(String... urls) {
        NewHouseReportUserResponse newHouseReportUserResponse = null;
        try {
            newHouseReportUserResponse = new NewHouseLinkApi().getNewHouseUserInfo(NewHouseUriUtils.getNewHouseInfo(phone));
        } catch (Exception e) {
            // on failure the result stays null
        }
        return newHouseReportUserResponse;
    }
}
