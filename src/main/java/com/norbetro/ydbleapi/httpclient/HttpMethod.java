/*
 * Wraps each server call the lock SDK makes in one method that fills a parameter map, sends it
 * through YDAsyncHttpClient as a GET, PUT or POST, and turns the JSON reply into a listener
 * callback. Every method except checkAccessToken starts from YDAsyncHttpClient.getGeneralParam
 * with its endpoint path and returns with no request and no callback when that yields null.
 * Replies are decoded as UTF-8 JSON and split on ErrNo: 0 leads to an onSuccess overload carrying
 * the parsed data, and other codes mostly lead to onError or onWrong with ErrMsg. Transport
 * failures mostly report the HTTP status through onError. The key and secret decryptions read the
 * encrypt key from the YDBleManager singleton, so that key must be set before those replies
 * arrive.
 */
package com.norbetro.ydbleapi.httpclient;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.norbetro.ydbleapi.bean.BleKeyInfo;
import com.norbetro.ydbleapi.bean.DeviceInfo;
import com.norbetro.ydbleapi.bean.HardwareInfo;
import com.norbetro.ydbleapi.bean.LockPasswordInfo;
import com.norbetro.ydbleapi.bean.LockerInfo;
import com.norbetro.ydbleapi.bean.OpenDoorHistoryInfo;
import com.norbetro.ydbleapi.bean.SlaveUserInfo;
import com.norbetro.ydbleapi.bean.UserInfo;
import com.norbetro.ydbleapi.bean.UuidAndSecretInfo;
import com.norbetro.ydbleapi.bean.VersionInfo;
import com.norbetro.ydbleapi.bean.YDPermission;
import com.norbetro.ydbleapi.blecallback.YDBleCallback;
import com.norbetro.ydbleapi.manager.YDBleManager;
import com.norbetro.ydbleapi.util.AesUtil;
import com.norbetro.ydbleapi.util.MyLogger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no instance fields. Every request builds its own parameter map and anonymous response
 * handler, so calls share nothing except the static Gson below.
 */
public class HttpMethod {

    /**
     * One Gson shared by all handlers. It maps reply JSON onto the bean classes and also
     * serializes request lists, such as password lists and BLE id lists, into single form values.
     */
    private static Gson mGson = new Gson();

