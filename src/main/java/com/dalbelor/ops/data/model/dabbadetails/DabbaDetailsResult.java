/*
 * Describes a dabba details response with status texts, a base URL and a DabbaInfo. typeAdapter's
 * adapter builds AutoValue_DabbaDetailsResult, which fulfils the Parcelable contract declared
 * here.
 */
package com.dalbelor.ops.data.model.dabbadetails;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;

public abstract class DabbaDetailsResult implements Parcelable {
    public abstract String status();
    public abstract String message();
    public abstract String dev_message();
    public abstract String base_url();
    public abstract DabbaInfo dabba();

    public static TypeAdapter<DabbaDetailsResult> typeAdapter(Gson gson) {
        return new $AutoValue_DabbaDetailsResult.GsonTypeAdapter(gson);
    }
}
