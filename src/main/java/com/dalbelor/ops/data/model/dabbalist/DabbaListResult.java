/*
 * Describes a response with status, message and dev_message strings and a DabbaList; typeAdapter
 * gives Gson the TypeAdapter that reads and writes it.
 */
package com.dalbelor.ops.data.model.dabbalist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DabbaListResult {

    public abstract String status();

    public abstract String message();

    public abstract String dev_message();

    public abstract DabbaList business_dabbas();

    public static TypeAdapter<DabbaListResult> typeAdapter(Gson gson) {
        return new AutoValue_DabbaListResult.GsonTypeAdapter(gson);
    }
}
