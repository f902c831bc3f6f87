package com.dalbelor.ops.ui.base;

/**
 * Presenter indicating the MvpView type that wants to be attached with.
 */
public interface Presenter<V extends MvpView> {

    /**
     * Pairs with detachView(), which ends the attachment made here.
     */
    void attachView(V mvpView);

    void detachView();
}
