package com.norbetro.ydbleapi.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.norbetro.ydbleapi.R;
import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.bean.Constants;
import com.norbetro.ydbleapi.bean.LockPasswordInfo;
import com.norbetro.ydbleapi.bean.LockerInfo;
import com.norbetro.ydbleapi.bean.OpenDoorHistoryInfo;
import com.norbetro.ydbleapi.bean.UuidAndSecretInfo;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import com.norbetro.ydbleapi.httpclient.HttpInterface;
import com.norbetro.ydbleapi.httpclient.HttpMethod;
import com.norbetro.ydbleapi.stack.BleCmdBatteryRet;
import com.norbetro.ydbleapi.stack.BleCmdEncryptRet;
import com.norbetro.ydbleapi.stack.BleCmdPostDeviceRet;
import com.norbetro.ydbleapi.stack.BleCmdRequestConfigRet;
import com.norbetro.ydbleapi.stack.BleCmdSendUuidRet;
import com.norbetro.ydbleapi.stack.BleCmdSignErrorRet;
import com.norbetro.ydbleapi.stack.BleCmdUnlockRet;
import com.norbetro.ydbleapi.stack.BleCmdUuidRet;
import com.norbetro.ydbleapi.stack.BleCommand;
import com.norbetro.ydbleapi.stack.BleStack;
import com.norbetro.ydbleapi.stack.BytesUtilsBE;
import com.norbetro.ydbleapi.stack.StackL2;
import com.norbetro.ydbleapi.util.DingUtils;
import com.norbetro.ydbleapi.util.FileUtils;
import com.norbetro.ydbleapi.util.MyLogger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Drives one lock session over a single GATT connection. Every reply from the lock arrives in
 * handleCommand, and what happens next depends on both mActionMode and the command id. The static
 * fields are shared by all instances, so two managers running at once share one history counter
 * and one password id.
 */
public class YDBleManager implements BluetoothAdapter.LeScanCallback{
    /**
     * This is the page size of one history batch. When the first reply of a batch reports exactly
     * this many records, another batch is requested. It is public and not final, so changing it at
     * run time changes that test.
     */
    public static int MAX_PACKET_ITEM_NUM = 40;
    private static DeviceInfoManager mDeviceInfoManger;
    /**
     * -1 means no history batch is in progress. The first reply of a batch overwrites it with the
     * count that reply reports, and it goes back to -1 only when a further batch is requested.
     */
    private static int mHistoryNum = -1;
    /**
     * Holds the last password id the lock reported for an add or delete. It is also the id that
     * mode 5 asks the lock to delete.
     */
    private static int mPwdId;
    private static HttpMethod mHttpMethod = new HttpMethod();
    private LockerInfo mBindLockerInfo;
    private BleKeyInfo mBleKey;
    private String mCurtransSecretKey;
    private String TAG = "YDBleManager";
    private BluetoothGatt mCurGatt = null;
    private Context mContext = null;
    private YDBleCallback.BindLockCallback mBindMethodCallback = null;
    private YDBleCallback.GeneralCallback mGeneralCallback = null;
    private YDBleCallback.OperatePwdCallback mOperatePwdCallback = null;
    private YDBleCallback.HistoryCallback mHistoryCallback = null;
    private YDBleCallback.GeneralCallback mBatteryCallback = null;
    /**
     * Modes 3 and 5 are also handled below. Mode 3 uploads the lock's password list to the server,
     * and mode 5 deletes the password with id mPwdId once that list has been read.
     */
    private int mActionMode = 0;   //1 开锁配置, 2 重新配置, 6 同步历史记录, 7 注册绑定, 11 获取设备的电量信息, 12 暗绑, 13 OTA
    /**
     * Both counters are reset to 0 only after the server accepts a connection log. mConnectTimes2
     * is the count sent with each log.
     */
    private int mConnectTimes = 0;
    private int mConnectTimes2 = 0;
    private boolean mOpenLockIsSuccess = false;
    /**
     * Filled from key 68 of a device-data reply. Its size is the number of passwords expected
     * before the list from key 71 counts as complete.
     */
    private List<Integer> mPwdIdList = new ArrayList<>();
    /**
     * Must hold at least 10 characters whenever cmdid 134, 139 or 145 is handled, because
     * substring(10) throws on anything shorter, including this initial empty value.
     */
    private String mCurUuid = "";
    /**
     * This is the transport key for every encrypted command and decryption. It is set from the
     * server's reply during registration in modes 7 and 12.
     */
    private String mCurTranskey = "";
    /**
     * Collects history across the replies of a batch. When the batch completes, the list is
     * reversed, extended with the records already on file and written back. Entries are only added
     * here, so a new sync needs it empty.
     */
    private ArrayList<OpenDoorHistoryInfo> mOpenDoorHistory = new ArrayList<>();
    /**
     * Entries are only appended here. Completion is judged by its size equalling mPwdIdList's, so
     * it has to be empty when a new password list is requested.
     */
    private ArrayList<LockPasswordInfo> mLockPasswords = new ArrayList<>();
    /**
     * This is the password being added. When the lock reports the add, its id and operation stage
     * 3 are written into it before the lock's error code is looked at.
     */
    private LockPasswordInfo mPwd = null;
    private long mRspStamp = 0L;
    /**
     * When true, a successful password-list upload in mode 3 is followed by one fetch from the
     * server. The flag is cleared before that fetch, so the fetch runs once.
     */
    private boolean mIsGetPasswordFromServer = false;
    /**
     * These paging values are passed unchanged to the server history fetch after a full sync in
     * mode 6.
     */
    private long mHistoryEndTime = 0L;
    private int mHistoryOffset = 0;
    private int mHistoryLimit = 0;

