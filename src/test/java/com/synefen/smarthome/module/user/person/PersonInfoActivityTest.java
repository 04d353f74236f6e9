/*
 * Checks edits on the personal info page, each seen in the first entry of the server's "users"
 * collection. Gender is changed through a popup. A phone change needs a code sent first, is
 * refused while the code is empty, and saves the new number once the code is typed. Department and
 * work area are chosen in tree popups, one level per tap.
 */
package com.synefen.smarthome.module.user.person;

import android.view.View;

import com.google.gson.JsonObject;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PersonInfoActivityTest extends AppTestBase {

    @Test
    public void changesGenderAndPhoneWithItsSmsCode() {
        login();
        PersonInfoActivity info = start(PersonInfoActivity.class);
        String shown = screen(info);
        assertTrue(shown, shown.contains("E1001") && shown.contains("13800000001") && shown.contains("工程部"));
        JsonObject me = server.collection("users").get(0);

        tap(info.findViewById(R.id.info_employd_gender));
        tap(latestPopup().findViewById(R.id.txt_check_man));
        // Choosing "man" stores sex as 0.
        assertEquals(0, me.get("sex").getAsInt());
        assertEquals(info.getString(R.string.str_up_success), toast());
        assertTrue(screen(info).contains(info.getString(R.string.str_man)));

        tap(info.findViewById(R.id.info_employd_phone));
        View phone = latestPopup();
        type(phone.findViewById(R.id.info_new_phone), "13900000001");
        // The send-code button sits inside the code input view, so it is found there.
        tap(phone.findViewById(R.id.info_ver_code).findViewById(R.id.but_info_submit));
        assertEquals(info.getString(R.string.str_code_send_success), toast());
        tap(phone.findViewById(R.id.but_save));
        // Saving with an empty code gives this toast instead of saving.
        assertEquals(info.getString(R.string.str_code_nonull), toast());
        type(phone.findViewById(R.id.info_ver_code), "246810");
        tap(phone.findViewById(R.id.but_save));
        assertEquals("13900000001", me.get("mobilePhone").getAsString());
        assertTrue(screen(info).contains("13900000001"));
    }

    @Test
    public void movesMeToAnotherDepartmentAndWorkAreaThroughTheTrees() {
        login();
        PersonInfoActivity info = start(PersonInfoActivity.class);
        tap(info.findViewById(R.id.info_department));
        View tree = latestPopup();
        click(tree.findViewById(R.id.recye_choose_area_item), "示例物业公司");
        click(tree.findViewById(R.id.recye_choose_area_item), "客服部");
        // Picking a company and then a department stores the path of ids, here "1,11".
        assertEquals("1,11", server.collection("users").get(0).get("department").getAsString());

        tap(info.findViewById(R.id.info_workarea));
        View area = latestPopup();
        // Each tap opens the next level in the same list, so the names go from building to floor
        // to the final area.
        for (String name : new String[]{"A座", "1层", "大堂"}) click(area.findViewById(R.id.recye_choose_area_item), name);
        // Only the end of the stored work-area string is checked, which must be 14.
        assertTrue(server.collection("users").get(0).get("workAreaStr").getAsString().endsWith("14"));
    }
}
