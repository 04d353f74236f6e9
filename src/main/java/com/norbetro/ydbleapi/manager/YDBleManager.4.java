package com.norbetro.ydbleapi.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.bean.Constants;
import com.norbetro.ydbleapi.bean.OpenDoorHistoryInfo;
import com.norbetro.ydbleapi.bean.ScanDeviceInfo;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import com.norbetro.ydbleapi.httpclient.HttpInterface;
import com.norbetro.ydbleapi.httpclient.HttpMethod;
import com.norbetro.ydbleapi.stack.BleStack;
import com.norbetro.ydbleapi.stack.BytesUtilsBE;
import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.DingUtils;
import com.norbetro.ydbleapi.util.MyLogger;
import com.norbetro.ydbleapi.util.SPUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Bluetooth lock manager: scan callback, the command builders that write packets
 * to the UART characteristic, and the open-lock flow with its server fallbacks.
 */
public class YDBleManager implements BluetoothAdapter.LeScanCallback {

    private String TAG = YDBleManager.class.getSimpleName();
    private static HttpMethod mHttpMethod = new HttpMethod();

    private BluetoothAdapter mBleAdapter = null;                                    //蓝牙适配器
    private BluetoothGatt mCurGatt = null;                                          //gatt句柄
    private Context mContext = null;                                                //上下文
    private YDBleCallback.BindLockCallback mBindMethodCallback = null;                       //注册使用的回调方法
    private YDBleCallback.GeneralCallback mGeneralCallback = null;                           //一般使用的回调方法
    private int mActionMode = 0;                                                    //蓝牙工作模式
    private BluetoothDevice mDevice = null;                                         //当前设备
    private BluetoothGattService mUartService;
    private BluetoothGattCharacteristic mUartROCharatoristic = null;
    private byte[] mData;                                                           //数据
    private int mOffset;                                                            //数据起始地址

    private static int mSeqIdAddBlekey = -1;
    private static int mSeqIdAddPwd = -1;
    private static int mSeqIdDeletePwd = -1;

    private BleKeyInfo mBleKey;                                                     //BleKey

    private boolean mOpenLockIsSuccess = false;

    //注册时的信息
    private String mPhoneNum;
    private String mAccessToken;
    private String mBleAddress = "";


    private List<ScanDeviceInfo> mScanDeviceList = new ArrayList<>();
    //本地信息管理器
    private static DeviceInfoManager mDeviceInfoManger;

    private String mCurUuid = "";
    private String mCurTranskey = "";
    private int mBleKeyUsed = 0;

    private ArrayList<OpenDoorHistoryInfo> mOpenDoorHistory = new ArrayList<>();

    private boolean mIsConnect = false;
    private String needDirectConnectAddress;


