/*
 * Groups the callback interfaces that report results to the SDK's caller. Each one has onSuccess
 * with varargs Object, so every operation can pass its own result types, and onError with an int
 * code and a message. They differ in how intermediate state is reported. Bind and OTA callbacks
 * use onProgress. Password, history and match callbacks must implement onStage. GeneralCallback
 * only requires onSuccess and onError.
 */
package com.norbetro.ydbleapi.blecallback;

/**
 * SDK 对调用者的回调接口。
 */
public interface YDBleCallback {

    /**
     * 一般操作的回调。onWrong 和 onStage 有空的默认实现，只关心结果的调用者不必实现它们。
     */
    interface GeneralCallback {
        /**
         * params carries operation-specific results, so the receiver must cast each element to the
         * type that operation passes.
         */
        void onSuccess(Object... params);

        void onError(int code, String msg);

        default void onWrong(String msg) {
        }

        default void onStage(int code, String msg) {
        }
    }

    /**
     * 添加（绑定）门锁的回调：onProgress 报告各个阶段和阶段性的失败。
     */
    interface BindLockCallback {
        void onProgress(int code, String msg);

        void onSuccess(Object... params);

        void onError(int code, String msg);
    }

    /**
     * 写入、删除、同步密码的回调。
     */
    interface OperatePwdCallback {
        void onSuccess(Object... params);

        void onError(int code, String msg);

        void onStage(int code, String msg);
    }

    /**
     * 开门记录的回调：onSuccess 收到 List&lt;OpenDoorHistoryInfo&gt;。
     */
    interface HistoryCallback {
        void onSuccess(Object... params);

        void onError(int code, String msg);

        void onStage(int code, String msg);
    }

    /**
     * 匹配门锁的回调。
     */
    interface matchLockCallback {
        void onSuccess(Object... params);

        void onError(int code, String msg);

        void onStage(int code, String msg);
    }

    /**
     * 固件升级的回调：onProgress 收到百分比。
     */
    interface OtaCallback {
        void onProgress(int percent);

        void onSuccess(Object... params);

        void onError(int code, String msg);
    }
}
