package com.synefen.smarthome.module.worker.workprocess;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class WorkProcessingActivityTest extends AppTestBase {

    @Test
    public void choosesAResultDescribesAndSubmits() {
        login();
        WorkProcessingActivity work = start(WorkProcessingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkProcessingActivity.class)
                        .putExtra("workersID", 1).putExtra("taskType", 1).putExtra("workerType", 1).putExtra("maintenanceTypeType", 1));
        click(work, work.getString(R.string.str_debug_success));
        tap(work.findViewById(R.id.but_submit1));
        assertEquals(work.getString(R.string.str_opear_detail), toast());
        type(work.findViewById(R.id.edt_edt_content), "更换空开后恢复");
        tap(work.findViewById(R.id.but_submit1));
        JsonObject order = server.collection("workOrders").get(0);
        assertEquals("更换空开后恢复", order.get("mark").getAsString());
        assertEquals("1", order.get("maintenanceType").getAsString());
    }
}
