package com.norbetro.ydbleapi.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;
import com.norbetro.ydbleapi.bean.Constants;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import com.norbetro.ydbleapi.httpclient.HttpInterface;
import com.norbetro.ydbleapi.httpclient.HttpMethod;
import com.norbetro.ydbleapi.util.DingTextUtils;
import com.norbetro.ydbleapi.util.MyLogger;
import java.util.UUID;

/**
 * Implements the scan callback and keeps at most one GATT client in mCurGatt. mActionMode decides
 * which of the callback fields hears about connection results, so set it and the matching callback
 * before connecting.
 */
public class YDBleManager implements BluetoothAdapter.LeScanCallback {

    private String TAG = "YDBleManager";

    private BluetoothGatt mCurGatt = null;


    private Context mContext = null;


    private YDBleCallback.BindLockCallback mBindMethodCallback = null;
    private YDBleCallback.GeneralCallback mGeneralCallback = null;
    private YDBleCallback.OperatePwdCallback mOperatePwdCallback = null;
    private YDBleCallback.HistoryCallback mHistoryCallback = null;
    private YDBleCallback.OtaCallback mOtaCallback = null;
    private YDBleCallback.GeneralCallback mConnectCallback = null;
    private byte[] mReceivedData;

    private int mBleConnectState = 0;
    private int mActionMode = 0;

    /**
     * Static, so every instance of this class shares one HttpMethod.
     */
    private static HttpMethod mHttpMethod = new HttpMethod();
    private int mConnectTimes = 0;
    private int mConnectTimes2 = 0;
    private boolean mOpenLockIsSuccess = false;

    private String mCurUuid = "";
    private boolean mIsGetPasswordFromServer = false;
    private boolean mIsConnect = false;

    /**
     * GATT events go one way: connected, then service discovery, then enabling notifications on
     * the 6e400003 characteristic, then doSendReq() from the descriptor write, then writes to
     * 6e400002 and notifications back. The sleeps below block the thread that delivers these
     * events while they run.
     */
    private class MyBluetoothGattCallback extends BluetoothGattCallback {

        /**
         * Only used in the log line and counts every state change this callback object receives.
         */
        private int count = 0;

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            MyLogger.ddLog(TAG).e("onConnectionStateChanged status: " + status +
                    " newState: " + newState + " addr:" + gatt.getDevice().getAddress() + (count++) + " mActionMode:" + mActionMode);

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // mBleConnectState is set to 1 on connect and to 2 on disconnect, whatever the
                // status.
                mBleConnectState = 1;
                // A connected state with a non-success status reaches the teardown below only when
                // checkConnectStatus() returns -1. Any other result falls through to service
                // discovery as if the connect had succeeded.
                if (status == BluetoothGatt.GATT_SUCCESS) {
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
                    // Modes 1 and 18 drop pending messages 104 and 105 on a successful connect.
                    // Mode 17 drops only 104.
                    if(mActionMode == 1 || mActionMode == 18) {
                        mHandler.removeMessages(104);
                        mHandler.removeMessages(105);
                    }
                    if(mActionMode == 17) {
                        if(mConnectCallback != null) {
                            MyLogger.ddLog(TAG).e("连接成功！！！");
                            mConnectCallback.onSuccess();
                        }
                        mHandler.removeMessages(104);
                    }
                    // 可能回调前的延时任务在执行，可以移除之
                } else {
                    if (checkConnectStatus() == -1) {
                        if(mActionMode == 7) {
                            if (mBindMethodCallback != null) {
                                mBindMethodCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                            }
                        }else if(mActionMode == 3) {
                            if(mOperatePwdCallback != null) {
                                mOperatePwdCallback.onStage(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED,
                                        "设备断开，开始读取服务器上的历史数据");

                                // The flag is cleared before the server fetch, so the fallback
                                // runs once per setting, even if both the failed-connect path and
                                // the disconnect path fire.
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
                        // The gatt passed in and mCurGatt may be the same object. mCurGatt is
                        // closed and nulled so later calls never use a closed client. The return
                        // skips service discovery.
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

                // Waits 300 ms after connecting before discovery. Every branch of the switch below
                // makes the same discoverServices() call.
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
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

                        // Same one-shot rule as the failed-connect path. Whichever path runs first
                        // clears the flag, so only one of them does the fetch.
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
                        // mIsConnect is true only after a successful connect and is cleared on
                        // teardown. So a mode 1 disconnect reports an error only when the link
                        // never fully came up.
                        if(!mIsConnect) {
                            mGeneralCallback.onError(Constants.YD_BLE_PROGRESS_CODE_DISCONNETCT, "连接已断开");
                        }
                    }
                        // The connection log is posted to mHandler, so it runs on that handler's
                        // thread and not here. It is posted even when mGeneralCallback is null.
                        // The upload is skipped once mOpenLockIsSuccess is true.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!mOpenLockIsSuccess) {
                                    MyLogger.ddLog(TAG).i("connectionLog - 连接已断开  -  actionMode = 1");
                                    mHttpMethod.connectionLog(mContext, mCurUuid, 3, mConnectTimes2, 0, "连接门锁失败",
                                            new HttpInterface.GeneralCallback() {
                                                @Override
                                                public void onSuccess(Object... objects) {
                                                    // Both connect counters go back to 0 only when the
                                                    // upload succeeds. On onError or onWrong they keep
                                                    // counting into the next report.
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
                // Every disconnect, in any mode, ends by closing the client and clearing mCurGatt
                // and mIsConnect. A new connection needs a fresh BluetoothGatt.
                gatt.close();
                if (mCurGatt != null) {
                    mCurGatt = null;
                }
                mIsConnect = false;
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            MyLogger.ddLog(TAG).e("onReadRemoteRssi rssi=" + rssi + " status=" + status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            MyLogger.ddLog(TAG).e("onServiceDiscovered status: " + status);

            if (status == BluetoothGatt.GATT_SUCCESS) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                BluetoothGattService mBleDevService = gatt
                        .getService(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));

                // When the expected service is absent, the UUIDs that were discovered are logged
                // and handling stops here.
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

                // Enabling notifications only starts a descriptor write. The request is sent later
                // from onDescriptorWrite, not from here.
                if (!setCharacteristicNotification(gatt, rcvCharacteristic, true)) {
                    MyLogger.ddLog(TAG).e("setCharacteristicNotification error");
                    return;
                }

            } else if (status != BluetoothGatt.GATT_SUCCESS) {
                if (mBindMethodCallback != null) {
                    mBindMethodCallback.onError(Constants.YD_BLE_PROGRESS_CODE_CONNETCT_FAILED, "连接设备失败");
                }
                mCurGatt.disconnect();
                return;
            }

        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {
            MyLogger.ddLog(TAG).e("onDescriptorWrite descriptor:"
                    + descriptor.getUuid().toString() + " in charatoristic:"
                    + descriptor.getCharacteristic().getUuid().toString());
            String charactoristicUuidStr = descriptor.getCharacteristic()
                    .getUuid().toString();
            // Only the descriptor on the 6e400003 characteristic moves the flow on. A successful
            // write calls doSendReq(). A failed one disconnects and notifies the bind and general
            // callbacks.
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
            // Each successful write to 6e400002 calls sendData(gatt) again, so every next write
            // starts from the completion of the one before. A failed write is only logged, and
            // nothing more is sent from here.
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
            // mReceivedData holds the latest notified value, even for characteristics that are
            // then rejected. Only the 6e400003 characteristic is passed on to receiveData().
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
