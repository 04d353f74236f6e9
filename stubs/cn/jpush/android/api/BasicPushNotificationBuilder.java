// Stand-in for JPush's BasicPushNotificationBuilder: holds the look of a push notification
// (status bar icon, flags, defaults) that the app fills in.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
