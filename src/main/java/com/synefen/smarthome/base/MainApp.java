package com.synefen.smarthome.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.synefen.smarthome.utils.constant.Constant;
import com.synefen.smarthome.utils.net.ChangeUrlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存单例、跟踪打开的Activity，启动日志、推送与崩溃上报，并确定当前网络环境。
 */
public class MainApp extends Application {

    private static MainApp instance;

    /**
     * Access flags of the home second menus, filled by HomePresenter. The bench and my tabs read
     * slots 1 and 5 before that request may have finished, so it starts as all false with one
     * slot per flag.
     */
    public static boolean[] bl = new boolean[Constant.accessNumber];

    /**
     * Whether the home page found unread messages; written by HomeFragment.
     */
    public static boolean isShowMessage;

    /**
     * Activities in creation order; the last one is on top. Kept up to date by the lifecycle
     * callbacks, so screens that do not extend the base activities are tracked too.
     */
    private static final List<Activity> activityStack = new ArrayList<>();

    public static MainApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new StackCallbacks());

        MainAppHelper.initLog();
        MainAppHelper.initBugCrash(this);
        // 当前环境：上次切换并保存的地址，否则为正式环境
        ChangeUrlUtil.initNetUrl();
    }

    /**
     * 栈顶的Activity，没有打开的页面时为null
     */
    public static Activity currentActivity() {
        synchronized (activityStack) {
            return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
        }
    }

    /**
     * 结束所有打开的Activity
     */
    public static void finishAllActivity() {
        List<Activity> copy;
        synchronized (activityStack) {
            copy = new ArrayList<>(activityStack);
            activityStack.clear();
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private static class StackCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (activityStack) {
                activityStack.add(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activityStack) {
                activityStack.remove(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
