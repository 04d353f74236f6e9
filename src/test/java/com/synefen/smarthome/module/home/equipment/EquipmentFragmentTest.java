/*
 * Checks the device page opened with tag 8: its list grouped by area, the area and status filters
 * chosen in popups, opening a device's detail, and the arrows of collapsed area headers. Each
 * filter is set by clicking an option in the latest popup and then that popup's confirm button.
 * The screen is read again after each change.
 */
package com.synefen.smarthome.module.home.equipment;

import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.worker.equipment.EquipmentDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class EquipmentFragmentTest extends AppTestBase {

    @Test
    public void listsDevicesByAreaFiltersAndOpensOne() {
        login();
        ActivePageActivity page = start(ActivePageActivity.class, pageIntent(8));
        String shown = screen(page);
        assertTrue(shown, shown.contains("大堂照明回路") && shown.contains("1号空调机组"));
        page.findViewById(R.id.reload_area_type).performClick();
        // The floor is chosen first and then confirmed in the same popup. Floor 2 must keep the
        // air-conditioning unit and drop the lobby lighting circuit.
        click(latestPopup(), "2层");
        latestPopup().findViewById(R.id.but_sure).performClick();
        shown = screen(page);
        assertTrue(shown, shown.contains("1号空调机组"));
        assertFalse(shown, shown.contains("大堂照明回路"));
        click(page, "1号空调机组");
        // Opening a device from the list passes detail type "2" to the detail activity.
        assertEquals("2", next(EquipmentDetailActivity.class).getIntent().getStringExtra("equipDetailType"));
        page.findViewById(R.id.reload_status_type).performClick();
        // Choosing offline in the status popup must remove the air-conditioning unit from the
        // list.
        click(latestPopup(), page.getString(R.string.offline));
        latestPopup().findViewById(R.id.but_sure).performClick();
        assertFalse(screen(page).contains("1号空调机组"));
    }

    @Test
    public void collapsedAreasShowTheirArrowsTurnedBack() {
        login();
        ActivePageActivity page = start(ActivePageActivity.class, pageIntent(8));
        RecyclerView areas = page.findViewById(R.id.recy_equip_list);
        // Collapses the first two area headers. The list is read with screen before each lookup
        // because the test relies on that to have rows for findViewHolderForAdapterPosition.
        for (int i = 0; i < 2; i++) {
            screen(page);
            tap(areas.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.frame_expand_header));
            idleFor(500);   // the arrow's turn
        }
        screen(page);
        for (int i = 0; i < 2; i++) {
            // Each collapsed header's arrow must be at exactly 0, with no tolerance in the
            // comparison.
            assertEquals(0f, areas.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_expand_indicator).getRotation(), 0f);
        }
    }
}
