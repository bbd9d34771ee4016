/*
 * Checks that MyApplication sees a login stored through libcore's BaseSharedPreferences. It also
 * checks the agent level it derives from the stored position code: "10002" gives M and is not
 * limited, while "99999" gives UNKONW and gets the limited page.
 */
package com.torneza.newlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens of the older version ask MyApplication whether an agent is logged in and at which
 * level; the login itself is stored through libcore.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Before
    public void setUp() {
        Entry.init(RuntimeEnvironment.getApplication(), "newlink");
        // Called right after Entry.init so each test starts from the preferences as set here,
        // which the no-login check at the start of the first test relies on.
        BaseSharedPreferences.close();
    }

    private void logIn(String positionCode) {
        AgentInfoVo agent = new AgentInfoVo();
        agent.id = "1000001";
        agent.positionCode = positionCode;
        // The agent info is written before the login flag, so any check of the flag finds the
        // agent already there.
        BaseSharedPreferences.getInstance().setLoginResultInfo(agent);
        BaseSharedPreferences.getInstance().setLogin(true);
    }

    @Test
    public void aLibcoreLoginIsSeenByTheOlderScreens() {
        assertFalse(MyApplication.getInstance().isLogin());

        logIn("10002");

        MyApplication app = MyApplication.getInstance();
        assertTrue(app.isLogin());
        assertEquals("1000001", app.mSharedPreferencesFactory.getLoginResultInfo().id);
        assertEquals(IAgentLevel.M, app.getAgentLevel());
        assertFalse(app.isLimitAgentLevel());
    }

    @Test
    public void anAgentOfNoKnownLevelSeesTheLimitedPage() {
        logIn("99999");

        assertEquals(IAgentLevel.UNKONW, MyApplication.getInstance().getAgentLevel());
        assertTrue(MyApplication.getInstance().isLimitAgentLevel());
    }
}
