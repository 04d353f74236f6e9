/*
 * Runs a Bluetooth LE lock client as a singleton. Each public entry point sets mActionMode and a
 * callback, then scans for the lock, reuses the live GATT connection or opens a new one. Once
 * services are found and notifications on the receive characteristic are on, onDescriptorWrite
 * calls doSendReq, which sends the first packet for the mode; sendData splits every packet into
 * 20-byte writes paced by onCharacteristicWrite. Lock frames come back through
 * onCharacteristicChanged to receiveData and handleCommand, which chain further lock commands and
 * server calls through mHttpMethod. Scan rounds, timeouts, retries and delayed sends run on
 * mHandler, and all flows share mData, mOffset, mCurGatt, mCurUuid and mCurTranskey.
 */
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
import android.bluetooth.BluetoothGattDescriptor;
import android.app.ActivityManager;
import android.net.Uri;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;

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
import com.norbetro.ydbleapi.stack.BleCommand;
import com.norbetro.ydbleapi.stack.BleMessage;
import com.norbetro.ydbleapi.stack.BleStack;
import com.norbetro.ydbleapi.stack.BytesUtilsBE;
import com.norbetro.ydbleapi.util.AesUtil;
import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.DingUtils;
import com.norbetro.ydbleapi.R;
import com.norbetro.ydbleapi.bean.UuidAndSecretInfo;
import com.norbetro.ydbleapi.stack.BleCmdBatteryRet;
import com.norbetro.ydbleapi.stack.BleCmdEncryptRet;
import com.norbetro.ydbleapi.stack.BleCmdPostDeviceRet;
import com.norbetro.ydbleapi.stack.BleCmdRequestConfigRet;
import com.norbetro.ydbleapi.stack.BleCmdSendUuidRet;
import com.norbetro.ydbleapi.stack.BleCmdSignErrorRet;
import com.norbetro.ydbleapi.stack.BleCmdUnlockRet;
import com.norbetro.ydbleapi.stack.BleCmdUuidRet;
import com.norbetro.ydbleapi.stack.StackL2;
import com.norbetro.ydbleapi.util.FileUtils;
import com.norbetro.ydbleapi.util.SPUtil;
import com.norbetro.ydbleapi.bean.DeviceInfo;
import com.norbetro.ydbleapi.bean.UserInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.HashMap;
import java.util.UUID;
import java.util.Collections;
import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.nrftoolbox.dfu.DfuService;

/**
 * Singleton BLE manager. It is its own LeScanCallback, so the same object passed to startLeScan
 * must be passed to stopLeScan.
 * 处理与锁控制相关的命令(配置锁)
 * Drives one lock session over a single GATT connection. Every reply from the lock arrives in
 * handleCommand, and what happens next depends on both mActionMode and the command id. The static
 * fields are shared by all instances, so two managers running at once share one history counter
 * and one password id.
 * Bluetooth lock manager: scan callback, the command builders that write packets
 * to the UART characteristic, and the open-lock flow with its server fallbacks.
 * 蓝牙SDK操作的总类
 * All operations share one GATT handle, one outgoing buffer with its offset, and one set of
 * callbacks. Starting a second operation before the first finishes overwrites that shared state.
 * 蓝牙逻辑管理类，该类对开锁关锁等蓝牙操作相关逻辑进行处理
 * Implements the scan callback and keeps at most one GATT client in mCurGatt. mActionMode decides
 * which of the callback fields hears about connection results, so set it and the matching callback
 * before connecting.
 */
public class YDBleManager implements BluetoothAdapter.LeScanCallback {
    private String TAG = "YDBleManager";
    /**
     * Set once by getInstance. The private constructor does nothing, so every field starts at its
     * declared value and only initialize fills in the adapter and the device store.
     */
    private static YDBleManager instance = null; //对象实例
    //http method
    //和服务器之间进行网络请求的操作
    // One HttpMethod is shared by every instance of this class.
    private static HttpMethod mHttpMethod = new HttpMethod();   //网络管理工具实例

    /**
     * Same value as the type byte that onLeScan passes to adv_report_parse, which returns the data
     * of the advertising structure carrying that type.
     */
    public static final int BLE_GAP_AD_TYPE_CONFIG = 0xFF;  //配置广播类型
    public static final String CONFIG_MODEL = "d9d90a";
    /**
     * Same hex text that onLeScan compares, ignoring case, with the hex of the 0xFF advertising
     * bytes while it looks for the OTA device in mode 16.
     */
    public static final String OTA_MODEL = "15300a";
    public static final String NORMAL_MODEL = "000000";

    public static final int BLE_CMD_ERROR_SUCCESS = 0; //成功
    public static final int BLE_CMD_ERROR_UNLOCK_FAIL = 1; // 失败，门锁有误
    public static final int BLE_CMD_ERROR_EXPIRED = 2;   // 过期
    public static final int BLE_CMD_ERROR_TOKEN_INVALID = 3;    // 密钥错误
    public static final int BLE_CMD_ERROR_LOCK_RESET = 4;   // 锁重置
    public static final int BLE_CMD_ERROR_UUID_ERROR = 5;   // 密钥有误
    public static final int BLE_CMD_ERROR_UNKNOW = 6;   // 未知错误

    /**
     * Fetched from the system service on the first initialize and reused after that; if the
     * service is missing, initialize returns YD_BLE_INITIALIZE_FAILED.
     */
    private BluetoothManager mBluetoothManager = null;//ble管理
    /**
     * Null until initialize has run. startScan, isBluetoothEnabled and every getRemoteDevice call
     * use it without a null check, so initialize must come before any lock operation.
     */
    private BluetoothAdapter mBleAdapter = null; //ble 适配器 //蓝牙适配器
    /**
     * The single GATT client in use. connectGatt, connectGattAfresh and the retry paths replace
     * it, and onConnectionStateChange clears it on disconnect only when it is the client that
     * dropped. Most command builders call getService on it directly, so they need a live
     * connection.
     */
    private BluetoothGatt mCurGatt = null;                                          //gatt句柄

    private BluetoothGattService mUartService;
    /**
     * Write characteristic, looked up by each command builder just before it sends. sendData
     * writes every chunk through it, so a builder must set it before the first sendData; later
     * chunks and sendAck reuse whatever was set last.
     */
    private BluetoothGattCharacteristic mUartROCharatoristic = null;

    /**
     * Key from which the unlock packet and the add-key packet are built; filled from the local
     * store, from getBleKey or from resetBleToken.
     */
    private BleKeyInfo mBleKey;                                                     //BleKey //当前正在使用的蓝牙钥匙信息类对象
    /**
     * Filled from the lock's configuration reply in handleCommand and sent to the server with
     * getServerUuid and with every battery upload; null until such a reply has arrived.
     */
    private LockerInfo mBindLockerInfo;
    /**
     * Each public entry point overwrites this with its own context; server calls and
     * DeviceInfoManager lookups use whatever was set last.
     */
    private Context mContext = null;                                                //上下文
    private YDBleCallback.BindLockCallback mBindMethodCallback = null;  //添加门锁回调函数 //注册使用的回调方法
    private YDBleCallback.GeneralCallback mGeneralCallback = null;  //开锁回调函数 //一般使用的回调方法 //开关门回调
    private YDBleCallback.OperatePwdCallback mOperatePwdCallback = null;    //操作密码回调函数
    private YDBleCallback.HistoryCallback mHistoryCallback = null;   //获取门锁开启记录回调函数
    private YDBleCallback.matchLockCallback mMatchLockCallback = null;   // 匹配门锁
    private YDBleCallback.GeneralCallback mBatteryCallback = null;   // 电池电量回调
    private YDBleCallback.OtaCallback mOtaCallback = null;      // ota 回调
    private YDBleCallback.GeneralCallback mConnectCallback = null; // 连接回调
    private YDBleCallback.GeneralCallback mLongLinkCallback = null;  //长连接回调

    /**
     * Written as 1 on every CONNECTED event, even one with a failed status, and as 2 on
     * DISCONNECTED, matching the constants below.
     */
    private int mBleConnectState = BLE_CONNECT_STATE_IDLE;  //ble状态
    private static final int BLE_CONNECT_STATE_IDLE = 0x00;
    private static final int BLE_CONNECT_STATE_CONNECTED = 0x01;
    private static final int BLE_CONNECT_STATE_DISCONNECTED = 0x02;

    /**
     * Drives the repeating scan rounds. stopScanTask cancels it and sets it to null so that
     * startScanTask builds a new one, because a cancelled java.util.Timer throws
     * IllegalStateException when scheduled again.
     */
    private Timer mTimer = null;    //定时器
    private TimerTask mTimerTask = null;    //定时器任务

    /**
     * Same value as the limit written out in addLeDevice, below which a scanned device is not
     * listed.
     */
    private static final int BLE_LOWEST_ADDDEVICE_RSSI = -95;   // 添加设备最小rssi
    /**
     * Period of the scan rounds in milliseconds. The timer posts MSG_SCAN_BLE_DEVICE at 0, 3000,
     * 6000 ms and so on, and each round scans for 1000 ms before its results are checked.
     */
    private static int TASK_SCAN_BLE_PEROID = 3000; //扫描周期
    /**
     * Scan window in milliseconds: 300 * 100 = 30000, so the timer fires ten rounds, from 0 to
     * 27000 ms, before MSG_STOP_SCAN_BLE_DEVICE ends the search, unless a device was chosen first.
     */
    private static int TASK_SCAN_BLE_EXPIRED_WITHOUT_GATEWAY = 300*100; // 扫描超时时间
    //Constants
    //连接状态检测定时器动作间隔
    /**
     * Delay in milliseconds before the connect status check message fires. 8000 means 8 seconds.
     * Delay in milliseconds between a connect attempt and the next status check.
     */
    private static int CONNECT_STATUS_CHECK_PEROID = 8000; // 检测连接状态周期 //连接状态检查周期是8秒钟

    /**
     * Static password id shared by all instances. delPasswordOfLock sets it to the id to delete;
     * key 87 and key 88 replies in handleCommand overwrite it with the id the lock reports, and
     * receiveData skips the local add when it equals 999.
     */
    private static int mPwdId = 0;
    /**
     * Sequence id of the last remote reply sent for an added password (action code 2 in
     * sendRemoteRspCommand). receiveData treats a response message carrying this id as the lock's
     * confirmation. -1 until the first such reply.
     */
    private static int mSeqIdAddPwd = -1;
    /**
     * Same as mSeqIdAddPwd, for action code 3, the reply to a deleted password.
     */
    private static int mSeqIdDeletePwd = -1;
    /**
     * -1 means no history batch is in progress. The first reply of a batch overwrites it with the
     * count that reply reports, and it goes back to -1 only when a further batch is requested.
     * Static, so it is shared by all instances. -1 marks that no history count is held yet. It is
     * reset before each delete-history command.
     */
    private static int mHistoryNum = -1;
    /**
     * Same as mSeqIdAddPwd, for action code 1, the reply to an added BLE key; its confirmation
     * moves the bind, match and unlock flows on to their next step.
     */
    private static int mSeqIdAddBlekey = -1;
    /**
     * Read lazily from SPUtil under access_token by getAccessToken, set by setAccessToken and
     * cleared by delAccessToken.
     */
    private String mAccessToken;
    /**
     * Prefix of the local file that maps uuid to device address, named "<phone>_uuid_addr". If the
     * value is null, Java string concatenation gives the name "null_uuid_addr".
     */
    //注册时的信息
    private String mPhoneNum;           //用户的手机号
    /**
     * Filled asynchronously once getEncryptKey answers in initialize. The silent-bind token and
     * the trans key fetched in getOpenDoorHistoryFromServer are decrypted with it, so it is null
     * until that request has succeeded.
     */
    public String mEncryptKey;          //用户的AES秘钥

    /**
     * Chooses what doSendReq sends after a connection and how replies are handled. Values set by
     * the code here: 1 openLock, 2 startMatchLock, 3 updatePasswords2Server, 4 writePassword2Lock,
     * 5 delPasswordOfLock, 6 history sync, 7 bindLock2User, 10 updateBleKeyListOfLock, 11
     * getBatteryInfo, 12 silenceBindLock2User, 13 updateFirmware, 14 updateOtaFile, 15
     * getFirmwareInfo, 16 getDeviceOtaAddress, 17 connectLock, 18 setLongLinkModel. Async
     * callbacks read it when they run, so starting a new operation changes how late replies to an
     * older one are treated.
     */
    private int mActionMode = 0;    //行为模式 //蓝牙工作模式 //1 开锁配置, 2 重新配置, 6 同步历史记录, 7 注册绑定, 11 获取设备的电量信息, 12 暗绑, 13 OTA
    /**
     * Target device. The entry points resolve it from the stored address; checkConnectStatus and
     * connectGattAfresh reconnect to it, so it must be set before either runs.
     */
    private BluetoothDevice mDevice = null; //搜索到的设备 //当前设备
    //Ble Stack variable
    //将要下发到锁上的一整块数据
    private byte[] mData;                                                           //数据
    /**
     * Every builder sets it to 0 together with a new mData; sendData advances it by 20 for each
     * full chunk and resets it to 0 after the last chunk.
     */
    private int mOffset;                //下发数据的偏移地址 //数据起始地址

    /**
     * Failed connection checks in a row for modes 1, 17 and 18. checkConnectStatus reconnects
     * while it stays below 5 and gives up when it reaches 5; a successful connection log resets it
     * to 0.
     */
    private int mConnectTimes = 0;
    /**
     * Count that connectionLog reports. checkConnectStatus copies the attempt count here before
     * zeroing mConnectTimes, so the server still learns how many retries a connection took.
     */
    private int mConnectTimes2 = 0;//结束重连时上传给服务器
    /**
     * Cleared by openLock and set by a successful unlock reply; the scan-timeout and disconnect
     * handlers send their failure log only while it is false.
     */
    private boolean mOpenLockIsSuccess = false;

    /**
     * Devices seen during the current scan task, one entry per address; startScanTask clears it,
     * and getNearestDevice and the direct-address check read it.
     */
    private List<ScanDeviceInfo> mScanDeviceList = new ArrayList<>();   //扫描到的设备列表
    private List<CommandDataInfo> mPwdCmdList = new ArrayList<>();
    /**
     * Password ids from the lock's key 68 reply; the key 71 handler compares its size with
     * mLockPasswords to tell when the whole password list has arrived.
     */
    private List<Integer> mPwdIdList = new ArrayList<>();
    /**
     * Uuid of the lock in use. sendUuidCommand replaces it with the server-issued uuid during
     * binding. The decrypt paths in handleCommand call substring(10) on it, which throws
     * StringIndexOutOfBoundsException if it is shorter than 10 characters.
     */
    private String mCurUuid = "";
    /**
     * Key passed to every encrypted builder and to StackL2.decryptData; set by initialize, by
     * getServerUuid during binding, or fetched again where a flow finds it null.
     */
    private String mCurTranskey = "";   //当前连接使用的TransKey
    /**
     * Secret key returned by getServerUuid; sendUuidCommand builds its packet with it.
     */
    private String mCurtransSecretKey;

    /**
     * Copied from BleKeyInfo.getUsed(). In mode 1 a value of 1 sends the unlock packet at once;
     * doSendReq sends the key first for 2, and openLock does so for any value but 1.
     */
    private int mBleKeyUsed = 0;    //newkey使用次数
    private String mBleKeyName;

    /**
     * Stored address found by openLock; doSendReq in mode 1 asks the lock for its uuid instead of
     * unlocking when this is null.
     */
    private String mBleAddress = "";
    /**
     * Key ids that updateBleKeyListOfLock pushes to the lock in mode 10.
     */
    private ArrayList<Integer> mBleKeyIdList = new ArrayList<>();
    /**
     * Records of the current history batch. sendTimeCommand and sendDeleteHistoryCommand clear it;
     * at the end of a batch the stored file list is appended and the whole list is written back to
     * the file.
     */
    private ArrayList<OpenDoorHistoryInfo> mOpenDoorHistory = new ArrayList<>();   //开启记录
    /**
     * Passwords gathered from key 71 replies. The password operations clear it before reading, and
     * the delete flow removes the deleted entry before uploading the rest.
     */
    private ArrayList<LockPasswordInfo> mLockPasswords = new ArrayList<>(); //密码列表

    /**
     * Password being added in mode 4; the key 87 reply writes the lock's id and stage 3 into it
     * before receiveData saves it locally.
     */
    private LockPasswordInfo mPwd = null;
    /**
     * Last notification value; sendData clears it at the start of every chunk.
     */
    private byte[] mReceivedData;
    /**
     * Newest server history time in milliseconds, from getOpenDoorHistoryFromServer. History
     * commands divide it by 1000; 0 means none and selects the fixed fallback start from
     * DingUtils.date2TimeStamp.
     */
    private long mHistoryLatestTime = 0;    //开启记录时间 //服务器最新历史记录时间
    /**
     * When true, the delete flow also asks the server to force-delete mPwdId after the password
     * list upload succeeds.
     */
    private boolean mForceDelPwd = false;       //是否要强制删除密码
    /**
     * Path of the firmware zip given to updateFirmware; startTransData starts nothing while it is
     * empty.
     */
    private String mOTaFilePath = "";
    /**
     * Permission sent by sendBleKey2User, serialized with Gson.
     */
    private YDPermission mPermission = null;
    /**
     * Timestamp of the last key 139 reply; the password list uploads after an add or a delete send
     * it to the server.
     */
    private long mRspStamp = 0;

    /**
     * Set by getPasswordsFromServer so that, once the mode 3 upload succeeds or the connection
     * fails, the server list is read once; it is cleared as that read starts.
     */
    private boolean mIsGetPasswordFromServer = false;    //是否从服务端获取密码
    /**
     * These paging values are passed unchanged to the server history fetch after a full sync in
     * mode 6.
     * Query parameters are kept so history can be fetched again after an upload finishes.
     */
    private long mHistoryEndTime = 0;
    private int mHistoryOffset = 0;
    private int mHistoryLimit = 0;
    private static final int BLE_PWD_MANAGE_TYPE_ADD = 1;
    private static final int BLE_PWD_MANAGE_TYPE_DEL = 2;
    private static final int BLE_PWD_MANAGE_TYPE_UPDATE = 3;

    /**
     * These are static, so they are shared by every instance of the manager.
     */
    //本地信息管理器
    private static DeviceInfoManager mDeviceInfoManger;
    /**
     * True from a successful connect until the active client disconnects. Entry points send over
     * mCurGatt at once only when this is true and mCurGatt is not null.
     */
    private boolean mIsConnect = false;
    /**
     * Default 30 * 1000 = 30000 ms; setOpenLockTimeout replaces it.
     */
    private long mOpenLockTimeout = 30 * 1000; //开锁超时

    /**
     * Records in a full history batch from the lock; a batch whose first reply reports exactly 40
     * makes mode 6 request another batch.
     */
    public static int MAX_PACKET_ITEM_NUM = 40;

    /**
     * When not null, checkScanResult waits until a scan round lists this address and then connects
     * to it; when null, it connects to the strongest listed device.
     */
    private String needDirectConnectAddress; //需要直接连接的地址 //不为null表示配置过，则直接通过此address进行连接

