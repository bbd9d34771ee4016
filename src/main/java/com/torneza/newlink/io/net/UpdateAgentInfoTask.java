/*
 * Refreshes locally stored user records on a background thread. It may first send a chat contact's
 * remark to the server, then fetches agent info for the ids given at construction, merges the user
 * and message-account lists, and stores them through MyProviderHelp. setChatPersonBean must be
 * called before the task runs for the remark step to happen at all. A failure in either request is
 * logged and swallowed, so the result may be null.
 */
package com.torneza.newlink.io.net;

import com.torneza.crashhandle.LogBuffer;
import com.torneza.im.sdk.bean.WorkmateListInfo;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.newlink.model.response.AgentInfoResponse;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.model.response.SetUserRemarkRequestInfo;
import com.torneza.newlink.ui.itf.OnPostResultListener;
import com.torneza.newlink.utils.EventBusUtils;
import com.torneza.newlink.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class UpdateAgentInfoTask extends BaseAsyncTask<AgentInfoResponse> {

    private static final String TAG = UpdateAgentInfoTask.class.getSimpleName();

    private String mUcIds;

    private ChatPersonBean mChatPersonBean ;

    public UpdateAgentInfoTask(OnPostResultListener<AgentInfoResponse> listener, String ucIds) {
        super(listener);
        this.mUcIds = ucIds;
    }

    public void setChatPersonBean(ChatPersonBean mChatPersonBean){
        this.mChatPersonBean=mChatPersonBean;
    }

    @Override
    protected AgentInfoResponse doInBackground(String... params) {

        LogBuffer.getInstance().log(TAG, "doInBackground Enter");


        // The remark is sent only when a contact is set, its usertype is not 1, and Tools.isEmpty
        // reports the remark non-empty. A failure here is logged and the fetch below still runs.
        if (mChatPersonBean!=null&&mChatPersonBean.usertype!=1&&!Tools.isEmpty(mChatPersonBean.remark))
        {
            SetUserRemarkRequestInfo info = new SetUserRemarkRequestInfo();
            info.ucId = mChatPersonBean.ucid;
            info.remark = mChatPersonBean.remark;
            try {
                LogBuffer.getInstance().log(TAG, "设置备注，ucId=" + info.ucId + ",remark=" + info.remark);
                new FolioApi().setUserRemark(info);
            } catch (Exception e) {
                LogBuffer.getInstance().log(TAG, "请求失败，Exception=" + e.getMessage());
            }

        }

        AgentInfoResponse result = null;
        try {
            LogBuffer.getInstance().log(TAG, "拉取用户信息，mUcIds=" + mUcIds);
            result = new FolioApi().getAgentInfo(mUcIds);
        } catch (Exception e) {
            LogBuffer.getInstance().log(TAG, "请求失败，Exception=" + e.getMessage());
        }
        // Entries from userList come before those from msgAccountList, and a null or empty list is
        // skipped. Nothing is written when both lists are empty.
        if (result != null && result.data != null) {
            List<WorkmateListInfo> userList = new ArrayList<WorkmateListInfo>();
            if (result.data.userList != null && !result.data.userList.isEmpty()) {
                userList.addAll(result.data.userList);
            }
            if (result.data.msgAccountList != null && !result.data.msgAccountList.isEmpty()) {
                userList.addAll(result.data.msgAccountList);
            }
            LogBuffer.getInstance().log(TAG, "插入用户信息到数据库,Size=" + userList.size());
            if (!userList.isEmpty()) {
                boolean isSuccess = MyProviderHelp.insertUserList(userList);
                if (!isSuccess) {
                    LogBuffer.getInstance().log(TAG, "插入数据库失败");
                }
            }
        }

        LogBuffer.getInstance().log(TAG, "doInBackground Leave");

        return result;
    }

    @Override
    protected void onPostExecute(AgentInfoResponse result) {
        // The tag is posted before super.onPostExecute runs, and is posted even when the fetch
        // failed and result is null.
        EventBusUtils.postStrEventTag("updateUserEvent");
        super.onPostExecute(result);
    }
}
