/*
 * Checks posting to the circle. The first test opens the post form from the circle page's menu and
 * sees an empty post refused. It then creates the label "节能", which lands as the third server
 * label, and deletes it from the tag list so only the two seeded labels remain. Last it posts text
 * with one label and checks the newest "knowledge" entry and that the form closes. The second test
 * picks two pictures through the image list and posts, then polls until the server holds a third
 * post with two media paths and two files whose names start with "IMG_".
 */
package com.synefen.smarthome.module.user.sendcircle;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.module.home.activepage.ActivePageActivity;
import com.synefen.smarthome.service.AppService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SendCircleActivityTest extends AppTestBase {

    @Test
    public void makesAndDeletesLabelsAndPublishesAPost() {
        login();
        ActivePageActivity circle = start(ActivePageActivity.class, pageIntent(9));
        circle.findViewById(R.id.iv_right).performClick();
        latestPopup().findViewById(R.id.linear_fa_circle).performClick();
        SendCircleActivity send = next(SendCircleActivity.class);
        String shown = screen(send);
        // The form lists the seeded labels plus the entry for making a custom one.
        assertTrue(shown, shown.contains("空调") && shown.contains("照明") && shown.contains("自定义标签"));
        send.findViewById(R.id.txt_right).performClick();
        // Sending with no content is refused with a toast, so nothing is posted yet.
        assertEquals("请输入要分享的内容", toast());

        click(send, "自定义标签");
        ((EditText) latestPopup().findViewById(R.id.edt_input_label)).setText("节能");
        latestPopup().findViewById(R.id.txt_window_confirm).performClick();
        // Two labels are seeded, so the new one is at index 2.
        assertEquals("节能", server.collection("labels").get(2).get("labelName").getAsString());
        assertEquals(1, server.collection("labels").get(2).get("employeeId").getAsInt()); // the app sends 0: the user's
        ViewGroup tags = send.findViewById(R.id.tag_label_list);
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Finds the tag whose text contains the new label and clicks its delete icon; break
            // stops at the first match.
            if (!screen(tags.getChildAt(i)).contains("节能")) continue;
            tags.getChildAt(i).findViewById(R.id.iv_delete_label).performClick();
            break;
        }
        // After the delete, the server's labels are back to the two seeded ones, in their order.
        assertEquals(List.of("空调", "照明"), server.collection("labels").stream()
                .map(l -> l.get("labelName").getAsString()).collect(java.util.stream.Collectors.toList()));
        click(send, "照明");
        ((EditText) send.findViewById(R.id.edt_edt_content)).setText("照明节能巡检要点");
        send.findViewById(R.id.txt_right).performClick();
        List<JsonObject> posts = server.collection("knowledge");
        JsonObject post = posts.get(posts.size() - 1);
        assertEquals("照明节能巡检要点", post.get("knowledgeInfo").getAsString());
        assertEquals("照明", post.getAsJsonArray("knowledgeLabelBos").get(0).getAsJsonObject().get("labelName").getAsString());
        assertTrue(send.isFinishing());
    }

    @Test
    public void publishesTwoPicturesCompressedAndUploadedByTheService() throws Exception {
        login();
        // AppService is set up first, because the compressed copies of the pictures are made by
        // the service.
        Robolectric.setupService(AppService.class);
        SendCircleActivity send = start(SendCircleActivity.class, new Intent(RuntimeEnvironment.getApplication(), SendCircleActivity.class));
        ((ViewGroup) send.findViewById(R.id.recy_select_img_list)).getChildAt(0).performClick();
        // In this popup the tapped item is txt_open_camera, and the result sent back carries
        // ClipData, so two pictures return in one result.
        latestPopup().findViewById(R.id.txt_open_camera).performClick();
        // The first Uri goes in through newRawUri and the second as an added item, which is how a
        // multi-pick result is shaped.
        ClipData photos = ClipData.newRawUri("", picture("a.png"));
        photos.addItem(new ClipData.Item(picture("b.png")));
        Intent picked = new Intent();
        picked.setClipData(photos);
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        ((EditText) send.findViewById(R.id.edt_edt_content)).setText("滤网清洗前后对比");
        send.findViewById(R.id.txt_right).performClick();
        // Upload and posting run in the background, so the loop waits up to 50 rounds of 100 ms, 5
        // seconds in all, for a third post, idling after each sleep.
        for (int i = 0; i < 50 && server.collection("knowledge").size() < 3; i++) {
            Thread.sleep(100);
            idle();
        }
        // Two posts are seeded, so the new one is at index 2.
        JsonObject post = server.collection("knowledge").get(2);
        assertEquals("滤网清洗前后对比", post.get("knowledgeInfo").getAsString());
        assertEquals(2, post.getAsJsonArray("mediaPathBoList").size());
        // the service's compressed copies, made in its temp folder as IMG_<index><time>.jpg
        assertEquals(2, server.collection("files").stream().filter(f -> f.get("name").getAsString().startsWith("IMG_")).count());
    }

    /**
     * Writes a 40 by 30 PNG into the cache under the given name and returns its file Uri.
     */
    private static Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