    /**
     * 获取服务器生成的uuid（门锁ID）和秘钥
     *
     * @param context
     * @param pad_id
     * @param lockerInfo
     * @param actionListener
     */
    public void getServerUuid(Context context, String pad_id, LockerInfo lockerInfo, final HttpInterface.GeneralCallback actionListener) {
        // The common parameters for this path come first. A null map ends the call at once: no
        // request is sent and the listener is never called, so a caller waiting on the listener
        // would wait forever.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "device/gatewayless_lock");
        if (params == null) {
            return;
        }
        // Each value is joined with an empty string, so a null getter result is sent as the text
        // "null" rather than left out. zigbee_version a few lines down is put without this and
        // passes through exactly as the getter returns it.
        params.put("sn", lockerInfo.getSn() + "");
        params.put("mac", lockerInfo.getMac() + "");
        params.put("model", lockerInfo.getModelName() + "");
        params.put("app_version", lockerInfo.getApp_version() + "");
        params.put("hardware_version", lockerInfo.getHardware_version() + "");
        params.put("zigbee_version", lockerInfo.getZigbee_version());
        params.put("protocol_version", lockerInfo.getProtocol_version() + "");
        params.put("factory_state", lockerInfo.getFactory_state() + "");
        params.put("has_super", "" + lockerInfo.getHas_super());
        // pad_id goes out unchanged as the uuid field, so a null argument stays null in the map,
        // unlike the joined fields above.
        params.put("uuid", pad_id);
        RequestParams requestParams = new RequestParams(params);
        // A PUT whose handler is bound to the main looper, so onSuccess and onFailure are
        // delivered on the app's main thread rather than on the thread that made the call.
        YDAsyncHttpClient.put("https://api.vendor.example/appapi/v1/device/gatewayless_lock", requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The raw body is decoded as UTF-8 before JSON parsing. A body that is not a
                    // JSON object makes the constructor throw JSONException, which is caught below
                    // with only a printed trace, so the listener hears nothing.
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    // getInt and getString throw when ErrNo or ErrMsg is missing. That throw lands
                    // in the JSONException catch, so a reply without either key produces no
                    // listener call at all.
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        // On ErrNo 0 the whole reply is mapped onto UuidAndSecretInfo, not a
                        // nested object, so Gson fills uuid and trans_secret from keys at the same
                        // level as ErrNo.
                        UuidAndSecretInfo bleNetKeyInfo = mGson.fromJson(responseString, UuidAndSecretInfo.class);
                        if (bleNetKeyInfo != null) {
                            String uuid = bleNetKeyInfo.getUuid();
                            String secret = bleNetKeyInfo.getTrans_secret();
                            actionListener.onSuccess(errNo, bleNetKeyInfo);
                        }
                    } else if (errNo == 4002) {
                        actionListener.onSuccess(4002);
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Any transport failure reaches the listener as onError with the HTTP status code
                // and a fixed network-error message. The response body and the Throwable are not
                // passed on.
                actionListener.onError(statusCode, "连接网络错误");
            }
        });
    }

    /**
     * 设备创建（蓝牙匹配）成功后接口
     *
     * @param context
     * @param pad_id
     * @param state
     * @param actionListener
     */
    public void deviceRegisterOk(Context context, String pad_id, String state, final HttpInterface.GeneralCallback actionListener) {
        // Reports a state for the lock uuid by PUT to register_state. The reply carries no data,
        // so success is just onSuccess(0). state is put without joining, so null stays null, while
        // a null pad_id becomes "null".
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "device/gatewayless_lock/register_state");
        if (params == null) {
            return;
        }
        params.put("uuid", pad_id + "");
        params.put("state", state);

        RequestParams requestParams = new RequestParams(params);

        // Uses the main-looper handler, like getServerUuid, so both register steps deliver their
        // callbacks on the main thread.
        YDAsyncHttpClient.put("https://api.vendor.example/appapi/v1/device/gatewayless_lock/register_state", requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess(errNo);
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "连接网络错误");
            }
        });
    }

    /**
     * 用户绑定成功接口
     *
     * @param context
     * @param pad_id
     * @param actionListener
     */
    public void bindUserDevice(Context context, String pad_id, final HttpInterface.GeneralCallback actionListener) {
        // Posts only the uuid to bind_user_device. A zero ErrNo gives onSuccess(0) and anything
        // else gives onError with the server's code and message.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "gatewaylessbleapi/bind_user_device");
        if (params == null) {
            return;
        }
        params.put("uuid", pad_id + "");

        RequestParams requestParams = new RequestParams(params);

        // This handler is built without a looper argument, unlike the main-looper handlers in
        // getServerUuid and deviceRegisterOk. Its callbacks therefore follow the library's default
        // thread choice for the calling thread.
        YDAsyncHttpClient.post("https://api.vendor.example/v1/gatewaylessbleapi/bind_user_device", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess(errNo);
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "连接网络错误");
            }
        });
    }

    /**
     * 获取服务器时间
     *
     * @param context
     * @param actionListener
     */
    public void fetchServerTime(Context context, final HttpInterface.GeneralCallback actionListener) {
        // Sends only the common parameters. The reply's time is read with getLong and handed over
        // as onSuccess(0, long). getServerTime further down reads the same key with getString and
        // hands over a String, so a caller expecting one type cannot use the other method.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "server_time");
        if (params == null) {
            return;
        }
        RequestParams requestParams = new RequestParams(params);

        YDAsyncHttpClient.get("https://api.vendor.example/appapi/v1/server_time", requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        // time must be present on a zero ErrNo; otherwise getLong throws, and the
                        // catch below ends the call with no callback.
                        long serverTime = jsonObject.getLong("time");
                        actionListener.onSuccess(0, serverTime);
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "连接网络错误");
            }
        });
    }

    /**
     * 上报锁电量
     *
     * @param context
     * @param lockerInfo
     * @param lockId
     * @param batteryLevel
     * @param actionListener
     */
    public void uploadBattery(Context context, LockerInfo lockerInfo, String lockId, final int batteryLevel, final HttpInterface.GeneralCallback actionListener) {
        // batteryLevel is sent as decimal text, so 87 goes out as "87", and lockId goes out as
        // uuid.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "device/battery");
        if (params == null) {
            return;
        }
        params.put("uuid", lockId + "");
        params.put("battery", batteryLevel + "");
        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.put("https://api.vendor.example/appapi/v1/device/battery", requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess(0);
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On transport failure this method uses its own battery-specific message instead
                // of the generic network one. The code is still the HTTP status.
                actionListener.onError(statusCode, "更新电量失败");
            }
        });

    }

    /**
     * 网络请求：重置蓝牙钥匙
     *
     * @param context
     * @param uuid
     */
    public void resetBleToken(Context context, String uuid, final HttpInterface.GeneralCallback actionListener) {
        // Posts the uuid to reset_token. On a zero ErrNo the nested token object is mapped to
        // BleKeyInfo, and its two encrypted fields are replaced with their CBC-decrypted text
        // before the listener sees them.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "ble/operations/reset_token");
        if (params == null) {
            return;
        }
        params.put("uuid", uuid + "");
        final RequestParams requestParams = new RequestParams(params);

        // Built without a looper, unlike getBleKey, which decrypts the same structure on the
        // main-looper handler. Callers of the two methods may therefore receive their callbacks on
        // different threads.
        YDAsyncHttpClient.post("https://api.vendor.example/appapi/v1/ble/operations/reset_token", requestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        MyLogger.ddLog("111").e("responseString:" + responseString);
                        // The same reply text is parsed a second time into jsonToken, so it holds
                        // exactly what jsonObject holds.
                        JSONObject jsonToken = new JSONObject(responseString);
                        // With a zero ErrNo but no token key, neither onSuccess nor onError runs,
                        // and the listener gets no callback.
                        if (jsonToken.has("token")) {
                            JSONObject token = jsonToken.getJSONObject("token");
                            /**加密后的tokenMac*/
                            BleKeyInfo keyInfo = mGson.fromJson(token.toString(), BleKeyInfo.class);
                            // mEncryptKey is read when the reply arrives, not when the request is
                            // made. If the manager's key changes while the request is in flight,
                            // the newer key is used.
                            String encryptKey = YDBleManager.getInstance().mEncryptKey;
                            // Both decryptions share one catch, and the token is decrypted first.
                            // If the token fails, both fields stay encrypted. If only aesSecret
                            // fails, the token is plain and aesSecret is not. The listener
                            // receives keyInfo only when both succeed, and onError otherwise.
                            try {
                                keyInfo.setToken(AesUtil.cbcDecrypt(keyInfo.getToken(), encryptKey));
                                keyInfo.setAesSecret(AesUtil.cbcDecrypt(keyInfo.getAesSecret(), encryptKey));
                            } catch (Exception e) {
                                e.printStackTrace();
                                // errNo here is always 0 because this branch only runs on a zero
                                // ErrNo. A decryption failure therefore reaches onError with code
                                // 0 and the server's ErrMsg.
                                actionListener.onError(errNo, errMsg);
                                return;
                            }
                            actionListener.onSuccess(0, keyInfo);
                        }

                    } else {
                        actionListener.onError(errNo, errMsg);
                    }

                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "连接网络错误");
            }

        });
    }

    /**
     * 获取传输秘钥
     *
     * @param context
     * @param uuid
     * @param actionListener
     */
    public void fetchTransKey(Context context, String uuid, final HttpInterface.GeneralCallback actionListener) {
        // GETs the transport secret for the uuid and decrypts the reply's secret with the
        // manager's encrypt key. The listener gets onSuccess(0, decrypted text) or onError. The
        // log lines mark the request, the reply and each later stage.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "ble/trans_secret");
        if (params == null) {
            return;
        }
        params.put("uuid", uuid);
        final RequestParams requestParams = new RequestParams(params);
        MyLogger.ddLog("YDBleManager").e("fetchTransKey url is: https://api.vendor.example/appapi/v1/ble/trans_secret");
        MyLogger.ddLog("YDBleManager").e("fetchTransKey param is: " + requestParams.toString());
        YDAsyncHttpClient.get("https://api.vendor.example/appapi/v1/ble/trans_secret", requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    MyLogger.ddLog("YDBleManager").e("fetchTransKey return success is: " + responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        // getString throws when secret is missing, which ends in the JSONException
                        // catch with no callback. An empty string instead takes the else branch
                        // below.
                        String secret = jsonObject.getString("secret");
                        MyLogger.ddLog("YDBleManager").e("fetchTransKey return secret received");
                        if(!TextUtils.isEmpty(secret)) {
                            String encryptKey = YDBleManager.getInstance().mEncryptKey;
                            MyLogger.ddLog("YDBleManager").e("fetchTransKey encrypt key loaded");
                            // 解密secret
                            String transSecret;
                            try {
                                // The decryption failure is handled right here, so it never
                                // reaches the broad catch further down and always produces
                                // onError.
                                transSecret = AesUtil.cbcDecrypt(secret, encryptKey);
                            } catch (Exception e) {
                                e.printStackTrace();
                                actionListener.onError(errNo, errMsg);
                                return;
                            }
                            MyLogger.ddLog("YDBleManager").e("fetchTransKey transKey decrypted");
                            actionListener.onSuccess(0, transSecret);
                        }else{
                            // An empty secret under a zero ErrNo reports onError with code 0 and
                            // the server's message.
                            actionListener.onError(errNo, errMsg);
                        }
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }

                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                MyLogger.ddLog("YDBleManager").e("fetchTransKey return error: " + statusCode);
                // Transport failure logs the status and then reports it with a fixed message that
                // differs slightly from the earlier methods' text.
                actionListener.onError(statusCode, "连接网络失败");
            }
        });
    }


    /**
     * 更新蓝牙钥匙使用状态
     *
     * @param context
     * @param uuid
     * @param actionListener
     */
    public void updateBleUsedState(Context context, String uuid, final HttpInterface.GeneralCallback actionListener) {
        // PUTs the uuid to used_state. Success uses the no-argument onSuccess, so the caller
        // learns only that ErrNo was 0.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "ble/used_state");
        if (params == null) {
            return;
        }
        params.put("uuid", uuid + "");
        final RequestParams requestParams = new RequestParams(params);

        YDAsyncHttpClient.put("https://api.vendor.example/appapi/v1/ble/used_state", requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }

                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Transport failure reports the fixed code 1002 instead of the HTTP status. A
                // caller of this method cannot tell different failure statuses apart, and 1002 may
                // also match a server ErrNo delivered by the branch above.
                actionListener.onError(1002, "连接网络错误");
            }
        });
    }

    /**
     * 注册完成回调
     *
     * @param context
     * @param uuid
     */
    public void registFinish(Context context, String uuid, final HttpInterface.GeneralCallback actionListener) {

        // Posts the uuid to register_finish. Nothing in the reply beyond ErrNo and ErrMsg is read,
        // and success is the no-argument onSuccess.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "register_finish");
        if (params == null) {
            return;
        }
        params.put("uuid", uuid + "");
        final RequestParams requestParams = new RequestParams(params);

        YDAsyncHttpClient.post("https://api.vendor.example/v1/register_finish", requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "连接网络错误");
            }
        });

    }


    /**
     * 授权前检查
     *
     * @param context
     * @param uuid
     */
    public void checkTargetUserExist(Context context, String uuid, final HttpInterface.GeneralCallback actionListener) {

        // The only result is whether ErrNo is 0: onSuccess() when it is, and otherwise onError
        // with the server's code and message. The check is a GET, and no reply data is parsed.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "check_target_user_exist");
        if (params == null) {
            return;
        }
        params.put("uuid", uuid + "");
        final RequestParams requestParams = new RequestParams(params);

        // Handler without a looper, so callbacks follow the library's default thread for the
        // calling thread.
        YDAsyncHttpClient.get("https://api.vendor.example/v1/check_target_user_exist", requestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "连接网络错误");
            }
        });

    }

    /**
     * 授权蓝牙钥匙开关门权限
     */
    public void authorizeBleKey2User(Context context, String bleID, String userId, String nickName, String oldPermission, final HttpInterface.GeneralCallback actionListener) {
        // Grants a BLE key to another user by PUT. userId goes out as slave_name and nickName as
        // slave_nickname, and oldPermission is sent exactly as given under permission, so the
        // caller must already supply it in the server's expected text form.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "ble/user");
        if (params == null) {
            return;
        }
        params.put("uuid", bleID + "");
        params.put("slave_name", userId);
        params.put("slave_nickname", nickName);
        // notify is always sent as "1", from 1 + "", and no parameter lets a caller change it.
        params.put("notify", 1 + "");

        params.put("permission", oldPermission);
        final RequestParams requestParams = new RequestParams(params);

        YDAsyncHttpClient.put("https://api.vendor.example/appapi/v1/ble/user", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "连接网络错误");
            }
        });
    }

    /**
     * 获取设备列表
     */
    public void getDeviceListFromServer(Context context, final HttpInterface.GeneralCallback actionListener) {
        // Sends only the common parameters. ErrNo 0 gives the bare onSuccess(), and server errors
        // go to onWrong with the message only, so the error code is dropped on that path.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "user_device_list");
        if (params == null) return;
        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.get("https://api.vendor.example/v1/user_device_list", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onWrong(errMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    MyLogger.ddLog("HttpMethod").i("connectionLog UnsupportedEncodingException:" + e.getMessage());
                    e.printStackTrace();
                } catch (JSONException e) {
                    MyLogger.ddLog("HttpMethod").i("connectionLog JSONException:" + e.getMessage());
                    e.printStackTrace();
                } catch (Exception e) {
                    MyLogger.ddLog("HttpMethod").i("connectionLog Exception:" + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Transport failure passes an empty message, as most methods from here on do, so
                // only the status code identifies the problem.
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * 删除授权用户的蓝牙钥匙
     */
    public void delBleKeyOfServer(Context context, String pad_id, String userId, final HttpInterface.GeneralCallback actionListener) {
        // Posts uuid and userid to unbind_slave. Both are put without joining, so nulls stay null
        // in the map. Success is the no-argument onSuccess.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "relation/operations/unbind_slave");
        if (params == null) {
            return;
        }
        params.put("uuid", pad_id);
        params.put("userid", userId);

        RequestParams requestParams = new RequestParams(params);

        YDAsyncHttpClient.post("https://api.vendor.example/appapi/v1/relation/operations/unbind_slave", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * 获取蓝牙钥匙列表
     *
     * @param context
     * @param lockId
     * @param actionListener
     */
    public void getBleKeyListFromServer(Context context, String lockId, final YDBleCallback.GeneralCallback actionListener) {
        // Reports through YDBleCallback.GeneralCallback rather than HttpInterface.GeneralCallback.
        // This method and uploadBleKeyIdList2Server take a different listener type from the rest
        // of the class.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "relation/list");
        if (params == null) {
            return;
        }
        params.put("uuid", lockId);

        RequestParams requestParams = new RequestParams(params);

        YDAsyncHttpClient.get("https://api.vendor.example/appapi/v1/relation/list", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        List<SlaveUserInfo> userInfos = new ArrayList<>();
                        // On a zero ErrNo the reply must carry ble_synchronize_time and users.
                        // getLong or getJSONArray throws if either is missing, and that path ends
                        // in the catch with no callback.
                        long ble_synchronize_time = jsonObject.getLong("ble_synchronize_time");
                        JSONArray users = jsonObject.getJSONArray("users");
                        for (int i = 0; i < users.length(); i++) {
                            JSONObject obj = users.getJSONObject(i);
                            // Each user object is mapped twice: first whole into SlaveUserInfo,
                            // then its permission sub-object separately into YDPermission, which
                            // replaces whatever Gson put in that field. getJSONObject throws if
                            // any user lacks permission, so one such entry loses the whole list.
                            SlaveUserInfo userInfo = mGson.fromJson(obj.toString(), SlaveUserInfo.class);
                            JSONObject permission = obj.getJSONObject("permission");
                            YDPermission perBean = mGson.fromJson(permission.toString(), YDPermission.class);

                            userInfo.setPermission(perBean);
                            userInfos.add(userInfo);
                        }
                        // The list keeps array order. Two users give a two-element list, and an
                        // empty users array gives onSuccess(0, empty list).
                        actionListener.onSuccess(0, userInfos);
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * 同步蓝牙钥匙ID列表
     *
     * @param context
     * @param lockId
     * @param idList
     * @param actionListener
     */
    public void uploadBleKeyIdList2Server(Context context, String lockId, List<Integer> idList, final YDBleCallback.GeneralCallback actionListener) {
        // Sends the lock uuid and the id list as one parameter. Gson turns the list into JSON
        // array text, so ids 3 and 7 become "[3,7]", an empty list becomes "[]" and a null list
        // becomes "null".
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "gatewaylessbleapi/synchronize_ble_ids");
        if (params == null) {
            return;
        }
        params.put("uuid", lockId);

        params.put("BLEIDs", mGson.toJson(idList));
        RequestParams requestParams = new RequestParams(params);

        // Sent as a GET, so the serialized list travels as a query parameter rather than a form
        // body.
        YDAsyncHttpClient.get("https://api.vendor.example/v1/gatewaylessbleapi/synchronize_ble_ids", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });

    }

    /**
     * 从服务器获取当前设备的钥匙
     *
     * @param context
     * @param actionListener
     */
    public void getBleKey(Context context, String lockId, final HttpInterface.GeneralCallback actionListener) {
        // GETs the lock's current token from ble/token. The same BleKeyInfo decryption as
        // resetBleToken follows, but here on the main-looper handler, and a reply without token
        // again yields no callback.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "ble/token");
        if (params == null) {
            return;
        }
        params.put("uuid", lockId);

        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.get("https://api.vendor.example/appapi/v1/ble/token", requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        if (jsonObject.has("token")) {
                            JSONObject object = jsonObject.getJSONObject("token");
                            /**加密后的tokenMac*/
                            BleKeyInfo keyInfo = mGson.fromJson(object.toString(), BleKeyInfo.class);
                            String encryptKey = YDBleManager.getInstance().mEncryptKey;
                            // This uses the same order and partial-failure rule as resetBleToken.
                            // A throw leaves the remaining field encrypted, and onError is called
                            // instead of delivering keyInfo.
                            try {
                                keyInfo.setToken(AesUtil.cbcDecrypt(keyInfo.getToken(), encryptKey));
                                keyInfo.setAesSecret(AesUtil.cbcDecrypt(keyInfo.getAesSecret(), encryptKey));
                            } catch (Exception e) {
                                e.printStackTrace();
                                actionListener.onError(errNo, errMsg);
                                return;
                            }
                            actionListener.onSuccess(0, keyInfo);
                        }
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * 根据uuid获取当前设备信息
     *
     * @param context
     * @param actionListener
     */
    public void getBleKeyFromServer(Context context, String lockID, final HttpInterface.GeneralCallback actionListener) {
        // Assembles a DeviceInfo from three levels of the reply. deviceinfo is read as text and
        // mapped, hardware_info is read as an object and mapped, and the versions value inside
        // hardware_info is read as text and mapped into VersionInfo.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "user_device_info");
        if (params == null) {
            return;
        }
        params.put("uuid", lockID);

        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.get("https://api.vendor.example/v1/user_device_info", requestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        String device_info = jsonObject.getString("deviceinfo");
                        DeviceInfo deviceInfo = mGson.fromJson(device_info, DeviceInfo.class);
                        JSONObject hardware_info = jsonObject.getJSONObject("hardware_info");
                        // HardwareInfo is mapped from the whole hardware_info object, versions
                        // included. The separately parsed VersionInfo is then attached explicitly.
                        HardwareInfo hardwareInfo = mGson.fromJson(hardware_info.toString(), HardwareInfo.class);

                        String versions = hardware_info.getString("versions");
                        VersionInfo versionInfo = mGson.fromJson(versions, VersionInfo.class);
                        // The parts are wired from the inside out: versions into hardware info,
                        // then hardware info into device info. Only the finished DeviceInfo
                        // reaches onSuccess(errNo, deviceInfo), and errNo is 0 there.
                        hardwareInfo.setVersionInfo(versionInfo);
                        deviceInfo.setHardwareInfo(hardwareInfo);
                        actionListener.onSuccess(errNo, deviceInfo);
                    } else {
                        // A non-zero ErrNo goes to onWrong with the message only, as in
                        // getDeviceListFromServer.
                        actionListener.onWrong(errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * 根据accessToken检查用户情况以及获取userId
     *
     * @param accessToken
     * @param actionListener
     */
    public void checkAccessToken(String accessToken, final HttpInterface.GeneralCallback actionListener) {
        // Skips getGeneralParam: it sends only access_token and a fixed from value of 2 to the
        // account host. It needs no Context and never returns early, and on ErrNo 0 the whole
        // reply is mapped onto UserInfo.
        RequestParams requestParams = new RequestParams();
        requestParams.put("access_token", accessToken);
        requestParams.put("from", 2);
        YDAsyncHttpClient.get("https://account.vendor.example/check_accesstoken", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int ErrNo = jsonObject.getInt("ErrNo");
                    String ErrMsg = jsonObject.getString("ErrMsg");

                    if (ErrNo == 0) {
                        UserInfo userInfo = mGson.fromJson(responseString, UserInfo.class);
                        actionListener.onSuccess(ErrNo, userInfo);

                    } else {
                        actionListener.onError(ErrNo, ErrMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * 上传密码列表
     *
     * @param context
     * @param pad_id
     * @param passwordInfo
     * @param actionListener
     */
    public void uploadPwdList2Server(Context context, String pad_id, List<LockPasswordInfo> passwordInfo, long timestamp, final HttpInterface.GeneralCallback actionListener) {
        // Posts the uuid, the full password list and a time. Gson serializes the LockPasswordInfo
        // beans into one JSON array string under passwords, so an empty list is sent as "[]".
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "password/operations/synchronize");
        if (params == null) {
            return;
        }
        params.put("uuid", pad_id);
        params.put("passwords", mGson.toJson(passwordInfo));
        // timestamp is multiplied by 1000 before sending, so 1500 goes out as "1500000". The
        // product stays correct only while timestamp is below about 9.2e15; past that, long
        // arithmetic wraps.
        params.put("time", String.valueOf(timestamp * 1000));
        RequestParams requestParams = new RequestParams(params);
        MyLogger.ddLog("111").e("uploadPwdList2Server");
        YDAsyncHttpClient.post("https://api.vendor.example/appapi/v1/password/operations/synchronize", requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    // Logs ErrNo and ErrMsg joined with no separator, so code 0 and message "ok"
                    // log as "0ok".
                    MyLogger.ddLog("111").e("111:" + errNo + errMsg);
                    if (errNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * 删除密码
     *
     * @param context
     * @param pad_id
     * @param pwdId
     * @param actionListener
     */
    public void forceDeletePwdOfServer(Context context, String pad_id, int pwdId, final HttpInterface.GeneralCallback actionListener) {
        // Posts the uuid and the password id, with the id as decimal text, so 12 goes out as "12".
        // Success is the no-argument onSuccess.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "delete_password");
        if (params == null) {
            return;
        }
        params.put("uuid", pad_id);
        params.put("id", pwdId + "");

        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.post("https://api.vendor.example/v1/delete_password", requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * 请求密码列表
     *
     * @param context
     * @param pad_id
     * @param actionListener
     */
    public void getPasswordsFromServer(Context context, String pad_id, final HttpInterface.GeneralCallback actionListener) {
        // Reads passwords as a JSON object whose values are password records. The keys are only
        // used to reach each value and are not stored, so every value becomes one LockPasswordInfo
        // in the returned list.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "fetch_passwords");
        if (params == null) {
            return;
        }

        params.put("uuid", pad_id);
        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.get("https://api.vendor.example/v1/fetch_passwords", requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        JSONObject data = jsonObject.getJSONObject("passwords");
                        List<LockPasswordInfo> passwordInfos = new ArrayList<>();

                        Iterator<String> keys = data.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            JSONObject obj = data.getJSONObject(key);
                            // Fields are copied one by one, and each is set only when its key is
                            // present, so an absent key leaves the bean's default. A key that is
                            // present but not convertible makes getInt or getLong throw, and the
                            // whole list is then lost with no callback.
                            LockPasswordInfo lockPasswordInfo = new LockPasswordInfo();
                            if (obj.has("id")) {
                                lockPasswordInfo.setId(obj.getInt("id"));
                            }
                            if (obj.has("is_default")) {
                                lockPasswordInfo.setIs_default(obj.getInt("is_default"));
                            }
                            if (obj.has("status")) {
                                lockPasswordInfo.setStatus(obj.getInt("status"));
                            }
                            if (obj.has("description")) {
                                lockPasswordInfo.setDescription(obj.getString("description"));
                            }
                            if (obj.has("time")) {
                                lockPasswordInfo.setCreateTime(obj.getLong("time"));
                            }
                            if (obj.has("name")) {
                                lockPasswordInfo.setName(obj.getString("name"));
                            }
                            if (obj.has("pwd_state")) {
                                lockPasswordInfo.setPwd_state(obj.getInt("pwd_state"));
                            } else {
                                lockPasswordInfo.setPwd_state(0);
                            }

                            if (obj.has("operation_stage")) {
                                lockPasswordInfo.setOperation_stage(obj.getInt("operation_stage"));
                            }

                            if (obj.has("operation")) {
                                lockPasswordInfo.setOperation(obj.getInt("operation"));
                            }

                            if (obj.has("notify")) {
                                lockPasswordInfo.setNotify(obj.getInt("notify"));
                            }

                            if (obj.has("permission_state")) {
                                lockPasswordInfo.setPermission_state(obj.getInt("permission_state"));
                            }

                            // The permission is rebuilt from only status, begin and end, and other
                            // keys inside it are ignored. A permission value that is not an object
                            // throws in getJSONObject.
                            if (obj.has("permission")) {
                                YDPermission ydPermission = new YDPermission();
                                JSONObject permission = obj.getJSONObject("permission");
                                if (permission.has("status")) {
                                    ydPermission.setStatus(permission.getInt("status"));
                                }
                                if (permission.has("begin")) {
                                    ydPermission.setBegin(permission.getLong("begin"));
                                }
                                if (permission.has("end")) {
                                    ydPermission.setEnd(permission.getLong("end"));
                                }
                                lockPasswordInfo.setPermission(ydPermission);
                            }
                            passwordInfos.add(lockPasswordInfo);
                        }
                        // An empty passwords object gives onSuccess(0, empty list). A missing
                        // passwords key throws earlier in getJSONObject and gives no callback.
                        actionListener.onSuccess(errNo, passwordInfos);
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * 获取开门历史记录
     *
     * @param context
     * @param pad_id
     * @param timestamp
     * @param offset
     * @param count
     * @param actionListener
     */
    public void getOpenDoorHistory(Context context, String pad_id, long timestamp, int offset, int count, final HttpInterface.GeneralCallback actionListener) {
        // The timestamp goes out as end, and offset and count go out as decimal text for paging.
        // The path name get_lock_envents is sent exactly as written.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "get_lock_envents");
        if (params == null) return;
        params.put("uuid", pad_id);
        params.put("end", timestamp + "");
        params.put("offset", offset + "");
        params.put("count", count + "");
        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.get("https://api.vendor.example/v1/get_lock_envents", requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        String lock_events = jsonObject.getString("lock_events");
                        // The anonymous TypeToken subclass keeps the List<OpenDoorHistoryInfo>
                        // element type at run time. Gson needs it to build OpenDoorHistoryInfo
                        // items instead of generic maps, and lock_events is read as text and
                        // parsed in one step.
                        Type type = new TypeToken<List<OpenDoorHistoryInfo>>() {
                        }.getType();
                        List<OpenDoorHistoryInfo> openDoorHistoryInfos = mGson.fromJson(lock_events, type);
                        actionListener.onSuccess(errNo, openDoorHistoryInfos);
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * 获取服务器时间
     *
     * @param context
     * @param actionListener
     */
    public void getServerTime(Context context, final HttpInterface.GeneralCallback actionListener) {
        // Same server_time path as fetchServerTime, but under the other base path and without the
        // main looper. time is read with getString and delivered as onSuccess(errNo, String).
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "server_time");
        if (params == null) {
            return;
        }
        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.get("https://api.vendor.example/v1/server_time", requestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        String timestamp = jsonObject.getString("time");
                        actionListener.onSuccess(errNo, timestamp);
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * 从服务器获取当前设备上次开关门历史记录的时间戳
     *
     * @param context
     * @param lockId
     * @param actionListener
     */
    public void getLatestHistoryTimeStampFromServer(Context context, String lockId, final HttpInterface.GeneralCallback actionListener) {
        // Posts the uuid to synchronization_begin. The reply's time is returned as a long through
        // onSuccess(0, time), and a missing time throws and gives no callback.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "history/operations/synchronization_begin");
        if (params == null) {
            return;
        }
        params.put("uuid", lockId);

        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.post("https://api.vendor.example/appapi/v1/history/operations/synchronization_begin", requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        long time = jsonObject.getLong("time");
                        actionListener.onSuccess(0, time);
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * 上传历史记录到服务器
     *
     * @param context
     * @param lockId
     * @param actionListener
     */
    public void uploadHistory2Server(Context context, String lockId, String jsonArrayString, final HttpInterface.GeneralCallback actionListener) {
        // events is sent exactly as the caller's string, so the caller must pass JSON that is
        // already serialized. A zero ErrNo gives onSuccess(0).
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "history/operations/synchronize");
        if (params == null) {
            return;
        }
        params.put("uuid", lockId);
        params.put("events", jsonArrayString);

        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.post("https://api.vendor.example/appapi/v1/history/operations/synchronize", requestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    // The full reply is logged before parsing, so even an unparsable body shows up
                    // in the log.
                    MyLogger.ddLog("HttpMethod").i("uploadHistory2Server response : " + responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess(0);
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "");
            }
        });
    }

    /**
     * 通知服务器历史记录上传完成
     *
     * @param context
     * @param lockId
     * @param actionListener
     */
    public void informUploadHistoryComplete2Server(Context context, String lockId, final HttpInterface.GeneralCallback actionListener) {

        // Posts the uuid to synchronization_end. With the begin and synchronize methods above, it
        // makes up the three history steps, but nothing in this class enforces their order.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "history/operations/synchronization_end");
        if (params == null) {
            return;
        }
        params.put("uuid", lockId);

        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.post("https://api.vendor.example/appapi/v1/history/operations/synchronization_end", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess(errNo);
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Unlike the two history methods before it, this one reports a transport failure
                // with a non-empty message.
                actionListener.onError(statusCode, "连接网络失败");
            }
        });
    }

    /**
     * 请求服务器创建新密码
     *
     * @param context
     * @param uuid             门锁ID
     * @param name             使用人名称
     * @param phoneNumber      使用人手机号码
     * @param permissionEndStr 权限的结束时间
     * @param actionListener
     */
    public void sendNewPwd2User(Context context, String uuid, String name, String phoneNumber, long permissionEndStr, final HttpInterface.GeneralCallback actionListener) {
        // Posts a new password request with the name, phone number and permission end.
        // permissionEndStr is a long despite its name and goes out as decimal text, so 1700
        // becomes "1700".
        MyLogger.ddLog("111").e("sendNewPwd2User");
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "add_password_without_center");
        if (params == null) {
            return;
        }
        params.put("uuid", uuid);
        params.put("name", name);
        params.put("phonenumber", phoneNumber);
        params.put("permission_end", permissionEndStr + "");

        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.post("https://api.vendor.example/v1/add_password_without_center", requestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {
                    String responseString = new String(responseBody, "UTF-8");
                    // The full reply is logged before ErrNo is read. Success is onSuccess(errNo),
                    // and errNo is 0 there.
                    MyLogger.ddLog("111").e("send pwd responseString:" + responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess(errNo);
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "连接网络失败");
            }

        });
    }

    public void checkAndGetToken(Context context, String uuid, final HttpInterface.GeneralCallback actionListener) {
        // GETs dark_bind_state for the uuid and branches on the reply's bind flag. Only the
        // unbound branch reads auth_token and time, so those keys are required only when bind is
        // false.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "ble/dark_bind_state");
        if (params == null) {
            return;
        }
        params.put("uuid", uuid);

        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.get("https://api.vendor.example/appapi/v1/ble/dark_bind_state", requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    MyLogger.ddLog("YDBleManager").e("checkAndGetToken response received");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        // getBoolean throws when bind is missing or not convertible to a boolean,
                        // which ends in the catch with no callback.
                        boolean bind = jsonObject.getBoolean("bind");
                        if (!bind) {
                            // 当前门锁未被绑定
                            String auth_token = jsonObject.getString("auth_token");
                            long ble_lock_time = jsonObject.getLong("time");
                            // Unbound locks yield onSuccess(false, auth_token, time), and bound
                            // locks yield onSuccess(true) with nothing else. A listener can tell
                            // the outcome from the overload called as well as from the flag.
                            actionListener.onSuccess(bind, auth_token, ble_lock_time);

                        } else {
                            // 当前门锁已被绑定
                            actionListener.onSuccess(bind);
                        }
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Transport failure is logged first and then reported with the HTTP status.
                MyLogger.ddLog("YDBleManager").e("检查token失败");
                actionListener.onError(statusCode, "连接网络失败");
            }
        });

    }

    public void uploadFirmwareInfo2Server(Context context, String uuid, String version, String zbVersion, String bleVersion, String bleProtocolVersion, final HttpInterface.GeneralCallback actionListener) {
        // PUTs the version strings unchanged under keys that differ from the parameter names:
        // version as app_version, zbVersion as zigbee_version, bleVersion as hardware_version and
        // bleProtocolVersion as protocol_version. Nulls stay null because nothing is joined.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "device/lock/versions");
        if (params == null) {
            return;
        }
        params.put("uuid", uuid);
        params.put("app_version", version);
        params.put("zigbee_version", zbVersion);
        params.put("hardware_version", bleVersion);
        params.put("protocol_version", bleProtocolVersion);
        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.put("https://api.vendor.example/appapi/v1/device/lock/versions", requestParams, new AsyncHttpResponseHandler(context.getMainLooper()) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess(errNo);
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "连接网络失败");
            }

        });
    }

    /**
     * 获取AES秘钥
     *
     * @param context
     * @param timestamp
     * @param actionListener
     */
    public void getEncryptKey(Context context, final String timestamp, final HttpInterface.GeneralCallback actionListener) {
        // Sends the caller's timestamp string unchanged. On ErrNo 0 the secret goes to the
        // one-argument onSuccess exactly as received, with no decryption here, and this method
        // does not store it on YDBleManager.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "crypt_secret");
        if (params == null) return;
        params.put("timestamp", timestamp);
        RequestParams requestParams = new RequestParams(params);
        YDAsyncHttpClient.get("https://api.vendor.example/appapi/v1/crypt_secret", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        // secret must be present on a zero ErrNo; getString throws otherwise and
                        // no callback follows.
                        String secret = jsonObject.getString("secret");
                        actionListener.onSuccess(secret);
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "连接网络失败");
            }
        });
    }

    /**
     * 蓝牙连接错误日志统计
     *
     * @param context
     * @param uuid
     * @param type
     * @param num1
     * @param num2
     * @param errorLog
     * @param actionListener
     */
    public void connectionLog(Context context, String uuid, int type, int num1, int num2, String errorLog, final HttpInterface.GeneralCallback actionListener) {
        // Sends a connection report. num1 and num2 go out as bd_reconnection_num and
        // lock_reconnection_num, timestamp comes from System.currentTimeMillis at call time in
        // milliseconds, and os is always the text Android.
        final HashMap<String, String> params = YDAsyncHttpClient.getGeneralParam(context, "bluetooth/connection_log");
        if (params == null) return;
        params.put("uuid", uuid);
        params.put("type", type + "");
        params.put("bd_reconnection_num", num1 + "");
        params.put("lock_reconnection_num", num2 + "");
        params.put("error_log", errorLog);
        params.put("timestamp", System.currentTimeMillis() + "");
        params.put("os", "Android");
        RequestParams requestParams = new RequestParams(params);
        MyLogger.ddLog("HttpMethod").i("connectionLog request - -  url:https://api.vendor.example/v1/bluetooth/connection_log params:" + requestParams.toString());
        // The log gives type 1 and type 2 their own labels and any other type value a third one.
        // The server still receives the raw number from the params above.
        MyLogger.ddLog("HttpMethod").i("connectionLog 蓝牙连接次数:" + num1 + " &开锁重试:" + num2 + " &type:" + ((type == 1) ? "开锁成功" : (type == 2) ? "连接成功，开锁失败" : "连接失败") + " &errorLog:" + errorLog);
        // Posted with a handler that has no looper, so the report's callbacks follow the library's
        // default thread choice. Success is the no-argument onSuccess.
        YDAsyncHttpClient.post("https://api.vendor.example/appapi/v1/bluetooth/connection_log", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseString = new String(responseBody, "UTF-8");
                    MyLogger.ddLog("HttpMethod").i("response connectionLog" + responseString);
                    JSONObject jsonObject = new JSONObject(responseString);
                    int errNo = jsonObject.getInt("ErrNo");
                    String errMsg = jsonObject.getString("ErrMsg");
                    if (errNo == 0) {
                        actionListener.onSuccess();
                    } else {
                        actionListener.onError(errNo, errMsg);
                    }
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                actionListener.onError(statusCode, "连接网络失败");
            }
        });
    }

}
