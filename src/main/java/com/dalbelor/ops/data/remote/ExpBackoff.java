package com.dalbelor.ops.data.remote;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * An exponential backoff implementation that returns a new interval based on <code>interval *
 * attempt^2 * jitter</code>
 */

public class ExpBackoff implements Function<Observable<? extends Throwable>, Observable<Long>> {

    private final long delay;
    private final Jitter jitter;
    private final TimeUnit units;
    private final int retries;

    public ExpBackoff(Jitter jitter, long delay, @NonNull TimeUnit units, int retries) {
        this.jitter = jitter;
        this.delay = delay;
        this.units = units;
        // Zero or a negative count means retry without a practical limit.
        this.retries = (retries <= 0) ? Integer.MAX_VALUE - 1 : retries;
    }

    @Override
    public Observable<Long> apply(@NonNull Observable<? extends Throwable> observable) throws Exception {
        // Pairs each error with its attempt number; the error after the last retry is passed on,
        // so the subscriber's error callback gets it.
        return observable
                .zipWith(Observable.range(1, retries + 1), (throwable, retryCount) -> retryCount > retries
                        ? Observable.<Long>error(throwable)
                        : Observable.timer(getNewInterval(retryCount), units))
                .flatMap(retry -> retry);
    }

    private long getNewInterval(int attemptNumber) {
        // For example, a delay of 500, attempt 3 and jitter 1.0 give 4500 units.
        long interval = (long) (delay * Math.pow(attemptNumber, 2) * jitter.get());
        // A negative result is clamped to Long.MAX_VALUE.
        if (interval < 0) interval = Long.MAX_VALUE;
        return interval;
    }
}
