package com.norbetro.ydbleapi.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.bean.CommandDataInfo;
import com.norbetro.ydbleapi.bean.Constants;
import com.norbetro.ydbleapi.bean.LockPasswordInfo;
import com.norbetro.ydbleapi.bean.LockerInfo;
import com.norbetro.ydbleapi.bean.OpenDoorHistoryInfo;
import com.norbetro.ydbleapi.bean.ScanDeviceInfo;
import com.norbetro.ydbleapi.bean.YDPermission;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import com.norbetro.ydbleapi.httpclient.HttpInterface;
import com.norbetro.ydbleapi.httpclient.HttpMethod;
import com.norbetro.ydbleapi.util.MyLogger;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * Singleton BLE manager. It is its own LeScanCallback, so the same object passed to startLeScan
 * must be passed to stopLeScan.
 */
public class YDBleManager implements BluetoothAdapter.LeScanCallback {
    private String TAG = "YDBleManager";
    private static YDBleManager instance = null; //对象实例
    private static HttpMethod mHttpMethod = new HttpMethod();   //网络管理工具实例

    public static final int BLE_GAP_AD_TYPE_CONFIG = 0xFF;  //配置广播类型
    public static final String CONFIG_MODEL = "d9d90a";
    public static final String OTA_MODEL = "15300a";
    public static final String NORMAL_MODEL = "000000";

    public static final int BLE_CMD_ERROR_SUCCESS = 0; //成功
    public static final int BLE_CMD_ERROR_UNLOCK_FAIL = 1; // 失败，门锁有误
    public static final int BLE_CMD_ERROR_EXPIRED = 2;   // 过期
    public static final int BLE_CMD_ERROR_TOKEN_INVALID = 3;    // 密钥错误
    public static final int BLE_CMD_ERROR_LOCK_RESET = 4;   // 锁重置
    public static final int BLE_CMD_ERROR_UUID_ERROR = 5;   // 密钥有误
    public static final int BLE_CMD_ERROR_UNKNOW = 6;   // 未知错误

    private BluetoothManager mBluetoothManager = null;//ble管理
    private BluetoothAdapter mBleAdapter = null; //ble 适配器
    private BluetoothGatt mCurGatt = null;

    private BluetoothGattService mUartService;
    private BluetoothGattCharacteristic mUartROCharatoristic = null;

    private BleKeyInfo mBleKey;
    private LockerInfo mBindLockerInfo;
    private Context mContext = null;
    private YDBleCallback.BindLockCallback mBindMethodCallback = null;  //添加门锁回调函数
    private YDBleCallback.GeneralCallback mGeneralCallback = null;  //开锁回调函数
    private YDBleCallback.OperatePwdCallback mOperatePwdCallback = null;    //操作密码回调函数
    private YDBleCallback.HistoryCallback mHistoryCallback = null;   //获取门锁开启记录回调函数
    private YDBleCallback.matchLockCallback mMatchLockCallback = null;   // 匹配门锁
    private YDBleCallback.GeneralCallback mBatteryCallback = null;   // 电池电量回调
    private YDBleCallback.OtaCallback mOtaCallback = null;      // ota 回调
    private YDBleCallback.GeneralCallback mConnectCallback = null; // 连接回调
    private YDBleCallback.GeneralCallback mLongLinkCallback = null;

    private int mBleConnectState = BLE_CONNECT_STATE_IDLE;  //ble状态
    private static final int BLE_CONNECT_STATE_IDLE = 0x00;
    private static final int BLE_CONNECT_STATE_CONNECTED = 0x01;
    private static final int BLE_CONNECT_STATE_DISCONNECTED = 0x02;

    private Timer mTimer = null;    //定时器
    private TimerTask mTimerTask = null;    //定时器任务

    private static final int BLE_LOWEST_ADDDEVICE_RSSI = -95;   // 添加设备最小rssi
    private static int TASK_SCAN_BLE_PEROID = 3000; //扫描周期
    /**
     * 300*100 = 30000 ms.
     */
    private static int TASK_SCAN_BLE_EXPIRED_WITHOUT_GATEWAY = 300*100; // 扫描超时时间
    private static int CONNECT_STATUS_CHECK_PEROID = 8000; // 检测连接状态周期

    private static int mPwdId = 0;
    private static int mSeqIdAddPwd = -1;
    private static int mSeqIdDeletePwd = -1;
    private static int mHistoryNum = -1;
    private static int mSeqIdAddBlekey = -1;
    private String mAccessToken;
    private String mPhoneNum;
    public String mEncryptKey;

