package com.norbetro.ydbleapi.manager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.bean.Constants;
import com.norbetro.ydbleapi.bean.LockPasswordInfo;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import com.norbetro.ydbleapi.httpclient.HttpInterface;
import com.norbetro.ydbleapi.httpclient.HttpMethod;
import com.norbetro.ydbleapi.stack.BleCommand;
import com.norbetro.ydbleapi.stack.BleMessage;
import com.norbetro.ydbleapi.stack.BleStack;
import com.norbetro.ydbleapi.stack.BytesUtilsBE;
import com.norbetro.ydbleapi.util.AesUtil;
import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.DingUtils;
import com.norbetro.ydbleapi.util.MyLogger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * 处理与锁控制相关的命令(配置锁)
 */
public class YDBleManager implements BluetoothAdapter.LeScanCallback {

    private String TAG = "YDBleManager";
    //连接状态检测定时器动作间隔
    private static int CONNECT_STATUS_CHECK_PEROID = 8000;
    /**
     * These are static, so they are shared by every instance of the manager.
     */
    private static DeviceInfoManager mDeviceInfoManger;
    private static int mPwdId;
    private static HttpMethod mHttpMethod = new HttpMethod();

    private Context mContext = null;
    private BleKeyInfo mBleKey;                 //当前正在使用的蓝牙钥匙信息类对象
    public String mEncryptKey;
    private BluetoothGattService mUartService;
    private BluetoothGatt mCurGatt = null;
    private YDBleCallback.BindLockCallback mBindMethodCallback = null;
    private YDBleCallback.GeneralCallback mGeneralCallback = null;
    private YDBleCallback.OperatePwdCallback mOperatePwdCallback = null;
    private YDBleCallback.GeneralCallback mLongLinkCallback = null;
    private int mActionMode = 0;
    private BluetoothDevice mDevice = null;
    private String mCurUuid = "";
    private String mCurTranskey = "";
    private int mBleKeyUsed = 0;
    private String mBleAddress = "";
    private ArrayList<Integer> mBleKeyIdList = new ArrayList<>();
    private ArrayList<LockPasswordInfo> mLockPasswords = new ArrayList<LockPasswordInfo>();
    private LockPasswordInfo mPwd = null;
    private BluetoothGattCharacteristic mUartROCharatoristic = null;
    private long mHistoryLatestTime = 0;        //服务器最新历史记录时间
    private boolean mForceDelPwd = false;       //是否要强制删除密码
    private long mRspStamp = 0;

    public BluetoothGatt connectGatt(BluetoothDevice device) {
        // Returns null without connecting if Bluetooth is off or no device is given.
        if (!isBluetoothEnabled()) {
            return null;
        }
        if (device == null) {
            return null;
        }
        mDevice = device;
        // autoConnect is false, so the connection is attempted directly and not retried in the
        // background.
        mCurGatt = device.connectGatt(mContext, false, new MyBluetoothGattCallback());
        //延时检测连接状态
        mHandler.sendEmptyMessageDelayed(105, CONNECT_STATUS_CHECK_PEROID);
        return mCurGatt;
    }