    /**
     * Handler message ids 100 to 105, all handled by mHandler; MSG_CONNECT_TIMEOUT is 100 + 5 =
     * 105.
     */
    private static final int MSG_SCAN_BLE_DEVICE = 100;
    private static final int MSG_STOP_SCAN_BLE_DEVICE = MSG_SCAN_BLE_DEVICE + 1;
    private static final int MSG_SCAN_BLE_TIMEOUT = MSG_SCAN_BLE_DEVICE + 2;
    private static final int MSG_GET_BLE_KEY_FROM_SERVER = MSG_SCAN_BLE_DEVICE + 3;
    private static final int MSG_OPEN_LOCK_TIMEOUT = MSG_SCAN_BLE_DEVICE + 4;
    private static final int MSG_CONNECT_TIMEOUT = MSG_SCAN_BLE_DEVICE + 5;
    private static final int OPEN_TYPE_MANUAL = 0x00000001;

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * that thread needs a Looper. Timer ticks, scan timeouts, retries and delayed sends all run
     * there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted by the timer every TASK_SCAN_BLE_PEROID ms while a scan task runs.
                case MSG_SCAN_BLE_DEVICE:
                    startScan();
                    break;
                // Fires TASK_SCAN_BLE_EXPIRED_WITHOUT_GATEWAY ms after startScanTask unless
                // stopScanTask removed it because a device was chosen. Both callback fields keep
                // what earlier operations set, so either one may hear this failure.
                case MSG_STOP_SCAN_BLE_DEVICE:
                    stopScanTask();
                    if (mGeneralCallback != null) {
                        MyLogger.ddLog(TAG).e("开锁连接超时了，开始回调.");
                        mGeneralCallback.onError(-1, "连接门锁失败");
                    }
                    if (mMatchLockCallback != null) {
                        MyLogger.ddLog(TAG).e("配置连接门锁超时了，开始回调.");
                        mMatchLockCallback.onError(-1, "连接门锁失败");
                    }
                    // 行为模式为 1 或 17 时上报连接失败日志
                    if (mActionMode == 1 || mActionMode == 17) {
                        // In modes 1 and 17 the failure log is queued behind the current message
                        // and sent only if no unlock has succeeded by then.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (mOpenLockIsSuccess == false) {
                                    MyLogger.ddLog(TAG).i("connectionLog - 未找到设备  -  actionMode = 1");
                                    // Reports status 3 with the retry count from mConnectTimes2
                                    // and 0 in the next field.
                                    mHttpMethod.connectionLog(mContext, mCurUuid, 3, mConnectTimes2, 0, "未找到设备", new HttpInterface.GeneralCallback() {
                                        @Override
                                        public void onSuccess(Object... result) {
                                            // A logged failure closes the count, so both counters
                                            // start from 0 again.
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
                // Sent by checkAndResetBleKey 3000 ms after a wrong-format answer, so the key
                // fetch repeats with the current context and uuid.
                case MSG_GET_BLE_KEY_FROM_SERVER:
                    checkAndResetBleKey(mContext, mCurUuid) ;
                    break;
                // Arrives 1000 ms after each startScan: the scan stops and the devices listed so
                // far are checked.
                case MSG_SCAN_BLE_TIMEOUT:
                    stopScan();
                    checkScanResult();
                    break;
                // Acts only in mode 1 while no connection is up, dropping the attempt and
                // reporting a connect failure; the message is removed either way.
                case MSG_OPEN_LOCK_TIMEOUT:
                    if (!mIsConnect) {
                        if (mActionMode == 1) {
                            stopConnect();
                            mGeneralCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                        }
                    }
                    mHandler.removeMessages(MSG_OPEN_LOCK_TIMEOUT);
                    break;
                // Runs the retry check; there is no break, so control falls into default, which
                // only breaks.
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

        // The DFU listener is registered by startTransData. On completion the caller hears success
        // at once, and 500 ms later the listener is removed and getFirmwareInfo reconnects in mode
        // 15 to read the new versions.
        @Override
        public void onDfuCompleted(String deviceAddress) {
            MyLogger.ddLog(TAG).e("升级成功啦");
            mOtaCallback.onSuccess("升级成功啦");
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
            // Forwards the DFU percentage unchanged.
            mOtaCallback.onProgress(percent);
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            // On a DFU error the current client is disconnected, closed and cleared before the
            // error code and message go to mOtaCallback.
            MyLogger.ddLog(TAG).e("升级失败了");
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

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private YDBleManager() {

    }

    /**
     * 获得对象实例
     * @return
     */
    public static YDBleManager getInstance() {
        // Checks once without the lock and again inside it, so concurrent first calls end up with
        // a single instance.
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
        // Stores the context and uuid, starts the key fetches, then prepares the adapter. Returns
        // 0 on success, YD_BLE_INITIALIZE_FAILED for an empty uuid or a missing manager or
        // adapter, and YD_BLE_ERROR_CODE_UNSUPPORTED_BLE when the device lacks the BLE feature.
        // The key fetches finish on their own time, so mEncryptKey and mCurTranskey may still be
        // unset when this returns.
        MyLogger.ddLog(TAG).enableLog(true);

        // An empty uuid fails before anything is stored or requested.
        if (TextUtils.isEmpty(uuid)) {
            return Constants.YD_BLE_INITIALIZE_FAILED;
        }
        mContext = context;

        MyLogger.ddLog(TAG).e("initailize Token is set: "+!TextUtils.isEmpty(getAccessToken()));
        MyLogger.ddLog(TAG).e("initialize uuid is: "+uuid);
        MyLogger.ddLog(TAG).e("initialize phone is: "+getPhoneNum());
        MyLogger.ddLog(TAG).e("initialize mCurTranskey is set: "+!TextUtils.isEmpty(mCurTranskey));

        mCurUuid = uuid;

        //获取密钥之后再从服务器获取transkey

        long currentTime = System.currentTimeMillis();
        // The current time in milliseconds, as text, goes with the getEncryptKey request.
        String time1 = currentTime+"";

        // The trans key is requested only after getEncryptKey succeeds; a failure at either step
        // only logs and leaves the old values in place.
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
                        // Only code 0 replaces mCurTranskey, and the key is stored as the server
                        // returned it.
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

        // Waits 500 ms so the requests above get a head start; it does not wait for their answers.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        mContext = context;
        // Shared static store for addresses, keys and history that the lock operations use.
        mDeviceInfoManger = DeviceInfoManager.getInstance(context);

        // Checked after the requests are sent, so a device without BLE still starts the key
        // fetches before this returns.
        if (!mContext.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE)) {
            MyLogger.ddLog(TAG).e("device not support ble.");
            return Constants.YD_BLE_ERROR_CODE_UNSUPPORTED_BLE;
        }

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
        // Turns the adapter on if it is off and waits 3000 ms; startScan still starts scanning
        // only once the adapter reports STATE_ON.
        if (!mBleAdapter.isEnabled()) {
            mBleAdapter.enable();
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        MyLogger.ddLog(TAG).e("Initialzed scanner successful.");

        return 0;
    }

    /**
     * Every flow changes mode through here, so each change is logged.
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
        // Starts binding (mode 7) by scanning for the strongest nearby lock. The chain runs:
        // configuration request, server uuid and keys, uuid to the lock, server registration and
        // user binding, UTC time, battery upload, a new BLE key to the lock, register-finish, and
        // finally mBindMethodCallback.onSuccess after updateBleUsedState.
        mContext = context;
        this.mCurUuid = curUuid;

        this.mBindMethodCallback = bindMethodCallback;
        // null makes checkScanResult connect to the strongest device rather than to a known
        // address.
        needDirectConnectAddress = null;
        setActionMode(7);
        startScanTask();
    }

    private void silenceBindLock2User(Context context,String curUuid, YDBleCallback.BindLockCallback bindMethodCallback) {
        // Silent bind (mode 12), reached from matchLock when the server reports the lock as not
        // bound. It scans for the strongest lock like bindLock2User, but doSendReq starts with a
        // server token check, and after the uuid step it skips the server bind and goes straight
        // to UTC time, battery upload and register-finish.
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
        // Server-only: asks the server to grant a key for the lock to the given phone, with the
        // permission as JSON; no Bluetooth traffic.
        mContext = context;
        mCurUuid = curUuid;

        mBleKeyName = blekeyname;
        mPermission = permission;

        Gson gson = new Gson();
        // Gson writes the JSON literal null when mPermission is null.
        String permissionString = gson.toJson(mPermission);

        mHttpMethod.authorizeBleKey2User(mContext,mCurUuid,phone,blekeyname,permissionString, new HttpInterface.GeneralCallback() {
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
        // Starts a scan task: a timer posts a scan round every 3000 ms, and
        // MSG_STOP_SCAN_BLE_DEVICE is queued for 30000 ms later.
        MyLogger.ddLog(TAG).i("startScanTask");
        // Each task starts with an empty list, so devices from an earlier search are not reused.
        mScanDeviceList.clear();

        // Reuses a live timer; stopScanTask nulls it after cancelling, which makes a new one here.
        if(mTimer == null)
            mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer thread only posts a message, so the scan itself runs on mHandler's
                // thread.
                if(mHandler != null)
                    mHandler.sendEmptyMessage(MSG_SCAN_BLE_DEVICE);
            }
        };
        mTimer.scheduleAtFixedRate(mTimerTask, 0, TASK_SCAN_BLE_PEROID);

        Message msg = new Message();
        msg.what = MSG_STOP_SCAN_BLE_DEVICE;
        // Overall deadline for this task; stopScanTask removes it once a device is chosen.
        mHandler.sendMessageDelayed(msg, TASK_SCAN_BLE_EXPIRED_WITHOUT_GATEWAY);
    }

    /**
     * 开启搜索任务
     */
    private void startScan() {
        // One scan round: starts the LE scan with this object as the callback and, whether or not
        // the adapter was on, checks the results 1000 ms later.
        MyLogger.ddLog(TAG).i("startScan");
        if (mBleAdapter.getState() == BluetoothAdapter.STATE_ON) {
            mBleAdapter.startLeScan(this);
        }
        Message msg = new Message();
        msg.what = MSG_SCAN_BLE_TIMEOUT;
        mHandler.sendMessageDelayed(msg, 1000);
    }

    // 停止扫描设备
    private void stopScan() {
        MyLogger.ddLog(TAG).i("stopScan");
        if (mBleAdapter != null && mBleAdapter.isEnabled()) {
            // Ends any classic discovery as well as the LE scan.
            if (mBleAdapter.isDiscovering())
                mBleAdapter.cancelDiscovery();
            // Must pass the same callback object that startLeScan received, which is this manager.
            mBleAdapter.stopLeScan(this);
            MyLogger.ddLog(TAG).e("BleTouchService stop ble scan");
        } else {
            MyLogger.ddLog(TAG).e("BluetoothAdapter is disable.");
        }
    }

    // 停止任务
    private void stopScanTask() {
        // Stops the repeating rounds and removes the queued round and the overall deadline. A
        // pending MSG_SCAN_BLE_TIMEOUT stays queued; the OTA path in onLeScan removes that one by
        // hand.
        MyLogger.ddLog(TAG).i("stopScanTask");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        mHandler.removeMessages(MSG_SCAN_BLE_DEVICE);
        mHandler.removeMessages(MSG_STOP_SCAN_BLE_DEVICE);
    }

    /**
     * Runs after each 1-second round. With a direct address it connects only once that address has
     * been listed; otherwise it connects to the strongest listed device, or logs and waits for the
     * next round when the list is empty.
     */
    private void checkScanResult() {
        // check need direct connect, check list size
        if (needDirectConnectAddress != null && !needDirectConnectAddress.isEmpty()) {
            // Not seen yet: the timer keeps running so a later round can find it.
            if (!isScanResultListContainNeedBleAdress()) {
                return;
            }
            stopScanTask();

            BluetoothDevice device = mBleAdapter.getRemoteDevice(needDirectConnectAddress);
            // The earlier client is closed first so only one stays open.
            if (mCurGatt != null) {
                mCurGatt.close();
                mCurGatt = null;
            }
            // connectGatt also queues the 8-second connection check.
            mCurGatt = connectGatt(device);
            MyLogger.ddLog(TAG).i("连接需bond设备");

            // Cleared so any later round falls back to the nearest-device rule.
            needDirectConnectAddress = null;
            return;
        }

        // connect to good device in list
        BluetoothDevice device = getNearestDevice();

        // Stops the search before connecting so no further round picks another device; the connect
        // itself runs 50 ms later on mHandler.
        if (device != null) {
            stopScanTask();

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


    /**
     * Closes the earlier client, which would otherwise stay open beside the new one, and connects
     * to mDevice afresh.
     */
    private BluetoothGatt connectGattAfresh() {
        if (mCurGatt != null) {
            mCurGatt.close();
        }
        // Unlike connectGatt it neither checks the adapter nor queues MSG_CONNECT_TIMEOUT, and it
        // connects to mDevice, which the caller must set first.
        return mDevice.connectGatt(mContext, false, new MyBluetoothGattCallback());
    }

    public BluetoothGatt connectGatt(BluetoothDevice device) {
        // Returns null without connecting when the adapter is off or no device is given; both
        // callers assign that null to mCurGatt.
        if (!isBluetoothEnabled()) {
            return null;
        }
        if (device == null) {
            return null;
        }
        mDevice = device;
        // autoConnect is false, so the stack makes a direct connection attempt and reports the
        // result through MyBluetoothGattCallback.
        mCurGatt = device.connectGatt(mContext, false, new MyBluetoothGattCallback());
        //延时检测连接状态
        mHandler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, CONNECT_STATUS_CHECK_PEROID);
        return mCurGatt;
    }

    public int doSendReq() {

        // Called from onDescriptorWrite once notifications are on, so it sends the first packet of
        // every connection. Cases that send through a helper return 0 at once; the others leave a
        // packet in mData and fall through to the common tail, which looks up the UART service and
        // starts sendData, returning 0, or -1 when the service or characteristic is missing.
        MyLogger.ddLog(TAG).e("doSendReq mActionMode:" + mActionMode);
        
        switch (mActionMode) {
            case 1: //蓝牙开门
                // Mode 1 with no stored address asks the lock for its uuid first; handleCommand
                // case 5 then checks it, stores the address and sends the key.
                if (mBleAddress == null) { //未配置
                    MyLogger.ddLog(TAG).e("门锁尚未配置");
                    mData = BleStack.constructGetUuid();
                } else {//如果门锁已经配置， 进行蓝牙开门
                    MyLogger.ddLog(TAG).e("门锁已配置过");
                    // A key-used value of 1 unlocks straight away, with the same -255 and 1
                    // arguments that every unlock in this class passes.
                    if (mBleKeyUsed == 1) { //一次性钥匙
                        mData = BleStack.constructUnlock(mBleKey, -255, 1);

                        if (mData == null) {
                        	Log.d(TAG, "sendData data" + mData);
                        }
                    } else if (mBleKeyUsed == 2) { //蓝牙钥匙
                        // Value 2 sends the key first; the lock's confirmation makes receiveData
                        // send the unlock.
                        MyLogger.ddLog(TAG).e("bleKey token is set: " + !TextUtils.isEmpty(mBleKey.getToken()));
                        sendBleKeyCommand(mCurGatt, mBleKey, mCurUuid, mCurTranskey);
                        return 0;
                    }
                }
                break;
            case 2: //获取设备id
                // Mode 2 asks for the uuid; handleCommand case 5 compares it with mCurUuid and
                // stores the address on a match.
                mData = BleStack.constructGetUuid();
                break;
            // Modes 3 and 5 both start by reading the lock's password list; what follows once the
            // list is complete depends on the mode.
            case 3:
                MyLogger.ddLog(TAG).e("YD_BLE_MODE_MANAGER_PWD");
                sendGetPwdListCommand(mCurGatt, mCurUuid, mCurTranskey);
                return 0;
            case 4: //添加密码
                // Mode 4 sends mPwd; the result comes back in a key 87 reply.
                sendAddPwdCommand(mCurGatt, mPwd, mCurUuid, mCurTranskey);
                return 0;
            case 5: //强制删除密码
                sendGetPwdListCommand(mCurGatt, mCurUuid, mCurTranskey);
                return 0;
            // Mode 6 asks the lock for records newer than the server's latest, given in seconds.
            case 6: { //下载历史记录
                final long localLastTime;
                // With no server time yet the start is the fixed fallback from
                // DingUtils.date2TimeStamp.
                if (mHistoryLatestTime == 0) {
                    localLastTime = DingUtils.date2TimeStamp("20010101", "yyyymmdd");
                } else {
                    localLastTime = mHistoryLatestTime / 1000;
                }
                MyLogger.ddLog(TAG).e("服务器最新历史记录时间 mHistoryLatestTime is: " + mHistoryLatestTime);
                // Without a trans key one is fetched first and the command is sent from that
                // callback; a failed fetch sends nothing and reaches no callback.
                if (mCurTranskey != null) {
                    sendTimeCommand(mCurGatt, mCurUuid, mCurTranskey, localLastTime);
                } else {
                    MyLogger.ddLog(TAG).e("mCurTranskey为空，从服务器读取mCurTranskey");

                    mHttpMethod.fetchTransKey(mContext, mCurUuid, new HttpInterface.GeneralCallback() {
                        @Override
                        public void onSuccess(Object... objects) {
                            if (((Integer) objects[0]).intValue() == 0) {
                                String tranKeyStr = (String) objects[1];
                                try {
                                    mCurTranskey = tranKeyStr;
                                    sendTimeCommand(mCurGatt, mCurUuid, mCurTranskey, localLastTime);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                MyLogger.ddLog(TAG).e("transKey is set: " + !TextUtils.isEmpty(mCurTranskey));
                            }
                        }

                        @Override
                        public void onError(int errorId, String message) {

                        }

                        @Override
                        public void onWrong(String message) {

                        }
                    });
                }
                return 0;
            }
            case 7: //app配置蓝牙钥匙
                MyLogger.ddLog(TAG).e("构建配置请求");
                // Mode 7 starts with a configuration request; the binding continues from the lock
                // info reply handled in handleCommand case 129.
                mData = BleStack.constructRequestConfig((1));
                break;
            case 10: //同步数据, 将ble钥匙列表发给门锁
                // Mode 10 pushes mBleKeyIdList to the lock.
                mData = BleStack.constructSyncBleKeyIdListService(mBleKeyIdList, mCurUuid, mCurTranskey);
                break;
            case 11: //设置电量状态
                // Mode 11 asks for the battery; sendBatteryCommand sends it 1000 ms later and the
                // value arrives in a key 16 reply.
                sendBatteryCommand(mCurGatt, mCurUuid, mCurTranskey);
                return 0;
            case 12: //暗绑
                MyLogger.ddLog(TAG).e("开始暗绑");
                // Mode 12 asks the server for the lock token first and writes to the lock only
                // from that callback; token and decrypt failures go to
                // mBindMethodCallback.onError.
                mHttpMethod.checkAndGetToken(mContext, mCurUuid,  new HttpInterface.GeneralCallback() {
                    @Override
                    public void onError(int errorId, String message) {
                        mBindMethodCallback.onError(errorId, message);
                    }

                    @Override
                    public void onSuccess(Object... objects) {

                        // The token is used only when the first result is false; true is reported
                        // as a config failure.
                        boolean invalid = (boolean) objects[0];
                        if (!invalid) {
                            
                            String tokenKeyStr = (String) objects[1];
                            String tokenStr = null;
                            try {
                                // The server token is decrypted with mEncryptKey; an empty result
                                // or an exception ends the bind with a config failure.
                                tokenStr = AesUtil.cbcDecrypt(tokenKeyStr, mEncryptKey);
                                if(TextUtils.isEmpty(tokenStr)){
                                    mBindMethodCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONFIG_FAILED, "连接门锁失败，请稍候重试");
                                    return;
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                mBindMethodCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONFIG_FAILED, "连接门锁失败，请稍候重试");
                                return;
                            }

                            // The server time arrives in milliseconds and is divided by 1000
                            // before the six date bytes are taken from it.
                            long serviceTimestamp = (long) objects[2]/1000;
                            HashMap<Integer, byte[]> tlvs = new HashMap<>();
                            // Six bytes in the order year, month, day, hour, minute, second, each
                            // cast to byte, stored under key 128; sendTimeCommand and
                            // sendDeleteHistoryCommand use the same layout.
                            byte[] date = {(byte) DingUtils.getYear(serviceTimestamp), (byte) DingUtils.getMonth(serviceTimestamp),
                                    (byte) DingUtils.getDay(serviceTimestamp), (byte) DingUtils.getHour(serviceTimestamp),(byte) DingUtils.getMinute(serviceTimestamp), (byte) DingUtils.getSecond(serviceTimestamp)};
                            tlvs.put(128, date);

                            // The decrypted token is hex text and is stored as raw bytes under key
                            // 110.
                            tlvs.put(110, BytesUtilsBE.hexString2Bytes(tokenStr));
                            MyLogger.ddLog(TAG).e("token is set: " + !TextUtils.isEmpty(tokenStr));
                            mData = BleStack.constructCheckToken(33, tlvs);

                            // This callback sends on its own, so it repeats the service lookup; a
                            // missing service or characteristic ends the bind without a callback.
                            mUartService = mCurGatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
                            if (mUartService == null) { //没找到有效的服务
                                
                                return;
                            }
                            mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
                            if (mUartROCharatoristic == null) {
                                return;
                            }
                            mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                            mOffset = 0;

                            sendData(mCurGatt);

                            MyLogger.ddLog(TAG).e("暗绑命令已发送");
                        } else {
                            mBindMethodCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONFIG_FAILED, "连接门锁失败，请稍候重试");
                        }
                    }

                    @Override
                    public void onWrong(String message) {

                    }
                });
                return 0;
            case 13: //打开ota模式
                MyLogger.ddLog(TAG).e("开始发送打开ota模式命令");
                // Mode 13 asks the lock to enter OTA mode; the key 145 reply in mode 13 makes
                // handleCommand scan for the OTA device.
                sendOtaMode();
                break;
            case 14: //ota传输固件数据
            	try {
					// Mode 14 runs once connected to the OTA device and hands the firmware to
					// DfuService; failures are only printed.
					startTransData(mCurGatt.getDevice());
				} catch (Exception e) {
					e.printStackTrace();
				}
                break;
            case 15:
                // Mode 15, after a firmware update, asks the lock for its versions; the key 47
                // reply uploads them.
                sendSyncVersion();
                return 0;
            case 18: //设置长连接
                // Mode 18 asks the lock to keep the link; receiveData reports the response through
                // mLongLinkCallback.
                sendLongLinkCommand();
                return 0;
            default:
                break;
        }

        // Common tail for the cases that only set mData.
        BluetoothGattService service = mCurGatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        mUartService = service;
        if (mUartService == null) {

            return -1;
        }
        BluetoothGattCharacteristic characteristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        mUartROCharatoristic = characteristic;
        if (mUartROCharatoristic == null) {
            return -1;
        }
        // Writes without response; the next chunk is still started from onCharacteristicWrite.
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;
        sendData(mCurGatt);
        return 0;
    }

    //每次最多发送20字节
    public int sendData(BluetoothGatt gatt) {
        // Sends one chunk of at most 20 bytes from mData at mOffset. The rest goes out one chunk
        // per onCharacteristicWrite callback, so a packet starts with the call here and ends when
        // mData becomes null.
        mReceivedData = null;
        // No packet left: returning -1 is how the write chain stops after the last chunk.
        if (mData == null) {
            return -1;
        }
        MyLogger.ddLog(TAG).i("sendData - data:" + DingTextUtils.convertToHexString(mData) + "    offset" + mOffset);
        byte[] sendData = null;
        int restDataLen = mData.length - mOffset;
        // Example with 45 bytes: the first call sends 0 to 19 (offset 20), the second 20 to 39
        // (offset 40), and the third sends the last 5 and clears mData. Exactly 20 remaining bytes
        // go out in one chunk, since 20 - 20 is not above 0.
        if ( (restDataLen - 20) > 0) {
            MyLogger.ddLog(TAG).i("data rest length >20");
            sendData = new byte[20];
            System.arraycopy(mData, mOffset, sendData, 0, 20);
            mOffset += 20;
        } else {
            MyLogger.ddLog(TAG).i("data rest length <=20");
            sendData = new byte[restDataLen];
            System.arraycopy(mData, mOffset, sendData, 0, restDataLen);
            // After the last chunk mData is cleared and mOffset reset, ready for the next builder.
            mData = null;
            mOffset = 0;
        }
        MyLogger.ddLog(TAG).e("send data every is: " + BytesUtilsBE.bytes2HexString(sendData));
        // A false result here or from writeCharacteristic leaves the rest unsent and ends the
        // chain, since no write callback follows.
        if (!mUartROCharatoristic.setValue(sendData)) {
            Log.e(TAG, "uart WR charactoristic setValue error");
            return -1;
        }
        if (!gatt.writeCharacteristic(mUartROCharatoristic)) {
            return -1;
        }
        return 0;
    }

    public int receiveData(final byte[] data) {
        // Parses one notification into a BleMessage. Response messages (type 1) are matched
        // against the recorded sequence ids to finish the add-key, add-password and
        // delete-password steps; every other message is acknowledged and passed to handleCommand.
        // Returns -1 only when parsing yields null.
        MyLogger.ddLog(TAG).e("received ble data: " + DingTextUtils.convertToHexString(data));

        BleMessage msg = BleStack.parse(data);
        if (msg == null) {
            return -1;
        }
        MyLogger.ddLog(TAG).e("msg type:" + msg.msgType + " cmd.seqId:" + msg.seqId);
        if (msg.msgType == 1) { //响应消息

            // Response to the add-password reply: in modes 3 and 4 the password is saved locally
            // unless mPwdId is 999, and mode 4 also uploads the stored list.
            if (msg.seqId == mSeqIdAddPwd) {
                if (mActionMode == 3 || mActionMode == 4) {
                    if (mPwdId != 999) {
                        mDeviceInfoManger.addPwd(mCurUuid, mPwd);
                        if (mActionMode == 4) {
                            DeviceInfoManager dim = DeviceInfoManager.getInstance(mContext);
                            // The list uploaded is the one read back from the local file after the
                            // add.
                            ArrayList<LockPasswordInfo> lpis  = dim.syncPwdFromFile(mCurUuid);
                            MyLogger.ddLog(TAG).e("添加密码成功，开始上传密码列表");

                            // mRspStamp from the key 139 reply goes with the upload.
                            mHttpMethod.uploadPwdList2Server(mContext, mCurUuid, lpis, mRspStamp, new HttpInterface.GeneralCallback() {
                                @Override
                                public void onSuccess(Object... objects) {
                                    mOperatePwdCallback.onSuccess("添加密码成功，上传密码列表到服务器成功");
                                }

                                @Override
                                public void onError(int errorId, String message) {
                                    mOperatePwdCallback.onError(errorId, "添加密码成功, 上传密码列表到服务器失败");
                                }

                                @Override
                                public void onWrong(String message) {

                                }
                            });
                        }
                    }
                    return 0;
                }
            } else if (msg.seqId == mSeqIdAddBlekey) {
                // Response to the add-key reply: bind modes 7 and 12 send register-finish, mode 2
                // marks the key used on the server before unlocking, and mode 1 unlocks at once.
                if (mActionMode == 7 || mActionMode == 12) {
                    sendRegisterFinishCommand(mCurGatt, mCurUuid, mCurTranskey);
                } else if (mActionMode == 2) {
                    updateBleUsedState(mCurUuid);
                } else if (mActionMode == 1) {
                    MyLogger.ddLog("").e("SENDUNLOCK");
                    //发送解锁
                    sendUnlockCommand(mCurGatt, mBleKey, -255, 1);
                }
                return 0;
            } else if (msg.seqId == mSeqIdDeletePwd) {
                // Only mode 5 acts on a delete confirmation; any other mode just returns.
                if (mActionMode == 5) {
                    // Removes the first entry whose id equals mPwdId, then uploads the remaining
                    // list.
                    for (int i = 0; i < mLockPasswords.size(); i++) {
                        if (mLockPasswords.get(i).getId() == mPwdId) {
                            mLockPasswords.remove(i);
                            break;
                        }
                    }

                    //删除成功后, 上传密码列表
                    MyLogger.ddLog(TAG).e("删除密码过程中，开始上传密码列表");
                    mHttpMethod.uploadPwdList2Server(mContext, mCurUuid, mLockPasswords, mRspStamp, new HttpInterface.GeneralCallback() {
                        @Override
                        public void onSuccess(Object... objects) {
                            // After a successful upload, a forced delete also removes the id on
                            // the server and reports its own success or failure; otherwise the
                            // delete is reported as done.
                            if (mForceDelPwd) {
                                mOperatePwdCallback.onStage(0, "密码同步完成");
                                MyLogger.ddLog(TAG).e("密码同步完成,开始强制删除");

                                mHttpMethod.forceDeletePwdOfServer(mContext, mCurUuid, mPwdId, new HttpInterface.GeneralCallback() {
                                    @Override
                                    public void onSuccess(Object... results) {
                                        MyLogger.ddLog(TAG).e("强制删除密码成功");
                                        mOperatePwdCallback.onSuccess("密码已强制删除");
                                    }

                                    @Override
                                    public void onError(int errorId, String message) {
                                        MyLogger.ddLog(TAG).e("强制删除密码失败");
                                        mOperatePwdCallback.onError(errorId, "强制删除密码失败");
                                    }

                                    @Override
                                    public void onWrong(String message) {

                                    }
                                });

                            } else {
                                mOperatePwdCallback.onSuccess("密码已删除");
                            }
                        }

                        @Override
                        public void onError(int errorId, String message) {
                            mOperatePwdCallback.onError(errorId, "删除密码失败");
                        }

                        @Override
                        public void onWrong(String message) {

                        }
                    });
                    
                } else {
                    return 0;
                }
            } else if (mActionMode == 18) {
                // In mode 18 any other response is taken as the long-link answer, and error code 0
                // means success.
                if (msg.errorCode == 0) {
                    MyLogger.ddLog(TAG).e("设置长连接成功");
                    mLongLinkCallback.onSuccess();
                } else {
                    MyLogger.ddLog(TAG).e("设置长连接失败");
                    mLongLinkCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "设置长连接失败");
                }
            }
            // Responses that match nothing are dropped.
            return 0;
        }

        // The ack goes out before handling, and it replaces mData and mOffset, so it must not run
        // while an earlier packet is still being sent.
        sendAck(msg.seqId, true);
        handleCommand((BleCommand) msg);
        return 0;
    }

    //收到门锁的命令后回复确认消息
    public int sendAck(int seqId, boolean isAckSucess) {
        // Builds an ack for the lock's sequence id and sends it at once over mCurGatt, through the
        // characteristic found by the last builder.
        byte[] data = BleStack.constructAck(seqId, isAckSucess);
        MyLogger.ddLog(TAG).e("sendAck len=" + data.length);
        mData = data;
        mOffset = 0;
        sendData(mCurGatt);
        return 0;
    }

    public void sendUuidCommand(final BluetoothGatt gatt, final String uuid, final String encryptKey) {
        // Replaces mCurUuid with the given uuid; during binding that is the server-issued uuid,
        // which every later step uses.
        mCurUuid = uuid;

        // Built with the secret key, not with the trans key.
        mData = BleStack.constructSendUuid(uuid, encryptKey);

        mUartService = gatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartService == null) {

            return;
        }
        mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartROCharatoristic == null) {
            return;
        }
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;
        sendData(gatt);
    }

    private void sendUtcTimeCommand(final BluetoothGatt gatt, final String uuid, final String transKey, final long timeStamp) {
        // Sends the server time to the lock 1000 ms later, through whatever mCurGatt is at that
        // moment rather than the gatt argument.
        mData = BleStack.constructGetUtcTime(uuid, transKey, timeStamp);

        mUartService = gatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartService == null) {

            return;
        }
        mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartROCharatoristic == null) {
            return;
        }
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendData(mCurGatt);
            }
        }, 1000);
    }

    public void sendBatteryCommand(final BluetoothGatt gatt, final String uuid, final String transKey) {
        // Battery request: status code 21 with no extra fields, sent 1000 ms later through the
        // gatt argument.
        HashMap<Integer, byte[]> tlvs = new HashMap<>();
        byte[] data = BleStack.constructSetDeviceStatus(uuid, transKey, 21, tlvs);
        MyLogger.ddLog(TAG).e("data is: " + BytesUtilsBE.bytes2HexString(data));
        mData = data;
        mUartService = gatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartService == null) {

            return;
        }
        mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartROCharatoristic == null) {
            return;
        }
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendData(gatt);
            }
        }, 1000);
    }

    /**
     * Handles a non-response message after it was acknowledged. The case is picked by command id
     * and, inside it, by mActionMode and the keys of the decrypted map. Most branches call the
     * server and then build the next lock command, so the bind, password, history and OTA flows
     * advance one reply at a time.
     */
    private void handleCommand(BleCommand bleCmd) {
        MyLogger.ddLog(TAG).e("start handleCommand cmd.cmdid is: " + bleCmd.cmdid);

        // Ignored once the connection is gone.
        if (mCurGatt == null || bleCmd == null)
            return;
        HashMap bleMap = null;

        int errorCode = 1;

        switch (bleCmd.cmdid) {
            //配置
            case 129:
            {
                MyLogger.ddLog(TAG).e("门锁配置信息:" + bleCmd.lockInfoType);
                // lockInfoType 2 carries the lock's details; they are kept in mBindLockerInfo for
                // the server calls that follow.
                if (bleCmd.lockInfoType == 2) {
                    final BleCmdRequestConfigRet configRet = (BleCmdRequestConfigRet) bleCmd;
                    mBindLockerInfo = new LockerInfo();
                    mBindLockerInfo.setSn(configRet.device_sn);
                    mBindLockerInfo.setMac(configRet.device_mac);
                    mBindLockerInfo.setModelName(configRet.device_model);
                    mBindLockerInfo.setHardware_version(configRet.hardware_version);
                    mBindLockerInfo.setProtocol_version(configRet.protocol_version);
                    mBindLockerInfo.setHas_super(configRet.has_super);
                    mBindLockerInfo.setFactory_state(configRet.factory_state);
                    mBindLockerInfo.setApp_version(configRet.app_version);
                    mBindLockerInfo.setZigbee_version(configRet.zigbee_version);
                    Log.d(TAG, "mBindLockerInfo:" + mBindLockerInfo.getSn() + "mac:" + mBindLockerInfo.getMac() + "modelname:" + mBindLockerInfo.getModelName() + "factory sn:" + mBindLockerInfo.getFactory_state());

                    // Only the bind modes ask the server for a uuid and keys.
                    if (mActionMode == 7 || mActionMode == 12) {
                        mHttpMethod.getServerUuid(mContext, mCurUuid, mBindLockerInfo,
                                new HttpInterface.GeneralCallback() {
                                    @Override
                                    public void onSuccess(Object... msg) {
                                        int errorCode = (int) msg[0];
                                        if (errorCode == 0) {
                                            UuidAndSecretInfo secretInfo = (UuidAndSecretInfo) msg[1];
                                            // Both keys are kept: the trans key for later
                                            // encrypted commands, the secret key for the uuid
                                            // packet.
                                            mCurTranskey = secretInfo.getTrans_secret();
                                            mCurtransSecretKey = secretInfo.getTrans_secret_key();
                                            MyLogger.ddLog(TAG).e("mCurTranskey and mCurtransSecretKey received");
                                            sendUuidCommand(mCurGatt, secretInfo.getUuid(), mCurtransSecretKey);
                                        }else if (errorCode == 4002) {
                                            // 4002 is reported as a progress failure with the
                                            // invalid-token message, not as an error.
                                            mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                                    mContext.getString(R.string.accessToken_invalid));
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        // Both branches report the same progress failure with the
                                        // server's message.
                                        if (code == 4001) {
                                            mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                                    msg);
                                        }else {
                                            mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                                    msg);
                                        }
                                    }

                                    @Override
                                    public void onWrong(String msg) {

                                    }
                                });

                    }
                } else if (bleCmd.lockInfoType == 1) {
                    // lockInfoType 1 is the reply to the uuid packet.
                    Log.d(TAG,"发送uuid成功");
                    if(mActionMode == 7) {
                        final BleCmdSendUuidRet uuidCmd = (BleCmdSendUuidRet)bleCmd;
                        // Only error code 0 continues; any other code ends the bind with no
                        // callback.
                        if( uuidCmd.errorCode == 0)
                        {
                            // The server is told that registration succeeded; code 0 then binds
                            // the lock to the user, which goes on to send the UTC time.
                            mHttpMethod.deviceRegisterOk(mContext, mCurUuid, "ok", new HttpInterface.GeneralCallback() {
                                @Override
                                public void onSuccess(Object... msg) {
                                    int errCode = (int)msg[0];
                                    if(errCode == 0)
                                    {
                                        bindUserDevice();
                                    }

                                }

                                @Override
                                public void onError(int code, String msg) {
                                    if (code == 4001) {
                                        mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                                msg);
                                    }else {
                                        mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                                msg);
                                    }                                }

                                @Override
                                public void onWrong(String msg) {

                                }
                            });

                        }

                    }else if(mActionMode == 12){

                        // Silent bind skips the server registration and user binding and sends the
                        // UTC time directly.
                        MyLogger.ddLog(TAG).e("暗绑进程：开始取系统时间并且发送给设备");
                        //请求服务器获取时间
                        mHttpMethod.fetchServerTime(mContext, new HttpInterface.GeneralCallback() {
                            @Override
                            public void onSuccess(Object... msg) {
                                int errorCode = (int) msg[0];
                                if (errorCode == 0) {
                                    // This answer carries the time as a Long; bindUserDevice reads
                                    // the same call with a long cast.
                                    long serverTimeStamp = (Long)msg[1];
                                    sendUtcTimeCommand(mCurGatt, mCurUuid, mCurTranskey, serverTimeStamp);
                                }
                            }
                            @Override
                            public void onError(int code, String msg) {
                                if (code == 4001) {
                                    mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                            msg);
                                }else {
                                    mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                            msg);
                                }                             }

                            @Override
                            public void onWrong(String msg) {

                            }
                        });

                    }
                }

            }




            break;

            // Device data, decrypted with the tail of mCurUuid from index 10, the reply timestamp
            // and mCurTranskey; the keys present in the map pick the branch.
            case 134:
                final BleCmdPostDeviceRet deviceCmdRet1 = (BleCmdPostDeviceRet) bleCmd;
                final long timeStamp = deviceCmdRet1.timeStamp;
                final String trunUuidMisc = mCurUuid.substring(10);
                MyLogger.ddLog(TAG).e("接收到post_device_data 数据" + deviceCmdRet1.toString());

                // No encrypted payload, or a failed decrypt, leaves bleMap null and the reply is
                // dropped.
                if (deviceCmdRet1.encryptData != null) {
                    bleMap = StackL2.decryptData(deviceCmdRet1.encryptData, trunUuidMisc, timeStamp ,mCurTranskey);
                }
                if (bleMap == null) {
                    return;
                }

            // Key 16 holds the battery level; what follows depends on the mode.
            if(bleMap.containsKey(16)) {
                final BleCmdBatteryRet batteryRet = new BleCmdBatteryRet(bleCmd.seqId,bleMap);
                // Binding: after the battery upload the server issues a new BLE key, which is
                // filled in with uuid, address and trans key and sent to the lock.
                if (mActionMode == 7) {
                    MyLogger.ddLog(TAG).e("向服务器上传电量" + batteryRet.battery);
                    mHttpMethod.uploadBattery(mContext, mBindLockerInfo, mCurUuid, batteryRet.battery,
                            new HttpInterface.GeneralCallback() {
                                @Override
                                public void onSuccess(Object... object) {
                                    int errorCode = (int) object[0];
                                    if (errorCode == 0) {
                                        MyLogger.ddLog(TAG).e("服务器生成蓝牙钥匙");
                                        mHttpMethod.resetBleToken(mContext, mCurUuid, new HttpInterface.GeneralCallback() {
                                            @Override
                                            public void onSuccess(Object... resetBleToken) {

                                                int errorCode = (int) resetBleToken[0];
                                                if (errorCode == 0) {
                                                    // mActionMode is read again when the server answers,
                                                    // so the branch follows the mode at that moment.
                                                    if (mActionMode == 7 || mActionMode == 12) {
                                                        BleKeyInfo bleKeyInfo = (BleKeyInfo) resetBleToken[1];
                                                        MyLogger.ddLog(TAG).e("bleKeyInfo is: " + bleKeyInfo.toString());
                                                        bleKeyInfo.setUuid(mCurUuid);
                                                        bleKeyInfo.setAddress(mCurGatt.getDevice().getAddress());
                                                        bleKeyInfo.setTransKey(mCurTranskey);
                                                        if (mActionMode == 7 || mActionMode == 12) {
                                                            // In the bind modes the issued key becomes the
                                                            // default key.
                                                            bleKeyInfo.setIs_default(1);
                                                        }
                                                        else {
                                                            bleKeyInfo.setIs_default(0);
                                                        }
                                                        MyLogger.ddLog(TAG).e("向门锁下发牙钥匙, mCurGatt is: " + String.valueOf(mCurGatt));
                                                        sendBleKeyCommand(mCurGatt, bleKeyInfo, mCurUuid, mCurTranskey);
                                                    }
                                                    else if (mActionMode == 1) {
                                                        // Mode 1 starts a history read from the newest
                                                        // stored record, in seconds, or from the fixed
                                                        // fallback when nothing is stored.
                                                        ArrayList<OpenDoorHistoryInfo> openDoorHistoryInfos = DeviceInfoManager.getInstance(mContext).syncHistoryFromFile(mCurUuid);
                                                        long time;
                                                        if (openDoorHistoryInfos == null || openDoorHistoryInfos.size() == 0 ) {
                                                            time = DingUtils.date2TimeStamp("20010101", "yyyymmdd");
                                                        }
                                                        else {
                                                            time = openDoorHistoryInfos.get(0).getTime()/1000;
                                                        }
                                                        sendTimeCommand(mCurGatt, mCurUuid, mCurTranskey, time);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(int code, String msg) {
                                                mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                                        msg);
                                            }

                                            @Override
                                            public void onWrong(String msg) {
                                                mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                                        msg);
                                            }
                                        });

                                    }
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    if (code == 4001) {
                                        mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                                msg);
                                    }else {
                                        mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                                msg);
                                    }                             }

                                @Override
                                public void onWrong(String msg) {
                                    mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                            msg);
                                }
                            });
                } else if (mActionMode == 12) {
                    // Silent bind: after the battery upload, code 0 sends register-finish.
                    MyLogger.ddLog(TAG).e("暗绑过程中向服务器上传电量" + batteryRet.battery);
                    mHttpMethod.uploadBattery(mContext, mBindLockerInfo, mCurUuid, batteryRet.battery,
                            new HttpInterface.GeneralCallback() {
                                @Override
                                public void onSuccess(Object... object) {
                                    MyLogger.ddLog(TAG).e("暗绑过程中向服务器上传电量结束");
                                    int errorCode = (int) object[0];
                                    if (errorCode == 0) {
                                        MyLogger.ddLog(TAG).e("向锁发送注册完成命令");
                                        sendRegisterFinishCommand(mCurGatt, mCurUuid, mCurTranskey);
                                    }
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    if (code == 4001) {
                                        mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                                msg);
                                    }else {
                                        mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                                msg);
                                    }                             }

                                @Override
                                public void onWrong(String msg) {
                                    mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                            msg);
                                }
                            });
                }else if(mActionMode == 11) {
                    // Mode 11 reports the battery only after the server accepts it; a server error
                    // goes to mBatteryCallback.onError.
                    mHttpMethod.uploadBattery(mContext, mBindLockerInfo, mCurUuid, batteryRet.battery,
                            new HttpInterface.GeneralCallback() {
                                @Override
                                public void onSuccess(Object... object) {
                                    // The battery level goes out as text, after a leading 0.
                                    mBatteryCallback.onSuccess(0, batteryRet.battery+"");
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    mBatteryCallback.onError(code,msg);
                                }

                                @Override
                                public void onWrong(String msg) {
                                }
                            });
                }
                }else if (bleMap.containsKey(164)) {
                    // Key 164 carries key ids; they go to the server and the result goes to
                    // mGeneralCallback.
                    List<Integer> blekeyIdList = StackL2.parsePwdIdList((byte[])bleMap.get(164));
                    mHttpMethod.uploadBleKeyIdList2Server(mContext, mCurUuid,  blekeyIdList,
                            new YDBleCallback.GeneralCallback() {
                                @Override
                                public void onSuccess(Object... msg) {
                                    mGeneralCallback.onSuccess();
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    mGeneralCallback.onError(code,msg);
                                }
                            });
            }else if(bleMap.containsKey(68)) {
                    // Key 68 holds the ids of every password in the lock; it sets the count that
                    // the key 71 pages are checked against.
                    mPwdIdList = StackL2.parsePwdIdList((byte[])bleMap.get(68));
                    MyLogger.ddLog( TAG).e("mPwdIdList size:" + mPwdIdList.size());

                }else if(bleMap.containsKey(71)) {
                    // Key 71 holds a page of passwords, appended to mLockPasswords.
                    MyLogger.ddLog( TAG).e("密码列表返回结果:" );
                    ArrayList<LockPasswordInfo> passwordInfos = StackL2.parsePwdList((byte[])bleMap.get(71));
                    if(passwordInfos != null) {
                        MyLogger.ddLog( TAG).e("pwdList size:" + passwordInfos.size());
                        mLockPasswords.addAll(passwordInfos);
                    }
                    MyLogger.ddLog(TAG).e("mLockPasswords size:" + mLockPasswords.size() + " mPwdIdList size is: " + mPwdIdList.size());
                    // The list is complete when the number of passwords equals the number of ids;
                    // with 5 ids, pages of 3 and 2 complete it on the second page.
                    if (mLockPasswords.size() == mPwdIdList.size()) {
                        for (int i = 0;i < mLockPasswords.size(); i++) {
                            // Each password is marked with operation 1 and stage 3 before the
                            // upload.
                            mLockPasswords.get(i).setOperation(1);
                            mLockPasswords.get(i).setOperation_stage(3);
                        }

                        // Mode 3 uploads the list with this reply's timestamp, then reads the
                        // server list if getPasswordsFromServer asked for it.
                        if (mActionMode == 3) {
                            mHttpMethod.uploadPwdList2Server(mContext, mCurUuid, mLockPasswords,
                                    timeStamp, new HttpInterface.GeneralCallback() {
                                        @Override
                                        public void onSuccess(Object... object) {
                                            mOperatePwdCallback.onStage(0, "密码列表已经更新");
                                            if (mIsGetPasswordFromServer) {
                                                mIsGetPasswordFromServer = false;
                                                getPasswordsFromServerWithoutUpdate(mContext, mCurUuid,
                                                        mOperatePwdCallback);
                                            }
                                        }

                                        @Override
                                        public void onError(int code, String msg) {
                                            mOperatePwdCallback.onStage(Constants.YD_BLE_ERROR_CODE_SYN_PWD_LIST_FAILED,
                                                    "更新密码列表失败");
                                        }

                                        @Override
                                        public void onWrong(String msg) {

                                        }
                                    });
                        }
                        else if (mActionMode == 5) {
                            // Mode 5 sends the delete for mPwdId 500 ms after the list is
                            // complete.
                            MyLogger.ddLog(TAG).e("取得锁里的密码列表，开始删除指定密码， pwdid is：" + mPwdId);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sendDelPwdListCommand(mCurGatt, mCurUuid, mPwdId, mCurTranskey);
                                }
                            }, 500);
                        }
                    }
                } else if (bleMap.containsKey(113)) {
                    // Key 113 holds history records; key 241 holds a two-byte count for this
                    // reply.
                    final byte[] historyBytes = (byte[]) bleMap.get(113);
                    MyLogger.ddLog(TAG).e("历史记录列表返回结果: " + BytesUtilsBE.byte2HexStr(historyBytes));
                    byte[] bytes2 = (byte[]) bleMap.get(241);
                    // Without a count of at least two bytes the reply is dropped.
                    if (bytes2 == null || bytes2.length < 2) {
                        return;
                    }
                    int historyNum = BytesUtilsBE.getShort(bytes2[0], bytes2[1]);

                    MyLogger.ddLog(TAG).e("本次返回记录条数：" + historyNum);
                    //新同步的历史记录个数，判断新的历史记录是否读取完毕
                    if (mHistoryNum == -1)
                    {
                        // The first reply of a batch fixes the batch count in mHistoryNum.
                        mHistoryNum = historyNum;
                    }
                    ArrayList<OpenDoorHistoryInfo> tmplist = StackL2.parseHistoryList2(historyBytes);
                    if (tmplist != null) {
                        mOpenDoorHistory.addAll(tmplist);
                    }
                    int oldHistoryNum = mOpenDoorHistory.size();
                    //所有历史记录读取完毕，保存到本地，准备开始上传服务器
                    if( historyNum == 0) {
                        // A count of 0 ends the batch: the list is reversed, the stored file list
                        // is appended after it, and the result is written back to the file.
                        Collections.reverse(mOpenDoorHistory);

                        mOpenDoorHistory.addAll(DeviceInfoManager.getInstance(mContext).syncHistoryFromFile(mCurUuid));

                        DeviceInfoManager.getInstance(mContext).syncHistoryToFile(mOpenDoorHistory, mCurUuid);
                        if (mActionMode == 6)
                        {
                            // A batch whose first count was 40 may be followed by more, so the
                            // next batch starts from the newest stored time 500 ms later. Example:
                            // a first count of 40 asks again; a first count of 7 ends the sync.
                            if (mHistoryNum == MAX_PACKET_ITEM_NUM) {
                                //说明锁里还有历史记录没有取完，再请求下个大包
                                MyLogger.ddLog(TAG).e("本次大包同步完成，再请求下个大包");
                                ArrayList<OpenDoorHistoryInfo> tempOpenHistory = DeviceInfoManager.getInstance(mContext).syncHistoryFromFile(mCurUuid);
                                long lastTimeStamp =  0;
                                if (tempOpenHistory == null || tempOpenHistory.size() == 0) {
                                    lastTimeStamp = DingUtils.date2TimeStamp("20010101", "yyyymmdd");

                                }
                                else {
                                    // Stored times are in milliseconds and the request takes
                                    // seconds.
                                    lastTimeStamp = tempOpenHistory.get(0).getTime()/1000;//ms to s;
                                }
                                final long localLastTime = lastTimeStamp;
                                MyLogger.ddLog(TAG).e("本次大包同步完成，再请求下个大包,localLastTime is: " + localLastTime);
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendTimeCommand(mCurGatt, mCurUuid, mCurTranskey, localLastTime);
                                    }
                                }, 500);
                                // Reset so that the first reply of the next batch sets the count
                                // again.
                                mHistoryNum = -1;

                            }else {
                                // Sync done: BleStack.mBuffer is set to null and the caller gets a
                                // stage report before the upload.
                                BleStack.mBuffer = null;
                                if (mActionMode == 6 && mHistoryCallback != null) {
                                    mHistoryCallback.onStage(Constants.YD_BLE_ERROR_CODE_SUCCESS,
                                            "同步历史记录成功");
                                }
                                //上传到服务器
                                MyLogger.ddLog(TAG).e("所有历史记录同步完成，开始上传服务器");
                                // The server's newest time decides which records count as new.
                                mHttpMethod.getLatestHistoryTimeStampFromServer(mContext, mCurUuid, new HttpInterface.GeneralCallback() {
                                    @Override
                                    public void onSuccess(Object...object) {
                                        int errorCode = (int) object[0];
                                        if (errorCode == 0) {
                                            final long serverTimeStamp = (long)object[1];
                                            MyLogger.ddLog(TAG).e("把新的历史记录上传到服务器" + mOpenDoorHistory.size());
                                            if (mOpenDoorHistory == null || mOpenDoorHistory.size() <= 0) {
                                                MyLogger.ddLog(TAG).e("没有要上传的历史记录数据");
                                                if (mActionMode == 2) {
                                                    mGeneralCallback.onSuccess();
                                                }

                                            }else {
                                                // Only records strictly newer than the server time
                                                // are uploaded.
                                                ArrayList<OpenDoorHistoryInfo> historys = new ArrayList<>();
                                                for (int i = 0; i < mOpenDoorHistory.size(); i++) {
                                                    if (mOpenDoorHistory.get(i).getTime() > serverTimeStamp){
                                                        historys.add(mOpenDoorHistory.get(i));
                                                    }
                                                }
                                                Gson gson = new Gson();
                                                MyLogger.ddLog(TAG).e("上传的历史记录数据：" + gson.toJson(historys));
                                                uploadHistory2Server(gson.toJson(historys));
                                            }
                                            MyLogger.ddLog(TAG).e("向锁发送删除锁里的旧的记录的命令");
                                            // The lock is then told to delete records up to the
                                            // server time, converted to seconds.
                                            sendDeleteHistoryCommand(mCurGatt,mCurUuid, mCurTranskey, serverTimeStamp/1000);

                                            // The server history page is fetched with the stored
                                            // paging values; uploadHistory2Server fetches it again
                                            // after a successful upload.
                                            getOpenDoorHistoryFromServerWithoutUpdate(mContext, mCurUuid,
                                                         mHistoryEndTime, mHistoryOffset, mHistoryLimit,
                                                         mHistoryCallback);
                                        } else if (errorCode == 1004) {
                                            // Code 1004: the cutoff becomes the fixed fallback and
                                            // records from the first one after it are uploaded.
                                            long serverTimeStamp = DingUtils.date2TimeStamp("20010101", "yyyymmdd");
                                            if (mOpenDoorHistory != null && mOpenDoorHistory.size() > 0) {
                                                int lastPos = 0;
                                                // lastPos is the first index past the cutoff; if no
                                                // record is later it stays 0 and the whole list is
                                                // uploaded.
                                                for (int i = 0; i < mOpenDoorHistory.size(); i++) {
                                                    if (mOpenDoorHistory.get(i).getTime() > serverTimeStamp){
                                                        lastPos = i;
                                                        break;
                                                    }
                                                }
                                                ArrayList<OpenDoorHistoryInfo> historys = new ArrayList<>();
                                                historys.addAll(mOpenDoorHistory.subList(lastPos,mOpenDoorHistory.size()));
                                                Gson gson = new Gson();
                                                uploadHistory2Server(gson.toJson(historys));
                                                return;
                                            }
                                            if (errorCode == 4001) {
                                                mHistoryCallback.onError(errorCode, "token 无效");
                                            }else if (errorCode == 1002) {
                                                mHistoryCallback.onError(errorCode, "网络连接错误");
                                            }else {
                                                mHistoryCallback.onError(errorCode, "上传开门历史记录失败");
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        mHistoryCallback.onError(code, "上传开门历史记录失败");
                                    }

                                    @Override
                                    public void onWrong(String msg) {

                                    }
                                });
                            }
                        }
                        else if (mActionMode == 1) {
                            // Mode 1 sends the server time to the lock after the history read.
                            mHttpMethod.getServerTime(mContext, new HttpInterface.GeneralCallback() {
                                @Override
                                public void onSuccess(Object... object) {
                                    int errorCode = (int) object[0];
                                    if (errorCode == 0) {
                                        // This endpoint returns the time as a String.
                                        long time = Long.parseLong((String)object[1]);
                                        sendUtcTimeCommand(mCurGatt, mCurUuid, mCurTranskey, time);
                                    }
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    mGeneralCallback.onError(code,"get server time failed");
                                }

                                @Override
                                public void onWrong(String msg) {

                                }
                            });

                        }
                    }
                } else if (bleMap.containsKey(47)) {
                    // Key 47 holds a nested map of version strings under keys 46, 51, 52 and 53;
                    // missing or empty ones stay empty strings.
                    MyLogger.ddLog(TAG).e("取得了固件版本信息，开始解析数据");
                    final HashMap map = StackL2.parseMap((byte[])bleMap.get(47));
                    String bleProVer=  "";
                    if (map.containsKey(46)) {
                        byte[] array = (byte[]) map.get(46);
                        if (array != null && array.length > 0) {
                            // new String(byte[]) decodes with the platform default charset.
                            bleProVer = new String(array);
                            Log.d(TAG, "protocolVersion:" + bleProVer);
                        }

                    }
                    String bleHardVer = "";
                    if (map.containsKey(51)) {
                        byte[] array = (byte[]) map.get(51);
                        if (array != null && array.length > 0) {
                            bleHardVer = new String(array);
                            Log.d(TAG, "hardwareVersion:" + bleHardVer);
                        }
                    }
                    String bleAppVer = "";
                    if (map.containsKey(52)) {
                        byte[] array = (byte[]) map.get(52);
                        if (array != null && array.length > 0) {
                            bleAppVer = new String(array);
                            Log.d(TAG, "appVersion:" + bleAppVer);
                        }

                    }
                    String bleZB = "";
                    if (map.containsKey(53)) {
                        byte[] array = (byte[]) map.get(53);
                        if (array != null && array.length > 0) {
                            bleZB = new String(array);
                            Log.d(TAG, "zigbeeVersion:" + bleZB);
                        }

                    }

                    // Arguments are positional: the app version fills mLockModel, the zigbee
                    // version fills version, the hardware version fills cpuId and the protocol
                    // version fills mChipNumber.
                    uploadFirmwareInfo(bleAppVer,bleZB,bleHardVer,bleProVer);


                }else {
                    // A decrypted map with none of the keys above is treated as the
                    // register-finish answer: the uuid to address mapping is saved and the bind is
                    // completed on the server.
                    final HashMap<String, String> uuidMap =
                            FileUtils.syncHashMapFromFile(mContext, mPhoneNum + "_uuid_addr");
                    if (uuidMap.containsValue(mCurUuid)) {
                        uuidMap.remove(mCurUuid);
                    }
                    // The current device address is stored under mCurUuid in the per-phone file;
                    // put replaces any older address for this uuid.
                    uuidMap.put(mCurUuid, mCurGatt.getDevice().getAddress());
                    FileUtils.syncHashMapToFile(mContext, uuidMap, mPhoneNum + "_uuid_addr");
                    MyLogger.ddLog(TAG).e("registFinish");
                    // Silent bind reports success only when deviceRegisterOk returns code 0.
                    if (mActionMode == 12) {
                        mHttpMethod.deviceRegisterOk(mContext, mCurUuid, "ok", new HttpInterface.GeneralCallback() {
                            @Override
                            public void onSuccess(Object... msg) {
                                int errCode = (int)msg[0];
                                MyLogger.ddLog(TAG).e("registFinish errorCode" + errCode);
                                if(errCode == 0) {
                                    mBindMethodCallback.onSuccess(Constants.YD_BLE_PROGRESS_CODE_BIND_SUCCESS,
                                            "设备绑定成功");
                                }
                            }

                            @Override
                            public void onWrong(String msg) {

                            }

                            @Override
                            public void onError(int code, String msg) {
                            }
                        });


                    }
                    else if (mActionMode == 7) {
                        // Bind reports success once the server marks the key used.
                        mHttpMethod.updateBleUsedState(mContext,mCurUuid,
                                new HttpInterface.GeneralCallback() {
                                    @Override
                                    public void onSuccess(Object... object) {
                                        mBindMethodCallback.onSuccess();
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        mBindMethodCallback.onError(code, msg);
                                    }

                                    @Override
                                    public void onWrong(String msg) {

                                    }
                                });
                    }
                }

                break;
            case 139:
                // Reply to a remote service, decrypted like case 134; its timestamp is kept in
                // mRspStamp for the password uploads.
                MyLogger.ddLog(TAG).e("进入BleProtocol.L2_CMD_POST_REMOTE_SERVICE_RSP");
                BleCmdEncryptRet remoteRsp = (BleCmdEncryptRet) bleCmd;
                mRspStamp = remoteRsp.timeStamp;
                final String transUuid = mCurUuid.substring(10);

                if (remoteRsp.encryptData != null) {
                    bleMap = StackL2.decryptData(remoteRsp.encryptData, transUuid, remoteRsp.timeStamp,mCurTranskey);
                }
                if (bleMap == null) {
                    return;
                }
                // Key 94 is the lock's answer to an added BLE key: two bytes of error, then two
                // bytes of key id, with the message id under key 130.
                if (bleMap.containsKey(94)) {
                    int msgId = BytesUtilsBE.byteInt((byte[])bleMap.get(130));
                    byte[] blekey = (byte[])bleMap.get(94);
                    // Shorter than four bytes: nothing is done.
                    if (blekey == null || blekey.length < 4) {
                        break;
                    }
                    int blekeyError = BytesUtilsBE.getShort(blekey[0], blekey[1]);
                    int blekeyId = BytesUtilsBE.getShort(blekey[2], blekey[3]);
                    MyLogger.ddLog("111").e("blekeyError:" + blekeyError);
                    //添加蓝牙钥匙成功
                    if (blekeyError == 1000 || blekeyError == 1101) {

                        // On either accepted code the server is told the key is used, and the lock
                        // gets a reply with action code 1, whose response receiveData waits for.
                        MyLogger.ddLog(TAG).e("添加完蓝牙钥匙后，更新钥匙状态");
                        mHttpMethod.updateBleUsedState(mContext, mCurUuid,
                                new HttpInterface.GeneralCallback() {
                                    @Override
                                    public void onSuccess(Object... object) {

                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        mGeneralCallback.onError(code, msg);
                                    }

                                    @Override
                                    public void onWrong(String msg) {

                                    }
                                });
                        // The message id goes in the errCode position and 0 as seqId.
                        sendRemoteRspCommand(mCurGatt, mCurUuid, mCurTranskey, msgId, 0, 1);
                    }

                } else if(bleMap.containsKey(87)) { //添加密码
                    // Key 87 answers an added password in the same two-plus-two byte layout; the
                    // reported id is stored in mPwdId and in mPwd.
                    int msgId = BytesUtilsBE.byteInt((byte[])bleMap.get(130));
                    byte[] pwd = (byte[])bleMap.get(87);
                    if (pwd == null || pwd.length < 4) {
                        break;
                    }
                    int error = BytesUtilsBE.getShort(pwd[0], pwd[1]);
                    mPwdId = BytesUtilsBE.getShort(pwd[2], pwd[3]);
                    if(mPwd != null) {
                        mPwd.setId(mPwdId);
                        mPwd.setOperation_stage(3);
                    }
                    // Any code but the two accepted ones reports a failed add; otherwise a reply
                    // with action code 2 follows.
                    if (error != 1000 && error != 1101) {
                        mOperatePwdCallback.onError(error, "添加密码失败");
                    } else {
                        MyLogger.ddLog(TAG).e("添加密码返回，开始sendRemoteRspCommand");
                        sendRemoteRspCommand(mCurGatt, mCurUuid, mCurTranskey, msgId, 0, 2);

                    }

                }else if(bleMap.containsKey(88)) { //删掉指定密码
                    // Key 88 answers a delete in the same layout; only code 1000 is accepted, and
                    // it leads to a reply with action code 3.
                    MyLogger.ddLog(TAG).e("删除密码返回结果");
                    int msgId = BytesUtilsBE.byteInt((byte[])bleMap.get(130));
                    byte[] deleteRet = (byte[])bleMap.get(88);
                    if (deleteRet == null || deleteRet.length < 4) {
                        break;
                    }
                    int deletepwdError = BytesUtilsBE.getShort(deleteRet[0], deleteRet[1]);
                    int deletepwdId = BytesUtilsBE.getShort(deleteRet[2], deleteRet[3]);
                    mPwdId = deletepwdId;
                    MyLogger.ddLog(TAG).e("deletepwdError:" + deletepwdError + " deletepwdId:" + deletepwdId);
                    if (deletepwdError == 1000) {
                        sendRemoteRspCommand(mCurGatt, mCurUuid, mCurTranskey, msgId, 0, 3);
                    }
                    else {
                        mOperatePwdCallback.onError(deletepwdError, "删除密码失败");
                    }
                } else if (bleMap.containsKey(163)){
                    byte[] language = (byte[])bleMap.get(163);
                    if (language == null || language.length < 2) {
                        break;
                    }
                    int languageStatus = BytesUtilsBE.getShort(language[0], language[1]);
                }

                break;

            // Unlock result: 0 is success; other codes are mapped to Constants values, logged to
            // the server with status 2 and reported.
            case 4:
                BleCmdUnlockRet unlockCmd = (BleCmdUnlockRet) bleCmd;

                MyLogger.ddLog(TAG).e("handleCommand onUnlockResult errorcode=" + unlockCmd.errorCode);
                errorCode = unlockCmd.errorCode;


                if (errorCode == 0) //success
                {
                    DeviceInfoManager.getInstance(mContext).getLockerInfo(mCurUuid);
                    mGeneralCallback.onSuccess(Constants.YD_BLE_ERROR_CODE_OPEN_LOCK_SUCCESS, "开锁成功");
                    // Set so the scan-timeout and disconnect handlers send no failure log for this
                    // attempt.
                    mOpenLockIsSuccess = true;
                    // The success log runs on mHandler with status 1 and the retry count.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            MyLogger.ddLog(TAG).i("connectionLog - 开锁成功");
                            mHttpMethod.connectionLog(mContext, mCurUuid, 1, mConnectTimes2,
                                    0, "开锁成功",
                                    new HttpInterface.GeneralCallback() {
                                        @Override
                                        public void onSuccess(Object... msg) {
                                            Log.i("connectionLog", "开锁成功 -- onSuccess");
                                            mConnectTimes = 0;
                                            mConnectTimes2 = 0;
                                        }

                                        @Override
                                        public void onError(int code, String msg) {
                                            Log.i("connectionLog", "开锁成功 -- onError" + code + "    " + msg);
                                        }
                                        @Override
                                        public void onWrong(String msg) {
                                            Log.i("connectionLog", "开锁成功 -- onWrong");
                                        }
                                    });
                        }
                    });
                } else //error
                {
                    // Mapping: 4 gives invalid token, 2 or 3 timestamp error, 6 lock reset, 5 uuid
                    // mismatch, 1 unknown; any other code keeps 1.
                    int error = 1;
                    if (errorCode == 4) {
                        error = Constants.YD_BLE_ERROR_CODE_ACCESS_TOKEN_INVALID;
                        // An invalid token also asks the server for a new key and stores it both
                        // in mBleKey and in the local store for the next attempt.
                        mHttpMethod.resetBleToken(mContext, mCurUuid,new HttpInterface.GeneralCallback() {
                            @Override
                            public void onSuccess(Object... msg) {
                                int errCode = (int)msg[0];
                                if(errCode == 0) {
                                    mBleKey = (BleKeyInfo) msg[1];
                                    MyLogger.ddLog( TAG).e("开锁失败后，重置蓝牙钥匙");
                                    mDeviceInfoManger.addBleKey((BleKeyInfo) msg[1]);
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {

                            }

                            @Override
                            public void onWrong(String msg) {

                            }
                        });
                    }else if (errorCode == 3 || errorCode == 2) {
                        error = Constants.YD_BLE_ERROR_CODE_TIMESTAMP_ERROR;
                    }else if (errorCode == 6) {
                        error = Constants.YD_BLE_ERROR_LOCK_RESETED;
                    }else if (errorCode == 5) {
                        error = Constants.YD_BLE_ERROR_CODE_BLE_UUID_MATCH_FAILED;
                    }else if (errorCode == 1) {
                        error = Constants.YD_BLE_ERROR_UNKNOW;
                    }
                    // Copied into a final so the posted log can use it.
                    final int retError2 = error;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            MyLogger.ddLog(TAG).i("connectionLog - 连接成功，开锁失败");
                            mHttpMethod.connectionLog(mContext, mCurUuid, 2, mConnectTimes2,
                                    0, "errCode:" + retError2,
                                    new HttpInterface.GeneralCallback() {
                                        @Override
                                        public void onSuccess(Object... msg) {
                                            Log.i("connectionLog", "连接成功，开锁失败 -- onSuccess");
                                            mConnectTimes = 0;
                                            mConnectTimes2 = 0;
                                        }

                                        @Override
                                        public void onError(int code, String msg) {
                                            Log.i("connectionLog", "连接成功，开锁失败 -- onError" + code + "    " + msg);
                                        }
                                        @Override
                                        public void onWrong(String msg) {
                                            Log.i("connectionLog", "连接成功，开锁失败 -- onWrong");
                                        }
                                    });
                        }
                    });
                    if (mGeneralCallback != null) {
                        MyLogger.ddLog(TAG).e("开锁失败，开始回调");
                        mGeneralCallback.onError(error, "开锁失败");
                    }
                }


                break;
            // Uuid reply; only error code 0 is handled. Mode 1 checks the uuid, saves the address
            // and fetches and sends the key; mode 2 checks it, saves the address and reports
            // success.
            case 5:
                BleCmdUuidRet uuidCmd = (BleCmdUuidRet) bleCmd;
                MyLogger.ddLog(TAG).e("handleCommand on Uuid Return, errorCode=" +
                        uuidCmd.errorCode + " uuid=" + uuidCmd.uuid);
                MyLogger.ddLog(TAG).e("mActionMode is: " + mActionMode);
                if (uuidCmd.errorCode == 0) {
                    if (!TextUtils.isEmpty(uuidCmd.uuid)) {
                        if (mActionMode == 1) //配置
                        {
                            MyLogger.ddLog(TAG).e("开锁配置过程中，比较uuid， mCurUuid is: " + mCurUuid +
                                    "  获得的uuid is: " + uuidCmd.uuid);
                            //验证是否一致，不一致就算失败
                            if (!mCurUuid.equals(uuidCmd.uuid)) {
                                // A mismatch ends mode 1 with a config error and saves nothing.
                                mGeneralCallback.onError(Constants.YD_BLE_ERROR_CONFIG_FAILED, "门锁匹配错误");
                                return;
                            }

                            // The address is saved before the key is sent, so later unlocks
                            // connect to it directly.
                            final HashMap<String, String> uuidMap =
                                    FileUtils.syncHashMapFromFile(mContext, mPhoneNum + "_uuid_addr");
                            if (uuidMap.containsValue(mCurUuid)) {
                                uuidMap.remove(mCurUuid);
                            }
                            uuidMap.put(mCurUuid, mCurGatt.getDevice().getAddress());
                            FileUtils.syncHashMapToFile(mContext, uuidMap, mPhoneNum + "_uuid_addr");

                            // The key from the server is sent to the lock; its confirmation leads
                            // to the unlock.
                            mHttpMethod.getBleKey(mContext, uuidCmd.uuid, new HttpInterface.GeneralCallback() {
                                @Override
                                public void onSuccess(Object... msg) {
                                    int errCode = (int)msg[0];
                                    if(errCode == 0) {
                                        mBleKey = (BleKeyInfo) msg[1];
                                        sendBleKeyCommand(mCurGatt, mBleKey, mCurUuid, mCurTranskey);
                                    }
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    mGeneralCallback.onError(Constants.YD_BLE_ERROR_CONFIG_FAILED, "配置设备失败");
                                }

                                @Override
                                public void onWrong(String msg) {

                                }
                            });
                        } else if (mActionMode == 2) //重新配置
                        {
                            MyLogger.ddLog(TAG).e("mCurUuid is:" + mCurUuid);
                            MyLogger.ddLog(TAG).e("uuidCmd.uuid is:" + uuidCmd.uuid);
                            //验证是否一致，不一致就算失败
                            if (!mCurUuid.equals(uuidCmd.uuid)) {
                                // A mismatch in mode 2 reports failure and logs status 2 to the
                                // server.
                                mGeneralCallback.onError(Constants.YD_BLE_ERROR_CONFIG_FAILED, "配置设备失败");

                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        MyLogger.ddLog(TAG).i("connectionLog - 配置失败");
                                        mHttpMethod.connectionLog(mContext, mCurUuid, 2, mConnectTimes2,
                                                0, "配置门锁不对",
                                                new HttpInterface.GeneralCallback() {
                                                    @Override
                                                    public void onSuccess(Object... msg) {
                                                        Log.i("connectionLog", "配置失败 -- onSuccess");
                                                        mConnectTimes = 0;
                                                        mConnectTimes2 = 0;
                                                    }

                                                    @Override
                                                    public void onError(int code, String msg) {
                                                        Log.i("connectionLog", "配置失败 -- onError " + code + " " + msg);
                                                    }
                                                    @Override
                                                    public void onWrong(String msg) {
                                                        Log.i("connectionLog", "配置失败 -- onWrong");
                                                    }
                                                });
                                    }
                                });
                                return;
                            }
                            final HashMap<String, String> uuidMap =
                                    FileUtils.syncHashMapFromFile(mContext, mPhoneNum + "_uuid_addr");
                            if (uuidMap.containsValue(mCurUuid)) {
                                uuidMap.remove(mCurUuid);
                            }
                            uuidMap.put(mCurUuid, mCurGatt.getDevice().getAddress());
                            FileUtils.syncHashMapToFile(mContext, uuidMap, mPhoneNum + "_uuid_addr");
                            // This success reaches matchLock through the wrapper callback in
                            // startMatchLock.
                            mGeneralCallback.onSuccess("恭喜您，配置成功啦");
                        }
                        else{
                            MyLogger.ddLog(TAG).e("no branch:");
                        }
                    } else {
                        // An empty uuid with code 0 is reported as a failure.
                        mGeneralCallback.onError(Constants.YD_BLE_ERROR_CONFIG_FAILED, "获取uuid失败");

                    }
                }
                break;

            // Encrypted reply. Modes 7 and 12 ask for the battery next, mode 12 after a 500 ms
            // sleep; mode 13 with a payload starts the OTA device search 300 ms later.
            case 145:
                final BleCmdEncryptRet encryptRet = (BleCmdEncryptRet) bleCmd;
                final long encryptTimeStamp = encryptRet.timeStamp;
                final String trunUuidMisc2 = mCurUuid.substring(10);
                MyLogger.ddLog(TAG).e("error code  is: " + encryptRet.errorCode);

                if (mActionMode == 7) {
                    sendBatteryCommand(mCurGatt, mCurUuid, mCurTranskey);
                } else if (mActionMode == 12) {
                    MyLogger.ddLog( TAG).e("向锁发送电量请求");
                    try {
                        Thread.sleep(500);
                    } catch(InterruptedException e) {
                        e.printStackTrace();
                    }
                    sendBatteryCommand(mCurGatt, mCurUuid, mCurTranskey);
                }else if (mActionMode == 13){
                    if (encryptRet.encryptData != null) {
                        MyLogger.ddLog( TAG).e("进入OTA模式返回结果");
                        final HashMap otaBleMap = StackL2.decryptData(encryptRet.encryptData, trunUuidMisc2, encryptTimeStamp, mCurTranskey);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDeviceOtaAddress();
                            }
                        }, 300);

                    }else {
                        MyLogger.ddLog( TAG).i("bleCmdRet.encryptData is null");
                    }


                }
                break;
            case 161:
                // Only logs the error code.
                BleCmdSignErrorRet signError = (BleCmdSignErrorRet)bleCmd;
                if(signError.errorCode == 50)
                {
                    MyLogger.ddLog( TAG).e("签名错误");

                }else if(signError.errorCode == 2) {
                    MyLogger.ddLog( TAG).e("锁时间错误");

                }else if(signError.errorCode == 6) {
                    MyLogger.ddLog( TAG).e("锁已经被重置");

                }
                break;

        }
    }

    /**
     * 开启notify
     */
    private boolean setCharacteristicNotification(BluetoothGatt gatt, BluetoothGattCharacteristic gattCharacteristic, boolean enable) {
        // Writes ENABLE_NOTIFICATION_VALUE into the configuration descriptor, then sets the local
        // notification flag. The descriptor write completes in onDescriptorWrite, which starts
        // doSendReq; any step that fails returns false.
        if (gatt == null) {
            return false;
        }
        // Standard Client Characteristic Configuration descriptor.
        UUID uuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
        BluetoothGattDescriptor descriptor = gattCharacteristic.getDescriptor(uuid);
        if(descriptor == null)
            return false;
        if(!descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE))
            return false;
        if(!gatt.writeDescriptor(descriptor))
            return false;
        if(!gatt.setCharacteristicNotification(gattCharacteristic, enable))
            return false;
        MyLogger.ddLog(TAG).e("set Characteristic Notification successful");
        return true;
    }

    /**
     * 蓝牙是否打开
     */
    private boolean isBluetoothEnabled() {
        // Throws NullPointerException if initialize has not set the adapter.
        return mBleAdapter.isEnabled();
    }

    /**
     * 获取距离最近的设备
     */
    protected BluetoothDevice getNearestDevice() {
        // Returns the listed device with the highest rssi, or null when the list is empty.
        if (mScanDeviceList == null || mScanDeviceList.size() == 0) {
            MyLogger.ddLog(TAG).e("mScanDeviceList is null");
            return null;
        }
        int maxRssi = mScanDeviceList.get(0).getRssi();
        BluetoothDevice result = mScanDeviceList.get(0).getBleDevice();
        for (ScanDeviceInfo item : mScanDeviceList) {
            // The strict comparison keeps the first of equal values: with -70, -60, -60 the second
            // entry wins.
            if (maxRssi < item.getRssi()) {
                maxRssi = item.getRssi();
                result = item.getBleDevice();
            }
        }
        MyLogger.ddLog(TAG).e("Max rssi device is:" + result);
        return result;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Scan callback for each advertisement. In mode 16 it looks for the OTA device; in every
        // mode it lists devices that carry the expected name and have rssi above -85.
        if (device != null) {
            MyLogger.ddLog(TAG).e("进入扫描回掉" + mActionMode + "name:" + device.getName() + "address:" + device.getAddress());
        }
        // Data of the advertising structure with type 0xFF, or null when there is none.
        byte[] btName = adv_report_parse((byte) 0xFF, scanRecord);
        if (btName != null) {
            String mString = DingTextUtils.convertToHexString(btName);
            MyLogger.ddLog(TAG).e("厂商信息:" + DingTextUtils.convertToHexString(btName) + " length:" + mString.length());
        }
        if (mActionMode == 16 && btName != null) {
            String mString = DingTextUtils.convertToHexString(btName);
            // The OTA device has the name checked here and 0xFF data whose hex equals OTA_MODEL;
            // finding it stops scanning and starts the transfer.
            if (!TextUtils.isEmpty(device.getName()) && device.getName().equals("YD") && mString.equalsIgnoreCase("15300a")) {
                MyLogger.ddLog(TAG).e("找到了新的OTA地址：" + device.getAddress());
                stopScan();
                stopScanTask();
                mScanDeviceList.clear();
                // stopScanTask leaves this message queued, so it is removed here.
                mHandler.removeMessages(MSG_SCAN_BLE_TIMEOUT);
                updateOtaFile(device);
            }
        }

        MyLogger.ddLog(TAG).e("rssi is: " + rssi);
        // The name check needs a non-null device; devices passing it go to addLeDevice.
        if (!TextUtils.isEmpty(device.getName()) && "DingDing".equals(device.getName()) && rssi > -85) {
            addLeDevice(device, rssi);
        }
    }

    /**
     * 发送长链接命令
     */
    public void sendLongLinkCommand(BluetoothGatt gatt, String uuid, String transKey) {
        // Long-link request with status code 2, sent at once over the gatt argument.
        mData = BleStack.constructSetDeviceStatus(uuid, transKey, 2, new HashMap<Integer, byte[]>());
        BluetoothGattService service = gatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        mUartService = service;
        if (mUartService == null)
            return;
        BluetoothGattCharacteristic characteristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        mUartROCharatoristic = characteristic;
        if (mUartROCharatoristic == null)
            return;
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;
        sendData(gatt);
    }

    private byte[] adv_report_parse(byte type, byte[] adv_data) {
        // Walks the advertising structures, each a length byte followed by that many bytes of
        // which the first is the type, and returns the bytes after the type for the first
        // structure of the requested type.
        byte[] buffer = null;
        if (adv_data == null) {
            return null;
        }
        int i = 0;
        int data_length = adv_data.length;
        int adv_len;
        int adv_type;
        // Example: 02 01 06 03 FF AA BB with type 0xFF. Length 2 covers the type 01 structure and
        // i moves to 3; length 3 there is followed by type FF, so AA BB is returned.
        while (i < data_length - 1) {
            adv_len = adv_data[i++] & 0xFF;
            // A zero length, as in padding, or a structure running past the end stops the walk.
            if (adv_len == 0 || i + adv_len > data_length) {
                break;
            }
            // Both sides are signed bytes, so 0xFF is -1 on each side and they match.
            adv_type = adv_data[i];
            if (adv_type == type) {
                buffer = new byte[adv_len - 1];
                for (int j = 0; j < adv_len - 1; j++) {
                    buffer[j] = adv_data[i + j + 1];
                }
                break;
            }
            i += adv_len;
        }
        return buffer;
    }

    private void addLeDevice(BluetoothDevice device, int rssi) {
        if (mScanDeviceList == null) {
            mScanDeviceList = new ArrayList<>();
        }
        // Skips devices whose address is already listed, so the first rssi seen for a device is
        // the one kept.
        for (ScanDeviceInfo item : mScanDeviceList) {
            if (TextUtils.equals(item.getBleDevice().getAddress(), device.getAddress())) {
                return;
            }
        }
        // Devices weaker than -95 are not listed.
        if (rssi >= -95) {
            ScanDeviceInfo info = new ScanDeviceInfo();
            info.setBleDevice(device);
            info.setRssi(rssi);
            mScanDeviceList.add(info);
        }
    }

    private void bindUserDevice() {
        // Binds the lock to the user on the server, then fetches the server time and sends it to
        // the lock; each step needs code 0, and errors become progress failures.
        mHttpMethod.bindUserDevice(mContext, mCurUuid, new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... result) {
                if ((int) result[0] == 0) {
                    mHttpMethod.fetchServerTime(mContext, new HttpInterface.GeneralCallback() {
                        @Override
                        public void onSuccess(Object... result) {
                            if ((int) result[0] == 0) {
                                long serverTime = (long) result[1];
                                sendUtcTimeCommand(mCurGatt, mCurUuid, mCurTranskey, serverTime);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            if (errorCode == 4001) {
                                mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED, errorMsg);
                            } else {
                                mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED, errorMsg);
                            }
                        }

                        @Override
                        public void onWrong(String msg) {

                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (errorCode == 4001) {
                    mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED, errorMsg);
                } else {
                    mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED, errorMsg);
                }
            }

            @Override
            public void onWrong(String msg) {

            }
        });
    }

    private void sendBleKeyCommand(BluetoothGatt gatt, BleKeyInfo bleKey, String uuid, String transKey) {
        // Add-key packet for the given key, sent at once over the gatt argument.
        mData = BleStack.constructBLEAddService(bleKey, uuid, transKey);
        BluetoothGattService service = gatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        mUartService = service;
        if (mUartService == null)
            return;
        BluetoothGattCharacteristic characteristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        mUartROCharatoristic = characteristic;
        if (mUartROCharatoristic == null)
            return;
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;
        sendData(gatt);
    }

    public void sendTimeCommand(BluetoothGatt curGatt, String curUuid, String curTranskey, long timeMillis) {
        // Clears the history list first, so each batch starts empty.
        mOpenDoorHistory.clear();
        HashMap<Integer, byte[]> data = new HashMap<>();
        // Callers pass a value already divided by 1000 or the DingUtils.date2TimeStamp fallback,
        // not raw milliseconds.
        byte[] dateTimeByte = new byte[] {(byte) DingUtils.getYear(timeMillis), (byte) DingUtils.getMonth(timeMillis),
                                    (byte) DingUtils.getDay(timeMillis), (byte) DingUtils.getHour(timeMillis),
                                    (byte) DingUtils.getMinute(timeMillis), (byte) DingUtils.getSecond(timeMillis)};
        data.put(128, dateTimeByte);
        // Status command 34 carrying the start time under key 128.
        mData = BleStack.constructSetDeviceStatus(curUuid, curTranskey, 34, data);
        BluetoothGattService service = curGatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        mUartService = service;
        if (mUartService == null) {
            Log.e(TAG, "get mUartService null");
            return;
        }
        BluetoothGattCharacteristic characteristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        mUartROCharatoristic = characteristic;
        if (mUartROCharatoristic == null)
            return;
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;
        sendData(curGatt);
    }

    public void sendRemoteRspCommand(final BluetoothGatt gatt, String uuid, String transKey, int errCode, int seqId, final int actionCode) {
        // Builds the reply to a lock message, records its sequence id by actionCode and sends it
        // 1000 ms later. actionCode 1 is an added key, 2 an added password, 3 a deleted password;
        // any other value returns before anything is sent.
        byte[] result = BleStack.constructRemoteRsp(uuid, transKey, errCode, seqId);
        if (actionCode == 1) {
            // The sequence id is read from bytes 6 and 7 of the built packet; receiveData compares
            // response ids with it.
            mSeqIdAddBlekey = BytesUtilsBE.getShort(result[6], result[7]);
        } else if (actionCode == 2) {
            mSeqIdAddPwd = BytesUtilsBE.getShort(result[6], result[7]);
            MyLogger.ddLog(TAG).e("sendRemoteRspCommand mSeqIdAddPwd is: " + mSeqIdAddPwd);
        } else if (actionCode == 3) {
            mSeqIdDeletePwd = BytesUtilsBE.getShort(result[6], result[7]);
        } else {
            return;
        }
        mData = result;
        Log.d(TAG, "mData:" + DingTextUtils.convertToHexString(mData));
        // The service is looked up on mCurGatt while the delayed send uses the gatt argument;
        // every caller passes mCurGatt.
        BluetoothGattService service = mCurGatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        mUartService = service;
        if (mUartService == null) {
            Log.e(TAG, "get mUartService null");
            return;
        }
        BluetoothGattCharacteristic characteristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        mUartROCharatoristic = characteristic;
        if (mUartROCharatoristic == null) {
            Log.e(TAG, "get mUartROCharatoristic null");
            return;
        }
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendData(gatt);
            }
        }, 1000);
    }

    public void sendRegisterFinishCommand(BluetoothGatt curGatt, String uuid, String curTranskey) {
        // Register-finish: status command 22 with no extra fields.
        mData = BleStack.constructSetDeviceStatus(uuid, curTranskey, 22, new HashMap<Integer, byte[]>());
        Log.d(TAG, "mData:" + DingTextUtils.convertToHexString(mData));
        BluetoothGattService service = curGatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        mUartService = service;
        if (mUartService == null)
            return;
        BluetoothGattCharacteristic characteristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        mUartROCharatoristic = characteristic;
        if (mUartROCharatoristic == null)
            return;
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;
        sendData(curGatt);
    }

    public String getAccessToken() {
        // Loads from SPUtil on first use; an empty value is looked up again on every call.
        if (TextUtils.isEmpty(mAccessToken)) {
            mAccessToken = (String) SPUtil.getInstance(mContext).get("access_token", "");
        }
        return mAccessToken;
    }

    public String getPhoneNum() {
        // Same lazy load under phone_number; the value names the per-phone address file.
        if (TextUtils.isEmpty(mPhoneNum)) {
            mPhoneNum = (String) SPUtil.getInstance(mContext).get("phone_number", "");
        }
        return mPhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.mPhoneNum = phoneNum;
    }

    /**
     * 使用开锁方法
     */
    public void openLock(final Context context, final String uuid, final YDBleCallback.GeneralCallback actionListener) {
        // Opens a lock (mode 1). With no stored address it scans for the strongest lock and learns
        // the address from the uuid reply. With an address it takes the BLE key from the local
        // store or the server, falling back to a server reset, then sends the unlock or the key
        // over a live connection, or scans for the stored address and connects.
        mContext = context;
        mCurUuid = uuid;
        mGeneralCallback = actionListener;
        // Cleared so an earlier success does not suppress this attempt's failure logs.
        mOpenLockIsSuccess = false;
        MyLogger.ddLog(TAG).e("strat open lock, uuid is: " + uuid);
        MyLogger.ddLog(TAG).e("strat open lock, mCurTranskey is set: " + !TextUtils.isEmpty(mCurTranskey));
        MyLogger.ddLog(TAG).e("strat open lock, GeneralCallback is: " + (mCurTranskey == null ? "null" : "success"));

        setActionMode(1);

        //先从本地取得地址
        mDeviceInfoManger = DeviceInfoManager.getInstance(mContext);

        // Per-phone address lookup; mPhoneNum should already be set by setAccessToken or
        // getPhoneNum.
        mBleAddress = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);

        if (TextUtils.isEmpty(mBleAddress)) {
            //如果本地没有得到地址，那么意味着这锁没有配置过，然后开始扫描这把锁
            MyLogger.ddLog(TAG).e("锁没有配置过，开始扫描");
            needDirectConnectAddress = null;
            startScanTask();
        } else {
            //如果本地有地址，那么就直接尝试去连接这把锁

            try {
                // An address that is not a valid MAC makes getRemoteDevice throw
                // IllegalArgumentException; mDevice then keeps its earlier value.
                mDevice = mBleAdapter.getRemoteDevice(mBleAddress);
            } catch (IllegalArgumentException e) {
                MyLogger.ddLog(TAG).e("get bluetoothdevice failed");
            }

            //先取本地的bleKey
            BleKeyInfo bleKeyInfo = mDeviceInfoManger.getBleKey(mCurUuid);
            // No local key: the server key is cached, then sent over a live connection or after a
            // direct-address scan.
            if (bleKeyInfo == null) {
                //如果本地没有本地没有bleKey，那么去服务器上拿取bleKey
                MyLogger.ddLog(TAG).e("本地没有蓝牙钥匙，开始从服务器上取钥匙");
                mHttpMethod.getBleKey(mContext, mCurUuid, new HttpInterface.GeneralCallback() {

                    @Override
                    public void onSuccess(Object... result) {
                        if ((int) result[0] == 0) {
                            //如果此时成功取得了服务器上的钥匙
                            BleKeyInfo bleKey = (BleKeyInfo) result[1];
                            mBleKey = bleKey;

                            mBleKeyUsed = bleKey.getUsed();

                            // Stored locally so later unlocks skip the server request.
                            mDeviceInfoManger.addBleKey(bleKey);
                            MyLogger.ddLog(TAG).e("ble token is set: " + !TextUtils.isEmpty(mBleKey.getToken()));
                            if (mCurGatt != null && mIsConnect) {
                                MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt is connected");
                                sendBleKeyCommand(mCurGatt, mBleKey, mCurUuid, mCurTranskey);
                            } else {
                                //去直连本地的设备
                                MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt is null");
                                // The stored address becomes the scan target; after connecting,
                                // doSendReq sends the key or the unlock according to mBleKeyUsed.
                                needDirectConnectAddress = mDevice.getAddress();
                                startScanTask();
                            }

                        } else {
                            // A non-zero code resets the key on the server and carries on the same
                            // way with the new key.
                            MyLogger.ddLog(TAG).e("从服务器上获取蓝牙钥匙失败，开始reset");
                            //服务器出错，那么立刻发送reset
                            mHttpMethod.resetBleToken(context, uuid, new HttpInterface.GeneralCallback() {

                                @Override
                                public void onSuccess(Object... result) {
                                    if ((int) result[0] == 0) {
                                        //如果reset成功
                                        BleKeyInfo bleKey = (BleKeyInfo) result[1];
                                        mBleKey = bleKey;
                                        MyLogger.ddLog(TAG).e("ble token is set: " + !TextUtils.isEmpty(mBleKey.getToken()));

                                        mBleKeyUsed = bleKey.getUsed();

                                        mDeviceInfoManger.addBleKey(bleKey);

                                        if (mCurGatt != null && mIsConnect) {
                                            MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt is connected");
                                            sendBleKeyCommand(mCurGatt, mBleKey, mCurUuid, mCurTranskey);
                                        } else {
                                            //去直连本地的设备
                                            MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt is null");
                                            needDirectConnectAddress = mDevice.getAddress();
                                            startScanTask();
                                        }
                                    }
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


                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        actionListener.onError(errorCode, errorMsg);
                    }

                    @Override
                    public void onWrong(String msg) {

                    }
                });
            } else {
                //已有blekey
                MyLogger.ddLog(TAG).e("本地有蓝牙钥匙，开始开锁");
                // Local key found: over a live connection a used key unlocks at once and any other
                // value sends the key first.
                mBleKeyUsed = bleKeyInfo.getUsed();
                mBleKey = bleKeyInfo;
                MyLogger.ddLog(TAG).e("ble token is set: " + !TextUtils.isEmpty(mBleKey.getToken()));
                if (mCurGatt != null && mIsConnect) {
                    if (mBleKeyUsed == 1) {
                        MyLogger.ddLog(TAG).e("本地锁使用过");
                        sendUnlockCommand(mCurGatt, mBleKey, -255, 1);
                    } else {
                        MyLogger.ddLog(TAG).e("本地锁没有使用过");
                        sendBleKeyCommand(mCurGatt, mBleKey, mCurUuid, mCurTranskey);
                    }
                } else {
                    // Without a live connection the old client is closed and the stored address is
                    // scanned for.
                    if (mCurGatt != null) {
                        mCurGatt.close();
                        mCurGatt = null;
                    }
                    MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt is null");
                    needDirectConnectAddress = mDevice.getAddress();
                    startScanTask();
                }
            }

        }

    }

    public void updateBleUsedState(final String uuid) {
        // Marks the key used on the server. Code 0 unlocks with the key from the local store, 1003
        // reports a server failure, and a failed request reports 1002 whatever code the server
        // gave.
        mHttpMethod.updateBleUsedState(mContext, uuid, new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... result) {
                int code = (int) result[0];
                if (code == 0) {
                    BleKeyInfo bleKeyInfo = mDeviceInfoManger.getBleKey(uuid);
                    sendUnlockCommand(mCurGatt, bleKeyInfo, -255, 1);
                } else if (code == 1003) {
                    mGeneralCallback.onError(1003, "连接服务器失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mGeneralCallback.onError(1002, "连接服务器失败");
            }

            @Override
            public void onWrong(String msg) {

            }
        });
    }

    /**
     * 构造开锁数据，并通过UART服务的写通道下发到锁上
     */
    private void sendUnlockCommand(BluetoothGatt gatt, BleKeyInfo bleKey,
                                   int myLatitude, int myLongitude) {
        // Builds the unlock packet and sends it at once; a null packet, service or characteristic
        // sends nothing.
        MyLogger.ddLog("111").e("unlock blekey");
        mData = BleStack.constructUnlock(bleKey, myLatitude, myLongitude);
        if (mData == null) return;
        mUartService = gatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartService == null) return;

        mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));

        if(mUartROCharatoristic == null) return;

        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;

        sendData(gatt);
    }

    /**
     * 从服务器上删除掉某个蓝牙KEY
     * @param uuid      锁的uuid
     * @param phoneNum  用户的手机号
     * @param actionListener    回调函数
     */
    public void delBleKeyOfServer(Context context, String uuid, String phoneNum,
                                  final YDBleCallback.GeneralCallback actionListener) {
        // Server-only key removal; the result goes straight to the listener.
        this.mContext = context;
        this.mCurUuid = uuid;
        this.mGeneralCallback = actionListener;

        //通知服务器删除该蓝牙KEY
        mHttpMethod.delBleKeyOfServer(context, uuid, phoneNum,
                                      new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... params) {
                actionListener.onSuccess();
            }

            @Override
            public void onWrong(String message) {

            }

            @Override
            public void onError(int errorCode, String message) {
                actionListener.onError(errorCode, message);
            }
        });
    }

    /**
     * 把蓝牙KEY列表更新到锁上
     * @param uuid              锁的uuid
     * @param bleKeyIdList      蓝牙KEY的ID列表
     * @param actionListener    回调函数
     */
    public void updateBleKeyListOfLock(Context context, String uuid, ArrayList<Integer> bleKeyIdList,
                                       final YDBleCallback.GeneralCallback actionListener) {
        // Pushes key ids to the lock (mode 10): sends at once over a live connection, or
        // reconnects to the stored address and sends once notifications are on.
        this.mContext = context;
        this.mCurUuid = uuid;
        this.mBleKeyIdList = bleKeyIdList;
        this.mGeneralCallback = actionListener;
        setActionMode(10);

        mDeviceInfoManger = DeviceInfoManager.getInstance(mContext);
        String address = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);
        try {
            mDevice = mBleAdapter.getRemoteDevice(address);
            if(mCurGatt != null && mIsConnect) {
                sendUpdateBleKeyList2Lock(mCurGatt);
            } else {
                // The queued 8-second check does not retry mode 10, since checkConnectStatus
                // retries only modes 1, 17 and 18.
                mCurGatt = connectGattAfresh();
                //105: 连接状态检查
                mHandler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, CONNECT_STATUS_CHECK_PEROID);
            }
        } catch (IllegalArgumentException e) {
            MyLogger.ddLog(TAG).e("get bluetoothdevice failed");
        }
    }

    /**
     * 从服务器上获取到所有的与当前锁绑定的蓝牙KEY列表
     * @param uuid                 锁的uuid
     * @param actionListener 		获得蓝牙KEY之后的回调函数
     */
    public void getBleKeyListFromServer(Context context, String uuid,
                                        final YDBleCallback.GeneralCallback actionListener) {
        // Server-only read of the lock's key list; a non-zero code reaches no callback.
        this.mContext = context;
        this.mCurUuid = uuid;
        this.mGeneralCallback = actionListener;
        mHttpMethod.getBleKeyListFromServer(context,
                                            uuid,
                                            new YDBleCallback.GeneralCallback() {
            @Override
            public void onSuccess(Object... params) {
                int errorCode = (int) params[0];
                if(errorCode == 0) {
                    List keyList = (List) params[1];
                    actionListener.onSuccess(keyList);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                actionListener.onError(errorCode, message);
            }
        });
    }

    /**
     * 重置某把锁的蓝牙KEY，成功后再去获取一次新的KEY
     * @param context   运行的上下文
     * @param uuid    锁的唯一标识是UUID
     */
    public void resetBleKey(Context context,
                            final String uuid,
                            final YDBleCallback.GeneralCallback actionListener) {
        // Resets the key on the server, then reads the new key through checkAndResetBleKey, whose
        // result goes to mGeneralCallback, the listener given here.
        this.mContext = context;
        this.mCurUuid = uuid;
        this.mGeneralCallback = actionListener;
        mHttpMethod.resetBleToken(context, uuid, new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... params) {
                //成功重置KEY之后，再去获取一次新生成的KEY
                checkAndResetBleKey(mContext, mCurUuid);
            }
            @Override
            public void onWrong(String message) {

            }
            @Override
            public void onError(int errorCode, String message) {
                actionListener.onError(errorCode, message);
            }
        });
    }

    /**
     * 从服务器获取重置后的蓝牙KEY，并通知回调
     */
    private void checkAndResetBleKey(Context context, String uuid) {
        // Reads the key from the server. Code 0 reports the DeviceInfo, any other code still
        // reports success with no arguments, and a wrong-format answer retries after 3000 ms.
        mHttpMethod.getBleKeyFromServer(context, uuid,
                                        new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... params) {
                int errorCode = (int) params[0];
                if(errorCode == 0) {
                    DeviceInfo device = (DeviceInfo) params[1];
                    mGeneralCallback.onSuccess(device);
                } else {
                    mGeneralCallback.onSuccess();
                }
            }

            @Override
            public void onWrong(String message) {
                //103: 3秒后重试
                Message msg = new Message();
                msg.what = MSG_GET_BLE_KEY_FROM_SERVER;
                mHandler.sendMessageDelayed(msg, 3000);
            }

            @Override
            public void onError(int errorCode, String message) {
                mGeneralCallback.onError(errorCode, message);
            }
        });
    }

    /**
     * 验证并保存用户的accessToken和用户手机号
     * @param context       运行的上下文
     * @param accessToken   用户的AccessToken
     */
    public void setAccessToken(Context context, String accessToken,
                               final YDBleCallback.GeneralCallback actionListener) {

        // Validates the token on the server; only code 0 stores the token and phone in memory and
        // in SPUtil and reports the user name and phone.
        this.mContext = context;
        this.mAccessToken = accessToken;
        this.mGeneralCallback = actionListener;
        MyLogger.ddLog(TAG).e("用户传进来的Token");

        //验证access_token的有效性
        mHttpMethod.checkAccessToken(accessToken, new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... params) {
                int errorCode = (int) params[0];

                if(errorCode == 0) {
                    UserInfo userInfo = (UserInfo) params[1];

                    mAccessToken = accessToken;
                    // The phone number is taken from the validated account, not from the caller.
                    // The address lookups in the lock operations pass mPhoneNum, so this call
                    // must have run first.
                    mPhoneNum    = userInfo.getPhone();
                    MyLogger.ddLog(TAG).e("用户传进来的Token存在本地");

                    // Persisted so getAccessToken and getPhoneNum can restore them later.
                    SPUtil.getInstance(mContext).put("access_token", accessToken);
                    SPUtil.getInstance(mContext).put("phone_number", userInfo.getPhone());
                    actionListener.onSuccess(userInfo.getUsername(), userInfo.getPhone());
                }
            }

            @Override
            public void onWrong(String message) {

            }

            @Override
            public void onError(int errorCode, String message) {
                actionListener.onError(errorCode, message);
            }
        });
    }

    /**
     * 删除Token
     * @param context   运行的上下文
     */
    public void delAccessToken(Context context) {

        // Removes the token from memory and storage; the phone number is kept.
        mAccessToken = null;
        SPUtil.getInstance(context).remove("access_token");
    }

    /**
     * 断开当前的蓝牙连接
     */
    public void stopConnect() {
        // Only disconnects; the client is closed in onConnectionStateChange when the disconnect
        // event arrives.
        if(mCurGatt != null) {
            mCurGatt.disconnect();
        }
    }

