/*
 * Parcelable value type holding status and code strings; typeAdapter returns the Gson TypeAdapter
 * used to convert it to and from JSON.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DabbaStatus implements Parcelable {
    public abstract String status();
    public abstract String code();

    public static TypeAdapter<DabbaStatus> typeAdapter(Gson gson) {
        return new $AutoValue_DabbaStatus.GsonTypeAdapter(gson);
    }
}
