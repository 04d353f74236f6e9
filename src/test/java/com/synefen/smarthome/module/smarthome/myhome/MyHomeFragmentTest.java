/*
 * Follows the rooms tab of the smart home page (tag 18) through a room's device page, the room
 * management page and its add and edit pages. Later steps reuse views opened earlier (home,
 * manage), so the checks see how those lists change after saves on other pages. The created room
 * is held as the server's record object, so the rename is read back from that same object. Each
 * nextPage call takes the page that the last tap started.
 */
package com.synefen.smarthome.module.smarthome.myhome;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.smarthome.SmartHomeTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyHomeFragmentTest extends SmartHomeTestBase {

    /** My rooms tab: rooms; a room's devices (13200); manage (13400): add, edit (13300), delete. */
    @Test
    public void showsRoomsTheirDevicesAndManagesThem() {
        login();
        View home = open(18);
        assertEquals(2, count(home, R.id.recy_my_room_list));
        tap(row(home, R.id.recy_my_room_list, 1)); // 厨房
        View room = nextPage();
        // The room's page lists only that room's devices: two for 厨房.
        assertEquals(2, count(room, R.id.recy_gateequip_list)); // 厨房水浸, 空调红外
        tap(row(room, R.id.recy_gateequip_list, 0));
        assertEquals("厨房水浸", text(nextPage(), R.id.text_title));

        tap(home.findViewById(R.id.but_room_management));
        View manage = nextPage();
        tap(manage.findViewById(R.id.but_add_the_room));
        View add = nextPage();
        click(add, "保存");
        // A save with no name is refused with this toast before any device is chosen.
        assertEquals(add.getContext().getString(R.string.str_home_name_no_15), toast());
        ((EditText) add.findViewById(R.id.edt_home_name)).setText("书房");
        tap(row(add, R.id.recy_gateequip_list, 3)); // 环境盒子
        tap(row(add, R.id.recy_gateequip_list, 4)); // 空调红外
        click(add, "保存");
        JsonObject created = records("rooms").get(2);
        assertEquals("书房", created.get("roomName").getAsString());
        // The ids are compared as JSON text, so the order of the two taps counts as well as the
        // ids.
        assertEquals("[\"16\",\"14\"]", created.get("deviceInfoIds").toString());
        assertEquals(3, count(manage, R.id.recy_gateequip_list));
        // The new third row shows its device count through str_devices, filled with "2".
        assertEquals(String.format(home.getContext().getString(R.string.str_devices), "2"),
                text(row(home, R.id.recy_my_room_list, 2), R.id.txt_gateway_addr));
        tap(row(home, R.id.recy_my_room_list, 2));
        assertEquals(2, count(nextPage(), R.id.recy_gateequip_list)); // its two devices only

        // Row 2 of the management list is the room just added.
        tap(row(manage, R.id.recy_gateequip_list, 2)); // 书房: rename, its devices stay checked
        View edit = nextPage();
        ((EditText) edit.findViewById(R.id.edt_home_name)).setText("阅览室");
        click(edit, "保存");
        assertEquals("阅览室", created.get("roomName").getAsString());

        click(manage, manage.getContext().getString(R.string.str_delete));
        tap(row(manage, R.id.recy_gateequip_list, 2).findViewById(R.id.iv_delete_gateway));
        assertEquals(2, records("rooms").size());
        // After the delete, both the records and the home list are back to two rooms.
        assertEquals(2, count(home, R.id.recy_my_room_list));
    }
}
