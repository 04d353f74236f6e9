package com.norbetro.ydbleapi.manager;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.bean.Constants;
import com.norbetro.ydbleapi.bean.LockPasswordInfo;
import com.norbetro.ydbleapi.bean.OpenDoorHistoryInfo;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import com.norbetro.ydbleapi.httpclient.HttpInterface;
import com.norbetro.ydbleapi.httpclient.HttpMethod;
import com.norbetro.ydbleapi.stack.BleStack;
import com.norbetro.ydbleapi.util.DingUtils;
import com.norbetro.ydbleapi.util.FileUtils;
import com.norbetro.ydbleapi.util.MyLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;
import no.nordicsemi.android.nrftoolbox.dfu.DfuService;

/**
 * All operations share one GATT handle, one outgoing buffer with its offset, and one set of
 * callbacks. Starting a second operation before the first finishes overwrites that shared state.
 */
@SuppressWarnings("ALL")
public class YDBleManager implements BluetoothAdapter.LeScanCallback {
    private String TAG = "YDBleManager";

    /**
     * Delay in milliseconds before the connect status check message fires. 8000 means 8 seconds.
     */
    private static int CONNECT_STATUS_CHECK_PEROID = 8000;
    private BluetoothAdapter mBleAdapter = null;
    private BluetoothGatt mCurGatt = null;
    private static DeviceInfoManager mDeviceInfoManger;

    private Context mContext = null;
    private YDBleCallback.GeneralCallback mGeneralCallback = null;
    private YDBleCallback.HistoryCallback mHistoryCallback = null;
    private YDBleCallback.matchLockCallback mMatchLockCallback = null;
    private YDBleCallback.GeneralCallback mBatteryCallback = null;
    private YDBleCallback.OtaCallback mOtaCallback = null;
	
    //Ble Stack variable
	private byte[] mData;
	/**
	 * Index of the next byte of mData to send. Every command resets it to 0 before calling
	 * sendData.
	 */
	private int mOffset;
	private BluetoothDevice mDevice = null;
	private String mCurUuid = "";
	private String mPhoneNum;
	private String mCurTranskey = "";
    private ArrayList<Integer> mBleKeyIdList = new ArrayList<>();
    private ArrayList<OpenDoorHistoryInfo> mOpenDoorHistory = new ArrayList<>();
    private  String needDirectConnectAddress;
    /**
     * Static, so it is shared by all instances. -1 marks that no history count is held yet. It is
     * reset before each delete-history command.
     */
    private static int mHistoryNum = -1;
    private String mOTaFilePath = "";
	
	private BluetoothGattService mUartService;
	private BluetoothGattCharacteristic mUartROCharatoristic = null;
		
    //http method
    private static HttpMethod mHttpMethod = new HttpMethod();
    /**
     * Query parameters are kept so history can be fetched again after an upload finishes.
     */
    private long mHistoryEndTime = 0L;
    private int mHistoryOffset = 0;
    private int mHistoryLimit = 0;

    private boolean mIsConnect = false;

    /**
     * The end time is split into six one-byte fields, from year down to second, in that order.
     * Each cast keeps only the low 8 bits, so each value must fit in a byte. The fields go under
     * key 128 of command 23.
     */
    public void sendDeleteHistoryCommand(BluetoothGatt gatt, String uuid, String transKey, long endTime){
        // History state is cleared before the command so later replies start from an empty list.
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
        // When the service or characteristic is missing, mData is already built but nothing is
        // written and no callback runs.
        if (mUartService == null) {
            return;
        }

        // 获取该服务下用于写入的Characteristic
        mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        if (mUartROCharatoristic == null) {
            return;
        }
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        // The offset must be 0 before sendData, or the transfer would start partway through the
        // new packet.
        mOffset = 0;

        sendData(gatt);
    }

    // 上传历史记录
    private void uploadHistory2Server(String histories) {
        MyLogger.ddLog(TAG).e("开始向服务器上传历史记录");
        // On success the server is told the upload is complete. History is then requested again
        // with the saved end time, offset and limit, so the caller gets the refreshed list through
        // mHistoryCallback. mHistoryCallback must be set before this runs.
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

    /**
     * An existing connection is reused only when mCurGatt is non-null and mIsConnect is true.
     * Otherwise a new direct connection (autoConnect false) is opened, and message 105 is queued
     * 8000 ms later as the connect timeout check.
     */
    public void getBatteryInfo(Context context, String uuid, final YDBleCallback.GeneralCallback callback) {
        mContext = context;
        mCurUuid = uuid;
        mBatteryCallback = callback;
        setActionMode(11);

        mDeviceInfoManger = DeviceInfoManager.getInstance(mContext);
        String address = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);
        // getRemoteDevice throws IllegalArgumentException for a null or malformed address. That
        // case is only logged, and the battery callback is never invoked.
        try {
            mDevice = mBleAdapter.getRemoteDevice(address);
            if(null != mCurGatt && mIsConnect) {
                MyLogger.ddLog(TAG).e("entry into getBatteryInfo, device is:" + mDevice.toString() + "mCurGatt has connected");
                this.sendBatteryCommand(mCurGatt, mCurUuid, mCurTranskey);
            } else {
                MyLogger.ddLog(TAG).e("entry into getBatteryInfo, device is:" + mDevice.toString() + "mCurGatt is null");
                mCurGatt = mDevice.connectGatt(mContext, false, new MyBluetoothGattCallback());
                // 连接超时检查
                mHandler.sendEmptyMessageDelayed(105, CONNECT_STATUS_CHECK_PEROID);
            }
        } catch (IllegalArgumentException exception) {
            MyLogger.ddLog(TAG).e("get bluetooth device failed");
        }
    }

