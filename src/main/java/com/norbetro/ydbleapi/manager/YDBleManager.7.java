package com.norbetro.ydbleapi.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.norbetro.ydbleapi.bean.Constants;
import com.norbetro.ydbleapi.bean.ScanDeviceInfo;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import com.norbetro.ydbleapi.httpclient.HttpInterface;
import com.norbetro.ydbleapi.httpclient.HttpMethod;
import com.norbetro.ydbleapi.stack.BleStack;
import com.norbetro.ydbleapi.util.DingUtils;
import com.norbetro.ydbleapi.util.MyLogger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙逻辑管理类，该类对开锁关锁等蓝牙操作相关逻辑进行处理
 */
public class YDBleManager implements BluetoothAdapter.LeScanCallback{
    /**
     * Delay in milliseconds between a connect attempt and the next status check.
     */
    private static int CONNECT_STATUS_CHECK_PEROID = 8 * 1000;

    private static DeviceInfoManager mDeviceInfoManger;
    private static HttpMethod mHttpMethod;

    static{
        // One HttpMethod is shared by every instance of this class.
        mHttpMethod = new HttpMethod();
    }

    private int mOffset;
    private byte[] mData;
    private String mPhoneNum;
    private String TAG = "YDBleManager";
    private BluetoothGattService mUartService;
    private BluetoothAdapter mBleAdapter = null;
    private BluetoothGatt mCurGatt = null;
    private Context mContext = null;
    private YDBleCallback.GeneralCallback mGeneralCallback = null; //开关门回调
    private YDBleCallback.GeneralCallback mConnectCallback = null;  //连接回调
    private YDBleCallback.GeneralCallback mLongLinkCallback = null;  //长连接回调

    private int mActionMode = 0;

    private BluetoothDevice mDevice = null;

    private int mConnectTimes = 0;
    private int mConnectTimes2 = 0;//结束重连时上传给服务器

    private List<ScanDeviceInfo> mScanDeviceList = new ArrayList<ScanDeviceInfo>();
    private String mCurUuid = "";
    private String mCurTranskey = "";
    private long mHistoryLatestTime = 0;

    private BluetoothGattCharacteristic mUartROCharatoristic = null;

    private boolean mIsConnect = false;

    private String needDirectConnectAddress; //不为null表示配置过，则直接通过此address进行连接
    private long mOpenLockTimeout = 30000L;

    /**
     * OTA 升级后向锁请求版本号
     */
    private void sendSyncVersion(){
        MyLogger.ddLog(TAG).e("发送 OTA完后向锁请求版本号 命令");
        HashMap otherParamsMap = new HashMap();
        // mData is built before the service lookup. An early return below still leaves the new
        // payload in mData.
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

        // Writes go without a response, and sendData starts from offset 0 of mData.
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;
        // Send initial packet
        sendData(mCurGatt);
    }

    /**
     * 向服务器上传固件版本信息
     */
    private void uploadFirmwareInfo(String mLockModel, String version,String cpuId,String mChipNumber) {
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
        if (mHistoryLatestTime == 0) {
            // A zero server time means no history is known yet, so a fixed start date is sent
            // instead.
            localLastTime = DingUtils.date2TimeStamp("20010101", "yyyymmdd");
        } else {
            // The server time is divided by 1000, e.g. 1700000000000 becomes 1700000000.
            localLastTime = mHistoryLatestTime / 1000;
        }
        MyLogger.ddLog(TAG).e("服务器最新历史记录时间 mHistoryLatestTime is: " + mHistoryLatestTime);

        // Only a null key fetches one from the server. An empty key, which is the initial value,
        // is sent as is.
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
                            // The fetched key is stored before sending, so later commands reuse it
                            // without another fetch.
                            sendTimeCommand(mCurGatt, mCurUuid, mCurTranskey, localLastTime);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        MyLogger.ddLog(TAG).e("transKey is:" + mCurTranskey);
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
        // The GATT is disconnected but not closed here, and nothing happens unless mIsConnect is
        // set.
        if (mCurGatt != null && mIsConnect){
            mCurGatt.disconnect();
        }
    }

    /**
     * 设置开锁动作超时时间
     * @param timeout
     */
    public void setOpenLockTimeout(long timeout){
        // The value is stored as given, with no range check. The default is 30000 ms.
        mOpenLockTimeout = timeout;
    }

