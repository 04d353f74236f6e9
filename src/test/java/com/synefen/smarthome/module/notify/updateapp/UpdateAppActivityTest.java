/*
 * Posts an update event built from the server's first app version. A forced update must download
 * the package, show 100% and an install button, write the file, and ask for permission to install
 * unknown apps. An optional update whose file cannot be downloaded must show a download-error
 * toast and leave the button enabled. downloaded polls in real time because the download runs off
 * the main loop.
 */
package com.synefen.smarthome.module.notify.updateapp;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.synefen.smarthome.AppTestBase;
import com.synefen.smarthome.R;
import com.synefen.smarthome.bean.event.UpdateEventBean;
import com.synefen.smarthome.module.splash.view.SplashActivity;
import com.synefen.smarthome.utils.common.FileUtils;
import com.synefen.smarthome.utils.net.Network;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateAppActivityTest extends AppTestBase {

    @Test
    public void forcedUpdateDownloadsAndAsksToInstallAndAFailedOneIsTold() throws Exception {
        RuntimeEnvironment.setQualifiers("en"); // first start on a phone in English: the splash makes the folders
        start(SplashActivity.class);
        login();
        // blockingFirst waits for the version request on this thread, so the event is built from
        // the server's reply before it is posted.
        UpdateEventBean update = new UpdateEventBean(Network.getVisitorManagementApi().getAppVersion().blockingFirst().getData().get(0));
        EventBus.getDefault().post(update);
        // Posting the event starts the update screen, which next picks up.
        UpdateAppActivity forced = next(UpdateAppActivity.class);
        TextView install = forced.findViewById(R.id.but_download);
        // The wait ends when the install label appears or a download-error toast shows. On a
        // failure the assertion that follows prints that toast as its message.
        downloaded(() -> forced.getString(R.string.str_install).contentEquals(install.getText()) || toast() != null && toast().startsWith("下载错误"));
        assertEquals(toast(), forced.getString(R.string.str_install), install.getText().toString());
        assertEquals("100%", ((TextView) forced.findViewById(R.id.txt_progress)).getText().toString());
        File apk = new File(FileUtils.getFilePath("update") + "/app-1.0.0.apk");
        // The apk is named after version 1.0.0, sits in the update folder, and its content must
        // match the server's package text exactly.
        assertEquals("installer package of version 1.0.0", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        Intent asked = shadowOf(forced).getNextStartedActivityForResult().intent;
        // Before installing, the screen opens the manage-unknown-sources setting through an
        // activity for result.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, asked.getAction());

        update.setMatUpdate(UpdateEventBean.mustNoUpdate);
        // The same event is reused as an optional update pointing at a file whose download is
        // expected to fail.
        update.setFilePath("files/app-9.9.9.apk");
        UpdateAppActivity optional = start(UpdateAppActivity.class, new Intent(forced, UpdateAppActivity.class).putExtra("Update", update));
        optional.findViewById(R.id.but_download).performClick();
        downloaded(() -> String.valueOf(toast()).startsWith("下载错误"));
        // After the failure the button is enabled again.
        assertTrue(optional.findViewById(R.id.but_download).isEnabled());
    }

    /** The download runs on its own threads: waits in real time, up to 5 s. */
    private static void downloaded(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Runs at most 50 rounds of 100 ms and stops early once the condition holds. If 5 s pass
        // without it, nothing fails here; the assertions that follow catch it.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            // Each pause is followed by idle so that results posted back to the main looper are
            // handled before the condition is checked again.
            idle();
        }
    }
}
