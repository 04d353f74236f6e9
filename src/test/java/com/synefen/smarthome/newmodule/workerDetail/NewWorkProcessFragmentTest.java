/*
 * Robolectric tests of the work-order detail and completion pages, all opened as page 15000 with a
 * "workerID" extra. order() opens a detail page directly by id, and dialogText() reads the newest
 * dialog, which the cause and suggestion views open. The tests check a list-opened detail, a
 * diagnosis order's dialogs, a point-inspection checklist and the full completion flow. The
 * completion flow must open the list page before the order, so that the list's reload after submit
 * can be observed.
 */
package com.synefen.smarthome.newmodule.workerDetail;

import android.app.Dialog;
import android.net.Uri;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewWorkProcessFragmentTest extends AppTestBase {

    /**
     * Idles after starting so the order's detail has loaded before callers read the screen.
     */
    static ActivePageActivity order(String id) {
        ActivePageActivity page = start(ActivePageActivity.class, pageIntent(15000).putExtra("workerID", id));
        idle();
        return page;
    }

    /**
     * Reads the text of the latest dialog's whole view tree, so callers can check the dialog
     * without knowing its layout ids.
     */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return screen(dialog.getWindow().getDecorView());
    }


    @Test
    public void openFromListShowsDetailPicturesCauseAndSuggestion() {
        login();
        // Page 16002 is the work-order list; its first row is the order checked below.
        ActivePageActivity list = start(ActivePageActivity.class, pageIntent(16002));
        screen(list);
        ((RecyclerView) list.findViewById(R.id.recy_worker_list)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.ll_item_worder).performClick();
        ActivePageActivity detail = next(ActivePageActivity.class);
        String shown = screen(detail);
        assertTrue(shown, shown.contains("照明回路跳闸|") && shown.contains("东侧灯带全部熄灭|") && shown.contains("李娜/13800000002|"));
        // The seeded order carries exactly one picture.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_work_detail_img)).getAdapter().getItemCount());

        // Order "2" is opened by id because its cause analysis and suggestion are the ones checked
        // here.
        ActivePageActivity diagnosis = order("2");
        diagnosis.findViewById(R.id.tv_reason_analyses).performClick();
        idle();
        assertTrue(dialogText().contains("送风阀执行器卡滞"));
        diagnosis.findViewById(R.id.tv_suggest).performClick();
        idle();
        assertTrue(dialogText().contains("检修送风阀执行器"));
    }

    @Test
    public void checklistOfPointInspectionShowsEachItem() {
        login();
        // Order "3" is a point-inspection order; its checklist items appear as text rows.
        ActivePageActivity detail = order("3");
        String shown = screen(detail);
        assertTrue(shown, shown.contains("机组运行声音|") && shown.contains("出风口温度|"));
        // The hand-over frame stays hidden for this order.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_frame_to_staff).getVisibility());
    }

    @Test
    public void completeWithCausePhotoAndSubmitReloadsTheList() throws Exception {
        login();
        // Kept open so that, after the submit, its list can be checked for the completed order
        // having gone.
        ActivePageActivity list = start(ActivePageActivity.class, pageIntent(16002));
        ActivePageActivity detail = order("2");
        // answers reach the screen through the main looper, after the page is built, as on a device
        io.reactivex.android.plugins.RxAndroidPlugins.reset();
        detail.findViewById(R.id.button_staff).performClick();
        ActivePageActivity done = next(ActivePageActivity.class);
        click(done, "其他");
        // Submitting with the "other" cause and no detail is refused with this toast, so nothing
        // is sent yet.
        done.findViewById(R.id.but_submit_worker).performClick();
        assertEquals(done.getString(R.string.str_opear_detail), ShadowToast.getTextOfLatestToast());
        click(done, "送风阀卡滞");

        RecyclerView photos = done.findViewById(R.id.recy_select_img_list);
        // Tapping the first cell opens the source popup, where choosing the album starts a picker
        // for a result.
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        latestPopup().findViewById(R.id.txt_select_from_album).performClick();
        File photo = File.createTempFile("fix", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Intent picker = shadowOf(done).getNextStartedActivityForResult().intent;
        // Answers the picker with result code -1, Activity.RESULT_OK, and a file Uri of a
        // three-byte temp file.
        shadowOf(done).receiveResult(picker, -1, new Intent().setData(Uri.fromFile(photo)));
        idle();
        // The picked picture adds a second row to the photo list.
        assertEquals(2, photos.getAdapter().getItemCount());

        done.findViewById(R.id.but_submit_worker).performClick();
        idle();
        // Index 1 of the seeded orders is the one just completed; its state becomes "3" and the
        // photo is stored under "files/".
        JsonObject kept = server.collection("workOrders").get(1);
        assertEquals("3", kept.get("maintenanceState").getAsString());
        assertEquals("送风阀卡滞", kept.get("reasonType").getAsString());
        assertTrue(kept.get("completePic").getAsString().startsWith("files/"));
        // The list loaded two orders before this; after the submit it reloads with one.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recy_worker_list)).getAdapter().getItemCount());
    }
}