    /**
     * 重连次数检查，检查当前连接状态，在有重连限制的动作中检查其重连次数
     * 连接失败，累计到5次提示用户
     * 返回 0 表示已连接，1 表示正在重连，-1 表示终止重连
     */
    private int checkConnectStatus() {
        int status = -1;// 终止重连
        // Only action modes 1, 17 and 18 are counted and retried; any other mode returns -1 at
        // once and leaves the counters unchanged.
        if (mActionMode == 1 || mActionMode == 17 || mActionMode == 18) {
            if(mCurGatt != null && mIsConnect){
                MyLogger.ddLog(TAG).e("重连第" + mConnectTimes +"次，"+" 已连接上");
                // mConnectTimes2 keeps the attempt count for the server log, because mConnectTimes
                // is reset to 0 here.
                mConnectTimes2 = mConnectTimes;
                mConnectTimes = 0;
                mHandler.removeMessages(105);
                status = 0;
            }else{
                // Both counters rise together. The first four failures in a row reconnect (counts
                // 1 to 4), and the fifth gives up.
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
                    mCurGatt = mDevice.connectGatt(mContext, false, new MyBluetoothGattCallback());
                    status = 1;
                    // The next status check is queued CONNECT_STATUS_CHECK_PEROID (8000 ms) after
                    // each retry. It is removed once the lock connects or retries stop.
                    mHandler.sendEmptyMessageDelayed(105, CONNECT_STATUS_CHECK_PEROID);
                }else {
                    MyLogger.ddLog(TAG).e("重连第" + mConnectTimes +"次, "+"停止重连");

                    mConnectTimes2 = mConnectTimes;
                    mConnectTimes = 0;
                    mHandler.removeMessages(105);

                    // Mode 18 also stops retrying, but no callback is told.
                    if (mActionMode == 1) {
                        stopConnect();
                        mGeneralCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                    } else if (mActionMode == 17) {
                        stopConnect();
                        mConnectCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                    }

                    if(mActionMode == 1){
                        // The counters are cleared again only if the log upload succeeds. After an
                        // error they keep the failed count until the next reset.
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
        mContext = context;
        mConnectCallback = callback;
        setActionMode(17);
        if (checkMatchStatus(uuid)) {
            MyLogger.ddLog(TAG).e("门锁配置过，开始连接...");

            String bleAddress = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);
            try {
                // getRemoteDevice throws IllegalArgumentException for a malformed address. That
                // case is only logged.
                mDevice = mBleAdapter.getRemoteDevice(bleAddress);
                if (mIsConnect) {
                    MyLogger.ddLog(TAG).e("门锁已经连接上状态");
                    if (!TextUtils.isEmpty(mCurUuid) && mCurUuid.equals(uuid)){
                        // If the same lock is already connected, this succeeds at once without
                        // scanning.
                        mConnectCallback.onSuccess();
                    }else{
                        MyLogger.ddLog(TAG).e("门锁已经连接上状态，不是目标门锁，断开重连。。。");
                        stopConnect();
                        mCurUuid = uuid;
                        // The rescan for the new lock runs 300 ms later on the handler, after
                        // stopConnect has returned.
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
        MyLogger.ddLog(TAG).e("请求长连接");
        HashMap otherParamsMap = new HashMap();
        // This shares mData and mOffset with the other send methods, so starting it overwrites any
        // transfer in progress.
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
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mCurGatt = mDevice.connectGatt(mContext, false, new MyBluetoothGattCallback());
                            }
                        }, 300);
                        // The status check is queued now while the connect runs 300 ms later, so
                        // the check comes about 7700 ms after the connect starts.
                        mHandler.sendEmptyMessageDelayed(105, CONNECT_STATUS_CHECK_PEROID);
                    }

                } else {
                    mCurGatt = mDevice.connectGatt(mContext, false, new MyBluetoothGattCallback());
                    mHandler.sendEmptyMessageDelayed(105, CONNECT_STATUS_CHECK_PEROID);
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
        for (ScanDeviceInfo scanlist : mScanDeviceList) {
            // With needDirectConnectAddress null, or an empty list, this always returns false.
            if (scanlist.getBleDevice().getAddress().equals(needDirectConnectAddress)) {
                return true;
            }
        }
        return false;
    }

}
