/*
 * Process-wide event bus: post pushes any object into one PublishSubject, and observable or
 * filteredObservable expose it as a Flowable, the latter keeping only instances of the given
 * class. Subscribers receive only events posted after they subscribe.
 */
package com.dalbelor.ops.util;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RxEventBus {
    private final PublishSubject<Object> mBusSubject;
    /**
     * BUFFER queues events a slow subscriber has not yet requested instead of dropping them.
     */
    private final BackpressureStrategy mBackpressureStrategy
            = BackpressureStrategy.BUFFER;

    @Inject
    public RxEventBus() {
        mBusSubject = PublishSubject.create();
    }

    public void post(Object event) {
        mBusSubject.onNext(event);
    }

    public Flowable<Object> observable() {
        return mBusSubject.toFlowable(mBackpressureStrategy);
    }

    public <T> Flowable<T> filteredObservable(Class<T> eventClass) {
        return mBusSubject.ofType(eventClass)
                .toFlowable(mBackpressureStrategy);
    }
}
