/*
 * Robolectric tests of the work-order list pages, each an ActivePageActivity chosen by a page tag:
 * 16002 is the pending list, 16003, 16004 and 16005 are other list types. page() opens a tag and
 * waits for its load, and title() reads a page's header. list() lays a RecyclerView out so that
 * clickRow() and the assertions can reach its rows. The tests cover the source, point-inspection
 * and reset filters, refresh and load-more, batch selection with its confirm dialog, and each list
 * type's own title and visible filters.
 */
package com.synefen.smarthome.newmodule.workorder;

import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WorkOrderFragmentTest extends AppTestBase {

    static ActivePageActivity page(int tag) {
        ActivePageActivity page = start(ActivePageActivity.class, pageIntent(tag));
        // Lets 300 ms of looper time pass so the list request has answered.
        idleFor(300);
        return page;
    }

    static String title(ActivePageActivity page, int titleView) {
        return ((TextView) page.findViewById(titleView).findViewById(R.id.text_title)).getText().toString();
    }

    /**
     * A RecyclerView only creates view holders during layout, so without this measure and layout
     * findViewHolderForAdapterPosition returns null.
     */
    static RecyclerView list(ActivePageActivity page, int id) {
        RecyclerView rv = page.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }


    /**
     * Passing 0 as the id clicks the row itself instead of one of its child views.
     */
    static void clickRow(RecyclerView rv, int position, int id) {
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    @Test
    public void myTasksFromTheBenchFilterBySourceResetRefreshAndLoadMore() {
        HomeMainActivity home = login();
        idleFor(1000);
        ((ViewGroup) home.findViewById(R.id.bottomNavigationView)).getChildAt(1).performClick();
        idleFor(1500);
        click(home, "我的任务");
        ActivePageActivity page = next(ActivePageActivity.class);
        idleFor(300);
        assertEquals(page.getString(R.string.str_db_order), title(page, R.id.title_worker_temp));
        RecyclerView orders = list(page, R.id.recy_worker_list);
        assertEquals(2, orders.getAdapter().getItemCount());
        assertEquals("照明回路跳闸", ((TextView) orders.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txt_equip_name)).getText().toString());

        clickRow(list(page, R.id.recycler_order_source_list), 1, 0); // 报修
        page.findViewById(R.id.button_confirm).performClick();
        idle();
        // The list is laid out again so the filtered rows are bound before counting.
        assertEquals(1, list(page, R.id.recy_worker_list).getAdapter().getItemCount());

        page.findViewById(R.id.button_reset).performClick();
        idle();
        // Reset brings back both seeded orders in the same RecyclerView.
        assertEquals(2, orders.getAdapter().getItemCount());

        PtrClassicFrameLayout ptr = page.findViewById(R.id.ptr_classic_frame_layout);
        // Both orders are already shown, so loading more ends with the no-more-data toast.
        ptr.autoLoadMore();
        idleFor(2000);
        assertEquals(page.getString(R.string.str_no_more_data), ShadowToast.getTextOfLatestToast());
        // The server-side removal shows up only on refresh, which reloads from the start and gives
        // one order.
        server.collection("workOrders").remove(1);
        ptr.autoRefresh();
        idleFor(2000);
        assertEquals(1, orders.getAdapter().getItemCount());
    }

    @Test
    public void batchHandlingChoosesAllInvertsAndConfirmsInTheDialog() {
        login();
        ActivePageActivity page = page(16002);
        // Switches the pending list into selection mode, which the header title shows.
        tap(page, R.id.tv_key_processing);
        assertEquals("选择工单", title(page, R.id.title_worker_temp));
        // Committing with nothing chosen is refused with a toast and opens no dialog.
        tap(page, R.id.button_commit);
        assertEquals("请选择工单", ShadowToast.getTextOfLatestToast());
        tap(page, R.id.rb_select_all);
        RecyclerView orders = list(page, R.id.recy_worker_list);
        clickRow(orders, 0, R.id.iv_check);   // unchecked and checked again; row 1 (source 3) takes no check
        clickRow(orders, 0, R.id.iv_check);
        // After the only checkable row is unchecked and checked again, select-all is on again.
        assertTrue(((CompoundButton) page.findViewById(R.id.rb_select_all)).isChecked());
        tap(page, R.id.rb_select_notall);
        // Inverting twice returns to the same selection, order "1" only.
        tap(page, R.id.rb_select_notall);
        tap(page, R.id.button_commit);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog counts the one selected order.
        assertEquals("1", ((TextView) dialog.findViewById(R.id.txt_order_count)).getText().toString());
        dialog.findViewById(R.id.txt_sure_label).performClick();
        // An empty suggestion is refused, so nothing is sent yet.
        assertEquals("请输入处理建议", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_input_suggest)).setText("统一更换灯具");
        dialog.findViewById(R.id.txt_sure_label).performClick();
        idle();
        JsonObject handled = server.collection("orderHandles").get(0);
        // The handled ids are sent as a JSON array of strings.
        assertEquals("[\"1\"]", handled.get("ordinaryS").toString());
        assertEquals("统一更换灯具", handled.get("orderDesc").getAsString());
        // After the confirm, the page leaves selection mode and the title goes back to the pending
        // one.
        assertEquals(page.getString(R.string.str_db_order), title(page, R.id.title_worker_temp));
    }

    @Test
    public void eachListTypeHasItsTitleFiltersAndOrders() {
        login();
        ActivePageActivity mine = page(16004);
        assertEquals(mine.getString(R.string.str_commit_order), title(mine, R.id.title_worker_temp));
        // The submitted list has no source filter.
        assertEquals(View.GONE, mine.findViewById(R.id.layout_linear_source).getVisibility());
        assertEquals(2, list(mine, R.id.recy_worker_list).getAdapter().getItemCount());

        ActivePageActivity done = page(16003);
        assertEquals(View.VISIBLE, done.findViewById(R.id.layout_order_point_inspection).getVisibility());
        // The finished list shows the point-inspection filter in place of the state filter.
        assertEquals(View.GONE, done.findViewById(R.id.layout_order_state).getVisibility());
        assertEquals(1, list(done, R.id.recy_worker_list).getAdapter().getItemCount());
        clickRow(list(done, R.id.recycler_order_point_inspection_list), 0, 0); // 正常
        done.findViewById(R.id.button_confirm).performClick();
        idle();
        // The "normal" inspection filter leaves no order, so the empty frame shows.
        assertEquals(View.VISIBLE, done.findViewById(R.id.frame_no_worker).getVisibility());

        ActivePageActivity toAssign = page(16005);
        assertEquals(toAssign.getString(R.string.str_to_be_assigned_order), title(toAssign, R.id.title_worker_temp));
        RecyclerView rows = list(toAssign, R.id.recy_worker_list);
        // The to-be-assigned list holds one seeded order.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("大堂插座无电", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txt_equip_name)).getText().toString());
    }
}
