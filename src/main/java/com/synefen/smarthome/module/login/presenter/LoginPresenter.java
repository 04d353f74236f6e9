/*
 * Drives the login screen. It checks the network, calls LoginModel to log in, caches the
 * credentials and employee data on success, and then sends the user home or restarts
 * LoginActivity. It also builds popups on the activity held in context: a failure hint, a
 * network-environment picker, and a Chinese/English switch whose choice is persisted in
 * SharedPreferences. Each request shows a loading dialog first, and each of its callbacks removes
 * it.
 */
package com.synefen.smarthome.module.login.presenter;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.MainAppHelper;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.bean.responcebean.PermissionTabBean;
import com.synefen.smarthome.module.home.homeMine.ChangeEnvirmentAdapter;
import com.synefen.smarthome.module.login.model.LoginModel;
import com.synefen.smarthome.module.login.view.LoginActivity;
import com.synefen.smarthome.utils.common.LanContextWrapper;
import com.synefen.smarthome.utils.common.SharedPreferencesUtil;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.NetConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.net.ChangeUrlUtil;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

import java.util.ArrayList;

/**
 * The model and context fields used below come from BasePresenter, typed here as LoginModel and
 * LoginActivity.
 */
public class LoginPresenter extends BasePresenter<LoginModel, LoginActivity> {

    private int errorNum = 0;

    private String defaultLanguage;
    private boolean config;

    /**
     * 用户登录
     */
    public void login(String username, String password, String uuid, View anchorView) {
        //检查网络连接是否可用
        if (!checkNetIsEnable()) {
            // Returns before the loading dialog is shown, so nothing is left to remove.
            return;
        }

        showLoadingDialog();
        model.loginServer(username, password, uuid, bean -> {
            removeLoadingDialog();
            // A null employee bean ends the flow once the dialog is gone, without caching anything
            // or navigating.
            if (bean == null) {
                return;
            }
            //缓存登陆成功的账号密码
            SharedPreferencesUtil.getInstance().put("USER_NAME", username);
            SharedPreferencesUtil.getInstance().put("USER_PWD", password);
            // The success flag is set to true only here; both the fail and error callbacks write
            // it back as false.
            SharedPreferencesUtil.getInstance().put("LOGIN_SUCCESS", true);
            //缓存用户（员工）的信息
            bean.saveEmployeeMsg();
            getFourTree();
        }, bean -> {
            //登录失败后的响应
            removeLoadingDialog();
            String msg = bean.getMsg();
            // Code -1 shows the localized system-error string. Any other failing code shows the
            // server's msg text unchanged.
            if (bean.getCode() == -1) {
                //系统错误
                if (context != null) context.showErrorHint(context.getString(R.string.str_system_error));
            } else {
                //上述未描述的错误情况
                if (context != null) context.showErrorHint(msg);
            }
            SharedPreferencesUtil.getInstance().put("LOGIN_SUCCESS", false);
        }, error -> {
            //登录出错的响应
            removeLoadingDialog();
            // The error callback carries only an empty string, so this path always shows the
            // generic system-error hint.
            if (context != null) context.showErrorHint(context.getString(R.string.str_system_error));
            SharedPreferencesUtil.getInstance().put("LOGIN_SUCCESS", false);
        });
    }

