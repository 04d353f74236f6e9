/*
 * Shows pages as fragments inside one activity, choosing each page from the int extra
 * "ActivePageInterface" on the launching intent or on a new intent. initPageData has the presenter
 * fill the fragment, pushes it onto pageFragmentList and adds it to the frame with a back-stack
 * entry, so the list and the FragmentManager back stack grow together. Back key presses and
 * EVENT_BACK events both go through backFinishThis, which pops one page from each, or finishes the
 * activity when only one entry is left. EventBus registration starts while the layout id is
 * requested and ends in onDestroy.
 */
package com.synefen.smarthome.module.home.activepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synefen.smarthome.R;
import com.synefen.smarthome.base.view.BaseActivity;
import com.synefen.smarthome.base.view.BaseFragment;
import com.synefen.smarthome.bean.event.ActivePageEvent;
import com.synefen.smarthome.bean.event.RefreshBackEvent;
import com.synefen.smarthome.module.home.qrscan.ScanActivity;
import com.synefen.smarthome.module.home.qrscan.ScanOperaInterface;
import com.synefen.smarthome.module.staff.workposition.WorkerPositionFragment;
import com.synefen.smarthome.utils.logs.LogTag;

import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 承载活动页面fragment的Activity
 * <p>
 * ActivePageActivity
 */
public class ActivePageActivity extends BaseActivity<ActivePagePresenter> implements ScanOperaInterface {

    /**
     * Read on each back press: when true the press pops a page or finishes the activity; when
     * false it only posts RefreshBackEvent carrying false.
     */
    public boolean backFromFragmentFlag = true;

    private FragmentManager fragmentManager;
    /**
     * Holds the pages in the order they were added, oldest at the bottom; set to null when the
     * activity finishes.
     */
    private Stack<BaseFragment> pageFragmentList;

    @Override
    public int getLayoutResourceID() {
        // The stack and the EventBus subscription are created here, so initPageData and event
        // delivery depend on this running first.
        pageFragmentList = new Stack<>();
        EventBus.getDefault().register(this);
        return R.layout.activity_active_page;
    }

    public void test() {

    }

    @Override
    public void initializeData(Bundle savedInstanceState) {
        Intent activePageIntent = getIntent();
        fragmentManager = getSupportFragmentManager();
        initPageData(activePageIntent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        initPageData(intent);
    }

    /**
     * 获取启动本页面的Intent
     *
     * @return Intent
     */
    public Intent getActivePageActivityIntent() {
        return getIntent();
    }

    private void initPageData(Intent pageIntent) {
        // A missing extra gives 0; a type with no page makes getTargetActivePage return null and
        // nothing is added.
        int pageActiveType = pageIntent.getIntExtra("ActivePageInterface", 0);

        // An empty anonymous implementation is created only to call getTargetActivePage from the
        // interface.
        BaseFragment fragment = new ActivePageInterface() {}.getTargetActivePage(pageActiveType);
        if (fragment == null) {
            return;
        }

        presenter.putDataInFragment(fragment, pageIntent);
        fragment.setActivityIntent(pageIntent);
        pageFragmentList.add(fragment);

        LogTag.d("初始化默认frag：" + fragment.getFragmentTag());
        // lastElement is the fragment just pushed, so the same fragment is added.
        fragment = pageFragmentList.lastElement();
        addFragment(fragment, fragment.getFragmentTag());
    }

    public void addFragment(BaseFragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right,
                R.anim.slide_in_right, R.anim.slide_out_right);

        fragmentTransaction.add(R.id.frame_active_fragment, fragment, tag);//add frag
        // backFinishThis counts these entries to decide between popping and finishing.
        fragmentTransaction.addToBackStack(tag);//!!!以便点击返回按钮返回到上一个fragment
        fragmentTransaction.commit();
    }


    /**
     * 关于fragment回退以及注销fragment的处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Fragment fragment;
            // An open worker page gets the back key first; if it consumes it, nothing is posted or
            // popped.
            if ((fragment = fragmentManager.findFragmentByTag("WorkerPositionFragment")) != null) {
                if (fragment instanceof WorkerPositionFragment) {
                    if (((WorkerPositionFragment) fragment).onKeyDown(keyCode, event)){
                        return true;
                    }
                }
            }

            // Posted on every back press the worker page does not consume, before any pop.
            EventBus.getDefault().post(new RefreshBackEvent(backFromFragmentFlag));

            if (backFromFragmentFlag) {
                backFinishThis();
            }

            LogTag.d("onKeyDown:" + backFromFragmentFlag);
            // True is returned even when the flag is false, so the default back handling never
            // runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 对活动页面进行切换
     */
    @Subscribe
    public void onActivePageEvent(ActivePageEvent activePageEvent) {
        if (activePageEvent == null) {
            return;
        }

        if (ActivePageEvent.EVENT_BACK == activePageEvent.getTag()) {//关闭界面
            backFinishThis();
        } else if (ActivePageEvent.EVENT_GOTO_WORKER == activePageEvent.getTag()) {
            gotoWorkerPage();//跳到人员排版界面
        }
    }

    /**
     * 跳转到人员排版的页面
     */
    private void gotoWorkerPage() {
        Intent pageIntent = new Intent();
        // Goes through the same path as an intent carrying type 7, pushing the page on top of the
        // current one.
        int pageActiveType = 7;
        pageIntent.putExtra("ActivePageInterface", pageActiveType);
        initPageData(pageIntent);
    }

    @Override
    public void startQRScan() {
        // The scan screen opens only inside the presenter's permission callback; the result is not
        // checked here.
        presenter.getCameraPermissions(result -> {
            startActivity(this, ScanActivity.class);
        });

    }

    /**
     * 通过栈来记录处理fragment的入栈出栈，对回退和添加的移除或者添加处理
     */
    private void backFinishThis() {
        // Example: launched page plus worker page gives two entries, so the worker page and its
        // stack item are removed. With one entry the last page is never popped; the activity
        // finishes instead.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStackImmediate();
            pageFragmentList.pop();
        } else {
            if (pageFragmentList != null) {
                pageFragmentList.clear();
                pageFragmentList = null;
            }

            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Matches the registration made in getLayoutResourceID.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every page in the stack receives the result, oldest first.
        for (int i = 0; i < pageFragmentList.size(); i++) {
            pageFragmentList.get(i).onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
