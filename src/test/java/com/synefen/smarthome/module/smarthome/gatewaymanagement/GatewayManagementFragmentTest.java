package com.synefen.smarthome.module.smarthome.gatewaymanagement;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.module.smarthome.SmartHomeTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class GatewayManagementFragmentTest extends SmartHomeTestBase {

    private String name(String relationId) {
        for (JsonObject g : records("gateways")) {
            if (g.has("employeeGateWayRelationId") && relationId.equals(g.get("employeeGateWayRelationId").getAsString())) return g.get("gateWayName").getAsString();
        }
        return null;
    }

    /** Tag 12800/12900/13000: list, add, rename, delete, pick the current one, choose its devices. */
    @Test
    public void listsAddsRenamesDeletesPicksAndChoosesDevices() {
        login();
        View home = open(18);
        click(home, "网关管理");
        View v = nextPage();
        assertEquals(3, count(v, R.id.recy_gateway_list)); // two gateways and the add row

        tap(row(v, R.id.recy_gateway_list, 2)); // add
        View edit = nextPage();
        ((EditText) edit.findViewById(R.id.edt_gateway_addr)).setText("GW0003");
        click(edit, "保存");
        assertEquals(v.getContext().getString(R.string.str_gateway_name_no_15), toast());
        ((EditText) edit.findViewById(R.id.edt_gateway_name)).setText("书房网关");
        click(edit, "保存");
        assertEquals("书房网关", records("gateways").get(2).get("gateWayName").getAsString());

        ((SmartRefreshLayout) v.findViewById(R.id.ptr_classic_frame_layout)).autoRefresh(); // the list the server keeps
        idleFor(2000);
        assertEquals(4, count(v, R.id.recy_gateway_list)); // the added one is listed as the user's
        click(v, v.getContext().getString(R.string.str_editor)); // edit mode: rows rename, icons delete
        tap(row(v, R.id.recy_gateway_list, 2));
        edit = nextPage();
        assertFalse(edit.findViewById(R.id.edt_gateway_addr).isEnabled());
        ((EditText) edit.findViewById(R.id.edt_gateway_name)).setText("书房主网关");
        click(edit, "保存");
        assertEquals("书房主网关", name("3"));
        assertEquals("1", records("gateways").get(2).get("employeeId").getAsString()); // still the user's, not the 0 sent
        tap(row(v, R.id.recy_gateway_list, 2).findViewById(R.id.iv_delete_gateway));
        assertEquals(null, name("3"));

        click(v, v.getContext().getString(R.string.str_complete));
        tap(row(v, R.id.recy_gateway_list, 0)); // pick 客厅网关
        assertEquals("GW0001", GatewayManagementBean.getSpGatewayID());

        tap(tab(1).findViewById(R.id.float_add_new_device)); // the pick closed the page
        View devices = nextPage();
        assertEquals(6, count(devices, R.id.recy_gateequip_list)); // all the user's devices, five on it
        tap(row(devices, R.id.recy_gateequip_list, 5)); // 卧室窗帘, on the other gateway
        click(devices, "保存");
        assertEquals("GW0001", records("gatewayDevices").get(5).get("gateWayId").getAsString());
        assertEquals("1", records("gateways").get(0).get("employeeId").getAsString());
        assertEquals(6, count(tab(1), R.id.recy_device_smart_list));
    }
}
