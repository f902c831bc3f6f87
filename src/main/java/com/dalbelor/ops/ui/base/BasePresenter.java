package com.dalbelor.ops.ui.base;

/**
 * Holds the screen a presenter reports to, from attachView until detachView; getMvpView is null
 * outside that span.
 */
public class BasePresenter<T extends MvpView> implements Presenter<T> {

    private T mMvpView;

    @Override
    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    public T getMvpView() {
        return mMvpView;
    }

    public void checkViewAttached() {
        if (mMvpView == null) throw new IllegalStateException("No view attached to this presenter");
    }
}
