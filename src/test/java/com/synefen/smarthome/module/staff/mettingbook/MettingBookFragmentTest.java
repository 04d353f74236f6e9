/*
 * Covers the meeting room booking page (11700). Its month header pages forward and its room rows
 * carry a day strip moved by arrows. A name query opens the matching rooms. The booking form takes
 * half-hour slots, a topic, a participant chosen in the address book and an SMS notice. The
 * bookings page (14) and the room's slot colours then reflect the new booking. Pages open one from
 * another, and next() fetches each newly started activity in turn.
 */
package com.synefen.smarthome.module.staff.mettingbook;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.responcebean.MettingListBean;
import com.synefen.smarthome.module.staff.mettingbook.mettingcanlnder.MettingDateInfoAdapter;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.module.user.addressbook.AddressBookActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MettingBookFragmentTest extends AppTestBase {

    @Test
    public void monthStripShowsRoomsAndPagesToNextMonth() {
        login();
        Activity book = start(ActivePageActivity.class, pageIntent(11700));
        String shown = screen(book);
        assertTrue(shown, shown.contains("101会议室") && shown.contains("201会议室") && shown.contains("电视"));
        // Calendar.MONTH counts from 0, so the header's month is next.get(MONTH) + 1; for example
        // a zero-based 4 shows as year/5.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        tap(book.findViewById(R.id.iv_next_date));
        assertTrue(screen(book).contains(next.get(Calendar.YEAR) + "/" + (next.get(Calendar.MONTH) + 1)));
        click(book, "201会议室");
        // Tapping a room opens page 11900, read from the ActivePageInterface extra.
        assertEquals(11900, next(ActivePageActivity.class).getIntent().getIntExtra("ActivePageInterface", 0));
    }

    /** A room row bound again keeps its strip where the arrows left it. */
    @Test
    public void aReboundRowMovesOnFromItsShownSlot() {
        login();
        Activity book = start(ActivePageActivity.class, pageIntent(11700));
        screen(book);
        RecyclerView rooms = book.findViewById(R.id.recy_meting_list_date);
        // The row's bean keeps the strip position, so it outlives the view being bound again.
        MettingListBean.DataBean.ListBean room = ((MettingDateInfoAdapter) rooms.getAdapter()).getDataList().get(0);
        tap(rooms.getChildAt(0).findViewById(R.id.iv_right_to7));
        int shown = room.getScrolledNow();
        // Binding row 0 again must start from the saved position, not reset the strip.
        rooms.getAdapter().notifyItemChanged(0);
        screen(book);
        tap(rooms.getChildAt(0).findViewById(R.id.iv_right_to7));
        // Each arrow tap moves the strip 5 days, clamped at the last index; from 5 in a list of 30
        // it reaches 10, in a list of 8 it stops at 7.
        assertEquals(Math.min(shown + 5, room.getMettingDateShowBeanList().size() - 1), room.getScrolledNow());
    }

    @Test
    public void queryByNameOpensTheMatchingRoomsOrSaysNone() {
        login();
        Activity book = start(ActivePageActivity.class, pageIntent(11700));
        click(book, book.getString(R.string.str_query_book));
        type(book.findViewById(R.id.txt_edt_content), "没有这间");
        tap(book.findViewById(R.id.but_query_room));
        // A name that matches no room shows the no-room message on the same page.
        assertTrue(screen(book).contains(book.getString(R.string.str_no_room_available)));

        type(book.findViewById(R.id.txt_edt_content), "201");
        tap(book.findViewById(R.id.but_query_room));
        String shown = screen(next(ActivePageActivity.class));
        // A partial name opens a page with only the matching rooms.
        assertTrue(shown, shown.contains("201会议室") && !shown.contains("101会议室"));
    }

    @Test
    public void booksAHalfHourRunWithParticipantsAndSms() {
        login();
        Activity book = start(ActivePageActivity.class, pageIntent(11700));
        click(book, "201会议室");
        Activity form = next(ActivePageActivity.class);
        RecyclerView hours = form.findViewById(R.id.recy_metting_date_list);
        screen(form);
        android.view.View hour = hours.getChildAt(0);
        // Both halves of the first hour are picked, making one unbroken run.
        tap(hour.findViewById(R.id.v_check1));
        tap(hour.findViewById(R.id.v_check2));
        type(form.findViewById(R.id.edt_info_content), "季度复盘");
        type(form.findViewById(R.id.edt_info_desc), "各部门汇报");
        ((CheckBox) form.findViewById(R.id.but_message)).setChecked(true);
        tap(form.findViewById(R.id.but_submit_metting));
        // Without participants the submit is refused.
        assertEquals(form.getString(R.string.str_select_participants), toast());

        tap(form.findViewById(R.id.info_conventionere));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The address book is opened with mode 102, the participant-picking mode.
        assertEquals(102, pick.getIntExtra("AddressBookModel", 0));
        AddressBookActivity people = next(AddressBookActivity.class);
        click(people, "李娜");
        click(people, people.getString(R.string.str_complete));
        // The picked result is handed back to the form by hand, as the test has no real return
        // between activities.
        shadowOf(form).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        assertTrue(screen(form).contains("李娜"));

        tap(form.findViewById(R.id.but_submit_metting));
        List<JsonObject> kept = server.collection("reservations");
        JsonObject made = kept.get(kept.size() - 1);
        assertEquals("季度复盘", made.get("topic").getAsString());
        assertEquals(1, made.get("noticeType").getAsInt());
        // Two half-hour slots give 3600000 ms, one hour, between start and end.
        assertEquals(3600000, made.get("endTimestamp").getAsLong() - made.get("startTimestamp").getAsLong());
        // The chosen participant is stored by user id 2.
        assertEquals("[2]", made.get("participantUserIdList").toString());

        assertTrue(screen(start(ActivePageActivity.class, pageIntent(14))).contains("季度复盘|"));
        click(start(ActivePageActivity.class, pageIntent(11700)), "201会议室");
        Activity again = next(ActivePageActivity.class);
        screen(again);
        android.view.View taken = ((RecyclerView) again.findViewById(R.id.recy_metting_date_list)).getChildAt(0);
        // Reopening the room shows the booked half-hour in color_green2.
        assertEquals(form.getColor(R.color.color_green2), ((android.graphics.drawable.ColorDrawable) taken.findViewById(R.id.v_check1).getBackground()).getColor());
    }
}
