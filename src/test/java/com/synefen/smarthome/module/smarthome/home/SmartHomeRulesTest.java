package com.synefen.smarthome.module.smarthome.home;

import android.view.View;

import com.google.gson.JsonObject;
import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.module.smarthome.SmartHomeTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SmartHomeRulesTest extends SmartHomeTestBase {

    /** Deleting the current gateway makes the next one current; with none, the title says so. */
    @Test
    public void deletingTheCurrentGatewayFallsBackThenToNone() {
        login();
        View v = open(18);
        click(v, "网关管理");
        View manage = nextPage();
        click(manage, v.getContext().getString(R.string.str_editor));
        tap(row(manage, R.id.recy_gateway_list, 0).findViewById(R.id.iv_delete_gateway));
        assertEquals("GW0002", GatewayManagementBean.getSpGatewayID());
        assertEquals("卧室网关", text(v, R.id.text_title));
        tap(row(manage, R.id.recy_gateway_list, 0).findViewById(R.id.iv_delete_gateway));
        assertEquals("", GatewayManagementBean.getSpGatewayID());
        assertEquals(v.getContext().getString(R.string.str_no_gateway), text(v, R.id.text_title));
    }

    /** A scene the server no longer has: its message shows and the strip keeps its state. */
    @Test
    public void refusedEnableKeepsTheScene() {
        login();
        View v = open(18);
        JsonObject home = records("scenes").remove(0); // 回家 (enabled) is gone on the server
        tap(row(v, R.id.recy_scene_list, 0));
        assertEquals("没有找到记录", toast());
        records("scenes").add(0, home);
        tap(row(v, R.id.recy_scene_list, 0)); // still enabled here, so it asks to disable again
        assertEquals("false", home.get("enable").getAsString());
    }
}
