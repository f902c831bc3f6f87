/*
 * Parcelable value type for a plan: an int id plus seven string fields, such as speed, rental and
 * post_fup, all kept as text. typeAdapter supplies its Gson TypeAdapter.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ServiceProviderPlan implements Parcelable {
    public abstract int id();
    public abstract String unique_id();
    public abstract String speed();
    public abstract String download();
    public abstract String upload();
    public abstract String plan_name();
    public abstract String rental();
    public abstract String post_fup();

    public static TypeAdapter<ServiceProviderPlan> typeAdapter(Gson gson) {
        return new $AutoValue_ServiceProviderPlan.GsonTypeAdapter(gson);
    }
}
