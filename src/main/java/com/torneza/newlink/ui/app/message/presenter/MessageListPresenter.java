/*
 * Refreshes the conversation list from the IM SDK and then refreshes the profiles of the other
 * party in each stored room. getConvList runs ConvManager's syncConversation inside an Observable,
 * applies the SchedulersCompat transformer, logs the resulting flag in debug builds and hands it
 * to the optional listener. Only a true flag makes syncUser read every room from the local
 * provider and send the opposing ids, in comma-joined batches, to UpdateAgentInfoTask. An error
 * reaches the listener as false and skips the user sync.
 */
package com.torneza.newlink.ui.app.message.presenter;

import android.content.Context;

import com.torneza.crashhandle.LogBuffer;
import com.torneza.im.sdk.chat.ConvManager;
import com.torneza.im.sdk.dbWrapper.Rooms;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.newlink.Service.rxcompat.SchedulersCompat;
import com.torneza.newlink.Service.rxcompat.SimpleSubscriber;
import com.torneza.newlink.io.net.UpdateAgentInfoTask;
import com.torneza.newlink.ui.itf.OnPostResultListener;
import com.torneza.newlink.utils.LogUtil;
import com.torneza.newlink.utils.UriUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class MessageListPresenter {
    private static final String TAG = "MessageListPresenter";
    /**
     * Largest number of ids sent in one UpdateAgentInfoTask request; syncUser flushes its buffer
     * each time this many are collected.
     */
    private static final int MAX_USERINFO_UPDATE = 20;

    public MessageListPresenter() {

    }

    public void getConvList(final Context context) {
        getConvList(context, null);
    }

    /**
     * Each id is followed by a comma, so ids a and b go out as "a,b,". With 45 rooms the loop
     * sends two batches of 20, and the tail check after it sends the remaining 5; an empty room
     * list sends nothing.
     */
    private void syncUser() {

        LogUtil.d(TAG, "syncUser");
        LogBuffer.getInstance().log(TAG, "开始同步用户");
        final List<Rooms> roomList = MyProviderHelp.getAllRooms();

        int count = 0;
        StringBuffer strbuf = new StringBuffer();
        for (Rooms room : roomList) {
            String opposseId = room.getOppose_id();
            strbuf.append(opposseId).append(',');
            count++;
            if (count >= MAX_USERINFO_UPDATE) {
                LogUtil.d(TAG, "insertOpposeUser:" + strbuf.toString());
                LogBuffer.getInstance().log(TAG, "同步用户:" + strbuf.toString());
                insertOpposeUser(strbuf.toString());
                strbuf = new StringBuffer();
                count = 0;
            }
        }

        // Sends the last partial batch; when the room count is an exact multiple of the limit the
        // loop has already reset the buffer, so nothing is sent twice.
        if (strbuf.length() > 0) {
            LogUtil.d(TAG, "insertOpposeUser:" + strbuf.toString());
            LogBuffer.getInstance().log(TAG, "同步用户:" + strbuf.toString());
            insertOpposeUser(strbuf.toString());
        }

        LogBuffer.getInstance().log(TAG, "同步用户结束");
    }

    public void getConvList(final Context context, final  OnPostResultListener<Boolean> onPostResultListener){

        // 访问数据库的逻辑放在子线程中执行
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if(!subscriber.isUnsubscribed()) {
                    subscriber.onNext(ConvManager.getInstance(context).syncConversation());
                    subscriber.onCompleted();
                }
            }
        }).switchMap(new Func1<Boolean, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Boolean aBoolean) {
                return Observable.just(aBoolean);
            }
        })
        .compose(SchedulersCompat.<Boolean>applyIoSchedulers())
        .doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if(UriUtil.isDebugEnv){
                    Logger.d("MessageListPresenter:是否同步数据:%s",aBoolean);
                }
            }
        })
        .subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed sync is reported as false, so a listener gets an answer on both paths.
                if(onPostResultListener != null){
                    onPostResultListener.onPostResult(false);
                }
            }

            @Override
            public void onNext(Boolean value) {
                // The listener hears the result before the user sync starts, and a false result
                // leaves profiles untouched.
                if(onPostResultListener != null){
                    onPostResultListener.onPostResult(value);
                }
                if(value){
                    syncUser();
                }
            }
        });
    }

    private void insertOpposeUser(String ucid) {
        UpdateAgentInfoTask updateAgentInfoTask = new UpdateAgentInfoTask(null, ucid);
        updateAgentInfoTask.execute();
    }

}
