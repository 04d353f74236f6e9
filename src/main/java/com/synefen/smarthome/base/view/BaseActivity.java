package com.synefen.smarthome.base.view;

import com.synefen.smarthome.base.presenter.BasePresenter;
import com.synefen.smarthome.utils.common.MvpInstantiationUtils;

/**
 * MVP 页面基类：P 为页面的 Presenter.
 * <p>
 * The presenter is created from the type argument P and bound to this page (it creates its
 * model) after the views are bound and before initializeData. It is released in onDestroy.
 */
public abstract class BaseActivity<P extends BasePresenter> extends BaseNoModelActivity {

    protected P presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void bindPresenter() {
        presenter = (P) MvpInstantiationUtils.getInstantiation(this, 0);
        if (presenter != null) {
            presenter.bindViewAndModel(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.recycleResource();
        }
        super.onDestroy();
    }
}
