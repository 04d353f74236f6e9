/*
 * Adds four labels to the two seeded ones so six exist, then checks two rules of the post form.
 * Confirming an empty custom label gives "标签不能为空" and adds nothing. Choosing a sixth label gives
 * the too-many toast, and the post still goes out with five labels.
 */
package com.synefen.smarthome.module.user.sendcircle;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The label rules of a new post: a label needs a name, and a post takes at most five. */
public class SendCircleRulesTest extends AppTestBase {

    @Test
    public void anEmptyLabelIsRefusedAndASixthLabelCannotBeChosen() {
        for (String name : new String[]{"电梯", "给排水", "消防", "安防"}) {
            JsonObject label = new JsonObject();
            // Ids continue from the collection size, so they run 3 to 6 after the two seeded
            // labels.
            label.addProperty("knowledgeLabelId", String.valueOf(server.collection("labels").size() + 1));
            label.addProperty("employeeId", 1);
            label.addProperty("labelName", name);
            server.collection("labels").add(label);
        }
        login();
        SendCircleActivity send = start(SendCircleActivity.class, new Intent(RuntimeEnvironment.getApplication(), SendCircleActivity.class));
        click(send, "自定义标签");
        latestPopup().findViewById(R.id.txt_window_confirm).performClick();
        assertEquals("标签不能为空", toast());
        // The count is still six, so the empty name was not sent.
        assertEquals(6, server.collection("labels").size());

        for (String name : new String[]{"空调", "照明", "电梯", "给排水", "消防"}) click(send, name);
        // 安防 is the sixth pick and must be refused.
        click(send, "安防");
        assertEquals(send.getString(R.string.str_more_than5), toast());
        ((EditText) send.findViewById(R.id.edt_edt_content)).setText("六个标签");
        send.findViewById(R.id.txt_right).performClick();
        // Two posts are seeded, so the new post is at index 2.
        JsonObject post = server.collection("knowledge").get(2);
        assertEquals(5, post.getAsJsonArray("knowledgeLabelBos").size());
    }
}
