/*
 * Shows a web page whose address comes from the host activity's intent and links it back to the
 * app. getData sets up the title bar and reads the url extra, then initWebView configures the
 * WebView, exposes this fragment to page scripts as webTest and loads the page. The clients show a
 * loading dialog while pages load and hand files picked in a system chooser back to the page
 * through mUploadMessage, which onActivityResult answers. An ActivePageEvent EVENT_BACK is posted
 * when the back arrow is pressed, when script calls jsDiaoqu, or when a finished URL carries the
 * finish tag outside HomeMainActivity.
 */
package com.synefen.smarthome.module.submittedministry.dailynewspaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.utils.common.ToastUtil;
import com.synefen.smarthome.utils.constant.WorkerPositionConstant;
import com.synefen.smarthome.utils.logs.LogTag;
import com.synefen.smarthome.utils.widget.OperationalTitleView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class DailyNewspaperAboutFragment extends BaseFragment<DailyNewspaperAboutPresenter> {


    @BindView(R.id.web_page2)
    WebView webPage;
    @BindView(R.id.v_title_on)
    View vTitleOn;
    @BindView(R.id.title_view_info)
    OperationalTitleView titleViewInfo;

    /**
     * Address read from the intent's url extra; it becomes an empty string when the extra is
     * missing, so loadUrl never gets null.
     */
    private String targetPositionUrl;

    public DailyNewspaperAboutFragment() {
        setFragmentTag("DailyNewspaperAboutFragment");
    }

    /**
     * Besides returning the layout, this turns on hardware acceleration for the host window; any
     * exception, including one from parsing the SDK string or from a null activity, is swallowed
     * so the layout id is still returned.
     */
    @Override
    public int getLayoutId() {
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getActivity().getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        return R.layout.fragment_daily_newspaper;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // The back arrow does not go back in web history; it posts EVENT_BACK so a listener
        // outside this fragment closes the page.
        titleViewInfo.setTitle(getString(R.string.str_device_info));
        titleViewInfo.setIvBack(R.drawable.icon_blue_back);
        titleViewInfo.setLeftClickListener(() -> {
            EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
        });

        // activityIntent is supplied by the base fragment; the url must be read here, before
        // initWebView, because loading uses this field.
        targetPositionUrl = activityIntent.getStringExtra("url");
        if (targetPositionUrl == null) {
            ToastUtil.showShort("url失效");
            targetPositionUrl = "";
        }

        initWebView();

    }

    /**
     * Answers the file request started by one of the chooser callbacks; only requests made with
     * FILECHOOSER_RESULTCODE are handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case FILECHOOSER_RESULTCODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (null == mUploadMessage)
                        return;

                    LogTag.d("result--》" + (intent != null ? intent.getData() : null));
                    // A successful pick with no returned intent still sends a one-element array
                    // holding null.
                    Uri[] result = {intent == null ? null : intent.getData()};
                    mUploadMessage.onReceiveValue(result);
                    // The callback is cleared after it is answered so the same pending request is
                    // never answered twice.
                    mUploadMessage = null;
                } else if (mUploadMessage != null) {
                    // A cancelled or failed pick is answered with null, so the page learns that no
                    // file was chosen.
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Called from page script as webTest.jsDiaoqu; WebView runs such calls off the main thread, so
     * the close event is passed through an Observable that delivers on the main thread before
     * posting.
     */
    @JavascriptInterface
    public void jsDiaoqu(final String msg) {

        LogTag.d("关闭页面：" + msg);

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> subscriber) throws Exception {
                LogTag.d("开始关闭 ：" + subscriber);
                // The emitted text is only logged; its arrival on the main thread is what triggers
                // the back event.
                subscriber.onNext("This msg from work thread :" + Thread.currentThread().getName());
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String msg) throws Exception {
                        LogTag.d("发出关闭信息：" + msg);
                        EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));

                    }
                });

    }

    private void initWebView() {
        // The settings are applied before the page is loaded so the first load already uses them.
        WebSettings webSettings = webPage.getSettings();
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAppCacheEnabled(true);// 设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
        webSettings.setBuiltInZoomControls(false);// 这个属性是设置是否显示缩放按钮的
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码
        webSettings.setLoadsImagesAutomatically(true);// 加载图片
        webSettings.setUseWideViewPort(true);// 调整到适合的大小
        webSettings.setLoadWithOverviewMode(true); // 调整到适合的大小
        webSettings.setSupportZoom(true); // 缩放大小
        webSettings.setJavaScriptEnabled(true);

        // Mixed content is blocked, so an https page cannot load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //在这里，通过判断版本号，做一个WebView版本的适配：修改WebSettings的setMixedContentMode()。
            webSettings.setMixedContentMode(
                    WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Exposes this fragment's JavascriptInterface methods to page scripts under the name
        // webTest.
        webPage.addJavascriptInterface(this, "webTest");
        webSettings.setDomStorageEnabled(true); // 设置适应Html5 重点是这个设置
        LogTag.d("目标地址2：" + targetPositionUrl);
        webPage.loadUrl(targetPositionUrl);
        webPage.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view,
                                                              WebResourceRequest request) {
                LogTag.d("shouldInterceptRequest " + request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 拒绝无效证书
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogTag.d("shouldOverrideUrlLoading " + url);
                view.loadUrl(url);
                return true;
            }
        });

        // A page counts as loaded at progress 100, which removes the loading dialog even if
        // onPageFinished comes later.
        webPage.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    removeLoadingDialog();
                }
            }

            // Stores the page's callback and opens a chooser for images; returning true tells
            // WebView that the callback will be answered, which onActivityResult does.
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {

                mUploadMessage = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(i, "File Chooser"),
                        FILECHOOSER_RESULTCODE);
                return true;
            }

            // 识别软件调用图片库 Android低版本
            public void openFileChooser(ValueCallback uploadMsg) {
                // Like the other entry points, it keeps the callback in mUploadMessage so
                // onActivityResult can answer it.
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(i, "File Chooser"),
                        FILECHOOSER_RESULTCODE);
            }

            // Unlike the other chooser entry points, this one opens a chooser for any type of
            // file, not only images.
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback uploadMsg,
                                        String acceptType) {
                mUploadMessage = uploadMsg;
                final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(
                        Intent.createChooser(i, "File Browser"),
                        FILECHOOSER_RESULTCODE);
            }

            // Same as the one-argument form; acceptType and capture are ignored and the chooser
            // offers images.
            public void openFileChooser(ValueCallback uploadMsg,
                                        String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(i, "File Chooser"),
                        FILECHOOSER_RESULTCODE);
            }

        });

        // Shows the loading dialog when each page starts and removes it when it finishes.
        webPage.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogTag.d("onPageFinished " + url);
                removeLoadingDialog();
                // A finished URL containing workerPositionFinishTag ends the flow: inside
                // HomeMainActivity the WebView moves on to the worker position address, anywhere
                // else EVENT_BACK is posted.
                if (url.contains("workerPositionFinishTag")) {
                    LogTag.d("结束url:" + url);
                    if (getActivity() instanceof HomeMainActivity) {
                        String targetWorkerPositionUrl = WorkerPositionConstant.getTargetWorkerPositionUrl();
                        LogTag.d("目标地址1：" + targetWorkerPositionUrl);
                        webPage.loadUrl(targetWorkerPositionUrl);
                    } else {
                        EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogTag.d("onPageStarted " + url);
                showLoadingDialog();

            }

        });

    }

    /**
     * Pending file-chooser callback from the page; null when no file request is waiting.
     */
    private ValueCallback mUploadMessage;// 文件选择结果回调
    /**
     * Request code given to startActivityForResult by every chooser entry point and matched in
     * onActivityResult.
     */
    private final static int FILECHOOSER_RESULTCODE = 20;

    /**
     * Returns true when the WebView had history and went back a page; false leaves the back key to
     * the caller.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webPage.canGoBack()) {
                webPage.goBack();
                return true;
            }
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView along with the fragment, since it was paused in onPause.
        webPage.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView while the fragment is not shown.
        webPage.onPause();
    }

    @Override
    public void onDestroy() {

        if (webPage != null) {
            // Loading empty content stops the current page before the WebView is detached and
            // destroyed.
            webPage.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webPage.clearHistory();
            ((ViewGroup) webPage.getParent()).removeView(webPage);
            // Destroyed only after removal from its parent, and the field is then nulled so later
            // calls skip the WebView.
            webPage.destroy();
            webPage = null;
        }
        super.onDestroy();
    }

}
