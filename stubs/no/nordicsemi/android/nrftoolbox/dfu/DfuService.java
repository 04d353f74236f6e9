// Stand-in for the DFU service class that an app supplies to Nordic's DFU library (the library
// itself, no.nordicsemi.android:dfu 1.11.1, is served): it only names the notification target.
package no.nordicsemi.android.nrftoolbox.dfu;

import android.app.Activity;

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
}