    /**
     * needDirectConnectAddress is null here. updateFirmware, by contrast, sets it to the stored
     * address before scanning.
     */
    private void startMatchLock(Context context, String uuid, YDBleCallback.GeneralCallback callback) {
        mContext = context;
        mCurUuid = uuid;
        mGeneralCallback = callback;
        needDirectConnectAddress = null;
        setActionMode(2);
        startScanTask();
    }

    /**
     * A lock already in the local uuid map succeeds at once. Otherwise the server decides: a bound
     * lock is scanned for and connected, and an unbound one is bound silently to the user.
     */
    public void matchLock(Context context, String uuid, YDBleCallback.matchLockCallback callback) {
        mContext = context;
        mCurUuid = uuid;
        mMatchLockCallback = callback;
        MyLogger.ddLog(TAG).e("enter matchLock: uuid is:" + uuid);
        if (checkMatchStatus(uuid)) {
            callback.onSuccess("门锁已配置过");
            return;
        }

        // The reply handlers read mContext and mCurUuid, not the arguments. A later call that
        // arrives before the server answers changes which lock is acted on.
        checkBindStatus(context, uuid, new YDBleCallback.GeneralCallback() {
            @Override
            public void onSuccess(Object... param) {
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
        // The map file is named per phone number, so a match made under one number is not seen
        // under another. A null mPhoneNum gives the name "null_uuid_addr".
        if (FileUtils.syncHashMapFromFile(mContext, mPhoneNum + "_uuid_addr").containsKey(uuid)) {
            return true;
        }
        return false;
    }

    private void sendGetPwdListCommand(BluetoothGatt gatt, String uuid, String transKey) {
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

    /**
     * This only sends the password to the server. Nothing is written to the lock here.
     */
    public void sendNewPassword(Context context, String lockId, int pwdId, String pwd, String name, long startTime, long endTime, final YDBleCallback.GeneralCallback actionListener) {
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

    /**
     * Shape of the forwarded params: unbound gives (false, userName, matchTime) and bound gives
     * (true). Callers must read param[0] before touching any other index.
     */
    private void checkBindStatus(Context context, String uuid, final YDBleCallback.GeneralCallback actionListener) {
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

    /**
     * Only a status of 0 in param[0] reaches actionListener.onSuccess. Any other status produces
     * no call on the success path.
     */
    public void getBleKeyFromServer(Context context, String uuid, final YDBleCallback.GeneralCallback actionListener) {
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
        MyLogger.ddLog(TAG).e("pwd info: pwd status is: " + pwdInfo.getPermission().getStatus()
                + " start is:" + pwdInfo.getPermission().getBegin() + " end:" + pwdInfo.getPermission().getEnd());
        mData = BleStack.constructOwnerPwdAddService(pwdInfo, uuid, transKey);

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

    /**
     * This always drops the current GATT before scanning. A connected GATT is disconnected and
     * then closed; an unconnected one is only closed. The scan then looks for the stored address
     * in needDirectConnectAddress. BleStack.mBuffer is cleared first so the shared buffer starts
     * empty.
     */
    public void updateFirmware(Context context, String lockId, String otaFileName, YDBleCallback.OtaCallback callback) {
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
            if(null != mCurGatt && mIsConnect) {
                if (mCurGatt != null) {
                    mCurGatt.disconnect();
                    mCurGatt.close();
                    mCurGatt = null;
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

    /**
     * Command 24 is built with an empty map and sent over mCurGatt, which must be non-null here.
     */
    public void sendOtaMode() {
        HashMap<Integer, byte[]> map = new HashMap<Integer, byte[]>();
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

    /**
     * The OTA address is not read from storage here. needDirectConnectAddress is cleared, so the
     * scan is not tied to the address stored for the lock.
     */
    private void getDeviceOtaAddress() {
        MyLogger.ddLog(TAG).e("已经进入OTA模式后，开始查找OTA地址");
        setActionMode(16);
        needDirectConnectAddress = null;
        startScanTask();
    }

    /**
     * The parameter hides the field of the same name. The field is updated only on the path that
     * opens a new connection.
     */
    private void updateOtaFile(BluetoothDevice mDevice) {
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

    /**
     * The progress listener is registered before the DFU service starts, so no early progress
     * events are lost. With an empty mOTaFilePath nothing starts, but the listener stays
     * registered.
     */
    public void startTransData(BluetoothDevice device) throws Exception {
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

            starter.setZip(Uri.fromFile(otaFile), otaFile.getAbsolutePath());
            starter.start(mContext, DfuService.class);
            MyLogger.ddLog(TAG).e("启动DfuService");
        }
    }

    /**
     * Matches the running services by DfuService class name.
     */
    private boolean isDfuServiceRunning() {
        final ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (final ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
            if (DfuService.class.getName().equals(service.service.getClassName()))
                return true;
        return false;
    }

    /**
     * This relies on the static mDeviceInfoManger having been set by an earlier call such as
     * getBatteryInfo or updateFirmware.
     */
    private void getFirmwareInfo() {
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

}
