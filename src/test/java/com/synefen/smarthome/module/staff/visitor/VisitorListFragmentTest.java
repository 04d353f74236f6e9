/*
 * Checks the visitor page (15). The first test stores a copy of a visitor under another user and
 * checks that the list shows only the logged-in user's visitors, then filters by visitor type
 * through a popup. The second fills an appointment and checks that a short host phone and a bad id
 * number are each refused before the visitor is registered and stored.
 */
package com.synefen.smarthome.module.staff.visitor;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VisitorListFragmentTest extends AppTestBase {

    @Test
    public void listsVisitorsAndFiltersByType() {
        // deepCopy keeps the stored original unchanged while the copy gets a new id, liaison and
        // creator.
        JsonObject others = server.collection("visitors").get(0).deepCopy(); // 李娜's visitor
        others.addProperty("id", "3");
        others.addProperty("visitorLiaisons", "钱七");
        // The copy belongs to user 2, so it must not appear for the logged-in user.
        others.addProperty("createUser", 2);
        server.collection("visitors").add(others);
        login();
        Activity page = start(ActivePageActivity.class, pageIntent(15));
        String shown = screen(page);
        // Each visitor shows with a number after the name, and the visit shows as a start-end time
        // range.
        assertTrue(shown, shown.contains("王强 2") && shown.contains("赵敏 1") && shown.contains("09:30-11:00") && !shown.contains("钱七"));
        tap(page.findViewById(R.id.reload_visitor_type));
        // The invite type keeps only invited visitors.
        click(latestPopup(), page.getString(R.string.str_invite_visitors));
        shown = screen(page);
        assertTrue(shown, shown.contains("赵敏") && !shown.contains("王强"));
    }

    @Test
    public void fillsAnAppointmentAndRegistersIt() {
        login();
        Activity list = start(ActivePageActivity.class, pageIntent(15));
        tap(list.findViewById(R.id.but_visitor_application));
        Activity form = next(ActivePageActivity.class);
        type(form.findViewById(R.id.make_enter_name_host), "张伟");
        type(form.findViewById(R.id.make_receptionist_phone_number), "1380000");
        tap(form.findViewById(R.id.but_next_step));
        // A seven-digit host phone fails the format check.
        assertEquals(form.getString(R.string.str_receptionist_phone_incorrect_format), toast());

        type(form.findViewById(R.id.make_receptionist_phone_number), "13800000001");
        tap(form.findViewById(R.id.make_start_time).findViewById(R.id.txt_check_time));
        // Confirming the time dialog keeps its default time; the 1000 ms wait lets the picked
        // value reach the form.
        click(dialogView(), form.getString(R.string.str_sure));
        idleFor(1000);
        tap(form.findViewById(R.id.make_end_timee).findViewById(R.id.txt_check_time));
        click(dialogView(), form.getString(R.string.str_sure));
        idleFor(1000);
        type(form.findViewById(R.id.make_evisitor_contacts), "王强");
        type(form.findViewById(R.id.make_vontact_cell_phone_number), "13900000009");
        type(form.findViewById(R.id.make_identification_number), "12345");
        type(form.findViewById(R.id.make_visitor_purpose), "商务洽谈");
        type(form.findViewById(R.id.make_number_visitors), "3");
        type(form.findViewById(R.id.make_visitor_automatic_terminal_equipment), "一楼大堂");
        tap(form.findViewById(R.id.but_next_step));
        // An id number of "12345" is refused, so the form stops at the first step.
        assertEquals(form.getString(R.string.str_incorrect_please_reenter_it), toast());

        // Clearing the id number lets the form pass, so the field is optional when empty.
        type(form.findViewById(R.id.make_identification_number), "");
        tap(form.findViewById(R.id.but_next_step));
        Activity confirm = next(ActivePageActivity.class);
        assertTrue(screen(confirm).contains("一楼大堂"));
        tap(confirm.findViewById(R.id.but_save));
        List<JsonObject> kept = server.collection("visitors");
        JsonObject made = kept.get(kept.size() - 1);
        assertEquals("王强", made.get("visitorLiaisons").getAsString());
        // The typed count "3" is stored as the number 3.
        assertEquals(3, made.get("numberPerson").getAsInt());
        assertEquals(form.getString(R.string.str_obtain_visitor_sucess), toast());
    }
}
