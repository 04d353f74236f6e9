/*
 * Drives the repair-report form end to end under Robolectric. The test logs in and opens the form
 * from the home shortcut. It checks that a submit with only a description is refused. It then
 * fills in the location, the type, the device name and a photo picked from the album, and submits
 * again. The newest work order stored by the test server is checked field by field, and the
 * description box must be empty after the successful submit.
 */
package com.synefen.smarthome.module.worker.equipment;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RepirPageFragmentTest extends AppTestBase {


    @Test
    public void reportARepairFromTheHomeShortcutCreatesAnOrder() throws Exception {
        HomeMainActivity home = login();
        // Advances the looper clock by 1500 ms before the shortcut is clicked, so posted
        // home-screen work has run.
        idleFor(1500);
        home.findViewById(R.id.image_add_shortcut).performClick();
        idle();
        ActivePageActivity repair = next(ActivePageActivity.class);
        ((EditText) repair.findViewById(R.id.edt_info_content)).setText("三楼走廊灯闪烁");
        repair.findViewById(R.id.but_submit1).performClick();
        idle();
        // Only the description is set at this point, so the form must reject the submit with the
        // missing-equipment message.
        assertEquals(repair.getString(R.string.str_input_equipment_error), ShadowToast.getTextOfLatestToast());

        repair.findViewById(R.id.info_equip_checklocation).performClick();
        idle();
        // The location is picked level by level in one popup: building, then floor, then confirm.
        // The spaceId of 12 asserted below is what this pair must resolve to.
        click(latestPopup(), "A座");
        click(latestPopup(), "1层");
        latestPopup().findViewById(R.id.txt_dialog_sure).performClick();
        idle();
        repair.findViewById(R.id.info_equip_checktype).performClick();
        idle();
        click(latestPopup(), "照明");
        ((EditText) repair.findViewById(R.id.edt_edt_content)).setText("走廊筒灯");
        // Called before the test reaches into the image list, because
        // findViewHolderForAdapterPosition returns null for a RecyclerView that has not laid out
        // its first item.
        screen(repair);
        ((RecyclerView) repair.findViewById(R.id.recy_select_img_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        latestPopup().findViewById(R.id.txt_select_from_album).performClick();
        idle();
        // A small temporary .png file is written so the album result carries a real file Uri to
        // upload.
        File photo = File.createTempFile("fix", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Intent picker = shadowOf(repair).getNextStartedActivityForResult().intent;
        // Result code -1 is Activity.RESULT_OK, so the form takes the returned Uri as the picked
        // image.
        shadowOf(repair).receiveResult(picker, -1, new Intent().setData(Uri.fromFile(photo)));
        idle();
        repair.findViewById(R.id.but_submit1).performClick();
        idle();

        List<JsonObject> orders = server.collection("workOrders");
        // The order just created is the last element of the collection.
        JsonObject made = orders.get(orders.size() - 1);
        assertEquals("三楼走廊灯闪烁", made.get("orderDesc").getAsString());
        assertEquals("走廊筒灯", made.get("deviceName").getAsString());
        assertEquals("照明", made.get("productName").getAsString());
        assertEquals("12", made.get("spaceId").getAsString());
        // The picture is expected as a server-side path under files/, not as the local Uri.
        assertTrue(made.get("pic").getAsString().startsWith("files/"));
        assertEquals("", ((EditText) repair.findViewById(R.id.edt_info_content)).getText().toString());
    }
}
