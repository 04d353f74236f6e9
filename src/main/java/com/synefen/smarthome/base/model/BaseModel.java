package com.synefen.smarthome.base.model;

import com.synefen.smarthome.base.presenter.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Model base for activity presenters; holds at most one tracked Rx subscription.
 */
public class BaseModel<T extends BasePresenter> {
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

    /**
     * 下载接口
     * @param <P>
     * @param <F>
     */
    public interface DownloadFileListener<P,F,E> {

        /**
         * Status codes declared on the interface, so every implementer can use them unqualified.
         */
        int download_error = -2;
        int download_progress = 1;
        int download_complete = 10000;

        void onStart();

        void onError(E e);

        void onProgress(P p);

        void onFinish(F f);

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
