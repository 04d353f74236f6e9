package com.synefen.smarthome.module.home.functionlist;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.base.MainAppHelper;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.utils.net.Network;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FunctionListFragmentTest extends AppTestBase {

    @Test
    public void gridListsThePermittedFunctionsAndOpensOne() {
        login();
        // The live login no longer loads the permission tree (its loader getFourTree1 is
        // deprecated); load it as that loader does, from the stand-in.
        MainAppHelper.setPermissionDataBeans(Network.getVisitorManagementApi().getFirstMenus().blockingFirst().getData());
        ActivePageActivity grid = start(ActivePageActivity.class, pageIntent(11000));
        String shown = screen(grid);
        assertTrue(shown, shown.contains("报修|会议室管理|设备|知识圈|报事报修"));
        click(grid, "知识圈");
        assertEquals(9, next(ActivePageActivity.class).getIntent().getIntExtra("ActivePageInterface", 0));
    }
}
