/*
 * Checks the device list on page 20. It covers the first page of results, filtering by a space
 * picked level by level, and filtering by a product that needs a second-level choice. It also
 * covers opening a device's detail, starting the scanner, and loading more when the server has no
 * further data or has been stopped.
 */
package com.synefen.smarthome.newmodule.devicesmanager;

import android.view.View;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.home.qrscan.ScanActivity;
import com.synefen.smarthome.module.worker.equipment.EquipmentDetailActivity;

import org.junit.Test;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DeviceManagerFragmentTest extends AppTestBase {

    @Test
    public void filtersBySpaceAndProductThenOpensADeviceAndScans() {
        login();
        ActivePageActivity page = start(ActivePageActivity.class, pageIntent(20));
        String shown = screen(page);
        // Before any filter, both air units are on the first page but the lobby lighting circuit
        // is not.
        assertTrue(shown, shown.contains("1号空调机组|") && shown.contains("2号空调机组|") && !shown.contains("大堂照明回路"));

        // Each click narrows the same area dialog, from building to floor to room, before the
        // confirm.
        page.findViewById(R.id.reload_all_area).performClick();
        View area = latestPopup();
        click(area, "A座");
        click(area, "1层");
        click(area, "大堂");
        area.findViewById(R.id.txt_dialog_sure).performClick();
        shown = screen(page);
        assertTrue(shown, shown.contains("2号空调机组|") && !shown.contains("1号空调机组"));

        page.findViewById(R.id.reload_all_product).performClick();
        View product = latestPopup();
        click(product, "照明");
        product.findViewById(R.id.but_sure).performClick();
        // Confirming with only a first-level product must be refused with the 请选择二级目录 toast, and
        // the same popup then takes the second-level choice.
        assertEquals("请选择二级目录", toast());
        click(product, "照明回路");
        product.findViewById(R.id.but_sure).performClick();
        shown = screen(page);
        assertTrue(shown, shown.contains("大堂照明回路|") && !shown.contains("空调机组|"));

        click(page, "大堂照明回路");
        // The detail screen must receive equipDetailType "1" as a string extra.
        assertEquals("1", next(EquipmentDetailActivity.class).getIntent().getStringExtra("equipDetailType"));
        page.findViewById(R.id.image_scan).performClick();
        next(ScanActivity.class);
    }

    @Test
    public void loadingMoreAsksTheNextPageAndKeepsTheListWhenItIsEmptyOrFails() {
        login();
        ActivePageActivity page = start(ActivePageActivity.class, pageIntent(20));
        PtrClassicFrameLayout list = page.findViewById(R.id.ptr_classic_frame_layout);
        // The fixture has no second page, so loading more shows str_no_more_data. The two
        // select-device requests are the first page and this one.
        list.autoLoadMore();
        idleFor(2000);
        assertEquals(page.getString(R.string.str_no_more_data), toast());
        assertEquals(2, server.requests.stream().filter(r -> r.endsWith("/select-device")).count());

        // With the server stopped, the load fails and shows str_system_error, while the rows
        // already loaded must stay.
        server.stop();
        list.autoLoadMore();
        idleFor(2000);
        assertEquals(page.getString(R.string.str_system_error), toast());
        String shown = screen(page);
        assertTrue(shown, shown.contains("1号空调机组|") && shown.contains("2号空调机组|"));
    }
}
