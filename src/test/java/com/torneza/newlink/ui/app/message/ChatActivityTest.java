package com.torneza.newlink.ui.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.avos.avoscloud.im.v2.StandInCloud;
import com.cydetec.svcmanager.ServiceManager;
import com.torneza.im.sdk.chat.IM;
import com.torneza.im.sdk.dbWrapper.Msgs;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.newlink.FunctionMain;
import com.torneza.newlink.LoginManagerService;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.bus.function.FunctionService;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.response.ChatPersonBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.server.StandInServer;

/**
 * An agent opens a chat with a workmate and sends a text; it is kept and listed. A blank text is
 * not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        server = StandInServer.start();
        context = RuntimeEnvironment.getApplication();
        ServiceManager.addService(FunctionService.MAIN, new FunctionMain.Stub() {
            @Override
            public boolean isLogEnv() {
                return false;
            }

            @Override
            public int getEnvType() {
                return 0;
            }

            @Override
            public String getDomain() {
                return server.url();
            }

            @Override
            public String getSession() {
                return "";
            }
        });
        Entry.init(context, "newlink");
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        StandInCloud.reset();
        AgentInfoVo me = new AgentInfoVo();
        me.id = "1400001";
        me.name = "Li Ming";
        MyApplication.getInstance().mSharedPreferencesFactory.setLoginResultInfo(me);
        MyApplication.getInstance().mSharedPreferencesFactory.setLogin(true);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        IM.getInstance(context).close();
        server.stop();
    }

    @Test
    public void textToWorkmateIsSentAndListedAndABlankOneIsNot() {
        Bundle data = new Bundle();
        data.putInt("info", 0);
        data.putSerializable("person", new ChatPersonBean("Wang Fang", null, "1400002", null, 1, 1, null));
        Intent intent = new Intent(context, ChatActivity.class).putExtra("intentData", data);
        // Every screen's resume starts the login service, which opens the agent's IM.
        Robolectric.buildService(LoginManagerService.class).create().startCommand(0, 1);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        EditText input = (EditText) chat.findViewById(R.id.et_message);
        input.setText("   ");
        chat.findViewById(R.id.btn_send).performClick();
        ShadowLooper.idleMainLooper();
        input.setText("Can you show unit 1202 at 3pm?");
        chat.findViewById(R.id.btn_send).performClick();
        ShadowLooper.idleMainLooper();

        List<Msgs> kept = MyProviderHelp.getConvMessageList(MyProviderHelp.getLatestChatRoomList().get(0).getmConvID());
        assertEquals(1, kept.size());
        assertEquals("Can you show unit 1202 at 3pm?", kept.get(0).getContent());
        assertEquals("", input.getText().toString());
        assertTrue(((android.widget.ListView) chat.findViewById(R.id.lv_chat)).getAdapter().getCount() >= 1);
    }
}