//------------------密码相关操作------------------
    /**
     * 用户把密码用写入锁内的函数；
     * @param context   执行的上下文
     * @param uuid      目前连接的这把锁的UUID
     * @param passwordInfo 要保存的密码的信息
     * @param actionListener  写操作的回调函数
     */
    public void writePassword2Lock(Context context, String uuid,
                                   LockPasswordInfo passwordInfo,
                                   final YDBleCallback.OperatePwdCallback actionListener) {

        // Adds a password (mode 4). Over a live connection it sends at once; otherwise it
        // reconnects and doSendReq sends mPwd once notifications are on. The result arrives as a
        // key 87 reply and finishes with the response to the remote reply.
        this.mContext = context;
        this.mCurUuid = uuid;
        this.mPwd = passwordInfo;
        this.mOperatePwdCallback = actionListener;
        MyLogger.ddLog(TAG).e("writePassword2Lock mCurTranskey is set: " + !TextUtils.isEmpty(mCurTranskey));
        setActionMode(4);
        mDeviceInfoManger = DeviceInfoManager.getInstance(mContext);
        String address = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);
        try {
            mDevice = mBleAdapter.getRemoteDevice(address);
            if (mCurGatt != null && mIsConnect) {
                //如果APP已经连接上锁，那么就只需要发送增加密码的命令到锁上即可
                MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt has connected");
                sendAddPwdCommand(mCurGatt, passwordInfo, mCurUuid, mCurTranskey);
            } else {
                //如果APP还没有连接上锁，那么就应该是首先连接上锁
                MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt is null");
                // The queued check does not retry mode 4; a failed connect is handled in
                // onConnectionStateChange.
                mCurGatt = connectGattAfresh();
                mHandler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT,
                                                 CONNECT_STATUS_CHECK_PEROID);
            }
        } catch (IllegalArgumentException e) {
            MyLogger.ddLog(TAG).e("get bluetoothdevice failed");
        }
    }

    /**
     * 删除锁上的某个密码
     * @param passwordId    锁上的密码的ID号
     * @param actionListener    回调函数
     */
    public void delPasswordOfLock(Context context, final String uuid, int passwordId,
                                  boolean forceDelPwd, final YDBleCallback.OperatePwdCallback actionListener) {
        // Deletes a password (mode 5): reads the lock's password list, deletes mPwdId once the
        // list is complete, uploads the remaining list and, when forceDelPwd is set, force-deletes
        // on the server too.
        this.mContext = context;
        this.mCurUuid = uuid;
        this.mPwdId = passwordId;
        this.mForceDelPwd = forceDelPwd;
        this.mOperatePwdCallback = actionListener;
        //当前密码列表清空，以便于下次使用
        if(mLockPasswords != null) {
            // Cleared so pages from this read are not mixed with earlier ones.
            mLockPasswords.clear();
        }
        setActionMode(5);

        mDeviceInfoManger = DeviceInfoManager.getInstance(mContext);
        String address = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);
        try {
            mDevice = mBleAdapter.getRemoteDevice(address);
            if(mCurGatt != null && mIsConnect) {
                //先读取锁上的密码列表
                MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt has connected");
                sendGetPwdListCommand(mCurGatt, mCurUuid, mCurTranskey);
            } else {
                MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt is null");
                mCurGatt = connectGattAfresh();
                mHandler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT,
                        CONNECT_STATUS_CHECK_PEROID);
            }
        } catch (IllegalArgumentException e) {
            MyLogger.ddLog(TAG).e("get bluetoothdevice failed");
        }
    }

    /**
     * 把当前的锁上所有的密码更新到服务器上一下
     * @param context    上下文
     * @param actionListener    回调函数
     */
    public void updatePasswords2Server(Context context, String uuid,
                                       final YDBleCallback.OperatePwdCallback actionListener) {
        // Reads the lock's password list (mode 3) and uploads it to the server once it is
        // complete.
        this.mContext = context;
        this.mCurUuid = uuid;
        this.mOperatePwdCallback = actionListener;
        //当前密码列表清空，以便于下次使用
        if(mLockPasswords != null) {
            mLockPasswords.clear();
        }
        setActionMode(3);

        mDeviceInfoManger = DeviceInfoManager.getInstance(mContext);
        String address = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);
        try {
            mDevice = mBleAdapter.getRemoteDevice(address);
            if(mCurGatt != null && mIsConnect) {
                //先读取锁上的密码列表
                MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt has connected");
                sendGetPwdListCommand(mCurGatt, mCurUuid, mCurTranskey);
            } else {
                MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt is null");
                mCurGatt = connectGattAfresh();
                mHandler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT,
                        CONNECT_STATUS_CHECK_PEROID);
            }
        } catch (IllegalArgumentException e) {
            MyLogger.ddLog(TAG).e("get bluetoothdevice failed");
        }
    }

    /**
     * 从服务器端读取最新的密码列表
     * @param context    上下文
     * @param actionListener    回调函数
     */
    public void getPasswordsFromServer(Context context, String uuid,
                                       final YDBleCallback.OperatePwdCallback actionListener) {
        // Sets the flag and runs updatePasswords2Server; the server list is read after the upload
        // or after a connection failure.
        this.mContext = context;
        this.mCurUuid = uuid;
        this.mOperatePwdCallback = actionListener;
        this.mIsGetPasswordFromServer = true;
        //先更新一下密码，然后再读取就可以了
        updatePasswords2Server(context, uuid, actionListener);
    }

    /**
     * 从服务器端读取最新的密码列表，但是不需要做任何的更新。
     * @param context    上下文
     * @param actionListener    回调函数
     */
    public void getPasswordsFromServerWithoutUpdate(Context context, String uuid,
                                                    final YDBleCallback.OperatePwdCallback actionListener) {
        MyLogger.ddLog(TAG).e("开始从服务器读取密码列表");
        // Server-only read of the password list; only code 0 reaches the listener's onSuccess.
        mHttpMethod.getPasswordsFromServer(context, uuid, new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... params) {
                int errorCode = (int) params[0];
                if(errorCode == 0) {
                    List pwdList = (List) params[1];
                    actionListener.onSuccess(pwdList);
                }
            }

            @Override
            public void onWrong(String message) {

            }

            @Override
            public void onError(int errorCode, String message) {
                actionListener.onError(errorCode, message);
            }
        });
    }

