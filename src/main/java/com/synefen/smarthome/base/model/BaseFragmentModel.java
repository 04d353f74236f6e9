package com.synefen.smarthome.base.model;

import com.synefen.smarthome.base.presenter.BaseFragmentPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Model base for fragment presenters; holds at most one tracked Rx subscription.
 */
public class BaseFragmentModel<T extends BaseFragmentPresenter> {
    protected T presenter;
    public Disposable disposable;
    private CompositeDisposable requests;

    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    /**
     * Disposes the pending subscription and drops the presenter. Callbacks arriving after this see
     * a null presenter.
     */
    public void recycleResource(){
        if (disposable!= null && !disposable.isDisposed())
            disposable.dispose();
        if (presenter != null)
            this.presenter = null;
    }

    /**
     * Keeps a request's subscription with the others still pending in disposable, for a model
     * whose screen starts several requests at once, so recycleResource disposes all of them.
     */
    protected void track(Disposable request) {
        if (requests == null || requests.isDisposed()) {
            requests = new CompositeDisposable();
        }
        requests.add(request);
        disposable = requests;
    }

    public interface OnObjectDataListener<T>{
        void onData(T t);
    }

    public interface OnFailLinstener<T>{
        void onFail(T t);
    }

    public interface OnErrorLinstener<T>{
        void onError(T t);
    }

}