    private int mActionMode = 0;    //行为模式
    private BluetoothDevice mDevice = null; //搜索到的设备
    private byte[] mData;
    private int mOffset;

    private int mConnectTimes = 0;
    private int mConnectTimes2 = 0;
    private boolean mOpenLockIsSuccess = false;

    private List<ScanDeviceInfo> mScanDeviceList = new ArrayList<>();   //扫描到的设备列表
    private List<CommandDataInfo> mPwdCmdList = new ArrayList<>();
    private List<Integer> mPwdIdList = new ArrayList<>();
    private String mCurUuid = "";
    private String mCurTranskey = "";
    private String mCurtransSecretKey;

    private int mBleKeyUsed = 0;    //newkey使用次数
    private String mBleKeyName;

    private String mBleAddress = "";
    private ArrayList<Integer> mBleKeyIdList = new ArrayList<>();
    private ArrayList<OpenDoorHistoryInfo> mOpenDoorHistory = new ArrayList<>();   //开启记录
    private ArrayList<LockPasswordInfo> mLockPasswords = new ArrayList<>(); //密码列表

    private LockPasswordInfo mPwd = null;
    private byte[] mReceivedData;
    private long mHistoryLatestTime = 0;    //开启记录时间
    private boolean mForceDelPwd = false;
    private String mOTaFilePath = "";
    private YDPermission mPermission = null;
    private long mRspStamp = 0;

    private boolean mIsGetPasswordFromServer = false;    //是否从服务端获取密码
    private long mHistoryEndTime = 0;
    private int mHistoryOffset = 0;
    private int mHistoryLimit = 0;
    private static final int BLE_PWD_MANAGE_TYPE_ADD = 1;
    private static final int BLE_PWD_MANAGE_TYPE_DEL = 2;
    private static final int BLE_PWD_MANAGE_TYPE_UPDATE = 3;

    private static DeviceInfoManager mDeviceInfoManger;
    private boolean mIsConnect = false;
    /**
     * 30 * 1000 = 30000 ms.
     */
    private long mOpenLockTimeout = (long) (30 * 1000); //开锁超时

    public static int MAX_PACKET_ITEM_NUM = 40;

    private String needDirectConnectAddress; //需要直接连接的地址