    /**
     * Builds the request for mActionMode and sends its first chunk. Returns -1 only when the UART
     * service or its write characteristic is missing. Cases that return 0 early send on their own,
     * sometimes after a server call, so 0 there does not mean anything was written yet.
     */
    public int doSendReq() {

        MyLogger.ddLog(TAG).e("doSendReq mActionMode:" + mActionMode);
        
        switch (mActionMode) {
            case 1: //蓝牙开门
                if (mBleAddress == null) { //未配置
                    MyLogger.ddLog(TAG).e("门锁尚未配置");
                    mData = BleStack.constructGetUuid();
                } else {//如果门锁已经配置， 进行蓝牙开门
                    MyLogger.ddLog(TAG).e("门锁已配置过");
                    if (mBleKeyUsed == 1) { //一次性钥匙
                        mData = BleStack.constructUnlock(mBleKey, -255, 1);

                        if (mData == null) {
                        	Log.d(TAG, "sendData data" + mData);
                        }
                    } else if (mBleKeyUsed == 2) { //蓝牙钥匙
                        MyLogger.ddLog(TAG).e("bleKey token:" + mBleKey.getToken());
                        sendBleKeyCommand(mCurGatt, mBleKey, mCurUuid, mCurTranskey);
                        return 0;
                    }
                }
                break;
            case 2: //获取设备id
                mData = BleStack.constructGetUuid();
                break;
            case 3:
                MyLogger.ddLog(TAG).e("YD_BLE_MODE_MANAGER_PWD");
                sendGetPwdListCommand(mCurGatt, mCurUuid, mCurTranskey);
                return 0;
            case 4: //添加密码
                sendAddPwdCommand(mCurGatt, mPwd, mCurUuid, mCurTranskey);
                return 0;
            case 5: //强制删除密码
                sendGetPwdListCommand(mCurGatt, mCurUuid, mCurTranskey);
                return 0;
            case 6: { //下载历史记录
                final long localLastTime;
                // The server time is in milliseconds and the lock command takes seconds, for
                // example 1500000000000 becomes 1500000000. A zero value means no server history,
                // so a fixed early start date is used instead.
                if (mHistoryLatestTime == 0) {
                    localLastTime = DingUtils.date2TimeStamp("20010101", "yyyymmdd");
                } else {
                    localLastTime = mHistoryLatestTime / 1000;
                }
                MyLogger.ddLog(TAG).e("服务器最新历史记录时间 mHistoryLatestTime is: " + mHistoryLatestTime);
                // With no transport key, it is fetched from the server first and the command is
                // sent from the callback. Server errors are not reported to any callback.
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
                                MyLogger.ddLog(TAG).e("transKey is:" + mCurTranskey);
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
                mData = BleStack.constructRequestConfig((1));
                break;
            case 10: //同步数据, 将ble钥匙列表发给门锁
                mData = BleStack.constructSyncBleKeyIdListService(mBleKeyIdList, mCurUuid, mCurTranskey);
                break;
            case 11: //设置电量状态
                sendBatteryCommand(mCurGatt, mCurUuid, mCurTranskey);
                return 0;
            case 12: //暗绑
                MyLogger.ddLog(TAG).e("开始暗绑");
                mHttpMethod.checkAndGetToken(mContext, mCurUuid,  new HttpInterface.GeneralCallback() {
                    @Override
                    public void onError(int errorId, String message) {
                        mGeneralCallback.onError(errorId, message);
                    }

                    @Override
                    public void onSuccess(Object... objects) {

                        // objects[0] is an invalid flag, objects[1] the encrypted token and
                        // objects[2] the server time in milliseconds.
                        boolean invalid = (boolean) objects[0];
                        if (!invalid) {
                            
                            String tokenKeyStr = (String) objects[1];
                            String tokenStr = null;
                            try {
                                tokenStr = AesUtil.cbcDecrypt(tokenKeyStr, mEncryptKey);
                                if(TextUtils.isEmpty(tokenStr)){
                                    mBindMethodCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONFIG_FAILED, "连接门锁失败，请稍候重试");
                                    return;
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                            // The server time in seconds is split into six single bytes, year
                            // through second, and sent under tag 128. The decrypted token hex goes
                            // under tag 110.
                            long serviceTimestamp = (long) objects[2]/1000;
                            HashMap<Integer, byte[]> tlvs = new HashMap<>();
                            byte[] date = {(byte) DingUtils.getYear(serviceTimestamp), (byte) DingUtils.getMonth(serviceTimestamp),
                                    (byte) DingUtils.getDay(serviceTimestamp), (byte) DingUtils.getHour(serviceTimestamp),(byte) DingUtils.getMinute(serviceTimestamp), (byte) DingUtils.getSecond(serviceTimestamp)};
                            tlvs.put(128, date);

                            tlvs.put(110, BytesUtilsBE.hexString2Bytes(tokenStr));
                            MyLogger.ddLog(TAG).e("token is: " + tokenStr);
                            mData = BleStack.constructCheckToken(33, tlvs);

                            // The service and characteristic lookup is repeated here because this
                            // send happens inside the async callback, after doSendReq has already
                            // returned.
                            mUartService = mCurGatt.getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
                            if (mUartService == null) { //没找到有效的服务
                                
                                return;
                            }
                            mUartROCharatoristic = mUartService.getCharacteristic(UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"));
                            if (mUartROCharatoristic == null) {
                                return;
                            }
                            // Writes go out without waiting for a write response from the lock.
                            mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                            // Every new message must start from offset 0, or sendData would resume
                            // in the middle of the previous buffer.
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
                sendOtaMode();
                break;
            case 14: //ota传输固件数据
            	try {
					startTransData(mCurGatt.getDevice());
				} catch (Exception e) {
					e.printStackTrace();
				}
                break;
            case 15:
                sendSyncVersion();
                return 0;
            case 18: //设置长连接
                sendLongLinkCommand();
                return 0;
            default:
                break;
        }

        // Every case that breaks out of the switch shares this send path. The message must already
        // be in mData.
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
        mUartROCharatoristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        mOffset = 0;
        sendData(mCurGatt);
        return 0;
    }

    private byte[] mData;
    private int mOffset;

    //每次最多发送20字节
    public int sendData(BluetoothGatt gatt) {
        // Clears any partially received data each time a chunk is sent.
        mReceivedData = null;
        if (mData == null) {
            return -1;
        }
        MyLogger.ddLog(TAG).i("sendData - data:" + DingTextUtils.convertToHexString(mData) + "    offset" + mOffset);
        byte[] sendData = null;
        int restDataLen = mData.length - mOffset;
        // The test is strictly greater than 20, so exactly 20 remaining bytes go out through the
        // final-chunk branch, which clears mData.
        if ( (restDataLen - 20) > 0) {
            MyLogger.ddLog(TAG).i("data rest length >20");
            sendData = new byte[20];
            System.arraycopy(mData, mOffset, sendData, 0, 20);
            mOffset += 20;
        } else {
            MyLogger.ddLog(TAG).i("data rest length <=20");
            sendData = new byte[restDataLen];
            System.arraycopy(mData, mOffset, sendData, 0, restDataLen);
            mData = null;
            mOffset = 0;
        }
        MyLogger.ddLog(TAG).e("send data every is: " + BytesUtilsBE.bytes2HexString(sendData));
        if (!mUartROCharatoristic.setValue(sendData)) {
            Log.e(TAG, "uart WR charactoristic setValue error");
            return -1;
        }
        if (!gatt.writeCharacteristic(mUartROCharatoristic)) {
            return -1;
        }
        return 0;
    }

    private byte[] mReceivedData;
    private static int mSeqIdAddBlekey = -1;
    private static int mSeqIdAddPwd = -1;
    private static int mSeqIdDeletePwd = -1;

    /**
     * Responses (msgType 1) are matched to the pending request by seqId and are never
     * acknowledged. Any other message is acknowledged first and then handled as a command.
     */
    public int receiveData(final byte[] data) {
        MyLogger.ddLog(TAG).e("received ble data: " + DingTextUtils.convertToHexString(data));

        BleMessage msg = BleStack.parse(data);
        if (msg == null) {
            return -1;
        }
        MyLogger.ddLog(TAG).e("msg type:" + msg.msgType + " cmd.seqId:" + msg.seqId);
        if (msg.msgType == 1) { //响应消息

            // The three sequence ids are static and start at -1, so every instance shares them.
            // The checks run in this order, and the mode 18 branch is reached only when the seqId
            // matches none of them.
            if (msg.seqId == mSeqIdAddPwd) {
                if (mActionMode == 3 || mActionMode == 4) {
                    // A password id of 999 skips both the local store and the upload, but still
                    // returns 0.
                    if (mPwdId != 999) {
                        mDeviceInfoManger.addPwd(mCurUuid, mPwd);
                        if (mActionMode == 4) {
                            DeviceInfoManager dim = DeviceInfoManager.getInstance(mContext);
                            ArrayList<LockPasswordInfo> lpis  = dim.syncPwdFromFile(mCurUuid);
                            MyLogger.ddLog(TAG).e("添加密码成功，开始上传密码列表");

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
                // The reply to the key registration step leads to different follow-ups: modes 7
                // and 12 finish registration, mode 2 updates the key-used state, and mode 1 sends
                // the unlock.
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
                if (mActionMode == 5) {
                    // Removes only the first entry with this id, then uploads the remaining list.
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
                            // A forced delete runs against the server only after the updated list
                            // has uploaded successfully. If the upload fails, the forced delete
                            // never runs.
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
                if (msg.errorCode == 0) {
                    MyLogger.ddLog(TAG).e("设置长连接成功");
                    mLongLinkCallback.onSuccess();
                } else {
                    MyLogger.ddLog(TAG).e("设置长连接失败");
                    mLongLinkCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "设置长连接失败");
                }
            }
            return 0;
        }

        sendAck(msg.seqId, true);
        handleCommand((BleCommand) msg);
        return 0;
    }

    //收到门锁的命令后回复确认消息
    public int sendAck(int seqId, boolean isAckSucess) {
        byte[] data = BleStack.constructAck(seqId, isAckSucess);
        MyLogger.ddLog(TAG).e("sendAck len=" + data.length);
        mData = data;
        mOffset = 0;
        sendData(mCurGatt);
        return 0;
    }

    public void sendUuidCommand(final BluetoothGatt gatt, final String uuid, final String encryptKey) {
        // The uuid is stored before the lookups, so it stays set even if the UART service is not
        // found.
        mCurUuid = uuid;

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

    /**
     * Sends the first chunk after a 1000 ms delay on mCurGatt, not on the gatt passed in.
     */
    private void sendUtcTimeCommand(final BluetoothGatt gatt, final String uuid, final String transKey, final long timeStamp) {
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
        // The status command carries no TLVs; 21 selects the status being set.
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
        // The first chunk is sent after 1000 ms on the gatt passed in, and mData must not be
        // replaced during that delay.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendData(gatt);
            }
        }, 1000);
    }
}
