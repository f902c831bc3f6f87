/*
 * Parcelable value type carrying only a name; typeAdapter hands Gson the TypeAdapter that maps it
 * to and from JSON.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ServiceProvider implements Parcelable {
    public abstract String name();

    public static TypeAdapter<ServiceProvider> typeAdapter(Gson gson) {
        return new $AutoValue_ServiceProvider.GsonTypeAdapter(gson);
    }
}
