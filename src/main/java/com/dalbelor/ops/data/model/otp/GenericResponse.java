/*
 * Declares a JSON response shape of three string values, with a factory that returns the nested
 * Gson adapter of AutoValue_GenericResponse for it.
 */
package com.dalbelor.ops.data.model.otp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GenericResponse {
    public abstract String status();
    public abstract String message();
    public abstract String dev_message();

    public static TypeAdapter<GenericResponse> typeAdapter(final Gson gson) {
        return new AutoValue_GenericResponse.GsonTypeAdapter(gson);
    }
}
