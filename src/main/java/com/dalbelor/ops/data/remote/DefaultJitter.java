package com.dalbelor.ops.data.remote;

import java.util.Random;

/**
 * A {@link Jitter} implementation that is pre-configured to provide a random positive value which
 * falls within the half-open interval [0.85, 1.15)
 */

public class DefaultJitter implements Jitter {

    private final Random random = new Random();

    @Override
    public double get() {
        // The modulo folds [0, 1) into [0, 0.30); for example 0.72 gives 0.12, so 0.97.
        return 0.85 + random.nextDouble() % 0.30f;
    }
}
