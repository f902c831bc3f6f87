/*
 * Declares a JSON response shape of two strings and an integer ref_no, with typeAdapter returning
 * the nested Gson adapter of AutoValue_RequestOtp for reading and writing it.
 */
package com.dalbelor.ops.data.model.otp;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class RequestOtp {
    public abstract String status();
    public abstract String message();
    @NonNull
    public abstract int ref_no();

    public static TypeAdapter<RequestOtp> typeAdapter(Gson gson) {
        return new AutoValue_RequestOtp.GsonTypeAdapter(gson);
    }
}
