/*
 * Checks the parking page (17) and its request flow. The first test lists visitor spaces, filters
 * them by status through a popup, then opens the user's fixed spaces from the title's right button
 * and filters those too. The second fills a visitor parking request, is refused for a missing
 * plate, goes through a confirm page and checks the stored parking record.
 */
package com.synefen.smarthome.module.staff.truckspace;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TruckSpaceFragmentTest extends AppTestBase {

    @Test
    public void listsVisitorSpacesAndMyFixedOnesWithStatusFilters() {
        login();
        Activity page = start(ActivePageActivity.class, pageIntent(17));
        String shown = screen(page);
        assertTrue(shown, shown.contains("王强") && shown.contains("赵敏"));
        tap(page.findViewById(R.id.txt_status_check));
        // The underway filter keeps only the spaces in progress, so one name stays and the other
        // disappears.
        tap(latestPopup().findViewById(R.id.linear_underway));
        shown = screen(page);
        assertTrue(shown, shown.contains("赵敏") && !shown.contains("王强"));

        tap(page.findViewById(R.id.title_view_info).findViewById(R.id.txt_right));
        Activity fixed = next(ActivePageActivity.class);
        // Fixed spaces show owner and plate joined by a colon.
        assertTrue(screen(fixed).contains("张伟:沪C11111"));
        // The fixed page's title button opens the status popup on that page.
        tap(fixed.findViewById(R.id.title_view_info).findViewById(R.id.txt_right));
        tap(latestPopup().findViewById(R.id.linear_underway));
        shown = screen(fixed);
        // The status text is followed by "|", which screen() appears to use to separate texts, so
        // the authorised status shows as its own text.
        assertTrue(shown, shown.contains(fixed.getString(R.string.str_beauthorized) + "|") && shown.contains("沪C11111"));
    }

    @Test
    public void fillsAVisitorParkingRequestAndSubmitsIt() {
        login();
        Activity list = start(ActivePageActivity.class, pageIntent(17));
        tap(list.findViewById(R.id.but_space_application));
        Activity form = next(ActivePageActivity.class);
        type(form.findViewById(R.id.make_receptionist_user), "张伟");
        type(form.findViewById(R.id.make_receptionist_phone_number), "13800000001");
        tap(form.findViewById(R.id.but_next_step));
        // Host name and phone alone fail: the plate is the first missing field reported.
        assertEquals(form.getString(R.string.str_enter_license_plate_numberf), toast());

        type(form.findViewById(R.id.make_vontact_plate_number), "沪D22222");
        type(form.findViewById(R.id.make_evisitor_contacts), "王强");
        type(form.findViewById(R.id.make_vontact_cell_phone_number), "13900000009");
        type(form.findViewById(R.id.make_visitor_purpose), "送货");
        tap(form.findViewById(R.id.but_next_step));
        // The confirm page shows what was typed before anything is saved.
        Activity confirm = next(ActivePageActivity.class);
        assertTrue(screen(confirm).contains("沪D22222"));
        tap(confirm.findViewById(R.id.but_save));
        List<JsonObject> kept = server.collection("parking");
        JsonObject made = kept.get(kept.size() - 1);
        assertEquals("沪D22222", made.get("vehicleCode").getAsString());
        // A visitor request is stored with type 0, parking lot 1 and the logged-in user's id "1"
        // as creator.
        assertEquals(0, made.get("type").getAsInt());
        assertEquals(1, made.get("parkingLot").getAsInt());
        assertEquals("1", made.get("createUser").getAsString());
    }
}
