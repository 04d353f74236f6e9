package com.synefen.smarthome.module.login;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void seededPairLogsInAndOpensHome() {
        login();
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("LOGIN_SUCCESS"));
    }
}
