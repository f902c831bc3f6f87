/*
 * Abstract Name type whose create and typeAdapter methods hand out the concrete AutoValue_Name and
 * its Gson adapter, so callers never name the generated classes.
 */
package com.dalbelor.ops.data.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A ribot's first and last name, both required.
 */
public abstract class Name implements Parcelable {

    public abstract String first();
    public abstract String last();

    public static Name create(String first, String last) {
        return new AutoValue_Name(first, last);
    }

    public static TypeAdapter<Name> typeAdapter(Gson gson) {
        return new $AutoValue_Name.GsonTypeAdapter(gson);
    }
}
