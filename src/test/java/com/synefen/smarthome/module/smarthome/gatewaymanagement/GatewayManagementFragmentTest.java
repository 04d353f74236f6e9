package com.synefen.smarthome.module.smarthome.gatewaymanagement;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.model.GatewayManagementBean;
import com.synefen.smarthome.module.smarthome.SmartHomeTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        click(open(18), "网关管理");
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

        click(v, v.getContext().getString(R.string.str_editor)); // edit mode: rows rename, icons delete
        tap(row(v, R.id.recy_gateway_list, 1)); // row 0 is the added one, not yet reloaded
        edit = nextPage();
        assertFalse(edit.findViewById(R.id.edt_gateway_addr).isEnabled());
        ((EditText) edit.findViewById(R.id.edt_gateway_name)).setText("客厅主网关");
        click(edit, "保存");
        assertEquals("客厅主网关", name("1"));
        tap(row(v, R.id.recy_gateway_list, 2).findViewById(R.id.iv_delete_gateway));
        assertEquals(null, name("2"));

        click(v, v.getContext().getString(R.string.str_complete));
        tap(row(v, R.id.recy_gateway_list, 1)); // pick 客厅主网关
        assertEquals("GW0001", GatewayManagementBean.getSpGatewayID());

        tap(tab(1).findViewById(R.id.float_add_new_device)); // the pick closed the page
        View devices = nextPage();
        assertEquals(5, count(devices, R.id.recy_gateequip_list));
        tap(row(devices, R.id.recy_gateequip_list, 1));
        click(devices, "保存");
        JsonObject gw = records("gateways").get(0);
        assertTrue(gw.get("gateWayDeviceLists").toString().contains("三键开关"));
    }
}
