/*
 * Checks the home activity built from the role's menus. It covers three bottom tabs, the home
 * header and statistics, and the workbench entries that start ActivePageActivity pages. It also
 * covers logging out through splash to login. Removing menu "2" from the first role drops a tab,
 * and the environment entry on the my tab switches the base URL between QA and production.
 */
package com.synefen.smarthome.newmodule.home;

import android.content.Intent;
import android.view.ViewGroup;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.login.view.LoginActivity;
import com.synefen.smarthome.module.splash.view.SplashActivity;
import com.synefen.smarthome.service.AppService;

import com.synefen.smarthome.utils.constant.NetConstant;
import com.synefen.smarthome.utils.widget.text.TextTabView;
import com.synefen.smarthome.utils.net.ChangeUrlUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeMainActivityTest extends AppTestBase {

    @Test
    public void tabsFromTheMenuShowHomeBenchAndMyAndLogOutReturnsToLogin() {
        Robolectric.setupService(AppService.class); // as the splash starts it
        // Counted before login, so the check below finds exactly one new entry.
        int points = server.collection("integral").size();
        HomeMainActivity home = login();
        assertEquals(points + 1, server.collection("integral").size()); // the day's login points
        // Lets delayed home loads finish before the screen is read.
        idleFor(1000);
        ViewGroup tabs = home.findViewById(R.id.bottomNavigationView);
        assertEquals(3, tabs.getChildCount());
        String s = screen(home);
        // The greeting depends on the hour, so the pattern accepts any of the five greetings. The
        // weather text has two spaces before the temperature.
        assertTrue(s, s.matches("A座\\|2\\|晴  24 ℃\\|(早上|上午|中午|下午|晚上)好\\|.*"));
        assertTrue(s, s.contains("88|昨日工单处理率|96|今日设备在线率|"));
        assertEquals(2, ((TextTabView) home.findViewById(R.id.layout_tab_index)).getTabCount());
        // Each worker shows a percentage and a count, followed by the add-shortcut cell and the
        // three order counters.
        assertTrue(s, s.contains("|李娜|100%  12个|张伟|58%  7个|添加常用|2|待办工单|1|待分配工单|0|超时工单|"));

        tabs.getChildAt(1).performClick();
        idleFor(1500);
        s = screen(home);
        assertTrue(s, s.startsWith("工作台|2|工单管理|我提交的工单|我的任务|已完成工单|发起工单|报修|空间运营|"));
        click(home, "报修");
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivePageActivity.class.getName(), page.getComponent().getClassName());
        // The 报修 entry must open ActivePageActivity with ActivePageInterface 13. A default of 0
        // makes a missing extra fail the check.
        assertEquals(13, page.getIntExtra("ActivePageInterface", 0));

        tabs.getChildAt(2).performClick();
        s = screen(home);
        assertTrue(s, s.startsWith("我的|2|张伟|通讯录|我的积分|意见反馈|版本信息|在线客服|帮助|退出登录|"));
        click(home, "退出登录");
        // Confirming the logout dialog finishes home and starts the splash, which hands over to
        // login within the 2.5 s idled below.
        latestPopup().findViewById(R.id.but_sure).performClick();
        assertTrue(home.isFinishing());
        next(SplashActivity.class);
        idleFor(2500);
        next(LoginActivity.class);
    }

    @Test
    public void theTabsFollowTheRolesMenus() {
        // JsonArray.remove drops the first element equal to "2". With that menu gone, only two
        // tabs remain and the second one is the my tab.
        server.collection("roles").get(0).getAsJsonArray("menuIds").remove(new com.google.gson.JsonPrimitive("2"));
        HomeMainActivity home = login();
        ViewGroup tabs = home.findViewById(R.id.bottomNavigationView);
        assertEquals(2, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        assertTrue(screen(home).startsWith("我的|"));
    }

    @Test
    public void theMyTabsEnvironmentEntryShowsOffProductionAndSwitchesBack() {
        String prod = server.url();
        // QA points at the same test server under localhost, so the two environments have
        // different URLs and both answer.
        NetConstant.NetEnvirment.API_GN_QA.setUrl(prod.replace("127.0.0.1", "localhost"));
        // Rebuilds the network base URL so the app starts on QA. The my tab then labels the
        // current environment with that URL.
        ChangeUrlUtil.reBuildNetUrl(RuntimeEnvironment.getApplication(), NetConstant.NetEnvirment.API_GN_QA.getUrl());
        HomeMainActivity home = login();
        ViewGroup tabs = home.findViewById(R.id.bottomNavigationView);
        tabs.getChildAt(2).performClick();
        click(home, "当前环境是：QA:" + NetConstant.NetEnvirment.API_GN_QA.getUrl());
        android.view.View list = latestPopup();
        // The environment popup lists PROD with the server URL first, then QA.
        assertTrue(screen(list).startsWith("PROD:" + prod + "|QA:"));
        click(list, "PROD:" + prod);
        // Choosing PROD must set API_BASE_TEST back to the server URL.
        assertEquals(prod, NetConstant.API_BASE_TEST);
    }
}
