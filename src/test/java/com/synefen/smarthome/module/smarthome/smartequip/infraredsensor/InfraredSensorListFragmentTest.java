/*
 * Exercises the infrared page (14800) reached from row 4 of the tab 18 list. Each learned command
 * is sent through its row's control button. The learn page (14900) creates, relearns or renames
 * entries. The list view stays on screen and is re-counted after each return, and the infrared
 * records are read by index to check what was stored.
 */
package com.synefen.smarthome.module.smarthome.smartequip.infraredsensor;

import android.view.View;
import android.widget.EditText;

import com.synefen.smarthome.R;
import com.synefen.smarthome.module.smarthome.SmartHomeTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class InfraredSensorListFragmentTest extends SmartHomeTestBase {

    /** Infrared (14800): learned commands, send one; learn, relearn and rename (14900). */
    @Test
    public void listsSendsLearnsRelearnsAndRenames() {
        login();
        View home = open(18);
        tap(row(home, R.id.recy_device_smart_list, 4)); // 空调红外
        View list = nextPage();
        assertEquals(2, count(list, R.id.recy_infrared_list));
        tap(row(list, R.id.recy_infrared_list, 0).findViewById(R.id.txt_str_control));
        // Sending the first learned command records its library id 1 against device 14.
        assertEquals("1", records("deviceCommands").get(0).get("inleCodeLibId").getAsString());
        assertEquals("14", records("deviceCommands").get(0).get("deviceInfoId").getAsString());

        tap(list.findViewById(R.id.but_learning_model));
        View learn = nextPage();
        tap(learn.findViewById(R.id.but_start_learn));
        // An empty name is refused with the name-length message before any learning starts.
        assertEquals(learn.getContext().getString(R.string.str_command_name_more_than15), toast());
        ((EditText) learn.findViewById(R.id.edt_start_name)).setText("打开风扇");
        tap(learn.findViewById(R.id.but_start_learn));
        // Learning ends only when the popup's complete button is tapped; idle() then lets the list
        // reload.
        tap(latestPopup().findViewById(R.id.txt_complete));
        idle();
        // The new command is appended, so the list grows from 2 to 3 and its record sits at index
        // 2.
        assertEquals(3, count(list, R.id.recy_infrared_list));
        assertEquals("打开风扇", records("infrared").get(2).get("name").getAsString());
        tap(row(list, R.id.recy_infrared_list, 2).findViewById(R.id.txt_str_control));
        // The toast shows the server's reply text for the command.
        assertEquals("操作成功", toast()); // the server's message of the sent command

        tap(row(list, R.id.recy_infrared_list, 0).findViewById(R.id.icon_infrared_edit));
        View again = nextPage();
        // Opening an existing entry puts the page in relearn mode, and the start button says so.
        assertEquals(again.getContext().getString(R.string.str_relearning), text(again, R.id.but_start_learn));
        tap(again.findViewById(R.id.but_start_learn));
        assertEquals("操作成功", toast());
        tap(latestPopup().findViewById(R.id.txt_complete));
        idle();

        tap(row(list, R.id.recy_infrared_list, 1).findViewById(R.id.icon_infrared_edit));
        View rename = nextPage();
        ((EditText) rename.findViewById(R.id.edt_start_name)).setText("关空调");
        click(rename, "保存");
        // The rename replaces the name of record 1 in place, not adding a new entry.
        assertEquals("关空调", records("infrared").get(1).get("name").getAsString());
    }
}
