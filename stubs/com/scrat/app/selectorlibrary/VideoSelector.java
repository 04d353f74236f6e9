// Stand-in for the scrat selector library's VideoSelector: opens the system picker for videos;
// the result is read with ImageSelector.getImagePaths.
package com.scrat.app.selectorlibrary;

import android.app.Activity;

public class VideoSelector {

    public static void show(Activity activity, int requestCode, int max) {
        ImageSelector.pick(activity, "video/*", requestCode, max);
    }
}
