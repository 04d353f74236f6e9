/*
 * Opens device "1号空调机组" from the device list (page id 20) and checks its alarm status and
 * attribute rows, then reports a fault. Submitting before any text is entered gives a toast. With
 * text and two album pictures, it creates a work order of type 7 for device 2 and stores both
 * files under the order's id in pick order. It also shows the success frame, and the order joins
 * the user's list on page 16004.
 */
package com.synefen.smarthome.module.worker.equipment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EquipmentDetailActivityTest extends AppTestBase {

    @Test
    public void showsStatusAndAttributesAndReportsAFaultWithPhotos() throws Exception {
        login();
        ActivePageActivity devices = start(ActivePageActivity.class, pageIntent(20));
        click(devices, "1号空调机组");
        EquipmentDetailActivity detail = next(EquipmentDetailActivity.class);
        String shown = screen(detail);
        assertTrue(shown, shown.contains("报警中|") && shown.contains("送风温度（℃）|18.5|") && shown.contains("运行频率（Hz）|45|"));

        detail.findViewById(R.id.but_submit1).performClick();
        idle();
        // This first submit, made before any text is entered, is checked only for its toast.
        assertEquals(detail.getString(R.string.str_opear_detail), toast());

        ((EditText) detail.findViewById(R.id.edt_edt_content)).setText("送风温度偏高");
        // The first child of the image list is the tile that adds pictures.
        View add = ((RecyclerView) detail.findViewById(R.id.recy_select_img_list)).getChildAt(0);
        add.performClick();
        latestPopup().findViewById(R.id.txt_select_from_album).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The album pick is a GET_CONTENT request; answering it with ClipData returns both
        // pictures in one result.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ClipData photos = ClipData.newRawUri("", photo("a.jpg"));
        photos.addItem(new ClipData.Item(photo("b.jpg")));
        Intent picked = new Intent();
        picked.setClipData(photos);
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, picked);
        detail.findViewById(R.id.but_submit1).performClick();
        idle();

        List<JsonObject> orders = server.collection("workOrders");
        // The new order is the last one in the collection.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("送风温度偏高", order.get("mark").getAsString());
        assertEquals("2", order.get("deviceId").getAsString());
        assertEquals(7, order.get("type").getAsInt());
        // Files are matched to the order by orderId, skipping files with none, and their names are
        // compared in pick order.
        List<String> kept = server.collection("files").stream()
                .filter(f -> f.has("orderId") && f.get("orderId").getAsString().equals(order.get("id").getAsString()))
                .map(f -> f.get("name").getAsString()).collect(Collectors.toList());
        assertEquals(List.of("a.jpg", "b.jpg"), kept);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.frame_report_success).getVisibility());
        assertEquals("1", order.get("assignUid").getAsString()); // the app assigns it to its reporter
        ActivePageActivity mine = start(ActivePageActivity.class, pageIntent(16004)); // 我提交的工单: two seeded, and this one
        // The list fills after the start, so the clock is advanced 300 ms before the items are
        // counted.
        idleFor(300);
        assertEquals(3, ((RecyclerView) mine.findViewById(R.id.recy_worker_list)).getAdapter().getItemCount());
    }

}
