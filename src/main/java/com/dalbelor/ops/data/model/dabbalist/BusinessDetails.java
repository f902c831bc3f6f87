/*
 * Describes a business with its address, location and KYC documents as a Parcelable value type.
 * Five members are marked nullable. Gson conversion is obtained through typeAdapter.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalbelor.ops.data.model.dabbadetails.KYCImages;
import com.dalbelor.ops.data.model.dabbadetails.LocationType;

import java.util.ArrayList;

public abstract class BusinessDetails implements Parcelable {
    public abstract int id();
    public abstract String unique_id();
    public abstract String owner_name();
    public abstract String business_name();

    public abstract String phone();
    @Nullable
    public abstract String alternate_phone();

    public abstract String landmark();
    public abstract String address();
    public abstract String lat_long();
    @Nullable
    public abstract String comments();

    public abstract String locality();
    @Nullable
    public abstract  String sub_locality();

    public abstract String postalcode();

    @Nullable
    public abstract LocationType location_type();
    @Nullable
    public abstract ArrayList<KYCImages> documents();

    /**
     * Builds a new adapter from the given Gson on each call rather than caching one.
     */
    public static TypeAdapter<BusinessDetails> typeAdapter(Gson gson) {
        return new $AutoValue_BusinessDetails.GsonTypeAdapter(gson);
    }
}
