// Stand-in for the DFU service class that an app supplies to Nordic's DFU library (the library
// itself, no.nordicsemi.android:dfu 1.11.1, is served): it names the notification target, and in
// place of the transfer to the lock's bootloader it reads the firmware file and reports through
// the library's broadcasts, which DfuServiceListenerHelper hands to the app's progress listener.
package no.nordicsemi.android.nrftoolbox.dfu;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

    /**
     * The app has no firmware-update screen, so the notification leads to no screen of its own;
     * the SDK starts the update with its progress notifications turned off.
     */
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return Activity.class;
    }

    /**
     * Sends the firmware file in 20-byte packets, reporting each new percentage, then completion;
     * a missing or unreadable file, or a failed read, is reported as the library's file error.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        String address = intent.getStringExtra(EXTRA_DEVICE_ADDRESS);
        File file = new File(intent.getStringExtra(EXTRA_FILE_PATH));
        try (InputStream in = new FileInputStream(file)) {
            byte[] packet = new byte[20];
            long sent = 0;
            int percent = -1;
            for (int n; (n = in.read(packet)) > 0; ) {
                sent += n;
                if (sent * 100 / file.length() != percent) {
                    percent = (int) (sent * 100 / file.length());
                    report(BROADCAST_PROGRESS, address, percent);
                }
            }
            report(BROADCAST_PROGRESS, address, PROGRESS_COMPLETED);
        } catch (FileNotFoundException e) {
            report(BROADCAST_ERROR, address, ERROR_FILE_NOT_FOUND);
        } catch (IOException e) {
            report(BROADCAST_ERROR, address, ERROR_FILE_IO_EXCEPTION);
        }
    }

    private void report(String action, String address, int data) {
        Intent broadcast = new Intent(action).putExtra(EXTRA_DATA, data).putExtra(EXTRA_DEVICE_ADDRESS, address);
        if (BROADCAST_ERROR.equals(action)) {
            broadcast.putExtra(EXTRA_ERROR_TYPE, ERROR_TYPE_OTHER);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
    }
}
