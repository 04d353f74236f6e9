/*
 * Shows the points rules as a full-screen popup. It inflates the rule layout, sizes a
 * ForwardPopWindow to the display's pixel dimensions and centres it over the given view. It then
 * asks the model for the rule content and loads it as HTML into the WebView on success. The back
 * icon dismisses the popup. A fail or error result shows a message through the base presenter.
 */
package com.synefen.smarthome.module.user.integral;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.bean.LoginBean;
import com.synefen.smarthome.utils.common.StringUtil;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.ForwardPopWindow;

public class MyIntegralPresenter extends BasePresenter<MyIntegralModel, MyIntegralActivity> {

    public void showRuleWindow(View view) {

        final View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_rule_window, null);

        ImageView ivBack = popupView.findViewById(R.id.iv_back);
        TextView textTitle = popupView.findViewById(R.id.text_title);
        WebView webView = popupView.findViewById(R.id.web_html_content);

        textTitle.setText(context.getString(R.string.str_fen_format));
        //创建弹出层
        DisplayMetrics dm = new DisplayMetrics();
        // The context is used as an activity here, since getWindowManager is called on it.
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int screenWidth = dm.widthPixels;
        final int screenHeight = dm.heightPixels;


        // The popup takes the full screen size, and outside touches do not close it, so the back
        // icon is the way out.
        ForwardPopWindow diyWindow = new ForwardPopWindow.PopupWindowBuilder(context)
                .setView(popupView)
                .size(screenWidth, screenHeight) //设置弹出框的宽高
                .setTouchable(true)
                .setOutsideTouchable(false)
                .create()
                ;
        diyWindow.showAtLocation(view, Gravity.CENTER, 1, 0

        );

        // The underlying PopupWindow is captured so the back icon can dismiss it.
        PopupWindow popupWindow = diyWindow.getPopupWindow();

        ivBack.setOnClickListener(view1 -> {
            popupWindow.dismiss();
        });


        int appID = LoginBean.EmployeeBean.getAppID();
        // The loading dialog is removed in the success callback before the content is rendered.
        showLoadingDialog();
        model.getIntegralConfig(appID, (success) -> {
            removeLoadingDialog();
            // The raw data string goes through formatWebContentString before being loaded.
            String str = StringUtil.formatWebContentString(success);
            LogTag.d("success内容:" + str);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            // Loads the HTML with no base URL and UTF-8 encoding, matching the default encoding
            // set just above.
            webView.loadDataWithBaseURL(null, str, "text/html", "UTF-8", null);

        }, (fail) -> {
            showFailMsg(fail);
        }, (error) -> {
            showErrorMsg();
        });

    }

}
