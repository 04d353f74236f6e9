/*
 * Shows a web page in a WebView inside a fragment and closes or reloads itself when the page
 * signals it is done. getData reads the URL from the workerPositionUrlTag argument, then
 * initWebView configures the view, registers this fragment as the JavaScript object webTest, loads
 * the URL and installs clients that show a loading dialog while a page loads. A page asks to close
 * by calling jsDiaoqu or by navigating to a URL containing workerPositionFinishTag. The finish URL
 * reloads the target URL inside HomeMainActivity and otherwise posts a back event. The lifecycle
 * overrides pause, resume and tear down the WebView, and the nested presenter and model are empty.
 */
package com.synefen.smarthome.module.staff.workposition;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.model.BaseFragmentModel;
import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.module.home.homeMine.HomeMainActivity;
import com.synefen.smarthome.utils.constant.WorkerPositionConstant;
import com.synefen.smarthome.utils.logs.LogTag;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class WorkerPositionFragment extends BaseFragment<WorkerPositionFragment.WorkerPositionPresenter> {

    @BindView(R.id.web_page1)
    WebView webPage;
    @BindView(R.id.v_title_on)
    View vTitleOn;


    /**
     * Setting the tag in the constructor puts it in place before any lifecycle callback runs.
     */
    public WorkerPositionFragment() {
        setFragmentTag("WorkerPositionFragment");
    }


    @Override
    public int getLayoutId() {
        // Hardware acceleration is requested on the host window before the layout id is returned.
        // Any failure here, including a missing activity, is swallowed so the layout id is still
        // returned.
        try {
            // 开启硬件加速
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        return R.layout.fragment_worker_position;
    }

    @Override
    public void getData(View view, Bundle savedInstanceState) {
        // The title strip is hidden inside HomeMainActivity and shown in any other host.
        if (getActivity() instanceof HomeMainActivity) {
            vTitleOn.setVisibility(View.GONE);
        } else {
            vTitleOn.setVisibility(View.VISIBLE);
        }

        // getArguments() must be non-null here, and a missing key leaves strUrl null.
        strUrl = getArguments().getString("workerPositionUrlTag");

        // Runs after strUrl is read, because initWebView loads that field.
        initWebView();

    }

    private String strUrl;

    /**
     * The annotation exposes this method to page scripts through the webTest object, and such
     * calls arrive off the main thread.
     */
    @JavascriptInterface
    public void jsDiaoqu(String msg) {//供页面JS调用，通知关闭当前页面
        LogTag.d("关闭页面：" + msg);
        // The single emitted string only triggers the consumer. Observing on the main thread means
        // the back event is posted from there, once per call.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                LogTag.d("开始关闭 ：" + emitter);
                emitter.onNext("This msg from work thread :" + Thread.currentThread().getName());
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        LogTag.d("发出关闭信息：" + s);

                        EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                    }
                });

    }


    private void initWebView() {

        WebSettings webSettings = webPage.getSettings();
        //支持自动播放
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        //缓存
        webSettings.setAppCacheEnabled(true); //开启H5(APPCache)缓存功能
        //隐藏缩放按钮
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        //设置此属性，可任意比例缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        //缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true); // 能够执行Javascript脚本
        // 前端页面可以通过webTest对象调用到native函数
        webPage.addJavascriptInterface(this, "webTest");
        webSettings.setDomStorageEnabled(true);

            WorkerPositionConstant.getTargetWorkerPositionUrl();
            LogTag.d("目标地址1："+strUrl);
            LogTag.d("目标地址2："+strUrl);
            // strUrl comes from the fragment arguments read in getData.
            webPage.loadUrl(strUrl);

        webPage.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogTag.d("shouldOverrideUrlLoading " + url);
                view.loadUrl(url);
                //返回为true 则当前webview可以加载这个url，否则会调用本地的浏览器。
                return true;
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LogTag.d("shouldInterceptRequest " + request.getUrl().toString());
                return super.shouldInterceptRequest(view, request);
            }

        });

        //进度条
        webPage.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // The dialog is also removed in onPageFinished, so whichever comes first removes
                // it.
                if (newProgress == 100) {
                    removeLoadingDialog();
                }
            }
        });

        webPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogTag.d("onPageFinished " + url);
                removeLoadingDialog();
                // A finish URL either restarts at the target URL when the host is HomeMainActivity
                // or otherwise asks the host to go back.
                if (url.contains("workerPositionFinishTag")) {
                    LogTag.d("结束url:" + url);
                    if (getActivity() instanceof HomeMainActivity) {
                        String strUrl =WorkerPositionConstant.getTargetWorkerPositionUrl();
                        LogTag.d("目标地址1："+strUrl);
                        webPage.loadUrl(strUrl);
                    } else {
                        EventBus.getDefault().post(new ActivePageEvent(ActivePageEvent.EVENT_BACK));
                    }

                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogTag.d("onPageStarted " + url);
                // Every page start shows the dialog again, so each navigation or redirect gets its
                // own loading dialog until it finishes or reaches full progress.
                showLoadingDialog();
            }
        });
    }


    /**
     * Not an override. It returns true only for the back key when the WebView has history, after
     * stepping back one page; otherwise it returns false so the caller keeps handling the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webPage.canGoBack()) {
            webPage.goBack();
            return true;
        }
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        webPage.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webPage.onPause();
    }

    @Override
    public void onDestroy() {
        if (webPage != null) {
            // Blanking the page and clearing history stop the current content before the view is
            // detached and destroyed.
            webPage.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webPage.clearHistory();

            ((ViewGroup) webPage.getParent()).removeView(webPage);
            webPage.destroy();
            // Nulled so that a repeated call skips this block.
            webPage = null;
        }
        super.onDestroy();
    }


    /**
     * The empty presenter and model only satisfy the generic types of BaseFragment, so the
     * fragment keeps all its logic itself.
     */
    public static final class WorkerPositionPresenter extends BaseFragmentPresenter<WorkerPositionModel, WorkerPositionFragment> {

    }

    public static final class WorkerPositionModel extends BaseFragmentModel<WorkerPositionPresenter> {

    }

}