//------------------密码相关操作结束------------------

//------------------开锁记录相关操作------------------
    /**
     * 获取最新的开锁记录
     * @param context   调用者的上下文
     * @param actionListener    获取结束后的回调函数
     */
    public void getOpenDoorHistoryFromServer(Context context, String uuid, long endTime,
                                             int offset, int limit, final YDBleCallback.HistoryCallback actionListener) {

        // History sync (mode 6): stores the paging values, gets the server's newest time, then
        // sends the time command over a live connection or connects and lets doSendReq send it.
        // The lock's key 113 replies carry the records.
        this.mContext = context;
        this.mCurUuid = uuid;
        this.mHistoryEndTime = endTime;
        this.mHistoryOffset = offset;
        this.mHistoryLimit = limit;
        MyLogger.ddLog(TAG).e("getOpenDoorHistoryFromServer mCurTranskey is set: " + !TextUtils.isEmpty(mCurTranskey));

        mOpenDoorHistory.clear();
        mHistoryCallback = actionListener;
        setActionMode(6);

        mDeviceInfoManger = DeviceInfoManager.getInstance(mContext);
        String address = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);

        mHttpMethod.getLatestHistoryTimeStampFromServer(context, uuid,
                new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... params) {
                int errorCode = (int) params[0];
                if(errorCode != 0) {
                    MyLogger.ddLog(TAG).e("服务器上没有历史记录");
                }
                // The time is read even when the code is non-zero.
                long latestTime = (long) params[1];
                mHistoryLatestTime = latestTime;
                MyLogger.ddLog(TAG).e("从服务器上取得的历史记录时间戳是：" + latestTime);
                try {
                    mDevice = mBleAdapter.getRemoteDevice(address);
                    if(mCurGatt != null && mIsConnect) {
                        MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt has connected");
                        mHistoryCallback.onStage(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_SUCCESS,
                                                 "连接设备成功");
                        if(mCurTranskey != null) {
                            // Server time is in milliseconds and the command takes seconds.
                            sendTimeCommand(mCurGatt, mCurUuid, mCurTranskey, latestTime / 1000);
                        } else {
                            mHttpMethod.fetchTransKey(mContext, mCurUuid,
                                                      new HttpInterface.GeneralCallback() {
                                @Override
                                public void onSuccess(Object... params) {
                                    int errorCode = (int) params[0];
                                    if(errorCode == 0) {
                                        String transKey = (String) params[1];
                                        try {
                                            // The fetched trans key is decrypted with mEncryptKey
                                            // before it is stored and used.
                                            String encryptKey = getInstance().mEncryptKey;
                                            mCurTranskey = AesUtil.cbcDecrypt(transKey,
                                                    encryptKey);
                                            sendTimeCommand(mCurGatt, mCurUuid, mCurTranskey,
                                                            latestTime / 1000);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        MyLogger.ddLog(TAG).e("transKey fetched");
                                    }
                                }

                                @Override
                                public void onWrong(String message) {

                                }

                                @Override
                                public void onError(int errorCode, String message) {

                                }
                            });
                        }

                    } else {
                        MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt is null");
                        // No connection check is queued here, and mode 6 is not retried.
                        mCurGatt = connectGattAfresh();
                        mHistoryCallback.onStage(Constants.YD_BLE_PROGRESS_CODE_CONNETCT,
                                                 "正在连接设备...");
                    }
                } catch (IllegalArgumentException e) {
                    MyLogger.ddLog(TAG).e("get bluetoothdevice failed");
                }
            }

            @Override
            public void onWrong(String message) {

            }

            @Override
            public void onError(int errorCode, String message) {
                actionListener.onStage(errorCode, message);
            }
        });
    }

    /**
     * 获取服务器上的历史记录，但是并不进行服务器端和锁上历史记录的对比。
     * @param context   调用者的上下文
     * @param actionListener    获取结束后的回调函数
     */
    public void getOpenDoorHistoryFromServerWithoutUpdate(Context context, String uuid,
                                                          long endTime, int offset,
                                                          int limit, final YDBleCallback.HistoryCallback actionListener) {

        // Server-only page of history with the given paging values, which are kept for later
        // refreshes.
        this.mContext = context;
        this.mCurUuid = uuid;
        this.mHistoryEndTime = endTime;
        this.mHistoryOffset = offset;
        this.mHistoryLimit = limit;
        this.mHistoryCallback = actionListener;

        mHttpMethod.getOpenDoorHistory(context, uuid, endTime, offset, limit, new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... params) {
                int errorCode = (int) params[0];
                if(errorCode == 0) {
                    List historyList = (List) params[1];
                    MyLogger.ddLog(TAG).e("读取到的历史记录条数：" + historyList.size());
                    mHistoryCallback.onSuccess(historyList);
                }
            }

            @Override
            public void onWrong(String message) {

            }

            @Override
            public void onError(int errorCode, String message) {
                mHistoryCallback.onStage(errorCode, message);
            }
        });
    }

    /**
     * 把锁上的开锁记录上传到服务器上，让服务器进行保存
     * @param context   调用者的上下文
     * @param actionListener    上传结束后的回调函数
     */
    public void uploadOpenDoorHistory2Server(Context context, String uuid,
                                             final YDBleCallback.HistoryCallback actionListener) {

        // Syncs history (mode 6) from the last mHistoryLatestTime. It uses mDeviceInfoManger
        // without fetching it, so an earlier call must have set it.
        this.mContext = context;
        this.mCurUuid = uuid;
        this.mHistoryCallback = actionListener;
        setActionMode(6);

        String address = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);
        try {
            mDevice = mBleAdapter.getRemoteDevice(address);
            if(mCurGatt != null && mIsConnect) {
                //用当前的Gatt连接，就可以直接进行历史记录更新操作
                sendUpdateHistoryCmd();
            } else {
                mCurGatt = connectGattAfresh();
            }
        } catch (IllegalArgumentException e) {
            MyLogger.ddLog(TAG).e("get bluetooth device failed");
        }
    }

    public void sendDeleteHistoryCommand(BluetoothGatt gatt, String uuid, String transKey, long endTime){
        // Resets the batch count and list, then asks the lock (status 23) to delete records up to
        // endTime, in the six-byte date layout under key 128.
        mHistoryNum = -1;
        mOpenDoorHistory.clear();
        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();
        byte[] endTimeBuf = new byte[6];
        endTimeBuf[0] = (byte)DingUtils.getYear(endTime);
        endTimeBuf[1] = (byte)DingUtils.getMonth(endTime);
        endTimeBuf[2] = (byte)DingUtils.getDay(endTime);
        endTimeBuf[3] = (byte)DingUtils.getHour(endTime);
        endTimeBuf[4] = (byte)DingUtils.getMinute(endTime);
        endTimeBuf[5] = (byte)DingUtils.getSecond(endTime);

        map.put(128, endTimeBuf);
        mData = BleStack.constructSetDeviceStatus(uuid, transKey, 23, map);

        // 获取该lock的mUart服务
        mUartService = gatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartService == null) {
            return;
        }

        // 获取该服务下用于写入的Characteristic
        mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartROCharatoristic == null) {
            return;
        }
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;

        sendData(gatt);
    }

    // 上传历史记录
    private void uploadHistory2Server(String histories) {
        // Uploads the JSON history. On success it reports a stage, tells the server the upload is
        // complete and then fetches the history page again.
        MyLogger.ddLog(TAG).e("开始向服务器上传历史记录");
        mHttpMethod.uploadHistory2Server(mContext, mCurUuid, histories, new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... param) {
                mHistoryCallback.onStage(Constants.YD_BLE_ERROR_CODE_SYN_HISTORY_SUCCESS, "上传开门历史记录成功");
                MyLogger.ddLog(TAG).e("上传开门历史记录成功,通知服务器上传历史记录结束");
                mHttpMethod.informUploadHistoryComplete2Server(mContext, mCurUuid, new HttpInterface.GeneralCallback() {
                    @Override
                    public void onSuccess(Object... param) {
                        MyLogger.ddLog(TAG).e("upload history completed");
                        // 上传完成后再请求一次历史记录
                        getOpenDoorHistoryFromServerWithoutUpdate(mContext, mCurUuid, mHistoryEndTime, mHistoryOffset, mHistoryLimit, mHistoryCallback);
                    }

                    @Override
                    public void onWrong(String msg) {

                    }

                    @Override
                    public void onError(int code, String msg) {
                        MyLogger.ddLog(TAG).e("upload history: inform server failed");
                        mHistoryCallback.onError(code,"更新历史失败");
                    }
                });
            }

            @Override
            public void onWrong(String msg) {

            }

            @Override
            public void onError(int code, String msg) {
                mHistoryCallback.onError(code, msg);
            }
        });
    }

    public void getBatteryInfo(Context context, String uuid, final YDBleCallback.GeneralCallback callback) {
        // Reads the battery (mode 11): sends the request over a live connection or reconnects
        // first; the key 16 reply is uploaded and then reported.
        mContext = context;
        mCurUuid = uuid;
        mBatteryCallback = callback;
        setActionMode(11);

        mDeviceInfoManger = DeviceInfoManager.getInstance(mContext);
        String address = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);
        try {
            mDevice = mBleAdapter.getRemoteDevice(address);
            if(null != mCurGatt && mIsConnect) {
                MyLogger.ddLog(TAG).e("entry into getBatteryInfo, device is:" + mDevice.toString() + "mCurGatt has connected");
                this.sendBatteryCommand(mCurGatt, mCurUuid, mCurTranskey);
            } else {
                MyLogger.ddLog(TAG).e("entry into getBatteryInfo, device is:" + mDevice.toString() + "mCurGatt is null");
                // The queued check does not retry mode 11.
                mCurGatt = connectGattAfresh();
                // 连接超时检查
                mHandler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, CONNECT_STATUS_CHECK_PEROID);
            }
        } catch (IllegalArgumentException exception) {
            MyLogger.ddLog(TAG).e("get bluetooth device failed");
        }
    }

    private void startMatchLock(Context context, String uuid, YDBleCallback.GeneralCallback callback) {
        // Match by scan (mode 2): connects to the strongest lock and asks for its uuid.
        mContext = context;
        mCurUuid = uuid;
        mGeneralCallback = callback;
        needDirectConnectAddress = null;
        setActionMode(2);
        startScanTask();
    }

    public void matchLock(Context context, String uuid, YDBleCallback.matchLockCallback callback) {
        // Matches a lock. A uuid already in the local address file succeeds at once. Otherwise the
        // server bind status decides: bound locks are matched by uuid (mode 2) and unbound ones
        // are bound silently (mode 12).
        mContext = context;
        mCurUuid = uuid;
        mMatchLockCallback = callback;
        MyLogger.ddLog(TAG).e("enter matchLock: uuid is:" + uuid);
        if (checkMatchStatus(uuid)) {
            callback.onSuccess("门锁已配置过");
            return;
        }

        checkBindStatus(context, uuid, new YDBleCallback.GeneralCallback() {
            @Override
            public void onSuccess(Object... param) {
                // The first result is the bound flag from checkBindStatus.
                if ((Boolean) param[0]) {
                    // 已绑定，直接连接门锁
                    startMatchLock(mContext, mCurUuid, new YDBleCallback.GeneralCallback() {
                        @Override
                        public void onSuccess(Object... param) {
                            mMatchLockCallback.onSuccess("连接成功");
                        }

                        @Override
                        public void onError(int code, String msg) {
                            mMatchLockCallback.onError(code, msg);
                        }
                    });
                } else {
                    // 未绑定，静默绑定门锁到用户
                    silenceBindLock2User(mContext, mCurUuid, new YDBleCallback.BindLockCallback() {
                        @Override
                        public void onProgress(int status, String message) {
                            mMatchLockCallback.onStage(status, message);
                        }

                        @Override
                        public void onSuccess(Object... param) {
                            mMatchLockCallback.onSuccess("配置门锁成功");
                        }

                        @Override
                        public void onError(int code, String msg) {
                            mMatchLockCallback.onError(code, msg);
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String msg) {
                mMatchLockCallback.onError(code, msg);
            }
        });
    }

    public boolean checkMatchStatus(String uuid) {
        // True when the per-phone address file has an entry for this uuid.
        if (FileUtils.syncHashMapFromFile(mContext, mPhoneNum + "_uuid_addr").containsKey(uuid)) {
            return true;
        }
        return false;
    }

    private void sendGetPwdListCommand(BluetoothGatt gatt, String uuid, String transKey) {
        // Password list request: status command 3, sent at once.
        mData = BleStack.constructSetDeviceStatus(uuid, transKey, 3, new HashMap<Integer, byte[]>());

        mUartService = gatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartService == null) {
            return;
        }

        mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartROCharatoristic == null) {
            return;
        }
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;

        sendData(gatt);
    }

    private void sendDelPwdListCommand(BluetoothGatt gatt, String uuid, int pwdId, String transKey) {
        new HashMap<Integer, byte[]>();
        // Delete packet for the given id, sent at once.
        mData = BleStack.constructPwdDeleteService(pwdId, uuid, transKey);

        mUartService = gatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartService == null) {
            return;
        }

        mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartROCharatoristic == null) {
            return;
        }
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;

        sendData(gatt);
    }

    private void sendUpdateBleKeyList2Lock(BluetoothGatt gatt) {
        // Sync packet built from mBleKeyIdList, sent at once.
        mData = BleStack.constructSyncBleKeyIdListService(mBleKeyIdList, mCurUuid, mCurTranskey);

        mUartService = gatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartService == null) {
            return;
        }

        mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartROCharatoristic == null) {
            return;
        }
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;

        sendData(gatt);
    }

    public void sendNewPassword(Context context, String lockId, int pwdId, String pwd, String name, long startTime, long endTime, final YDBleCallback.GeneralCallback actionListener) {
        // Server-only: sends the new password to the user; no Bluetooth traffic.
        mHttpMethod.sendNewPwd2User(context, lockId, pwd, name, endTime, new HttpInterface.GeneralCallback() {
            @Override
            public void onWrong(String error) {

            }

            @Override
            public void onError(int ret, String msg) {
                actionListener.onError(ret, msg);
            }

            @Override
            public void onSuccess(Object... param) {
                actionListener.onSuccess();
            }
        });
    }

    private void checkBindStatus(Context context, String uuid, final YDBleCallback.GeneralCallback actionListener) {
        // Asks the server for the lock's bind status. Unbound answers pass false with a user name
        // and time; bound answers pass only true.
        MyLogger.ddLog(TAG).e("调用dark_bind时的toekn是否为空：" + TextUtils.isEmpty(getAccessToken()));
        mHttpMethod.checkAndGetToken(context, uuid, new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... param) {
                boolean isBind = (Boolean) param[0];
                MyLogger.ddLog(TAG).e("检查token成功， bind is：" + isBind);
                if (!isBind) {
                    String userName = (String) param[1];
                    long matchTime = (Long) param[2];
                    actionListener.onSuccess(isBind, userName, matchTime);
                } else {
                    actionListener.onSuccess(isBind);
                }
            }

            @Override
            public void onWrong(String msg) {

            }

            @Override
            public void onError(int code, String msg) {
                actionListener.onError(code, msg);
            }
        });
    }

    public void getBleKeyFromServer(Context context, String uuid, final YDBleCallback.GeneralCallback actionListener) {
        // Server-only key fetch; code 0 passes the BleKeyInfo, other codes reach no callback.
        mHttpMethod.getBleKey(context, uuid, new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... param) {
                if (((Integer) param[0]).intValue() == 0) {
                    BleKeyInfo bleKeyInfo = (BleKeyInfo) param[1];
                    MyLogger.ddLog(TAG).e("bleKeyInfo is: " + bleKeyInfo.toString());
                    actionListener.onSuccess(bleKeyInfo);
                }
            }

            @Override
            public void onWrong(String msg) {

            }

            @Override
            public void onError(int code, String msg) {
                actionListener.onError(code, msg);
            }
        });
    }

    public void sendAddPwdCommand(BluetoothGatt gatt, LockPasswordInfo pwdInfo, String uuid, String transKey) {
        // pwdInfo and its permission must not be null, since both are read for this log.
        MyLogger.ddLog(TAG).e("pwd info: pwd status is: " + pwdInfo.getPermission().getStatus()
                + " start is:" + pwdInfo.getPermission().getBegin() + " end:" + pwdInfo.getPermission().getEnd());
        mData = BleStack.constructOwnerPwdAddService(pwdInfo, uuid, transKey);

        // The lookup uses mCurGatt and the send uses the gatt argument; every caller passes
        // mCurGatt.
        mUartService = mCurGatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartService == null) {
            Log.e(TAG, "get mUartService null");
            return;
        }

        mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartROCharatoristic == null) {
            Log.e(TAG, "get mUartROCharatoristic null");
            return;
        }
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;

        sendData(gatt);
    }

    public void updateFirmware(Context context, String lockId, String otaFileName, YDBleCallback.OtaCallback callback) {
    	// Starts a firmware update (mode 13). The stored address is scanned for and connected;
    	// doSendReq sends the OTA-mode command, the encrypted reply starts a scan for the OTA
    	// device, and updateOtaFile hands the file to DfuService.
    	BleStack.mBuffer = null;
        mContext = context;
        mCurUuid = lockId;
        mOTaFilePath = otaFileName;
        mOtaCallback = callback;
        setActionMode(13);

        mDeviceInfoManger = DeviceInfoManager.getInstance(mContext);
        String address = mDeviceInfoManger.getAddressByUuid(lockId, mPhoneNum);
        MyLogger.ddLog(TAG).i("get address from deviceInfoManager" + address);
        try {
            mDevice = mBleAdapter.getRemoteDevice(address);
            // A live connection is dropped first, so the update always starts on a new connection.
            if(null != mCurGatt && mIsConnect) {
                if (mCurGatt != null) {
                    mCurGatt.disconnect();
                    mCurGatt.close();
                    mCurGatt = null;
                    mIsConnect = false;
                }
                MyLogger.ddLog(TAG).e("entry into updateFirmware, device is:" + mDevice.toString() + "mCurGatt has connected");
                needDirectConnectAddress = address;
                startScanTask();
            } else {
                if (mCurGatt != null) {
                    mCurGatt.close();
                    mCurGatt = null;
                }
                MyLogger.ddLog(TAG).e("entry into updateFirmware, device is:" + mDevice.toString() + "mCurGatt is null");
                needDirectConnectAddress = address;
                startScanTask();
            }
        } catch (IllegalArgumentException exception) {
            MyLogger.ddLog(TAG).e("get bluetooth device failed");
        }
    }

    public void sendOtaMode() {
        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();
        // OTA-mode request: status command 24, sent at once over mCurGatt.
        mData = BleStack.constructSetDeviceStatus(mCurUuid, mCurTranskey, 24, map);

        // 获取该lock的mUart服务
        mUartService = mCurGatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartService == null) {
            Log.e(TAG, "get mUartService null");
            return;
        }

        // 获取该服务下用于写入的Characteristic
        mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartROCharatoristic == null) {
            Log.e(TAG, "get mUartROCharatoristic null");
            return;
        }

        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;
        MyLogger.ddLog(TAG).i("sendOtaMode - sendData");
        this.sendData(mCurGatt);
    }

    private void getDeviceOtaAddress() {
        // Mode 16 scan with no target address; onLeScan picks the OTA device by name and
        // advertising data.
        MyLogger.ddLog(TAG).e("已经进入OTA模式后，开始查找OTA地址");
        setActionMode(16);
        needDirectConnectAddress = null;
        startScanTask();
    }

    private void updateOtaFile(BluetoothDevice mDevice) {
        // Mode 14: starts DFU at once if a connection is up, otherwise connects to the OTA device
        // and doSendReq starts DFU once notifications are on.
        MyLogger.ddLog(TAG).e("已经进入OTA模式，开始传输");
        setActionMode(14);

        try {
            if(null != mCurGatt && mIsConnect) {
                MyLogger.ddLog(TAG).e("entry into updateOtaFile, device is:" + mDevice.toString() + "mCurGatt has connected");
                startTransData(mDevice);
            } else {
                MyLogger.ddLog(TAG).e("entry into updateOtaFile, device is:" + mDevice.toString() + "mCurGatt is null");
                this.mDevice = mDevice;
                mCurGatt = mDevice.connectGatt(mContext, false, new MyBluetoothGattCallback());
            }
        } catch (IllegalArgumentException exception) {
            MyLogger.ddLog(TAG).e("get bluetooth device failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startTransData(BluetoothDevice device) throws Exception {
        // Registers the progress listener and starts DfuService for this device with the zip at
        // mOTaFilePath; notifications are disabled and the bond is not kept. Nothing starts when
        // the path is empty.
        MyLogger.ddLog(TAG).e("isDfuServiceRunning():" + isDfuServiceRunning());
        DfuServiceListenerHelper.registerProgressListener(mContext, mDfuProgressListener);
        isDfuServiceRunning();
        MyLogger.ddLog(TAG).e("设备地址：" + device.getAddress() + "  名称是：" + device.getName());
        MyLogger.ddLog(TAG).e("mOtaFileName:" + mOTaFilePath);
        if (!TextUtils.isEmpty(mOTaFilePath)) {
            final DfuServiceInitiator starter = new DfuServiceInitiator(device.getAddress())
                    .setDeviceName(device.getName())
                    .setDisableNotification(true)
                    .setKeepBond(false);
            File otaFile = new File(mOTaFilePath);

            // The zip is passed both as a file Uri and as its absolute path.
            starter.setZip(Uri.fromFile(otaFile), otaFile.getAbsolutePath());
            starter.start(mContext, DfuService.class);
            MyLogger.ddLog(TAG).e("启动DfuService");
        }
    }

    private boolean isDfuServiceRunning() {
        // True when DfuService is among the running services; used here only for logging.
        final ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (final ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
            if (DfuService.class.getName().equals(service.service.getClassName()))
                return true;
        return false;
    }

    private void getFirmwareInfo() {
        // After DFU, reconnects to the stored address in mode 15 so doSendReq can ask for the
        // versions.
        MyLogger.ddLog(TAG).e("开始取设备固件信息");
        setActionMode(15);
        String address = mDeviceInfoManger.getAddressByUuid(mCurUuid, mPhoneNum);
        try {
            mDevice = mBleAdapter.getRemoteDevice(address);
            mCurGatt = mDevice.connectGatt(mContext, false, new MyBluetoothGattCallback());
        } catch (IllegalArgumentException exception) {
            MyLogger.ddLog(TAG).e("get bluetooth device failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * OTA 升级后向锁请求版本号
     */
    private void sendSyncVersion(){
        // Version request: status command 6, sent at once over mCurGatt.
        MyLogger.ddLog(TAG).e("发送 OTA完后向锁请求版本号 命令");
        HashMap otherParamsMap = new HashMap();
        mData = BleStack.constructSetDeviceStatus(mCurUuid, mCurTranskey, 6, otherParamsMap);
        mUartService = mCurGatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartService == null) {
            MyLogger.ddLog(TAG).e("get mUartService null");
            return;
        }

        mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartROCharatoristic == null){
            MyLogger.ddLog(TAG).e("get mUartROCharatoristic null");
            return;
        }

        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;
        // Send initial packet
        sendData(mCurGatt);
    }

    /**
     * 向服务器上传固件版本信息
     */
    private void uploadFirmwareInfo(String mLockModel, String version,String cpuId,String mChipNumber) {
        // Uploads the four version strings; the result is only logged.
        MyLogger.ddLog(TAG).e("开始向服务器上传固件版本信息");
        mHttpMethod.uploadFirmwareInfo2Server(mContext, mCurUuid, mLockModel, version,cpuId,mChipNumber, new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... objects) {
                MyLogger.ddLog(TAG).e("上传固件信息成功: ");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                MyLogger.ddLog(TAG).e("uploadFirmwareInfo2Server: "+errorMsg);
            }

            @Override
            public void onWrong(String errorMsg) {
                MyLogger.ddLog(TAG).e("uploadFirmwareInfo2Server: "+errorMsg);
            }
        });

    }

    /**
     * 同步历史记录
     */
    private void sendUpdateHistoryCmd() {
        //表示是第一次安装更新，服务器时间时间戳设置为 20010101
        final long localLastTime;
        // Same start-time rule as doSendReq mode 6: the server time in seconds, or the fixed
        // fallback when it is 0.
        if (mHistoryLatestTime == 0) {
            localLastTime = DingUtils.date2TimeStamp("20010101", "yyyymmdd");
        } else {
            localLastTime = mHistoryLatestTime / 1000;
        }
        MyLogger.ddLog(TAG).e("服务器最新历史记录时间 mHistoryLatestTime is: " + mHistoryLatestTime);

        if(mCurTranskey != null){
            sendTimeCommand(mCurGatt, mCurUuid, mCurTranskey, localLastTime);
        }else{
            mHttpMethod.fetchTransKey(mContext, mCurUuid, new HttpInterface.GeneralCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    int code = (int) objects[0];
                    if (code == 0) {
                        String mTransKey = (String) objects[1];
                        try {
                            mCurTranskey = mTransKey;
                            sendTimeCommand(mCurGatt, mCurUuid, mCurTranskey, localLastTime);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        MyLogger.ddLog(TAG).e("transKey is set: " + !TextUtils.isEmpty(mCurTranskey));
                    }

                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }

                @Override
                public void onWrong(String errorMsg) {

                }
            });

        }


    }

    /**
     * 主动断开蓝牙连接，有可能是用户希望断连接
     */
    public void disconnect(){
        // Disconnects only a live connection; the client is closed when the disconnect event
        // arrives.
        if (mCurGatt != null && mIsConnect){
            mCurGatt.disconnect();
        }
    }

    /**
     * 设置开锁动作超时时间
     * @param timeout
     */
    public void setOpenLockTimeout(long timeout){
        mOpenLockTimeout = timeout;
    }

    /**
     * 重连次数检查，检查当前连接状态，在有重连限制的动作中检查其重连次数
     * 连接失败，累计到5次提示用户
     * 返回 0 表示已连接，1 表示正在重连，-1 表示终止重连
     */
    private int checkConnectStatus() {
        // Handles the 8-second connection check for modes 1, 17 and 18; other modes return -1
        // without acting. Connected: counters reset and 0 is returned. Not connected: up to four
        // reconnects, each with a new check, returning 1; the fifth failed check gives up, reports
        // and returns -1. With checks at 8, 16, 24, 32 and 40 s, it gives up about 40 seconds
        // after the first attempt.
        int status = -1;// 终止重连
        if (mActionMode == 1 || mActionMode == 17 || mActionMode == 18) {
            if(mCurGatt != null && mIsConnect){
                MyLogger.ddLog(TAG).e("重连第" + mConnectTimes +"次，"+" 已连接上");
                // Keeps the number of retries this connection took for the server log.
                mConnectTimes2 = mConnectTimes;
                mConnectTimes = 0;
                mHandler.removeMessages(MSG_CONNECT_TIMEOUT);
                status = 0;
            }else{
                mConnectTimes2 = mConnectTimes + 1;
                mConnectTimes = mConnectTimes + 1;
                if (mConnectTimes < 5) {
                    // 连接失败, 不断重连，暂时重连5次
                    if (mCurGatt != null) {
                        mCurGatt.disconnect();
                        mCurGatt.close();
                        mCurGatt = null;
                    }
                    MyLogger.ddLog(TAG).e("重连第"+mConnectTimes+"次");
                    // Reconnects to mDevice, so it must already be set.
                    mCurGatt = mDevice.connectGatt(mContext, false, new MyBluetoothGattCallback());
                    status = 1;
                    mHandler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, CONNECT_STATUS_CHECK_PEROID);
                }else {
                    MyLogger.ddLog(TAG).e("重连第" + mConnectTimes +"次, "+"停止重连");

                    mConnectTimes2 = mConnectTimes;
                    mConnectTimes = 0;
                    mHandler.removeMessages(MSG_CONNECT_TIMEOUT);

                    if (mActionMode == 1) {
                        stopConnect();
                        mGeneralCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                    } else if (mActionMode == 17) {
                        stopConnect();
                        mConnectCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                    }

                    // Mode 1 also logs the failure to the server with status 3.
                    if(mActionMode == 1){
                        mHandler.post(new Runnable(){
                            @Override
                            public void run() {
                                MyLogger.ddLog(TAG).i("connectionLog - 连接失败 - actionMode = 1");
                                mHttpMethod.connectionLog(mContext, mCurUuid, 3, mConnectTimes2, 0, "连接门锁失败", new HttpInterface.GeneralCallback() {
                                    @Override
                                    public void onSuccess(Object... objects) {
                                        mConnectTimes = 0;
                                        mConnectTimes2 = 0;
                                        Log.i("connectionLog", "连接失败 -- onSuccess - actionMode = 1");
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMsg) {
                                        Log.i("connectionLog", "连接失败 -- onError "+errorCode+"    "+errorMsg+" - actionMode = 1");
                                    }

                                    @Override
                                    public void onWrong(String errorMsg) {
                                        Log.i("connectionLog", "连接失败 -- onWrong"+" - actionMode = 1");
                                    }
                                });
                            }
                        });
                    }
                }
            }
        }
        return status;
    }

    /**
     * 连接锁
     * @param context
     * @param uuid
     * @param callback
     */
    public void connectLock(Context context, String uuid, YDBleCallback.GeneralCallback callback) {
        // Connects to a lock (mode 17). A matched lock already connected with the same uuid
        // succeeds at once; a different connected lock is disconnected and the target address
        // scanned for 300 ms later; otherwise the address is scanned for directly. An unmatched
        // lock leads to a nearest-device scan.
        mContext = context;
        mConnectCallback = callback;
        setActionMode(17);
        if (checkMatchStatus(uuid)) {
            MyLogger.ddLog(TAG).e("门锁配置过，开始连接...");

            // Uses mDeviceInfoManger as set by an earlier call.
            String bleAddress = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);
            try {
                mDevice = mBleAdapter.getRemoteDevice(bleAddress);
                if (mIsConnect) {
                    MyLogger.ddLog(TAG).e("门锁已经连接上状态");
                    if (!TextUtils.isEmpty(mCurUuid) && mCurUuid.equals(uuid)){
                        mConnectCallback.onSuccess();
                    }else{
                        MyLogger.ddLog(TAG).e("门锁已经连接上状态，不是目标门锁，断开重连。。。");
                        stopConnect();
                        mCurUuid = uuid;
                        mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    needDirectConnectAddress = mDevice.getAddress();
                                    startScanTask();
                                }
                            }, 300);
                    }

                } else {
                    // 通过扫描找到该地址的设备后再连接
                    mCurUuid = uuid;
                    // Success is reported from onConnectionStateChange when the connection comes
                    // up.
                    needDirectConnectAddress = mDevice.getAddress();
                    startScanTask();
                }

            } catch (IllegalArgumentException exception) {
                MyLogger.ddLog(TAG).e("get bluetoothdevice failed");
            }

        } else {
            MyLogger.ddLog(TAG).e("门锁尚未配置，开始配置...");
            needDirectConnectAddress = null;
            startScanTask();
        }
    }

    /**
     * 发送长连接命令
     */
    private void sendLongLinkCommand() {
        // Long-link request over mCurGatt: status command 2.
        MyLogger.ddLog(TAG).e("请求长连接");
        HashMap otherParamsMap = new HashMap();
        mData = BleStack.constructSetDeviceStatus(mCurUuid, mCurTranskey, 2, otherParamsMap);
        mUartService = mCurGatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartService == null) {
            Log.e(TAG, "get mUartService null");
            return;
        }

        mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartROCharatoristic == null){
            Log.e(TAG, "get mUartROCharatoristic null");
            return;
        }

        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;
        // Send initial packet
        sendData(mCurGatt);
    }

    /**
     * 设置长连接模式，在此模式下，一直维持蓝牙连接状态
     * @param context
     * @param uuid
     * @param callback
     */
    public void setLongLinkModel(Context context, String uuid, YDBleCallback.GeneralCallback callback) {
        // Long link (mode 18). A matched lock already connected with the same uuid gets the
        // request at once; otherwise the lock is connected and doSendReq sends it. The result
        // comes back through receiveData.
        mContext = context;
        mLongLinkCallback = callback;
        setActionMode(18);
        if (checkMatchStatus(uuid)) {
            MyLogger.ddLog(TAG).e("门锁配置过，开始长连接...");
            String bleAddress = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);
            try {
                mDevice = mBleAdapter.getRemoteDevice(bleAddress);
                if (mIsConnect) {
                    if (!TextUtils.isEmpty(mCurUuid) && mCurUuid.equals(uuid)){
                        sendLongLinkCommand();
                    }else{
                        stopConnect();
                        mCurUuid = uuid;
                        // The new client is created 300 ms later while the check is queued now, so
                        // it fires about 7.7 s after the connect starts.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mCurGatt = mDevice.connectGatt(mContext, false, new MyBluetoothGattCallback());
                            }
                        }, 300);
                        mHandler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, CONNECT_STATUS_CHECK_PEROID);
                    }

                } else {
                    mCurUuid = uuid;
                    mCurGatt = connectGattAfresh();
                    mHandler.sendEmptyMessageDelayed(MSG_CONNECT_TIMEOUT, CONNECT_STATUS_CHECK_PEROID);
                }
            } catch (IllegalArgumentException exception) {
                MyLogger.ddLog(TAG).e("get bluetoothdevice failed");
            }

        } else {
            MyLogger.ddLog(TAG).e("门锁尚未配置，开始配置...");
            needDirectConnectAddress = null;
            startScanTask();
        }
    }

    /**
     * 检查扫描结果列表中是否已经存在需要直接连接的设备
     */
    public  boolean isScanResultListContainNeedBleAdress() {
        // True when a listed device has the target address; checkScanResult waits on it.
        for (ScanDeviceInfo scanlist : mScanDeviceList) {
            if (scanlist.getBleDevice().getAddress().equals(needDirectConnectAddress)) {
                return true;
            }
        }
        return false;
    }

    /**
     * GATT client callback. A new instance is made for every connect, so its count starts at 0 per
     * client, and its methods are called by the Bluetooth stack rather than through mHandler.
     */
    private class MyBluetoothGattCallback extends BluetoothGattCallback {

        /**
         * Only counts events for the log.
         */
        private int count = 0;

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            MyLogger.ddLog(TAG).e("onConnectionStateChanged status: " + status +
                    " newState: " + newState + " addr:" + gatt.getDevice().getAddress() + (count++) + " mActionMode:" + mActionMode);

            // CONNECTED with GATT_SUCCESS becomes the current client; a failed status goes through
            // checkConnectStatus.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mBleConnectState = 1;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // The connected client replaces mCurGatt, even if another one was stored.
                    mCurGatt = gatt;
                    mIsConnect = true;
                    if(mOperatePwdCallback != null) {
                        mOperatePwdCallback.onStage(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_SUCCESS, "连接设备成功");
                    }
                    if(mActionMode == 6) {
                        if(mHistoryCallback != null) {
                            mHistoryCallback.onStage(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_SUCCESS, "连接设备成功");
                        }
                    }
                    // Modes 1 and 18 cancel their pending timeout and retry check.
                    if(mActionMode == 1 || mActionMode == 18) {
                        mHandler.removeMessages(MSG_OPEN_LOCK_TIMEOUT);
                        mHandler.removeMessages(MSG_CONNECT_TIMEOUT);
                    }
                    // Mode 17 reports success here, before services are discovered.
                    if(mActionMode == 17) {
                        if(mConnectCallback != null) {
                            MyLogger.ddLog(TAG).e("连接成功！！！");
                            mConnectCallback.onSuccess();
                        }
                        mHandler.removeMessages(MSG_OPEN_LOCK_TIMEOUT);
                    }
                    // 可能回调前的延时任务在执行，可以移除之
                } else {
                    // Only a -1 result ends this attempt: the mode's callback hears the failure
                    // and the client is dropped; otherwise service discovery below still runs.
                    if (checkConnectStatus() == -1) {
                        if(mActionMode == 7) {
                            if (mBindMethodCallback != null) {
                                mBindMethodCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                            }
                        }else if(mActionMode == 3) {
                            if(mOperatePwdCallback != null) {
                                mOperatePwdCallback.onStage(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED,
                                        "设备断开，开始读取服务器上的历史数据");

                                if(mIsGetPasswordFromServer) {
                                    mIsGetPasswordFromServer = false;
                                    MyLogger.ddLog(TAG).e("connect lock failed, and get pwd list from serverr");
                                    getPasswordsFromServerWithoutUpdate(mContext, mCurUuid, mOperatePwdCallback);
                                }
                            }
                        }else if(mActionMode == 5) {
                            if(mOperatePwdCallback != null) {
                                mOperatePwdCallback.onStage(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED,
                                        "设备断开，请将手机尽量靠近设备");
                            }
                        }else if(mActionMode == 6){
                            if(mHistoryCallback != null) {

                            }
                        }else if(mActionMode == 12) {
                            if (mBindMethodCallback != null) {
                                mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                            }
                        }else if(mActionMode == 13){
                            if(mOtaCallback != null) {
                                mOtaCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                            }
                        }else if(mActionMode == 1) {
                            if(mGeneralCallback != null) {
                                mGeneralCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                            }
                        }else if(mActionMode == 17){
                            if(mConnectCallback != null) {
                                MyLogger.ddLog(TAG).e("连接设备失败");
                                mConnectCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                            }
                        }else {
                            if(mGeneralCallback != null) {
                                mGeneralCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                            }
                        }

                        MyLogger.ddLog(TAG).e("connection is wrong, status is: " + status);
                        gatt.disconnect();
                        if (mCurGatt != null) {
                            mCurGatt.disconnect();
                            mCurGatt.close();
                            mCurGatt = null;
                        }
                        mIsConnect = false;
                        return;
                    }
                }

                // Waits 300 ms after connecting before service discovery.
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Every mode starts discovery the same way.
                switch(mActionMode) {
                    case 1:
                        gatt.discoverServices();
                        break;
                    case 7:
                        gatt.discoverServices();
                        break;
                    default:
                        gatt.discoverServices();
                        break;
                }

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Disconnect: the mode's callback is told, then the client is closed below.
                mBleConnectState = 2;
                MyLogger.ddLog(TAG).e("BluetoothProfile.STATE_DISCONNECTED " + gatt);
                //在开锁和解绑、重置的情况下失败的回调，通知相应的错误
                if (mActionMode == 7) {
                    if (mBindMethodCallback != null) {
                        mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_DISCONNETCT, "连接已断开");
                    }
                }else if(mActionMode == 3) {
                    if (mOperatePwdCallback != null) {
                        mOperatePwdCallback.onStage(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED,
                                "连接已断开");

                        if(mIsGetPasswordFromServer) {
                            mIsGetPasswordFromServer = false;
                            MyLogger.ddLog(TAG).e("connect lock failed, and get pwd list from server");
                            getPasswordsFromServerWithoutUpdate(mContext, mCurUuid, mOperatePwdCallback);
                        }

                    }
                }else if(mActionMode == 5) {
                    if (mOperatePwdCallback != null) {
                        mOperatePwdCallback.onStage(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED,
                                "连接已断开");
                    }
                }else if(mActionMode == 6){
                    if(mHistoryCallback != null) {
                        mHistoryCallback.onStage(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED,
                                "连接设备失败，请重试");
                        MyLogger.ddLog(TAG).e("connect lock failed, and get pwd list from server");
                    }
                }else if(mActionMode == 12) {
                    if (mBindMethodCallback != null) {
                        mBindMethodCallback.onError(Constants.YD_BLE_PROGRESS_CODE_DISCONNETCT, "连接已断开");
                    }
                }else if(mActionMode == 1) {
                    if(mGeneralCallback != null) {
                        // mIsConnect is cleared only at the end of this handler, so a drop after a
                        // good connection does not report an error here.
                        if(!mIsConnect) {
                            mGeneralCallback.onError(Constants.YD_BLE_PROGRESS_CODE_DISCONNETCT, "连接已断开");
                        }
                    }
                        // The failure log is queued on mHandler and sent unless an unlock has
                        // succeeded.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!mOpenLockIsSuccess) {
                                    MyLogger.ddLog(TAG).i("connectionLog - 连接已断开  -  actionMode = 1");
                                    mHttpMethod.connectionLog(mContext, mCurUuid, 3, mConnectTimes2, 0, "连接门锁失败",
                                            new HttpInterface.GeneralCallback() {
                                                @Override
                                                public void onSuccess(Object... objects) {
                                                    mConnectTimes = 0;
                                                    mConnectTimes2 = 0;
                                                    Log.i("connectionLog", "连接已断开 -- onSuccess -  actionMode = 1");
                                                }

                                                @Override
                                                public void onError(int i, String s) {
                                                    Log.i("connectionLog", "连接已断开 -- onError " + i + " " + s + " -  actionMode = 1");
                                                }

                                                @Override
                                                public void onWrong(String s) {
                                                    Log.i("connectionLog", "连接已断开 -- onWrong -  actionMode = 1");
                                                }
                                            });
                                }
                            }

                        });
                }else if(mActionMode == 17) {
                    if(mConnectCallback != null) {
                        mConnectCallback.onError(Constants.YD_BLE_PROGRESS_CODE_DISCONNETCT, "连接已断开");
                    }
                }
                // Every disconnect, in any mode, ends by closing the client. mCurGatt and
                // mIsConnect are cleared only when they belong to this client. A new connection
                // needs a fresh BluetoothGatt.
                gatt.close();
                if (mCurGatt == null || mCurGatt == gatt) {
                    mCurGatt = null;
                    mIsConnect = false;
                }
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            MyLogger.ddLog(TAG).e("onReadRemoteRssi rssi=" + rssi + " status=" + status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // On success enables notifications on the receive characteristic; on failure tells the
            // bind callback, if set, and disconnects.
            MyLogger.ddLog(TAG).e("onServiceDiscovered status: " + status);

            if (status == BluetoothGatt.GATT_SUCCESS) {
                try {
                    // Waits 100 ms before reading the discovered services.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                BluetoothGattService mBleDevService = gatt
                        .getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));

                // Without the UART service the available services are logged and the connection
                // stays idle.
                if (mBleDevService == null) {

                    for(int i = 0; i < gatt.getServices().size(); i++) {
                        Log.d(TAG, "service:" + gatt.getServices().get(i).getUuid());
                    }
                    MyLogger.ddLog(TAG).e("not get dingding service");
                    return;
                }
                BluetoothGattCharacteristic rcvCharacteristic = mBleDevService
                        .getCharacteristic(UUID
                                .fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e"));

                // The descriptor write finishes in onDescriptorWrite, which starts the mode's
                // first command.
                if (!setCharacteristicNotification(gatt, rcvCharacteristic, true)) {
                    MyLogger.ddLog(TAG).e("setCharacteristicNotification error");
                    return;
                }

            } else if (status != BluetoothGatt.GATT_SUCCESS) {
                if (mBindMethodCallback != null) {
                    mBindMethodCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                }
                // Disconnects mCurGatt, not the gatt argument.
                mCurGatt.disconnect();
                return;
            }

        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {
            // Only the receive characteristic's descriptor counts: success starts doSendReq,
            // failure disconnects and reports to the bind and general callbacks if they are set.
            MyLogger.ddLog(TAG).e("onDescriptorWrite descriptor:"
                    + descriptor.getUuid().toString() + " in charatoristic:"
                    + descriptor.getCharacteristic().getUuid().toString());
            String charactoristicUuidStr = descriptor.getCharacteristic()
                    .getUuid().toString();
            if ("6e400003-b5a3-f393-e0a9-e50e24dcca9e".equals(charactoristicUuidStr)) {
                MyLogger.ddLog(TAG).e("write uart rx charactor notify status:" + status);

                if (status == BluetoothGatt.GATT_SUCCESS) {
                    doSendReq();
                } else {
                    mCurGatt.disconnect(); // 这种情况下按道理不会出现
                    if (mBindMethodCallback != null) {
                        mBindMethodCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                    }
                    if(mGeneralCallback != null) {
                        mGeneralCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                    }
                    return;
                }
            } else {
                MyLogger.ddLog(TAG).e("should not write to this charactoristic: " + charactoristicUuidStr);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            String charactoristicUuidStr = characteristic
                    .getUuid().toString();
            // Each finished write on the write characteristic sends the next chunk; a failed
            // status stops the chain and leaves the rest of mData unsent.
            if ("6e400002-b5a3-f393-e0a9-e50e24dcca9e".equals(charactoristicUuidStr)) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    sendData(gatt);
                    MyLogger.ddLog(TAG).e("onCharacteristicWrite write data");
                } else {
                    MyLogger.ddLog(TAG).e("onCharacteristicWrite write failed");
                }
            }else {
                MyLogger.ddLog(TAG).e(" onCharacteristicWrite not support charactoristic: " + charactoristicUuidStr);
            }

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The value from the receive characteristic goes to receiveData; notifications from
            // other characteristics are only logged.
            mReceivedData = characteristic.getValue();
            MyLogger.ddLog(TAG).d("onCharacteristicChanged: " + DingTextUtils.convertToHexString(mReceivedData));
            String charactoristicUuidStr = characteristic
                    .getUuid().toString();
            if ("6e400003-b5a3-f393-e0a9-e50e24dcca9e".equals(charactoristicUuidStr)) {
                receiveData(mReceivedData);
            } else {
                MyLogger.ddLog(TAG).e(" onCharacteristicChanged not support charactoristic: " + charactoristicUuidStr);
            }
        }

    }
}