    /**
     * Prefix of the local file that maps uuid to device address, named "<phone>_uuid_addr". If the
     * value is null, Java string concatenation gives the name "null_uuid_addr".
     */
    private String mPhoneNum;


    /**
     * Dispatches one decoded reply from the lock by cmdid. Most branches start an HTTP call whose
     * callback sends the next BLE command, so a flow such as registration is a chain of these
     * replies and callbacks.
     */
    private void handleCommand(BleCommand bleCmd) {
        MyLogger.ddLog(TAG).e("start handleCommand cmd.cmdid is: " + bleCmd.cmdid);

        // Every branch below writes back through mCurGatt, so replies are dropped when there is no
        // current connection.
        if (mCurGatt == null || bleCmd == null)
            return;
        HashMap bleMap = null;

        // Only the unlock reply overwrites this value; the other branches keep their own error
        // variables.
        int errorCode = 1;

        switch (bleCmd.cmdid) {
            //配置
            case 129:
            {
                // lockInfoType 2 carries the lock's configuration. Type 1 is the lock's answer to
                // the uuid that was sent to it.
                MyLogger.ddLog(TAG).e("门锁配置信息:" + bleCmd.lockInfoType);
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

                    // Only modes 7 and 12 ask the server for a uuid. In other modes the
                    // configuration is recorded and nothing is sent.
                    if (mActionMode == 7 || mActionMode == 12) {
                        mHttpMethod.getServerUuid(mContext, mCurUuid, mBindLockerInfo,
                                new HttpInterface.GeneralCallback() {
                                    @Override
                                    public void onSuccess(Object... msg) {
                                        int errorCode = (int) msg[0];
                                        if (errorCode == 0) {
                                            UuidAndSecretInfo secretInfo = (UuidAndSecretInfo) msg[1];
                                            // Both keys are stored before the uuid goes to the
                                            // lock, because every later encrypted command and
                                            // decryption in this session uses them.
                                            mCurTranskey = secretInfo.getTrans_secret();
                                            mCurtransSecretKey = secretInfo.getTrans_secret_key();
                                            MyLogger.ddLog(TAG).e("mCurTranskey and mCurtransSecretKey received");
                                            sendUuidCommand(mCurGatt, secretInfo.getUuid(), mCurtransSecretKey);
                                        }else if (errorCode == 4002) {
                                            // Server code 4002 reaches the bind callback as an
                                            // invalid access token.
                                            mBindMethodCallback.onProgress(Constants.YD_BLE_PROGRESS_CODE_REGIST_FAILED,
                                                    mContext.getString(R.string.accessToken_invalid));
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
                                        }
                                    }

                                    @Override
                                    public void onWrong(String msg) {

                                    }
                                });

                    }
                } else if (bleCmd.lockInfoType == 1) {
                    Log.d(TAG,"发送uuid成功");
                    // In mode 7 the server is told registration succeeded only when the lock
                    // accepted the uuid with errorCode 0. bindUserDevice runs only after the
                    // server answers with code 0.
                    if(mActionMode == 7) {
                        final BleCmdSendUuidRet uuidCmd = (BleCmdSendUuidRet)bleCmd;
                        if( uuidCmd.errorCode == 0)
                        {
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

                        // In mode 12 the lock's clock is set from server time right after the uuid
                        // reply.
                        MyLogger.ddLog(TAG).e("暗绑进程：开始取系统时间并且发送给设备");
                        //请求服务器获取时间
                        mHttpMethod.fetchServerTime(mContext, new HttpInterface.GeneralCallback() {
                            @Override
                            public void onSuccess(Object... msg) {
                                int errorCode = (int) msg[0];
                                if (errorCode == 0) {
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

            // Handles encrypted device data. The decrypted map is dispatched by which key it
            // contains, tested in the order below, so a map holding several keys is handled by the
            // first match only.
            case 134:
                final BleCmdPostDeviceRet deviceCmdRet1 = (BleCmdPostDeviceRet) bleCmd;
                final long timeStamp = deviceCmdRet1.timeStamp;
                // Decryption uses the uuid from its 11th character on. For example,
                // "abcdefghij1234" gives "1234". It also uses this reply's own timestamp and
                // mCurTranskey.
                final String trunUuidMisc = mCurUuid.substring(10);
                MyLogger.ddLog(TAG).e("接收到post_device_data 数据" + deviceCmdRet1.toString());

                if (deviceCmdRet1.encryptData != null) {
                    bleMap = StackL2.decryptData(deviceCmdRet1.encryptData, trunUuidMisc, timeStamp ,mCurTranskey);
                }
                // Handling ends here with no callback when there is no encrypted payload or
                // decryption returns null.
                if (bleMap == null) {
                    return;
                }

            // Key 16 carries the battery level. Mode 7 continues registration, mode 12 moves
            // straight to the register-finish command, and mode 11 only reports the level.
            if(bleMap.containsKey(16)) {
                final BleCmdBatteryRet batteryRet = new BleCmdBatteryRet(bleCmd.seqId,bleMap);
                if (mActionMode == 7) {
                    MyLogger.ddLog(TAG).e("向服务器上传电量" + batteryRet.battery);
                    // The registration order is: upload the battery level, have the server issue a
                    // Bluetooth key, then send that key to the lock. Each step starts only after
                    // the previous step succeeds with code 0.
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
                                                    if (mActionMode == 7 || mActionMode == 12) {
                                                        BleKeyInfo bleKeyInfo = (BleKeyInfo) resetBleToken[1];
                                                        MyLogger.ddLog(TAG).e("bleKeyInfo is: " + bleKeyInfo.toString());
                                                        bleKeyInfo.setUuid(mCurUuid);
                                                        // The key is tied to this connection's device
                                                        // address and to the transport key obtained during
                                                        // registration.
                                                        bleKeyInfo.setAddress(mCurGatt.getDevice().getAddress());
                                                        bleKeyInfo.setTransKey(mCurTranskey);
                                                        if (mActionMode == 7 || mActionMode == 12) {
                                                            bleKeyInfo.setIs_default(1);
                                                        }
                                                        else {
                                                            bleKeyInfo.setIs_default(0);
                                                        }
                                                        MyLogger.ddLog(TAG).e("向门锁下发牙钥匙, mCurGatt is: " + String.valueOf(mCurGatt));
                                                        sendBleKeyCommand(mCurGatt, bleKeyInfo, mCurUuid, mCurTranskey);
                                                    }
                                                    else if (mActionMode == 1) {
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
                    mHttpMethod.uploadBattery(mContext, mBindLockerInfo, mCurUuid, batteryRet.battery,
                            new HttpInterface.GeneralCallback() {
                                @Override
                                public void onSuccess(Object... object) {
                                    // The level is reported as text; for example, a battery value
                                    // of 87 becomes "87".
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
                    // Key 164 carries the ids of the Bluetooth keys stored in the lock. They are
                    // sent to the server as parsed.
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
                    // Key 68 replaces the expected password id list. It has to arrive before the
                    // key 71 replies that are compared with it.
                    mPwdIdList = StackL2.parsePwdIdList((byte[])bleMap.get(68));
                    MyLogger.ddLog( TAG).e("mPwdIdList size:" + mPwdIdList.size());

                }else if(bleMap.containsKey(71)) {
                    MyLogger.ddLog( TAG).e("密码列表返回结果:" );
                    // Key 71 carries one chunk of the password list. Chunks accumulate until their
                    // total equals the id count from key 68. For example, 5 ids arriving as 3 then
                    // 2 complete on the second reply. A null parse adds nothing.
                    ArrayList<LockPasswordInfo> passwordInfos = StackL2.parsePwdList((byte[])bleMap.get(71));
                    if(passwordInfos != null) {
                        MyLogger.ddLog( TAG).e("pwdList size:" + passwordInfos.size());
                        mLockPasswords.addAll(passwordInfos);
                    }
                    MyLogger.ddLog(TAG).e("mLockPasswords size:" + mLockPasswords.size() + " mPwdIdList size is: " + mPwdIdList.size());
                    // If the totals never match exactly, neither mode 3 nor mode 5 goes on.
                    if (mLockPasswords.size() == mPwdIdList.size()) {
                        for (int i = 0;i < mLockPasswords.size(); i++) {
                            // Every password is marked with operation 1 and stage 3 before upload.
                            mLockPasswords.get(i).setOperation(1);
                            mLockPasswords.get(i).setOperation_stage(3);
                        }

                        if (mActionMode == 3) {
                            // The list is sent together with the timestamp of this device-data
                            // reply.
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
                            MyLogger.ddLog(TAG).e("取得锁里的密码列表，开始删除指定密码， pwdid is：" + mPwdId);
                            // The delete command is sent 500 ms later through mHandler, not
                            // straight from this reply.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sendDelPwdListCommand(mCurGatt, mCurUuid, mPwdId, mCurTranskey);
                                }
                            }, 500);
                        }
                    }
                } else if (bleMap.containsKey(113)) {
                    // Key 113 carries one page of history. Key 241 holds this reply's record count
                    // as two bytes, and a missing or shorter count drops the reply.
                    final byte[] historyBytes = (byte[]) bleMap.get(113);
                    MyLogger.ddLog(TAG).e("历史记录列表返回结果: " + BytesUtilsBE.byte2HexStr(historyBytes));
                    byte[] bytes2 = (byte[]) bleMap.get(241);
                    if (bytes2 == null || bytes2.length < 2) {
                        return;
                    }
                    int historyNum = BytesUtilsBE.getShort(bytes2[0], bytes2[1]);

                    MyLogger.ddLog(TAG).e("本次返回记录条数：" + historyNum);
                    //新同步的历史记录个数，判断新的历史记录是否读取完毕
                    if (mHistoryNum == -1)
                    {
                        // The first reply of a batch fixes mHistoryNum; later replies in the same
                        // batch leave it alone.
                        mHistoryNum = historyNum;
                    }
                    ArrayList<OpenDoorHistoryInfo> tmplist = StackL2.parseHistoryList2(historyBytes);
                    if (tmplist != null) {
                        mOpenDoorHistory.addAll(tmplist);
                    }
                    int oldHistoryNum = mOpenDoorHistory.size();
                    //所有历史记录读取完毕，保存到本地，准备开始上传服务器
                    if( historyNum == 0) {
                        // A count of 0 marks the end of the batch. The new records are reversed
                        // and placed ahead of those already on file, and index 0 of the saved list
                        // is later read as the time to resume from.
                        Collections.reverse(mOpenDoorHistory);

                        mOpenDoorHistory.addAll(DeviceInfoManager.getInstance(mContext).syncHistoryFromFile(mCurUuid));

                        DeviceInfoManager.getInstance(mContext).syncHistoryToFile(mOpenDoorHistory, mCurUuid);
                        if (mActionMode == 6)
                        {
                            // A first count equal to the page size (40) means the lock may hold
                            // more records. The next batch is then requested from the time of
                            // record 0 on file.
                            if (mHistoryNum == MAX_PACKET_ITEM_NUM) {
                                //说明锁里还有历史记录没有取完，再请求下个大包
                                MyLogger.ddLog(TAG).e("本次大包同步完成，再请求下个大包");
                                ArrayList<OpenDoorHistoryInfo> tempOpenHistory = DeviceInfoManager.getInstance(mContext).syncHistoryFromFile(mCurUuid);
                                long lastTimeStamp =  0;
                                if (tempOpenHistory == null || tempOpenHistory.size() == 0) {
                                    // With no local history, this fixed date is the starting
                                    // point.
                                    lastTimeStamp = DingUtils.date2TimeStamp("20010101", "yyyymmdd");

                                }
                                else {
                                    // Stored times are in milliseconds, while the lock is sent
                                    // seconds. For example, 1500000000000 becomes 1500000000.
                                    lastTimeStamp = tempOpenHistory.get(0).getTime()/1000;//ms to s;
                                }
                                final long localLastTime = lastTimeStamp;
                                MyLogger.ddLog(TAG).e("本次大包同步完成，再请求下个大包,localLastTime is: " + localLastTime);
                                // The request goes out 500 ms later through mHandler. mHistoryNum
                                // is reset now so that the next batch's first reply sets it again.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendTimeCommand(mCurGatt, mCurUuid, mCurTranskey, localLastTime);
                                    }
                                }, 500);
                                mHistoryNum = -1;

                            }else {
                                BleStack.mBuffer = null;
                                if (mActionMode == 6 && mHistoryCallback != null) {
                                    mHistoryCallback.onStage(Constants.YD_BLE_ERROR_CODE_SUCCESS,
                                            "同步历史记录成功");
                                }
                                //上传到服务器
                                MyLogger.ddLog(TAG).e("所有历史记录同步完成，开始上传服务器");
                                // Only records with a time later than the server's latest are
                                // uploaded. Afterwards the lock is told to delete records up to
                                // that time, and the server history is fetched for the caller.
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
                                                int lastPos = 0;
                                                for (int i = 0; i < mOpenDoorHistory.size(); i++) {
                                                    if (mOpenDoorHistory.get(i).getTime() > serverTimeStamp){
                                                        lastPos = i;
                                                        break;
                                                    }
                                                }
                                                ArrayList<OpenDoorHistoryInfo> historys = new ArrayList<>();
                                                historys.addAll(mOpenDoorHistory.subList(lastPos,mOpenDoorHistory.size()));
                                                Gson gson = new Gson();
                                                MyLogger.ddLog(TAG).e("上传的历史记录数据：" + gson.toJson(historys));
                                                uploadHistory2Server(gson.toJson(historys));
                                            }
                                            MyLogger.ddLog(TAG).e("向锁发送删除锁里的旧的记录的命令");
                                            // serverTimeStamp is compared with record times in
                                            // milliseconds, so it is divided by 1000 for the lock.
                                            // This delete runs whether or not anything was
                                            // uploaded.
                                            sendDeleteHistoryCommand(mCurGatt,mCurUuid, mCurTranskey, serverTimeStamp/1000);

                                            getOpenDoorHistoryFromServerWithoutUpdate(mContext, mCurUuid,
                                                         mHistoryEndTime, mHistoryOffset, mHistoryLimit,
                                                         mHistoryCallback);
                                        } else if (errorCode == 1004) {
                                            // On code 1004 the fixed date is used as the server's
                                            // latest time. Local records are uploaded and handling
                                            // returns without a delete command or history
                                            // callback.
                                            long serverTimeStamp = DingUtils.date2TimeStamp("20010101", "yyyymmdd");
                                            if (mOpenDoorHistory != null && mOpenDoorHistory.size() > 0) {
                                                int lastPos = 0;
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
                            // In mode 1, a completed history read is followed by setting the
                            // lock's clock from server time. The time arrives as a string, so a
                            // non-numeric value makes Long.parseLong throw NumberFormatException.
                            mHttpMethod.getServerTime(mContext, new HttpInterface.GeneralCallback() {
                                @Override
                                public void onSuccess(Object... object) {
                                    int errorCode = (int) object[0];
                                    if (errorCode == 0) {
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
                    // Key 47 holds a nested map of version strings. Keys 46, 51, 52 and 53 are
                    // read as the protocol, hardware, app and zigbee versions named in the logs.
                    // Absent or empty fields are uploaded as "", and bytes are decoded with the
                    // platform default charset.
                    MyLogger.ddLog(TAG).e("取得了固件版本信息，开始解析数据");
                    final HashMap map = StackL2.parseMap((byte[])bleMap.get(47));
                    String bleProVer=  "";
                    if (map.containsKey(46)) {
                        byte[] array = (byte[]) map.get(46);
                        if (array != null && array.length > 0) {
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

                    uploadFirmwareInfo(bleAppVer,bleZB,bleHardVer,bleProVer);


                }else {
                    // Any other decrypted map is taken as the lock finishing registration. The
                    // uuid-to-address file is rewritten with this connection's address before the
                    // server is contacted.
                    final HashMap<String, String> uuidMap =
                            FileUtils.syncHashMapFromFile(mContext, mPhoneNum + "_uuid_addr");
                    if (uuidMap.containsValue(mCurUuid)) {
                        uuidMap.remove(mCurUuid);
                    }
                    // put replaces any address already stored under this uuid.
                    uuidMap.put(mCurUuid, mCurGatt.getDevice().getAddress());
                    FileUtils.syncHashMapToFile(mContext, uuidMap, mPhoneNum + "_uuid_addr");
                    MyLogger.ddLog(TAG).e("registFinish");
                    // Mode 12 reports the bind as done only after the server answers register-ok
                    // with code 0. Mode 7 instead updates the key's used state and passes the
                    // result to the bind callback.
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
            // Handles a request from the lock, decrypted like cmdid 134, with its timestamp also
            // saved in mRspStamp. Key 130 holds a message id that is echoed back, and the last
            // argument of sendRemoteRspCommand is 1, 2 or 3 for the key, add-password and
            // delete-password branches.
            case 139:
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
                if (bleMap.containsKey(94)) {
                    int msgId = BytesUtilsBE.byteInt((byte[])bleMap.get(130));
                    byte[] blekey = (byte[])bleMap.get(94);
                    // The result is two 2-byte fields: the error first, then the id. Fewer than 4
                    // bytes leaves the switch and sends no response to the lock.
                    if (blekey == null || blekey.length < 4) {
                        break;
                    }
                    int blekeyError = BytesUtilsBE.getShort(blekey[0], blekey[1]);
                    int blekeyId = BytesUtilsBE.getShort(blekey[2], blekey[3]);
                    // For an added key or password, both 1000 and 1101 count as success; a deleted
                    // password counts only on 1000. Any other code sends no response to the lock.
                    MyLogger.ddLog("111").e("blekeyError:" + blekeyError);
                    //添加蓝牙钥匙成功
                    if (blekeyError == 1000 || blekeyError == 1101) {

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
                        // The response to the lock goes out at once, without waiting for the
                        // server update to finish.
                        sendRemoteRspCommand(mCurGatt, mCurUuid, mCurTranskey, msgId, 0, 1);
                    }

                } else if(bleMap.containsKey(87)) { //添加密码
                    int msgId = BytesUtilsBE.byteInt((byte[])bleMap.get(130));
                    byte[] pwd = (byte[])bleMap.get(87);
                    if (pwd == null || pwd.length < 4) {
                        break;
                    }
                    int error = BytesUtilsBE.getShort(pwd[0], pwd[1]);
                    // mPwdId and mPwd are updated before the error is checked.
                    mPwdId = BytesUtilsBE.getShort(pwd[2], pwd[3]);
                    if(mPwd != null) {
                        mPwd.setId(mPwdId);
                        mPwd.setOperation_stage(3);
                    }
                    if (error != 1000 && error != 1101) {
                        mOperatePwdCallback.onError(error, "添加密码失败");
                    } else {
                        MyLogger.ddLog(TAG).e("添加密码返回，开始sendRemoteRspCommand");
                        sendRemoteRspCommand(mCurGatt, mCurUuid, mCurTranskey, msgId, 0, 2);

                    }

                }else if(bleMap.containsKey(88)) { //删掉指定密码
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

            // Handles the unlock reply. Code 0 is success, and nonzero lock codes map to library
            // error codes; for example, 2 and 3 both map to the timestamp error. Any code not
            // listed keeps the value 1.
            case 4:
                BleCmdUnlockRet unlockCmd = (BleCmdUnlockRet) bleCmd;

                MyLogger.ddLog(TAG).e("handleCommand onUnlockResult errorcode=" + unlockCmd.errorCode);
                errorCode = unlockCmd.errorCode;


                if (errorCode == 0) //success
                {
                    DeviceInfoManager.getInstance(mContext).getLockerInfo(mCurUuid);
                    mGeneralCallback.onSuccess(Constants.YD_BLE_ERROR_CODE_OPEN_LOCK_SUCCESS, "开锁成功");
                    mOpenLockIsSuccess = true;
                    // The connection log is posted to mHandler, so the HTTP call starts from that
                    // handler's thread. The counters are cleared only when the server accepts the
                    // log.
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
                    int error = 1;
                    if (errorCode == 4) {
                        error = Constants.YD_BLE_ERROR_CODE_ACCESS_TOKEN_INVALID;
                        // Code 4 also fetches a new Bluetooth key from the server and stores it in
                        // mBleKey and the device store. This reply still reports failure to the
                        // caller.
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
            // Handles the uuid read back from the lock. Only errorCode 0 is handled here.
            case 5:
                BleCmdUuidRet uuidCmd = (BleCmdUuidRet) bleCmd;
                MyLogger.ddLog(TAG).e("handleCommand on Uuid Return, errorCode=" +
                        uuidCmd.errorCode + " uuid=" + uuidCmd.uuid);
                MyLogger.ddLog(TAG).e("mActionMode is: " + mActionMode);
                if (uuidCmd.errorCode == 0) {
                    if (!TextUtils.isEmpty(uuidCmd.uuid)) {
                        if (mActionMode == 1) //配置
                        {
                            // Mode 1 fails on a uuid mismatch before anything is written to file
                            // or requested.
                            MyLogger.ddLog(TAG).e("开锁配置过程中，比较uuid， mCurUuid is: " + mCurUuid +
                                    "  获得的uuid is: " + uuidCmd.uuid);
                            //验证是否一致，不一致就算失败
                            if (!mCurUuid.equals(uuidCmd.uuid)) {
                                mGeneralCallback.onError(Constants.YD_BLE_ERROR_CONFIG_FAILED, "门锁匹配错误");
                                return;
                            }

                            // The uuid-to-address entry is saved before the key is requested, so
                            // it remains even if the key request fails.
                            final HashMap<String, String> uuidMap =
                                    FileUtils.syncHashMapFromFile(mContext, mPhoneNum + "_uuid_addr");
                            if (uuidMap.containsValue(mCurUuid)) {
                                uuidMap.remove(mCurUuid);
                            }
                            uuidMap.put(mCurUuid, mCurGatt.getDevice().getAddress());
                            FileUtils.syncHashMapToFile(mContext, uuidMap, mPhoneNum + "_uuid_addr");

                            // The key is fetched with the uuid the lock reported, which equals
                            // mCurUuid at this point.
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
                                // In mode 2 a mismatch is also logged to the server as a failed
                                // connection.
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
                            // Mode 2 ends with the mapping saved and no key sent to the lock.
                            mGeneralCallback.onSuccess("恭喜您，配置成功啦");
                        }
                        else{
                            MyLogger.ddLog(TAG).e("no branch:");
                        }
                    } else {
                        mGeneralCallback.onError(Constants.YD_BLE_ERROR_CONFIG_FAILED, "获取uuid失败");

                    }
                }
                break;

            // The uuid substring is taken in every mode, so mCurUuid needs at least 10 characters
            // even though only mode 13 decrypts.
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
                        // This blocks the thread running handleCommand for 500 ms before the
                        // battery request in mode 12.
                        Thread.sleep(500);
                    } catch(InterruptedException e) {
                        e.printStackTrace();
                    }
                    sendBatteryCommand(mCurGatt, mCurUuid, mCurTranskey);
                }else if (mActionMode == 13){
                    if (encryptRet.encryptData != null) {
                        MyLogger.ddLog( TAG).e("进入OTA模式返回结果");
                        // The OTA address is requested 300 ms after this reply, through mHandler.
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
            // Signature errors are only logged. Codes 50, 2 and 6 get their own messages, and
            // nothing is reported to a callback.
            case 161:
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

}
