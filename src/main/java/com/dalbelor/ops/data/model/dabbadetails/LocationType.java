/*
 * Immutable Parcelable wrapper around one location_type string, which Gson reads and writes
 * through the AutoValue_LocationType adapter returned by typeAdapter.
 */
package com.dalbelor.ops.data.model.dabbadetails;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LocationType implements Parcelable
{
    public abstract String location_type();

    public static TypeAdapter<LocationType> typeAdapter(Gson gson)
    {
        return new AutoValue_LocationType.GsonTypeAdapter(gson);
    }
}
