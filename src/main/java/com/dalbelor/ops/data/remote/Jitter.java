package com.dalbelor.ops.data.remote;

/**
 * A functional interface that provides a random {@link Double} value, typically intended to be used
 * downstream to influence the value of interval in a backoff policy calculation
 */

public interface Jitter {

    /**
     * Always returns 1, so the interval is left unscaled.
     */
    Jitter NO_OP = () -> 1;

    /**
     * Gets a random double for use in interval jitter.
     */
    double get();
}