    /**
     * 开启notify
     */
    private boolean setCharacteristicNotification(BluetoothGatt gatt, BluetoothGattCharacteristic gattCharacteristic, boolean enable) {
        if (gatt == null) {
            return false;
        }
        // The standard Client Characteristic Configuration descriptor. Writing it asks the
        // peripheral to send notifications, while setCharacteristicNotification only turns on
        // local delivery. Any step failing returns false.
        UUID uuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
        BluetoothGattDescriptor descriptor = gattCharacteristic.getDescriptor(uuid);
        if(descriptor == null)
            return false;
        if(!descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE))
            return false;
        // writeDescriptor only queues the write. True means it was accepted, not that the lock has
        // confirmed it.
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
        // mBleAdapter must already be assigned; this does not check for null.
        return mBleAdapter.isEnabled();
    }

    /**
     * 获取距离最近的设备
     */
    protected BluetoothDevice getNearestDevice() {
        if (mScanDeviceList == null || mScanDeviceList.size() == 0) {
            MyLogger.ddLog(TAG).e("mScanDeviceList is null");
            return null;
        }
        // RSSI is negative, and a larger value means a stronger signal: -60 beats -80. The strict
        // comparison keeps the earlier entry on a tie.
        int maxRssi = mScanDeviceList.get(0).getRssi();
        BluetoothDevice result = mScanDeviceList.get(0).getBleDevice();
        for (ScanDeviceInfo item : mScanDeviceList) {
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
        if (device != null) {
            MyLogger.ddLog(TAG).e("进入扫描回掉" + mActionMode + "name:" + device.getName() + "address:" + device.getAddress());
        }
        byte[] btName = adv_report_parse((byte) 0xFF, scanRecord);
        if (btName != null) {
            String mString = DingTextUtils.convertToHexString(btName);
            MyLogger.ddLog(TAG).e("厂商信息:" + DingTextUtils.convertToHexString(btName) + " length:" + mString.length());
        }
        // Only in mode 16 does a "YD" device with this manufacturer data cut the scan short.
        // Scanning and the pending 102 message are stopped before updateOtaFile, so the update
        // target is not taken from the stale candidate list.
        if (mActionMode == 16 && btName != null) {
            String mString = DingTextUtils.convertToHexString(btName);
            if (!TextUtils.isEmpty(device.getName()) && device.getName().equals("YD") && mString.equalsIgnoreCase("15300a")) {
                MyLogger.ddLog(TAG).e("找到了新的OTA地址：" + device.getAddress());
                stopScan();
                stopScanTask();
                mScanDeviceList.clear();
                mHandler.removeMessages(102);
                updateOtaFile(device);
            }
        }

        MyLogger.ddLog(TAG).e("rssi is: " + rssi);
        // Only devices named "DingDing" above -85 dBm become lock candidates. Every other
        // advertisement is logged and dropped.
        if (!TextUtils.isEmpty(device.getName()) && "DingDing".equals(device.getName()) && rssi > -85) {
            addLeDevice(device, rssi);
        }
    }

    /**
     * 发送长链接命令
     */
    public void sendLongLinkCommand(BluetoothGatt gatt, String uuid, String transKey) {
        // mData is overwritten before the service lookup. If the UART service or its write
        // characteristic is missing, the packet is built but never sent, and no error is reported.
        mData = BleStack.constructSetDeviceStatus(uuid, transKey, 2, new HashMap<Integer, byte[]>());
        BluetoothGattService service = gatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
        mUartService = service;
        if (mUartService == null)
            return;
        BluetoothGattCharacteristic characteristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
        mUartROCharatoristic = characteristic;
        if (mUartROCharatoristic == null)
            return;
        // No-response writes do not wait for an ATT acknowledgement per packet.
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        // Rewinds the offset into mData so the new packet is handed to sendData from its start.
        mOffset = 0;
        sendData(gatt);
    }

    /**
     * Walks the advertising payload as a series of length-type-data structures. Each length byte
     * counts the type byte plus the data. Example: with 02 01 06 04 FF AA BB CC and type FF, the
     * first structure is skipped (i moves from 1 to 3), the second matches, and AA BB CC is
     * returned. Returns null if there is no match or the input is null.
     */
    private byte[] adv_report_parse(byte type, byte[] adv_data) {
        byte[] buffer = null;
        if (adv_data == null) {
            return null;
        }
        int i = 0;
        int data_length = adv_data.length;
        int adv_len;
        int adv_type;
        while (i < data_length - 1) {
            adv_len = adv_data[i++] & 0xFF;
            // A zero length marks trailing padding, and a length running past the array means a
            // truncated record. Both end the walk instead of reading out of bounds.
            if (adv_len == 0 || i + adv_len > data_length) {
                break;
            }
            adv_type = adv_data[i];
            // Both sides are sign-extended bytes, so passing (byte) 0xFF matches a stored 0xFF
            // (both are -1).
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

    /**
     * Keeps one entry per address. A repeat advertisement is ignored, so the first RSSI seen for a
     * device is the one getNearestDevice compares.
     */
    private void addLeDevice(BluetoothDevice device, int rssi) {
        if (mScanDeviceList == null) {
            mScanDeviceList = new ArrayList<>();
        }
        for (ScanDeviceInfo item : mScanDeviceList) {
            if (TextUtils.equals(item.getBleDevice().getAddress(), device.getAddress())) {
                return;
            }
        }
        // From onLeScan only values above -85 arrive, so this bound matters only for other
        // callers.
        if (rssi >= -95) {
            ScanDeviceInfo info = new ScanDeviceInfo();
            info.setBleDevice(device);
            info.setRssi(rssi);
            mScanDeviceList.add(info);
        }
    }

    private void bindUserDevice() {
        // Binding must succeed before the server time is fetched. The lock clock is then set from
        // server time rather than phone time.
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
                            // Both branches report registration failure with the server's message.
                            // onWrong is ignored, so such a result ends the flow without a
                            // callback.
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
        // Clears collected open-door history before the clock is set on the lock.
        mOpenDoorHistory.clear();
        HashMap<Integer, byte[]> data = new HashMap<>();
        // Each date field is cast to a byte, so only its low 8 bits are sent. A field above 255
        // would wrap.
        byte[] dateTimeByte = new byte[] {(byte) DingUtils.getYear(timeMillis), (byte) DingUtils.getMonth(timeMillis),
                                    (byte) DingUtils.getDay(timeMillis), (byte) DingUtils.getHour(timeMillis),
                                    (byte) DingUtils.getMinute(timeMillis), (byte) DingUtils.getSecond(timeMillis)};
        data.put(128, dateTimeByte);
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
        // The sequence id is read big-endian from bytes 6 and 7 of the built response and
        // remembered per action code. Any action code other than 1, 2 or 3 returns before anything
        // is sent.
        byte[] result = BleStack.constructRemoteRsp(uuid, transKey, errCode, seqId);
        if (actionCode == 1) {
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
        // The write is deferred by one second rather than sent at once. mData stays the pending
        // packet until then, so another command built in that window replaces it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendData(gatt);
            }
        }, 1000);
    }

    public void sendRegisterFinishCommand(BluetoothGatt curGatt, String uuid, String curTranskey) {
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
        // While the cached value is empty, every call re-reads the stored preference, with "" as
        // the default.
        if (TextUtils.isEmpty(mAccessToken)) {
            mAccessToken = (String) SPUtil.getInstance(mContext).get("access_token", "");
        }
        return mAccessToken;
    }

    public String getPhoneNum() {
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
        mContext = context;
        mCurUuid = uuid;
        mGeneralCallback = actionListener;
        mOpenLockIsSuccess = false;
        MyLogger.ddLog(TAG).e("strat open lock, uuid is: " + uuid);
        MyLogger.ddLog(TAG).e("strat open lock, mCurTranskey is: " + mCurTranskey);
        MyLogger.ddLog(TAG).e("strat open lock, GeneralCallback is: " + (mCurTranskey == null ? "null" : "success"));

        setActionMode(1);

        //先从本地取得地址
        mDeviceInfoManger = DeviceInfoManager.getInstance(mContext);

        mBleAddress = mDeviceInfoManger.getAddressByUuid(uuid, mPhoneNum);

        if (TextUtils.isEmpty(mBleAddress)) {
            //如果本地没有得到地址，那么意味着这锁没有配置过，然后开始扫描这把锁
            MyLogger.ddLog(TAG).e("锁没有配置过，开始扫描");
            // Cleared so the scan is not tied to an address from an earlier lock.
            needDirectConnectAddress = null;
            startScanTask();
        } else {
            //如果本地有地址，那么就直接尝试去连接这把锁

            try {
                // An invalid stored address leaves mDevice as it was; the exception is only
                // logged.
                mDevice = mBleAdapter.getRemoteDevice(mBleAddress);
            } catch (IllegalArgumentException e) {
                MyLogger.ddLog(TAG).e("get bluetoothdevice failed");
            }

            //先取本地的bleKey
            BleKeyInfo bleKeyInfo = mDeviceInfoManger.getBleKey(mCurUuid);
            if (bleKeyInfo == null) {
                //如果本地没有本地没有bleKey，那么去服务器上拿取bleKey
                MyLogger.ddLog(TAG).e("本地没有蓝牙钥匙，开始从服务器上取钥匙");
                mHttpMethod.getBleKey(mContext, mCurUuid, new HttpInterface.GeneralCallback() {

                    @Override
                    public void onSuccess(Object... result) {
                        // A non-zero result code falls through to a token reset. The reset result
                        // is handled the same way as a fetched key: store it, then send it or
                        // rescan.
                        if ((int) result[0] == 0) {
                            //如果此时成功取得了服务器上的钥匙
                            BleKeyInfo bleKey = (BleKeyInfo) result[1];
                            mBleKey = bleKey;

                            mBleKeyUsed = bleKey.getUsed();

                            // The key is saved locally before use, so the next openLock for this
                            // uuid skips the server round trip.
                            mDeviceInfoManger.addBleKey(bleKey);
                            MyLogger.ddLog(TAG).e("ble token is:" + mBleKey.getToken());
                            if (mCurGatt != null && mIsConnect) {
                                MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt is connected");
                                sendBleKeyCommand(mCurGatt, mBleKey, mCurUuid, mCurTranskey);
                            } else {
                                //去直连本地的设备
                                MyLogger.ddLog(TAG).e("start connect Gatt, mCurGatt is null");
                                // Recorded before startScanTask so the scan can target this lock's
                                // address.
                                needDirectConnectAddress = mDevice.getAddress();
                                startScanTask();
                            }

                        } else {
                            MyLogger.ddLog(TAG).e("从服务器上获取蓝牙钥匙失败，开始reset");
                            //服务器出错，那么立刻发送reset
                            mHttpMethod.resetBleToken(context, uuid, new HttpInterface.GeneralCallback() {

                                @Override
                                public void onSuccess(Object... result) {
                                    // A non-zero reset result is neither reported nor retried.
                                    if ((int) result[0] == 0) {
                                        //如果reset成功
                                        BleKeyInfo bleKey = (BleKeyInfo) result[1];
                                        mBleKey = bleKey;
                                        MyLogger.ddLog(TAG).e("ble token is:"+ mBleKey.getToken());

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
                mBleKeyUsed = bleKeyInfo.getUsed();
                mBleKey = bleKeyInfo;
                MyLogger.ddLog(TAG).e("ble token is:" + mBleKey.getToken());
                if (mCurGatt != null && mIsConnect) {
                    // A key already marked used (1) goes straight to unlocking. Otherwise the key
                    // must first be written to the lock with sendBleKeyCommand.
                    if (mBleKeyUsed == 1) {
                        MyLogger.ddLog(TAG).e("本地锁使用过");
                        sendUnlockCommand(mCurGatt, mBleKey, -255, 1);
                    } else {
                        MyLogger.ddLog(TAG).e("本地锁没有使用过");
                        sendBleKeyCommand(mCurGatt, mBleKey, mCurUuid, mCurTranskey);
                    }
                } else {
                    // A GATT handle that exists but is not connected is closed and dropped, so the
                    // rescan does not leave an old handle open.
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
        mHttpMethod.updateBleUsedState(mContext, uuid, new HttpInterface.GeneralCallback() {
            @Override
            public void onSuccess(Object... result) {
                // Code 0 unlocks with the key re-read from the local store for this uuid. Code
                // 1003 is passed on, and any other code ends silently.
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
                // Every transport error is reported as 1002, whatever errorCode the server call
                // gave.
                mGeneralCallback.onError(1002, "连接服务器失败");
            }

            @Override
            public void onWrong(String msg) {

            }
        });
    }

}
