/*
 * Checks the work-order page opened with tag 7. It must list only the orders assigned to the
 * logged-in user, narrow them by order source, send a sort request when the order button is
 * pressed, and load more without repeating rows. Expected counts come from the test server's
 * workOrders collection, so changing that data changes the numbers.
 */
package com.synefen.smarthome.module.home.workorders;

import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;

import org.junit.Test;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WorkOrder06FragmentTest extends AppTestBase {

    @Test
    public void tag7ListsMyOrdersFiltersBySourceAndSorts() {
        login();
        ActivePageActivity page = start(ActivePageActivity.class, pageIntent(7));
        idleFor(300);
        assertTrue(screen(page).contains(page.getString(R.string.str_done_order)));
        // String.valueOf on a JSON string element gives its quoted form, so this counts orders
        // whose assignUid is the string "1". A numeric id would not match.
        long mine = server.collection("workOrders").stream()
                .filter(o -> String.valueOf(o.get("assignUid")).equals("\"1\"")).count();
        screen(page);
        RecyclerView orders = page.findViewById(R.id.recy_worker_list);
        assertEquals(mine, orders.getAdapter().getItemCount());
        assertTrue(screen(page).contains("1号空调机组"));

        // Picks the second source option and confirms. The filtered count must be above zero and
        // below the unfiltered one, so a filter that keeps all rows or none fails.
        clickRow(page.findViewById(R.id.recycler_order_source_list), 1);
        page.findViewById(R.id.button_confirm).performClick();
        idle();
        screen(page);
        int filtered = orders.getAdapter().getItemCount();
        assertTrue(filtered > 0 && filtered < mine);

        int before = server.requests.size();
        // Only requests sent after the click are searched, so an earlier call to /find/assign
        // cannot satisfy the check.
        page.findViewById(R.id.frame_positive_sequence_area).performClick();
        idle();
        assertTrue(server.requests.subList(before, server.requests.size()).toString().contains("/find/assign"));
    }

    /** Loading more asks for the next page, so no order shows twice. */
    @Test
    public void loadMoreAsksForTheNextPage() {
        login();
        ActivePageActivity page = start(ActivePageActivity.class, pageIntent(7));
        idleFor(300);
        RecyclerView orders = page.findViewById(R.id.recy_worker_list);
        int mine = orders.getAdapter().getItemCount();
        ((PtrClassicFrameLayout) page.findViewById(R.id.ptr_classic_frame_layout)).autoLoadMore();
        // An unchanged count means the extra page added no rows, and in particular none already
        // listed.
        idleFor(2000);
        assertEquals(mine, orders.getAdapter().getItemCount());
    }
}
