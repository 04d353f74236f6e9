/*
 * Base fragment that builds its view from getLayoutId and sets up the view, bindings and presenter
 * in a fixed order, so getData can use both the bound views and the presenter. onDestroyView
 * undoes each step. The loading-dialog and permission helpers work only when the host is a
 * BaseNoModelActivity; with any other host, or when the fragment is detached, they do nothing and
 * the permission callbacks never run.
 */
package com.synefen.smarthome.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;
import com.synefen.smarthome.utils.common.MvpInstantiationUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP Fragment 基类：P 为页面的 Presenter.
 * <p>
 * Each time the view is created: the layout from getLayoutId is inflated, the views are bound
 * (ButterKnife), the presenter is created from the type argument P and bound, then getData runs.
 * The presenter and the bindings are released in onDestroyView. context is the host activity.
 */
public abstract class BaseFragment<P extends BaseFragmentPresenter> extends Fragment {

    protected P presenter;

    protected Context context;

    /**
     * 启动宿主页面的 Intent（ActivePageActivity 传入）
     */
    protected Intent activityIntent;

    private String fragmentTag;

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void getData(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Normally the host activity; the context passed in is used when getActivity returns null.
        this.context = getActivity() != null ? getActivity() : context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Type argument index 0 is P. The result may be null, so every use of presenter is
        // guarded.
        presenter = (P) MvpInstantiationUtils.getInstantiation(this, 0);
        if (presenter != null) {
            presenter.bindViewAndModel(this);
        }
        getData(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Runs before the presenter is recycled, so a loading dialog shown for this fragment does
        // not outlive its view on the host.
        removeLoadingDialog();
        if (presenter != null) {
            presenter.recycleResource();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that each binding is unbound only once, and the next onViewCreated binds
            // afresh.
            unbinder = null;
        }
        super.onDestroyView();
    }

    public void setActivityIntent(Intent activityIntent) {
        this.activityIntent = activityIntent;
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    /**
     * 宿主 Activity
     */
    public Activity getSupperContext() {
        return getActivity();
    }

    public void showLoadingDialog() {
        // Also false when the fragment is detached, since getActivity then returns null.
        if (getActivity() instanceof BaseNoModelActivity) {
            ((BaseNoModelActivity) getActivity()).showLoadingDialog();
        }
    }

    public void removeLoadingDialog() {
        if (getActivity() instanceof BaseNoModelActivity) {
            ((BaseNoModelActivity) getActivity()).removeLoadingDialog();
        }
    }

    /**
     * 结束下拉刷新/上拉加载，有刷新控件的页面重写
     */
    public void closeRefresh() {
    }

    /**
     * 申请权限，由宿主页面处理（见 BaseNoModelActivity.requestPermission）
     */
    public void requestPermission(int requestCode, String[] permissions, Runnable granted, Runnable denied) {
        // Uses the host's callback bookkeeping. The answer arrives in the host's
        // onRequestPermissionsResult, not in this fragment's.
        if (getActivity() instanceof BaseNoModelActivity) {
            ((BaseNoModelActivity) getActivity()).requestPermission(requestCode, permissions, granted, denied);
        }
    }

    public void startActivity(Context from, Class<?> to) {
        from.startActivity(new Intent(from, to));
    }
}