    private static final int MSG_SCAN_BLE_DEVICE = 100;
    /**
     * Message codes 100 to 105 must stay distinct within mHandler, because removeMessages clears
     * by code.
     */
    private static final int MSG_STOP_SCAN_BLE_DEVICE = MSG_SCAN_BLE_DEVICE + 1;
    private static final int MSG_SCAN_BLE_TIMEOUT = MSG_SCAN_BLE_DEVICE + 2;
    private static final int MSG_GET_BLE_KEY_FROM_SERVER = MSG_SCAN_BLE_DEVICE + 3;
    private static final int MSG_OPEN_LOCK_TIMEOUT = MSG_SCAN_BLE_DEVICE + 4;
    private static final int MSG_CONNECT_TIMEOUT = MSG_SCAN_BLE_DEVICE + 5;
    private static final int OPEN_TYPE_MANUAL = 0x00000001;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the singleton.
     * getInstance must therefore first be called on a thread with a Looper, normally the main
     * thread. All scan, timeout and connect steps below run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SCAN_BLE_DEVICE:
                    startScan();
                    break;
                case MSG_STOP_SCAN_BLE_DEVICE:
                    stopScanTask();
                    if (mGeneralCallback != null) {
                        MyLogger.ddLog(TAG).e("开锁连接超时了，开始回调.");
                        mGeneralCallback.onError(-1, "连接门锁失败");
                    }
                    if (mMatchLockCallback != null) {
                        MyLogger.ddLog(TAG).e("配置连接门锁超时了，开始回调.");
                        mGeneralCallback.onError(-1, "连接门锁失败");
                    }
                    // 行为模式为 1 或 17 时上报连接失败日志
                    if (mActionMode == 1 || mActionMode == 17) {
                        // Posted so the upload runs after this message. mOpenLockIsSuccess is read
                        // when the runnable runs, not when it was posted.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (mOpenLockIsSuccess == false) {
                                    MyLogger.ddLog(TAG).i("connectionLog - 未找到设备  -  actionMode = 1");
                                    mHttpMethod.connectionLog(mContext, mCurUuid, 3, mConnectTimes2, 0, "未找到设备", new HttpInterface.GeneralCallback() {
                                        @Override
                                        public void onSuccess(Object... result) {
                                            // Connection counters are reset only after the log
                                            // upload succeeds. On error they keep counting.
                                            mConnectTimes = 0;
                                            mConnectTimes2 = 0;
                                            Log.i("connectionLog", "未找到设备 -- onSuccess -  actionMode = 1");
                                        }

                                        @Override
                                        public void onError(int errorId, String errorMsg) {
                                            Log.i("connectionLog", "未找到设备 -- onError " + errorId + " " + errorMsg + " -  actionMode = 1");
                                        }

                                        @Override
                                        public void onWrong(String msg) {
                                            Log.i("connectionLog", "未找到设备 -- onWrong -  actionMode = 1");
                                        }
                                    });
                                }
                            }
                        });
                    }
                    break;
                case MSG_GET_BLE_KEY_FROM_SERVER:
                    checkAndResetBleKey(mContext, mCurUuid) ;
                    break;
                case MSG_SCAN_BLE_TIMEOUT:
                    stopScan();
                    checkScanResult();
                    break;
                case MSG_OPEN_LOCK_TIMEOUT:
                    // Reports a failure only if there is still no connection and the mode is 1.
                    // All queued open-lock timeouts are then removed.
                    if (!mIsConnect) {
                        if (mActionMode == 1) {
                            stopConnect();
                            mGeneralCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                        }
                    }
                    mHandler.removeMessages(MSG_OPEN_LOCK_TIMEOUT);
                    break;
                case MSG_CONNECT_TIMEOUT:
                    checkConnectStatus();
                default:
                    break;
            }
        }
    };

    // 固件升级进度监听
    private final DfuProgressListener mDfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onDeviceConnecting(String deviceAddress) {
            Log.d(TAG, "connecting");
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            Log.d(TAG, "Disconnecting");
            MyLogger.ddLog(TAG).e("Disconnecting...");
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            MyLogger.ddLog(TAG).e("升级成功啦");
            mOtaCallback.onSuccess("升级成功啦");
            // Runs 500 ms after this callback returns. It unregisters the listener from outside
            // its own callback and then reads the new firmware info.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DfuServiceListenerHelper.unregisterProgressListener(mContext, mDfuProgressListener);
                    getFirmwareInfo();
                }
            }, 500);
        }

        @Override
        public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
            mOtaCallback.onProgress(percent);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            MyLogger.ddLog(TAG).e("升级失败了");
            // After a failed upgrade the GATT is disconnected, closed and nulled, so the next
            // connect starts fresh.
            if (mCurGatt != null) {
                mCurGatt.disconnect();
                mCurGatt.close();
                mCurGatt = null;
            }
            mOtaCallback.onError(error, message);
        }

        @Override
        public void onDfuAborted(String deviceAddress) {

        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {

        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {

        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {

        }
    };

    private YDBleManager() {

    }

    /**
     * 获得对象实例
     * @return
     */
    public static YDBleManager getInstance() {
        // Lazily created singleton. Every public call shares this one object, so each call
        // replaces the context, uuid, callbacks and action mode left by the previous one.
        if (instance == null) {
            synchronized (YDBleManager.class) {
                if (instance == null) {
                    instance = new YDBleManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化操作
     * @param context
     * @param uuid
     * @return
     */
    public int initialize(final Context context,String uuid) {
        MyLogger.ddLog(TAG).enableLog(true);

        // An empty or null uuid fails before any network request or Bluetooth setup.
        if (TextUtils.isEmpty(uuid)) {
            return Constants.YD_BLE_INITIALIZE_FAILED;
        }

        MyLogger.ddLog(TAG).e("initailize Token is set: "+!TextUtils.isEmpty(getAccessToken()));
        MyLogger.ddLog(TAG).e("initialize uuid is: "+uuid);
        MyLogger.ddLog(TAG).e("initialize phone is: "+getPhoneNum());
        MyLogger.ddLog(TAG).e("initialize mCurTranskey is set: "+!TextUtils.isEmpty(mCurTranskey));

        mCurUuid = uuid;

        //获取密钥之后再从服务器获取transkey

        long currentTime = System.currentTimeMillis();
        // The current time in milliseconds, as a decimal string.
        String time1 = currentTime+"";

        // The key requests are asynchronous. initialize goes on without waiting for them, so
        // mEncryptKey and mCurTranskey may still be unset, or hold earlier values, when it
        // returns.
        mHttpMethod.getEncryptKey(mContext, time1, new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... result) {
                //getEncryptKey 得到key之后去获取transkey
                mEncryptKey = (String) result[0];
                MyLogger.ddLog(TAG).e("获取encryptkey成功");
                MyLogger.ddLog(TAG).e("重新读取transkey时的token是否存在："+!TextUtils.isEmpty(getAccessToken()));

                mHttpMethod.fetchTransKey(context, uuid, new HttpInterface.GeneralCallback() {
                    @Override
                    public void onSuccess(Object... result) {
                        int code = (int) result[0];
                        // The transkey is stored only when the server code is 0. Any other code
                        // keeps the previous value.
                        if(code == 0){
                            String transKey = (String) result[1];
                            mCurTranskey = transKey;
                            MyLogger.ddLog(TAG).e("服务器上获得 transKey");
                        }
                    }

                    @Override
                    public void onError(int errorId, String errorMsg) {
                        MyLogger.ddLog(TAG).e("获取transkey失败");
                    }

                    @Override
                    public void onWrong(String msg) {
                        MyLogger.ddLog(TAG).e("获取transkey失败");
                    }
                });
            }

            @Override
            public void onError(int errorId, String errorMsg) {
                MyLogger.ddLog(TAG).e("获取encryptkey失败");
            }

            @Override
            public void onWrong(String msg) {
                MyLogger.ddLog(TAG).e("获取encryptkey失败");
            }
        });

        try {
            // Blocks the calling thread for 500 ms, which gives the key request a head start.
            // Nothing checks whether it has finished.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mContext = context;
        mDeviceInfoManger = DeviceInfoManager.getInstance(context);

        if (!mContext.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE)) {
            MyLogger.ddLog(TAG).e("device not support ble.");
            return Constants.YD_BLE_ERROR_CODE_UNSUPPORTED_BLE;
        }

        // The manager and adapter are cached across initialize calls and are looked up only once.
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) mContext
                    .getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                MyLogger.ddLog(TAG).e("initialize BluetoothManager failed.");
                return Constants.YD_BLE_INITIALIZE_FAILED;
            }
        }

        if (mBleAdapter == null) {
            mBleAdapter = mBluetoothManager.getAdapter();
            if (mBleAdapter == null) {
                MyLogger.ddLog(TAG).e("get a BluetoothAdapter failed.");
                return Constants.YD_BLE_INITIALIZE_FAILED;
            }
        }
        // BluetoothAdapter.enable() returns before the adapter is on. The 3000 ms sleep waits for
        // it, but the state is not checked again, which is why startScan tests for STATE_ON.
        if (!mBleAdapter.isEnabled()) {
            mBleAdapter.enable();
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        MyLogger.ddLog(TAG).e("Initialzed scanner successful.");

        // 0 means success. Every failure returns a nonzero Constants code.
        return 0;
    }

    /**
     * The mode chosen here decides how the handler reacts to timeouts. For example, modes 1 and 17
     * upload a connection log.
     */
    private void setActionMode(int actionMode) {
        MyLogger.ddLog(TAG).i("setActionMode" + actionMode);
        mActionMode = actionMode;
    }

    /**
     * 添加一把锁
     *
     * @param context
     * @param curUuid
     */
    public void bindLock2User(Context context,String curUuid,
                               YDBleCallback.BindLockCallback bindMethodCallback) {
        mContext = context;
        this.mCurUuid = curUuid;

        this.mBindMethodCallback = bindMethodCallback;
        // No direct address, so checkScanResult connects to the nearest scanned device.
        needDirectConnectAddress = null;
        setActionMode(7);
        startScanTask();
    }

    private void silenceBindLock2User(Context context,String curUuid, YDBleCallback.BindLockCallback bindMethodCallback) {
        mContext = context;
        this.mCurUuid = curUuid;

        this.mBindMethodCallback = bindMethodCallback;
        needDirectConnectAddress = null;
        setActionMode(12);
        startScanTask();
    }

    /**
     * 分享钥匙给用户
     *
     * @param context
     * @param curUuid
     * @param phone
     * @param blekeyname
     * @param permission
     */
    public void sendBleKey2User(Context context,String curUuid, String phone, String blekeyname,YDPermission permission,final YDBleCallback.GeneralCallback  actionListener) {
        mContext = context;
        mCurUuid = curUuid;

        mPhoneNum = phone;
        mBleKeyName = blekeyname;
        mPermission = permission;

        Gson gson = new Gson();
        // The permission is sent as a JSON string. Gson writes a null permission as "null".
        String permissionString = gson.toJson(mPermission);

        mHttpMethod.authorizeBleKey2User(mContext,mCurUuid,mPhoneNum,blekeyname,permissionString, new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... result) {
                actionListener.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                actionListener.onError(errorCode, errorMsg);
            }

            @Override
            public void onWrong(String msg) {

            }
        });
    }

    /**
     * 开启一个定时任务
     */
    private void startScanTask() {
        MyLogger.ddLog(TAG).i("startScanTask");
        mScanDeviceList.clear();

        // A new Timer is only created after stopScanTask has nulled the previous one.
        if(mTimer == null)
            mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if(mHandler != null)
                    mHandler.sendEmptyMessage(MSG_SCAN_BLE_DEVICE);
            }
        };
        // Fires at once and then every 3000 ms on the timer thread. It only posts
        // MSG_SCAN_BLE_DEVICE, so each scan starts on the handler's thread. Each scan lasts 1000
        // ms, giving 1 s of scanning and 2 s idle per cycle.
        mTimer.scheduleAtFixedRate(mTimerTask, 0, TASK_SCAN_BLE_PEROID);

        Message msg = new Message();
        msg.what = MSG_STOP_SCAN_BLE_DEVICE;
        // Overall deadline for the whole search: 300*100 = 30000 ms, about ten 3000 ms cycles.
        // stopScanTask removes it, so it only reports failure if no device was chosen in time.
        mHandler.sendMessageDelayed(msg, TASK_SCAN_BLE_EXPIRED_WITHOUT_GATEWAY);
    }

    /**
     * 开启搜索任务
     */
    private void startScan() {
        MyLogger.ddLog(TAG).i("startScan");
        if (mBleAdapter.getState() == BluetoothAdapter.STATE_ON) {
            mBleAdapter.startLeScan(this);
        }
        Message msg = new Message();
        msg.what = MSG_SCAN_BLE_TIMEOUT;
        // The scan window is 1000 ms. The timeout is posted even when the adapter is off, so
        // checkScanResult still runs on every cycle.
        mHandler.sendMessageDelayed(msg, 1000);
    }

    // 停止扫描设备
    private void stopScan() {
        MyLogger.ddLog(TAG).i("stopScan");
        if (mBleAdapter != null && mBleAdapter.isEnabled()) {
            // Also stops a classic discovery if one is running. Nothing is stopped when the
            // adapter is off.
            if (mBleAdapter.isDiscovering())
                mBleAdapter.cancelDiscovery();
            mBleAdapter.stopLeScan(this);
            MyLogger.ddLog(TAG).e("BleTouchService stop ble scan");
        } else {
            MyLogger.ddLog(TAG).e("BluetoothAdapter is disable.");
        }
    }

    // 停止任务
    private void stopScanTask() {
        MyLogger.ddLog(TAG).i("stopScanTask");
        if (mTimer != null) {
            // A cancelled Timer cannot take new tasks. Nulling it makes startScanTask create a
            // fresh one.
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        // Drops pending scan ticks and the 30000 ms deadline, so a finished search cannot later
        // report "连接门锁失败".
        mHandler.removeMessages(MSG_SCAN_BLE_DEVICE);
        mHandler.removeMessages(MSG_STOP_SCAN_BLE_DEVICE);
    }

    private void checkScanResult() {
        // check need direct connect, check list size
        if (needDirectConnectAddress != null && !needDirectConnectAddress.isEmpty()) {
            if (!isScanResultListContainNeedBleAdress()) {
                return;
            }
            stopScanTask();

            BluetoothDevice device = mBleAdapter.getRemoteDevice(needDirectConnectAddress);
            // Each BluetoothGatt holds a client registration until close(). Release the old one
            // before opening a new connection.
            if (mCurGatt != null) {
                mCurGatt.close();
                mCurGatt = null;
            }
            mCurGatt = connectGatt(device);
            MyLogger.ddLog(TAG).i("连接需bond设备");

            // Cleared after use, so later scans fall back to choosing the nearest device.
            needDirectConnectAddress = null;
            return;
        }

        // connect to good device in list
        BluetoothDevice device = getNearestDevice();

        if (device != null) {
            stopScanTask();

            // The connection starts 50 ms after the scan task stops. mCurGatt keeps its old value
            // until this runnable runs.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCurGatt = connectGatt(device);
                }
            }, 50);
        } else {
            MyLogger.ddLog(TAG).e("not found device");
        }
    }

}
