/*
 * Immutable Parcelable record of one document image linked to a business id, with AutoValue
 * supplying the implementation. typeAdapter hands Gson the AutoValue_KYCImages adapter, which
 * reads and writes the five properties.
 */
package com.dalbelor.ops.data.model.dabbadetails;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class KYCImages implements Parcelable
{
    public abstract int id();
    public abstract String unique_id();
    public abstract String document_type();
    public abstract int business_id();
    public abstract String file_path();

    public static TypeAdapter<KYCImages> typeAdapter(Gson gson)
    {
        return new AutoValue_KYCImages.GsonTypeAdapter(gson);
    }
}
