/*
 * Checks the two ways to reach a colleague's profile. The first searches the older
 * AddressBookActivity through its search popup and expects the results to narrow to the match
 * before opening OtherInfoActivity. The second walks NewAddressBookActivity from the department
 * list into one department and then to a person. Both end by reading the profile's screen text for
 * that colleague's number, mail or staff code, and department or role.
 */
package com.synefen.smarthome.module.user.addressbook;

import android.content.Intent;
import android.view.View;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.user.personother.OtherInfoActivity;
import com.synefen.smarthome.newmodule.addressbook.NewAddressBookActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

public class AddressBookPeopleTest extends AppTestBase {

    @Test
    public void searchesTheBookAndOpensAColleague() {
        login();
        AddressBookActivity book = start(AddressBookActivity.class);
        String shown = screen(book);
        assertTrue(shown, shown.contains("张伟") && shown.contains("李娜"));
        tap(book.findViewById(R.id.frame_search_user));
        // The tap opens a popup, so the search views are looked up in latestPopup() and not in the
        // activity.
        View search = latestPopup();
        type(search.findViewById(R.id.edt_search_input), "李娜");
        tap(search.findViewById(R.id.txt_search_complete));
        shown = screen(search);
        // The filter is checked both ways: both names showed before, and only the searched one
        // shows after.
        assertTrue(shown, shown.contains("李娜") && !shown.contains("张伟"));
        click(search.findViewById(R.id.recy_search_contact), "李娜");
        shown = screen(next(OtherInfoActivity.class));
        assertTrue(shown, shown.contains("13800000002") && shown.contains("lina@example.com") && shown.contains("工程部"));
    }

    @Test
    public void newBookGoesThroughADepartmentToAColleague() {
        login();
        NewAddressBookActivity book = start(NewAddressBookActivity.class);
        click(book, "工程部");
        // Tapping a department opens a second NewAddressBookActivity for that department, not a
        // list in the same screen.
        NewAddressBookActivity department = next(NewAddressBookActivity.class);
        String shown = screen(department);
        assertTrue(shown, shown.contains("张伟") && shown.contains("李娜"));
        click(department, "李娜");
        OtherInfoActivity other = next(OtherInfoActivity.class);
        shown = screen(other);
        assertTrue(shown, shown.contains("E1002") && shown.contains("13800000002") && shown.contains("维修工"));
    }
}
