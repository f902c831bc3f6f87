/*
 * Immutable AutoValue record of one signal reading: a "lat:lng" coordinates string, the GPS
 * accuracy, the RSSI in dBm and the FSPL distance estimate. builder creates instances, and
 * typeAdapter lets Gson read and write them.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagetwo;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class WifiTestReport {

    public static Builder builder() {
        return new $AutoValue_WifiTestReport.Builder();
    }

    public static TypeAdapter<WifiTestReport> typeAdapter(Gson gson) {
        return new AutoValue_WifiTestReport.GsonTypeAdapter(gson);
    }

    public abstract String coordinates();

    public abstract double position_accuracy();

    public abstract int signal();

    public abstract double fspl();

    @AutoValue.Builder
    public static abstract class Builder {

        /**
         * AutoValue's build throws IllegalStateException if any of the four properties was not
         * set.
         */
        public abstract WifiTestReport build();

        public abstract Builder setCoordinates(String coordinates);

        public abstract Builder setPosition_accuracy(double position_accuracy);

        public abstract Builder setSignal(int signal);

        public abstract Builder setFspl(double fspl);
    }
}
