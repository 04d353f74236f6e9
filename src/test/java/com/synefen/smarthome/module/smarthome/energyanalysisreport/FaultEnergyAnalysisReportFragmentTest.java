package com.synefen.smarthome.module.smarthome.energyanalysisreport;

import android.view.View;

import com.synefen.smarthome.R;
import com.synefen.smarthome.module.smarthome.SmartHomeTestBase;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FaultEnergyAnalysisReportFragmentTest extends SmartHomeTestBase {

    /** Tag 23: the month's cost and electricity, the day's electricity and water; the saving-rate detail (15300). */
    @Test
    public void readsTheEnergyReportAndOpensTheDetail() {
        server.collection("reports").stream().filter(r -> r.get("name").getAsString().endsWith("-month"))
                .forEach(r -> r.addProperty("date", String.format("%tF", System.currentTimeMillis() - 86400000L))); // yesterday: in every report period the page opens on
        login();
        open(23);
        View month = tab(2);
        tap(month.findViewById(R.id.layout_relat_analysis));
        tap(month.findViewById(R.id.layout_Fault_Interpretation));
        assertTrue(texts(month).containsAll(Arrays.asList("36015.00", "28812.00", "7203.00", "+3%", "-1%", "节能率 8%")));
        View day = tab(0);
        assertFalse(texts(day).toString(), texts(day).toString().contains("%s"));
        tap(day.findViewById(R.id.layout_relat_details));
        assertTrue(server.requests.toString().contains("/energy/water-amount/day"));
        assertFalse(texts(day).contains("601"));

        tap(month.findViewById(R.id.txt_energy_saving_rate));
        assertEquals(month.getContext().getString(R.string.str_detail), text(nextPage(), R.id.text_title));
    }
}
