/*
 * Fetches received-message statistics through MyProviderHelp in the background, using the
 * application instance as the context. The params given to doInBackground are ignored, and the
 * constructor only forwards the listener to BaseAsyncTask.
 */
package com.torneza.newlink.io.net;

import com.torneza.im.sdk.bean.StatisticMessageInfo;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.ui.itf.OnPostResultListener;

import java.util.List;

public class StatisticReceiveMessageTask extends BaseAsyncTask<List<StatisticMessageInfo>> {

    public StatisticReceiveMessageTask(OnPostResultListener<List<StatisticMessageInfo>> listener) {
        super(listener);
    }

    @Override
    protected List<StatisticMessageInfo> doInBackground(String... params) {
        return MyProviderHelp.getStatisticReceiveMessage(MyApplication.getInstance());
    }

}