    /**
     * 显示登录失败的提示框
     */
    public void showHintWin(View anchorView) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_msg_error_hint, null);
        Button okBtn = (Button) contentView.findViewById(R.id.but_i_got);
        //创建并显示popWindow
        final ForwardPopWindow mPopWindow = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.AnimFade)
                .setOutsideTouchable(true)
                .create();
        // The window is sized MATCH_PARENT in both directions and placed at offset 0,0 with START
        // gravity over the anchor's window.
        mPopWindow.showAtLocation(anchorView, Gravity.START, 0, 0);

        // 关闭事件
        mPopWindow.getPopupWindow().setOnDismissListener
                (new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (null != mPopWindow) {
                            mPopWindow.dissmiss();
                        }
                    }
                });

        // The isShowing check skips dissmiss when the popup is already closed.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mPopWindow) {
                    if (mPopWindow.getPopupWindow().isShowing()) {
                        mPopWindow.dissmiss();
                    }
                }
            }
        });
        // Tapping anywhere on the content, not only the button, closes the hint.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mPopWindow) {
                    if (mPopWindow.getPopupWindow().isShowing()) {
                        mPopWindow.dissmiss();
                    }
                }
            }
        });
    }

    /**
     * 显示变更当前环境的弹窗
     *
     * @param anchorView
     */
    public void showChangeEnvirmentWindow(View anchorView) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_change_envir, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recy_type_list);

        ChangeEnvirmentAdapter adapter = new ChangeEnvirmentAdapter(context, R.layout.item_change_envir);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The click handler below indexes this same array by position, so the adapter rows must
        // stay in NetEnvirment declaration order.
        final NetConstant.NetEnvirment[] envirments = NetConstant.NetEnvirment.values();
        adapter.setDataList(envirments);
        ForwardPopWindow window = showMatchParentPopWindow(anchorView, contentView);

        adapter.setItemOnClickListener((item, position) -> {
            // The popup closes first, then the base URL is rebuilt from the chosen environment's
            // url.
            window.dissmiss();
            NetConstant.NetEnvirment envirment = envirments[position];
            ChangeUrlUtil.reBuildNetUrl(context, envirment.getUrl());
        });
    }

    /**
     * 登录成功后进入主页，员工信息缺失时重新登录
     */
    public void getFourTree() {
        // Only the employee id decides the next screen. An empty id starts LoginActivity again and
        // finishes this one; any other id goes straight home.
        String employeeId = LoginBean.EmployeeBean.getEmployeeStrId();
        if (employeeId.isEmpty()) {
            context.startActivityAndFinishThis(context, LoginActivity.class);
        } else {
            //直接进入主页
            context.gotoHome();
        }
    }

    /**
     * Loads the first-level menus, stores them in MainAppHelper and then opens the home screen.
     */
    @Deprecated
    public void getFourTree1() {
        int roleId = LoginBean.EmployeeBean.getRoleId();
        // Role ids below 1, for example 0, stop here with a toast and send no request.
        if (roleId < 1) {
            ToastUtil.showLong(R.string.str_configure_user_roles);
            return;
        }
        showLoadingDialog();
        model.getFourTreeNew(roleId, bean -> {
            removeLoadingDialog();
            //获取权限树的数据后的响应
            ArrayList<PermissionTabBean.DataBean> arrayList = bean.getData();
            // A response whose status is successful but whose data is null is still shown as a
            // system error and does not navigate.
            if (arrayList != null) {
                MainAppHelper.setPermissionDataBeans(arrayList);
                context.gotoHome();
            } else {
                //系统错误
                context.showErrorHint(context.getString(R.string.str_system_error));
            }

        }, bean -> {
            removeLoadingDialog();
            //获取权限树失败的响应
            String msg = bean.getMessage();
            context.showErrorHint(msg);
            // A menu failure also marks the login as unsuccessful, even though the login request
            // itself has already succeeded.
            SharedPreferencesUtil.getInstance().put("LOGIN_SUCCESS", false);
            LogTag.d("get-first-menus" + bean.status + bean.getMessage());
        }, error -> {
            removeLoadingDialog();
            //请求出错的响应
            context.showErrorHint(context.getString(R.string.str_system_error));
            SharedPreferencesUtil.getInstance().put("LOGIN_SUCCESS", false);
            LogTag.d("get-first-menus" + error.toString());
        });
    }

    /**
     * 弹出切换语言的窗口
     *
     * @param anchorView
     */
    public void showLanguageWindow(View anchorView) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_language_change, null);
        TextView chineseText = (TextView) contentView.findViewById(R.id.txt_chinese);
        TextView englishText = (TextView) contentView.findViewById(R.id.txt_english);

        // A stored "en" highlights English. "zh", the "def" fallback for a missing key, and any
        // other value all highlight Chinese.
        String language = SharedPreferencesUtil.getInstance().getString("BYS_LANGUAGE", "def");
        switch (language) {
            case "en":
                checkThisText(englishText);
                break;
            case "zh":
                checkThisText(chineseText);
                break;
            case "def":
                checkThisText(chineseText);
                break;
            default:
                checkThisText(chineseText);
                break;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The last argument is a fifth of the screen width, for example 216 px on a 1080 px wide
        // display.
        ForwardPopWindow window = showWrapPopWindowBack(anchorView, contentView, metrics.widthPixels / 5);

        chineseText.setOnClickListener(v -> {
            window.dissmiss();

            //保存要变更的语言到本地
            SharedPreferencesUtil.getInstance().put("BYS_LANGUAGE", "zh");
            new LanContextWrapper(context).saveLanguageApplication(context.getApplication(), "zh");
            context.changeLanguage();
        });

        englishText.setOnClickListener(v -> {
            window.dissmiss();

            //保存要变更的语言到本地
            SharedPreferencesUtil.getInstance().put("BYS_LANGUAGE", "en");
            // Mirrors the Chinese handler, with the "en" code written to both stores.
            new LanContextWrapper(context).saveLanguageApplication(context.getApplication(), "en");
            context.changeLanguage();
        });

    }


    /**
     * 标记当前选中的语言
     *
     * @param textView
     */
    private void checkThisText(TextView textView) {
        // Only the current language gets these colours. The other entry keeps its layout defaults,
        // because each window is inflated fresh.
        textView.setTextColor(context.getResources().getColor(R.color.color_white));
        textView.setBackgroundResource(R.color.color_blue1);
    }
}
