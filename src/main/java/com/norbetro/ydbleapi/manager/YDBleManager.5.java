package com.norbetro.ydbleapi.manager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Message;
import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.bean.Constants;
import com.norbetro.ydbleapi.bean.DeviceInfo;
import com.norbetro.ydbleapi.bean.LockPasswordInfo;
import com.norbetro.ydbleapi.bean.OpenDoorHistoryInfo;
import com.norbetro.ydbleapi.bean.UserInfo;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import com.norbetro.ydbleapi.httpclient.HttpInterface;
import com.norbetro.ydbleapi.httpclient.HttpMethod;
import com.norbetro.ydbleapi.stack.BleStack;
import com.norbetro.ydbleapi.util.AesUtil;
import com.norbetro.ydbleapi.util.MyLogger;
import com.norbetro.ydbleapi.util.SPUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙SDK操作的总类
 */
public class YDBleManager implements BluetoothAdapter.LeScanCallback {

    private String TAG = "YDBleManager";

    //Constants
    private static int CONNECT_STATUS_CHECK_PEROID = 8000;       //连接状态检查周期是8秒钟

    //和服务器之间进行网络请求的操作
    private static HttpMethod mHttpMethod = new HttpMethod();

    private BluetoothAdapter mBleAdapter = null;

    /**
     * All public entry points share these fields, so only one request is tracked at a time: each
     * call overwrites the uuid, context, callback and mode, and any reply still pending from an
     * earlier call runs against the new values.
     */
    private String mAccessToken;
    private String mCurUuid = "";
    private BluetoothGatt mCurGatt = null;
    private static DeviceInfoManager mDeviceInfoManger;
    private Context mContext = null;
    private YDBleCallback.GeneralCallback mGeneralCallback = null;
    private YDBleCallback.OperatePwdCallback mOperatePwdCallback = null;
    private YDBleCallback.HistoryCallback mHistoryCallback = null;
    private BluetoothDevice mDevice = null;

    public String mEncryptKey;          //用户的AES秘钥
    private String mCurTranskey = "";   //当前连接使用的TransKey
    private int mOffset;                //下发数据的偏移地址
    private String mPhoneNum;           //用户的手机号

    //将要下发到锁上的一整块数据
    private byte[] mData;

    private ArrayList<Integer> mBleKeyIdList = new ArrayList<>();
    private ArrayList<OpenDoorHistoryInfo> mOpenDoorHistory = new ArrayList<>();
    private ArrayList<LockPasswordInfo> mLockPasswords = new ArrayList<>();
    private static int mPwdId;
    private LockPasswordInfo mPwd = null;

    private long mHistoryLatestTime = 0;

    private boolean mForceDelPwd = false;
    private BluetoothGattService mUartService;
    private BluetoothGattCharacteristic mUartROCharatoristic = null;

    private boolean mIsGetPasswordFromServer = false;

    private long mHistoryEndTime = 0;
    private int mHistoryOffset = 0;
    private int mHistoryLimit = 0;

    private boolean mIsConnect = false;

    /**
     * 构造开锁数据，并通过UART服务的写通道下发到锁上
     */
    private void sendUnlockCommand(BluetoothGatt gatt, BleKeyInfo bleKey,
                                   int myLatitude, int myLongitude) {
        MyLogger.ddLog("111").e("unlock blekey");
        mData = BleStack.constructUnlock(bleKey, myLatitude, myLongitude);
        // Any null here, whether no data, no UART service or no write characteristic, ends the
        // unlock silently with nothing sent.
        if (mData == null) return;
        mUartService = gatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartService == null) return;

        mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));

        if(mUartROCharatoristic == null) return;

        // Packets go out without waiting for a write response from the lock.
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        // The block in mData is sent from its first byte; sendData continues from mOffset.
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
        this.mContext = context;
        this.mCurUuid = uuid;
        this.mPhoneNum = phoneNum;
        this.mGeneralCallback = actionListener;

        //通知服务器删除该蓝牙KEY
        mHttpMethod.delBleKeyOfServer(context, uuid, phoneNum,
                                      new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... params) {
                // Success is reported without the server's parameters.
                actionListener.onSuccess();
            }

            @Override
            public void onWrong(String message) {

            }

            @Override
            public void onError(int errorCode, String message) {
                // Only onError reaches the listener; onWrong produces no callback.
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
        this.mContext = context;
        this.mCurUuid = uuid;
        this.mBleKeyIdList = bleKeyIdList;
        this.mGeneralCallback = actionListener;
        // The mode is set before the command or connection is started.
        setActionMode(10);

        mDeviceInfoManger = DeviceInfoManager.getInstance(mContext);
        String address = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);
        try {
            mDevice = mBleAdapter.getRemoteDevice(address);
            // An open connection is reused only when mIsConnect is set; otherwise a new Gatt
            // replaces mCurGatt, and autoConnect false makes it a direct attempt.
            if(mCurGatt != null && mIsConnect) {
                sendUpdateBleKeyList2Lock(mCurGatt);
            } else {
                mCurGatt = mDevice.connectGatt(mContext, false, new MyBluetoothGattCallback());
                //105: 连接状态检查
                mHandler.sendEmptyMessageDelayed(105, CONNECT_STATUS_CHECK_PEROID);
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
        this.mContext = context;
        this.mCurUuid = uuid;
        this.mGeneralCallback = actionListener;
        mHttpMethod.getBleKeyListFromServer(context,
                                            uuid,
                                            new YDBleCallback.GeneralCallback() {
            @Override
            public void onSuccess(Object... params) {
                // Only a zero code reaches the listener; any other code in onSuccess produces no
                // callback at all.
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
        mHttpMethod.getBleKeyFromServer(context, uuid,
                                        new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... params) {
                int errorCode = (int) params[0];
                if(errorCode == 0) {
                    // A zero code passes the new DeviceInfo to the listener; any other code still
                    // calls onSuccess, with no arguments, so listeners must accept an empty params
                    // array.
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
                msg.what = 103;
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
                    // The address lookups in the lock operations pass mPhoneNum, so this call, or
                    // delBleKeyOfServer, must have run first.
                    mPhoneNum    = userInfo.getPhone();
                    MyLogger.ddLog(TAG).e("用户传进来的Token存在本地");

                    // Both the token and the phone number are persisted; delAccessToken removes
                    // only the token key.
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

        // Clears the token in memory and in storage; the stored phone number and any open Gatt
        // connection are kept.
        mAccessToken = null;
        SPUtil.getInstance(context).remove("access_token");
    }

    /**
     * 断开当前的蓝牙连接
     */
    public void stopConnect() {
        // Only requests a disconnect; mCurGatt and mIsConnect are left as they are.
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

        this.mContext = context;
        this.mCurUuid = uuid;
        this.mPwd = passwordInfo;
        this.mOperatePwdCallback = actionListener;
        MyLogger.ddLog(TAG).e("writePassword2Lock mCurTranskey is: " + mCurTranskey);
        setActionMode(4);
        mDeviceInfoManger = DeviceInfoManager.getInstance(mContext);
        String address = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);
        try {
            mDevice = mBleAdapter.getRemoteDevice(address);
            // With an open connection, the add command is sent at once using the transkey from the
            // current connection.
            if (mCurGatt != null && mIsConnect) {
                //如果APP已经连接上锁，那么就只需要发送增加密码的命令到锁上即可
                MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt has connected");
                sendAddPwdCommand(mCurGatt, passwordInfo, mCurUuid, mCurTranskey);
            } else {
                //如果APP还没有连接上锁，那么就应该是首先连接上锁
                MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt is null");
                mCurGatt = mDevice.connectGatt(mContext, false, new MyBluetoothGattCallback());
                mHandler.sendEmptyMessageDelayed(105,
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
        this.mContext = context;
        this.mCurUuid = uuid;
        // mPwdId is static, so the value set here is shared by every instance.
        this.mPwdId = passwordId;
        // The force flag is stored here and travels with this request until the next call replaces
        // it.
        this.mForceDelPwd = forceDelPwd;
        this.mOperatePwdCallback = actionListener;
        //当前密码列表清空，以便于下次使用
        if(mLockPasswords != null) {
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
                mCurGatt = mDevice.connectGatt(mContext, false, new MyBluetoothGattCallback());
                mHandler.sendEmptyMessageDelayed(105,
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
                mCurGatt = mDevice.connectGatt(mContext, false, new MyBluetoothGattCallback());
                mHandler.sendEmptyMessageDelayed(105,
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
        this.mContext = context;
        this.mCurUuid = uuid;
        this.mOperatePwdCallback = actionListener;
        // The flag must be set before delegating, so the update flow started next sees that a
        // server read was requested.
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
        mHttpMethod.getPasswordsFromServer(context, uuid, new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... params) {
                int errorCode = (int) params[0];
                // Only a zero code delivers the list; this path sets no action mode and does not
                // touch the lock.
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

        this.mContext = context;
        this.mCurUuid = uuid;
        this.mHistoryEndTime = endTime;
        this.mHistoryOffset = offset;
        this.mHistoryLimit = limit;
        MyLogger.ddLog(TAG).e("getOpenDoorHistoryFromServer mCurTranskey is: " + mCurTranskey);

        // The history list from any earlier request is dropped before this one starts.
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
                // A nonzero code is only logged: the flow still reads params[1] as the latest
                // timestamp and goes on to the lock.
                if(errorCode != 0) {
                    MyLogger.ddLog(TAG).e("服务器上没有历史记录");
                }
                long latestTime = (long) params[1];
                mHistoryLatestTime = latestTime;
                MyLogger.ddLog(TAG).e("从服务器上取得的历史记录时间戳是：" + latestTime);
                // getRemoteDevice throws IllegalArgumentException for a malformed or null-derived
                // address; that case is only logged, and the listener never hears back.
                try {
                    mDevice = mBleAdapter.getRemoteDevice(address);
                    if(mCurGatt != null && mIsConnect) {
                        MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt has connected");
                        // On an existing connection the connect-success stage is reported at once;
                        // on a new connection only the connecting stage is reported here.
                        mHistoryCallback.onStage(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_SUCCESS,
                                                 "连接设备成功");
                        // Only a null transkey triggers a fetch; the fetched value is decrypted
                        // with mEncryptKey before the time command is sent, and a failed decrypt
                        // is only printed, so no command goes out.
                        if(mCurTranskey != null) {
                            // The timestamp is divided by 1000 with integer division before it
                            // goes to the lock, so 1999 becomes 1 and 2000 becomes 2.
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
                        // Unlike the password and key-list paths, no connection status check is
                        // scheduled here.
                        mCurGatt = mDevice.connectGatt(mContext, false, new MyBluetoothGattCallback());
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
                // Server errors for this request arrive through onStage with the server's error
                // code, not through a separate error method.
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

        this.mContext = context;
        this.mCurUuid = uuid;
        this.mHistoryEndTime = endTime;
        this.mHistoryOffset = offset;
        this.mHistoryLimit = limit;
        this.mHistoryCallback = actionListener;

        // Reads the server's history directly with the given end time, offset and limit; the lock
        // is not contacted.
        mHttpMethod.getOpenDoorHistory(context, uuid, endTime, offset, limit, new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... params) {
                int errorCode = (int) params[0];
                // Only a zero code reaches onSuccess; any other code in onSuccess produces no
                // callback.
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

        this.mContext = context;
        this.mCurUuid = uuid;
        this.mHistoryCallback = actionListener;
        setActionMode(6);

        // This uses mDeviceInfoManger as set by an earlier call, without fetching the instance
        // again.
        String address = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);
        try {
            mDevice = mBleAdapter.getRemoteDevice(address);
            // An open connection goes straight to the history update; otherwise only a new
            // connection is started, and no stage or check message is sent.
            if(mCurGatt != null && mIsConnect) {
                //用当前的Gatt连接，就可以直接进行历史记录更新操作
                sendUpdateHistoryCmd();
            } else {
                mCurGatt = mDevice.connectGatt(mContext, false, new MyBluetoothGattCallback());
            }
        } catch (IllegalArgumentException e) {
            MyLogger.ddLog(TAG).e("get bluetooth device failed");
        }
    }
//------------------开锁记录相关操作------------------
}
