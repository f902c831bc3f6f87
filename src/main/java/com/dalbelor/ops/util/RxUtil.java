package com.dalbelor.ops.util;

import io.reactivex.disposables.Disposable;

public class RxUtil {

    private RxUtil() {
    }

    /**
     * Disposes the subscription if there is one still running; null is allowed.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
