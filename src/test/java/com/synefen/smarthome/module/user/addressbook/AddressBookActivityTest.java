/*
 * Runs AddressBookActivity in three of its modes against the first order in the test server's
 * "workOrders" collection. Mode 103 picks two colleagues and saves both ids as accompanying staff.
 * Mode 101 stays open when nothing is chosen, then reassigns the order to the second colleague,
 * whose own login must list the order's text on page 16002. Mode 104 reassigns after a single tap
 * and a confirm dialog. All steps read the same order object, so their order matters: each
 * assignee check expects the value the step before left.
 */
package com.synefen.smarthome.module.user.addressbook;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.responcebean.ContactListBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressBookActivityTest extends AppTestBase {

    /**
     * Starts the book with the given mode under the "AddressBookModel" extra and worker id 1.
     */
    static AddressBookActivity book(int mode) {
        return start(AddressBookActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressBookActivity.class)
                .putExtra("AddressBookModel", mode).putExtra("workerID", 1));
    }

    /**
     * The confirm control is the right-hand text of the title bar; idle() lets the click's
     * follow-up work run before the caller asserts.
     */
    static void complete(AddressBookActivity book) {
        book.findViewById(R.id.title_view_info).findViewById(R.id.txt_right).performClick();
        idle();
    }

    @Test
    public void accompanyTransferAndDispatch() {
        login();
        AddressBookActivity accompany = book(103);
        click(accompany, "张伟");
        click(accompany, "李娜");
        complete(accompany);
        JsonObject order = server.collection("workOrders").get(0);
        // Selection order is kept: tapping 张伟 and then 李娜 gives the ids [1,2].
        assertEquals("[1,2]", order.get("accompanyEmployee").toString());
        List<ContactListBean.DataBean.ListBean> chosen = shadowOf(accompany).getResultIntent()
                .getParcelableArrayListExtra("mettingParticipants");
        assertEquals(2, chosen.size());
        // The picked people come back in the result intent under "mettingParticipants", together
        // with this mode's result code.
        assertEquals(10310, shadowOf(accompany).getResultCode());

        AddressBookActivity transfer = book(101);
        complete(transfer);
        // Completing with no one chosen leaves the activity open.
        assertFalse(transfer.isFinishing());
        click(transfer, "李娜");
        complete(transfer);
        assertEquals("2", order.get("assignUid").getAsString());
        assertEquals(10110, shadowOf(transfer).getResultCode());
        // Logs in as the second account through the real login screen, so the new assignee's own
        // task list can be checked.
        com.synefen.smarthome.module.login.view.LoginActivity lina = start(com.synefen.smarthome.module.login.view.LoginActivity.class);
        type(lina.findViewById(R.id.edt_enter_phone), "13800000002");
        type(lina.findViewById(R.id.edt_enter_pwd), "654321");
        tap(lina, R.id.but_login);
        next(com.synefen.smarthome.newmodule.home.HomeMainActivity.class);
        String tasks = screen(start(com.synefen.smarthome.module.home.activepage.ActivePageActivity.class, pageIntent(16002)));
        assertTrue(tasks, tasks.contains("照明回路跳闸"));

        AddressBookActivity dispatch = book(104);
        click(dispatch, "张伟");
        screen(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Confirming the dialog sends the reassignment; without this tap the assignee would still
        // be "2".
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_sure_label).performClick();
        idle();
        assertEquals("1", order.get("assignUid").getAsString());
        assertTrue(dispatch.isFinishing());
    }
}
