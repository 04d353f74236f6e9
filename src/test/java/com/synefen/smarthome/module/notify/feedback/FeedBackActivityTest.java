/*
 * Walks the feedback form from the My tab. It picks a type and a time and checks that an empty
 * description is refused before anything is stored. It then adds two album photos through a
 * supplied activity result and submits. The stored record is compared field by field with what the
 * form showed, including the chosen time parsed back to milliseconds.
 */
package com.synefen.smarthome.module.notify.feedback;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.newmodule.home.HomeMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedBackActivityTest extends AppTestBase {

    @Test
    public void sendsTypeTimeTextAndPictures() throws Exception {
        HomeMainActivity home = login();
        ((ViewGroup) home.findViewById(R.id.bottomNavigationView)).getChildAt(2).performClick();
        idle();
        home.findViewById(R.id.drawer_item_suggest).performClick();
        FeedBackActivity feedback = next(FeedBackActivity.class);
        click(feedback, "其他");
        feedback.findViewById(R.id.frame_time_picker).performClick();
        // Confirms the picker's preset value. The test never sets a time, so whatever the picker
        // shows becomes the feedback time.
        ShadowDialog.getLatestDialog().findViewById(R.id.tx_finish).performClick();
        idle();
        feedback.findViewById(R.id.but_submit).performClick();
        assertEquals(feedback.getString(R.string.str_description_cannot_be_empty), toast());
        // The feedback collection is still empty, so the refusal came before any upload.
        assertTrue(server.collection("feedback").isEmpty());

        ((ViewGroup) feedback.findViewById(R.id.recy_select_img_list)).getChildAt(0).performClick();
        // Choosing the album starts an activity for result, and the test answers that request
        // itself.
        latestPopup().findViewById(R.id.txt_select_from_album).performClick();
        // The two images are passed as ClipData, the multi-select form, so both reach the picture
        // list.
        ClipData photos = ClipData.newRawUri("", photo("a.jpg"));
        photos.addItem(new ClipData.Item(photo("b.jpg")));
        Intent picked = new Intent();
        picked.setClipData(photos);
        // Answers the activity's own album request, taken from its last started-for-result intent,
        // with RESULT_OK and the two images.
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        ((EditText) feedback.findViewById(R.id.edt_question_desc)).setText("报修页面打不开");
        idle();
        feedback.findViewById(R.id.but_submit).performClick();
        idle();
        JsonObject sent = server.collection("feedback").get(0);
        assertEquals("报修页面打不开", sent.get("feedbackRemark").getAsString());
        // The type "other" is sent as 4.
        assertEquals(4, sent.get("feedbackType").getAsInt());
        assertEquals(2, sent.getAsJsonArray("pathList").size());
        String time = ((TextView) feedback.findViewById(R.id.che_check_time)).getText().toString();
        // The sent date equals the shown minute-precision time in milliseconds, so seconds are not
        // part of it. Both sides use the default time zone of SimpleDateFormat.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime(), sent.get("feedbackDate").getAsLong());
    }

}
