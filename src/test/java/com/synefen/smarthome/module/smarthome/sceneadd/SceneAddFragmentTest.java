/*
 * Builds a timed scene on the scene add page, opened as tag 13600 with sceneType 1 after the home
 * page. Each missing part is checked in turn by a refused save, then supplied through its own
 * page: icon, timer, then device action. The final save is checked against the server's scene
 * record. The refusals come in a fixed order, so the steps must follow that order for each toast
 * to match.
 */
package com.synefen.smarthome.module.smarthome.sceneadd;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.smarthome.SmartHomeTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SceneAddFragmentTest extends SmartHomeTestBase {

    private String string(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Clicks 保存 and expects the latest toast to be the given refusal, so each call also proves the
     * scene was still incomplete.
     */
    private void save(View add, int refusal) {
        click(add, "保存");
        assertEquals(string(refusal), toast());
    }

    /** A timed scene is saved only with icon, timer and an action; the timer (13700) and a target state (13900). */
    @Test
    public void timedSceneNeedsIconTimerAndActionAndKeepsThem() {
        login();
        open(18);
        // open drains activities started earlier, so nextPage below sees only pages started from
        // this add page.
        View add = open(new Intent().putExtra("ActivePageInterface", 13600).putExtra("sceneType", 1));
        ((EditText) add.findViewById(R.id.info_scene_name).findViewById(R.id.edt_info_content)).setText("定时关灯");
        save(add, R.string.str_select_timing_icon);
        tap(add.findViewById(R.id.info_scene_icon));
        View icons = nextPage();
        tap(row(icons, R.id.recy_sceneicon_list, 0));
        click(icons, "保存");
        save(add, R.string.str_select_timing_conditions);

        tap(add.findViewById(R.id.info_timing_conditions));
        tap(row(nextPage(), R.id.recy_equip_list, 0)); // the timer kind
        View timer = nextPage();
        // Row 3 is the custom-days choice; week rows 0 and 2 are then picked.
        tap(row(timer, R.id.recy_select_time_list, 3)); // custom days
        tap(row(timer, R.id.recy_select_week_list, 0));
        tap(row(timer, R.id.recy_select_week_list, 2));
        click(timer, "保存");
        assertEquals(string(R.string.str_custom), text(add, R.id.txt_options_name));
        // The timer was saved without picking a time, so the detail shows 08:00.
        assertEquals("08:00", text(add, R.id.txt_options_detail));
        save(add, R.string.str_select_device_add);

        tap(add.findViewById(R.id.info_following_device_operations));
        View actions = nextPage();
        // The status tap opens a state page where row 1 (关) is chosen; the name tap then selects
        // the device itself.
        tap(row(actions, R.id.recy_equip_list, 0).findViewById(R.id.txt_opera_status));
        tap(row(nextPage(), R.id.recy_check_result_list, 1)); // 关
        tap(row(actions, R.id.recy_equip_list, 0).findViewById(R.id.txt_name));
        click(actions, string(R.string.str_complete_device_right));
        click(add, "保存");
        // Index 5: the new scene follows the existing records.
        JsonObject saved = records("scenes").get(5);
        // Both stored values are one above the rows tapped: row 3 gives timeRepeat 4, and week
        // rows 0 and 2 give "1,3".
        assertEquals(4, saved.get("timeRepeat").getAsInt());
        assertEquals("1,3", saved.get("customizeWeekDay").getAsString());
        // The stored action state is off, matching the 关 chosen above.
        assertEquals(false, saved.getAsJsonArray("deviceActionList").get(0).getAsJsonObject()
                .getAsJsonObject("st").get("on").getAsBoolean());
    }
}
