/*
 * Covers the work-processing screen, where a worker chooses a result, writes a note and submits.
 * Most tests start the activity with order extras, act through the base-class helpers, and then
 * read what the test server stored. That is the note and maintenance type in workOrders, or the
 * dailyReports entry when the screen is opened for a submitted report. One test exercises
 * ResultAreaAdapter on its own, showing that the chosen position is reset when the list is
 * replaced by a shorter one.
 */
package com.synefen.smarthome.module.worker.workprocess;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.worker.equipment.EquipmentAttrBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WorkProcessingActivityTest extends AppTestBase {

    @Test
    public void choosesAResultDescribesAndSubmits() {
        login();
        WorkProcessingActivity work = start(WorkProcessingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkProcessingActivity.class)
                        .putExtra("workersID", 1).putExtra("taskType", 1).putExtra("workerType", 1).putExtra("maintenanceTypeType", 1));
        // A result is chosen before any note, so the first submit can fail only on the missing
        // description.
        click(work, work.getString(R.string.str_debug_success));
        tap(work.findViewById(R.id.but_submit1));
        // Submitting without a note must raise the str_opear_detail toast.
        assertEquals(work.getString(R.string.str_opear_detail), toast());
        type(work.findViewById(R.id.edt_edt_content), "更换空开后恢复");
        tap(work.findViewById(R.id.but_submit1));
        // The submit is expected to write into the first fixture order rather than add a new one.
        JsonObject order = server.collection("workOrders").get(0);
        assertEquals("更换空开后恢复", order.get("mark").getAsString());
        // maintenanceType echoes the maintenanceTypeType extra of 1, stored as a string.
        assertEquals("1", order.get("maintenanceType").getAsString());
    }

    /** Results replaced by a shorter list drop the choice made among the old ones. */
    @Test
    public void newResultsClearTheChosenOne() {
        ResultAreaAdapter results = new ResultAreaAdapter(RuntimeEnvironment.getApplication(), R.layout.util_opera_view);
        results.setDataList(new java.util.ArrayList<>(java.util.Arrays.asList(new EquipmentAttrBean("1", "a", null),
                new EquipmentAttrBean("2", "b", null), new EquipmentAttrBean("3", "c", null))));
        // Position 2 is the third of three items. Once the list shrinks to one item, that index no
        // longer exists.
        results.setCheckPoi(2);
        results.mNotifyDataSetChanged(java.util.Collections.singletonList(new EquipmentAttrBean("4", "d", null)));
        // The check id must be back at defID instead of following the stale index.
        assertEquals(results.defID, results.getCheckId());
    }

    @Test
    public void aWrongTypedDeviceIdFailsAndTheRightOneLetsTheOrderBeDone() {
        login();
        WorkProcessingActivity work = start(WorkProcessingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkProcessingActivity.class)
                        .putExtra("workersID", 1).putExtra("taskType", 1).putExtra("workerType", 1).putExtra("maintenanceTypeType", 9));
        tap(work.findViewById(R.id.linear_sure_in));
        tap(work.findViewById(R.id.linear_equipid_in));
        type(latestPopup().findViewById(R.id.edt_input_id), "2");
        // Tapping txt_cancle is what checks the typed id. Id 2 fails here, so str_equip_pi is
        // formatted with the id and str_fail.
        tap(latestPopup().findViewById(R.id.txt_cancle));
        assertEquals(String.format(work.getString(R.string.str_equip_pi), "2", work.getString(R.string.str_fail)), toast());
        tap(work.findViewById(R.id.linear_equipid_in));
        type(latestPopup().findViewById(R.id.edt_input_id), "1");
        // Id 1 passes, and after that choosing a result and writing a note completes the order as
        // in the plain flow.
        tap(latestPopup().findViewById(R.id.txt_cancle));
        click(work, work.getString(R.string.str_debug_success));
        type(work.findViewById(R.id.edt_edt_content), "现场复位");
        tap(work.findViewById(R.id.but_submit1));
        assertEquals("现场复位", server.collection("workOrders").get(0).get("mark").getAsString());
    }

    @Test
    public void transferOpensTheColleaguePickerForThisOrder() {
        login();
        WorkProcessingActivity work = start(WorkProcessingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkProcessingActivity.class)
                        .putExtra("workersID", 1).putExtra("taskType", 1).putExtra("workerType", 1).putExtra("maintenanceTypeType", 1));
        tap(work.findViewById(R.id.txt_change_worker_toother));
        Intent pick = shadowOf(work).getNextStartedActivityForResult().intent;
        // The picker is started for a result with AddressBookModel 101 and the order id 1 as
        // workerID. A default of 0 makes a missing extra fail the check.
        assertEquals(101, pick.getIntExtra("AddressBookModel", 0));
        assertEquals(1, pick.getIntExtra("workerID", 0));
    }

    @Test
    public void aSubmittedReportIsProcessedTheSameWay() {
        login();
        WorkProcessingActivity work = start(WorkProcessingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkProcessingActivity.class).putExtra("workerSubmitID", "2"));
        // The screen text is kept only as the message of the later assertion.
        String shown = screen(work);
        click(work, work.getString(R.string.str_debug_success));
        type(work.findViewById(R.id.edt_edt_content), "已安排保洁处理");
        tap(work.findViewById(R.id.but_submit1));
        // Index 1 of dailyReports is expected to be the report opened by id 2.
        JsonObject report = server.collection("dailyReports").get(1);
        assertEquals(shown, "已安排保洁处理", report.get("currentNote").getAsString());
        assertEquals("1", report.get("currentExecutor").getAsString()); // the user, not the 0 sent
    }
}
