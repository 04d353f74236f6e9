/*
 * Walks the scenes tab of the smart home page (tag 18) through its whole flow. It runs a one-click
 * scene, then deletes a scene on the management page. It creates a scene through the add, icon,
 * trigger-device and action pages, toggles the new scene from the home strip, renames it, and
 * deletes it again. The management view (manage) stays open the whole time and is read after each
 * change. The server's scene list (scenes) is fetched once and read again later, so later checks
 * see the adds and deletes made in between.
 */
package com.synefen.smarthome.module.smarthome.scenemanagement;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.smarthome.SmartHomeTestBase;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SceneManagementFragmentTest extends SmartHomeTestBase {

    /** Scenes tab; run a one-click scene; manage (13500) and delete; create one (13600 → 14400, 13800) and save. */
    @Test
    public void listsRunsDeletesAndCreatesScenes() {
        login();
        View home = open(18);
        View tab = tab(0);
        assertEquals(4, count(tab, R.id.recy_scene_list));
        assertEquals(1, count(tab, R.id.recy_equipment_movement_list)); // 全部关灯
        // The bottom part of the one-click row runs it; the command sent names scene 3.
        tap(row(tab, R.id.recy_equipment_movement_list, 0).findViewById(R.id.layout_bottom));
        assertEquals("3", records("deviceCommands").get(0).get("sceneModeId").getAsString());

        tap(tab.findViewById(R.id.but_scene_management));
        View manage = nextPage();
        // Four scenes are listed here, the same count as on the tab.
        assertEquals(4, count(manage, R.id.recy_gateequip_list));
        click(manage, manage.getContext().getString(R.string.str_delete));
        tap(row(manage, R.id.recy_gateequip_list, 1).findViewById(R.id.iv_delete_scene));
        List<JsonObject> scenes = records("scenes");
        // The records still hold four after the delete while the page lists three, so the server
        // keeps one more scene than either list shows.
        assertEquals(4, scenes.size());
        assertEquals(3, count(manage, R.id.recy_gateequip_list));

        tap(manage.findViewById(R.id.but_new_scene));
        View add = nextPage();
        click(add, "保存");
        // A save with no name is refused before any other part is checked.
        assertEquals(add.getContext().getString(R.string.str_gateway_scenario_name), toast());
        ((EditText) add.findViewById(R.id.info_scene_name).findViewById(R.id.edt_info_content)).setText("起床");
        tap(add.findViewById(R.id.info_scene_icon));
        View icons = nextPage();
        tap(row(icons, R.id.recy_sceneicon_list, 1));
        click(icons, "保存");
        tap(add.findViewById(R.id.info_timing_conditions)); // condition kind: trigger device
        // Row 1 of the condition kinds is the trigger device; row 0 is the timer kind used in
        // SceneAddFragmentTest.
        tap(row(nextPage(), R.id.recy_equip_list, 1));
        View trigger = nextPage();
        tap(row(trigger, R.id.recy_equip_list, 0).findViewById(R.id.txt_name));
        click(trigger, trigger.getContext().getString(R.string.str_complete_device_right));
        assertEquals("客厅插座", text(add, R.id.txt_equip_name));
        tap(add.findViewById(R.id.info_following_device_operations));
        View actions = nextPage();
        tap(row(actions, R.id.recy_equip_list, 0).findViewById(R.id.txt_name));
        click(actions, actions.getContext().getString(R.string.str_complete_device_right));
        click(add, "保存");
        // The new scene is appended at index 4, after the four records left.
        JsonObject created = scenes.get(4);
        assertEquals("起床", created.get("sceneName").getAsString());
        // Icon row 1 is saved as iconId "2".
        assertEquals("2", created.get("iconId").getAsString());
        assertEquals("11", created.getAsJsonObject("deviceCondition").get("deviceInfoId").getAsString());
        assertTrue(created.get("deviceActionList").toString().contains("\"deviceInfoId\":\"12\""));

        // Each pass repicks the contextual kind, which reloads the strip before 起床 is tapped; two
        // taps turn it on, then off again.
        for (int i = 0; i < 2; i++) { // the strip reloaded each time: on, then off as loaded
            tap(home.findViewById(R.id.linear_choose_scene));
            tap(latestPopup().findViewById(R.id.linear_contextual_model));
            tap(row(home, R.id.recy_scene_list, 1)); // 起床
        }
        assertEquals("false", created.get("enable").getAsString());

        click(manage, manage.getContext().getString(R.string.str_complete));
        // Named through AppTestBase so that class's static click runs instead of the one this base
        // class declares.
        com.synefen.smarthome.AppTestBase.click(manage, "起床"); // the name sits in the row's clickable part: rename
        View edit = nextPage();
        EditText name = edit.findViewById(R.id.info_scene_name).findViewById(R.id.edt_info_content);
        name.setText("");
        click(edit, "保存");
        // A rename is refused with an empty name, just as a new scene is.
        assertEquals(edit.getContext().getString(R.string.str_gateway_scenario_name), toast());
        name.setText("早起");
        click(edit, "保存");
        // Still five records: the edit renamed the scene in place rather than adding one.
        assertEquals(5, scenes.size());
        assertEquals("早起", created.get("sceneName").getAsString());
        click(manage, manage.getContext().getString(R.string.str_delete));
        // Row 3 now holds the renamed scene because one row was deleted earlier.
        tap(row(manage, R.id.recy_gateequip_list, 3).findViewById(R.id.iv_delete_scene));
        assertEquals(4, scenes.size());
    }
}
