/*
 * Declares a value of status, api_token and tool_user that is read and written as JSON through the
 * nested adapter of AutoValue_ValidateOtp, returned by typeAdapter.
 */
package com.dalbelor.ops.data.model.otp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ValidateOtp {
    public abstract String status();
    public abstract String api_token();
    public abstract AuthenticatedUserInfo tool_user();
    public static TypeAdapter<ValidateOtp> typeAdapter(final Gson gson) {
        return new AutoValue_ValidateOtp.GsonTypeAdapter(gson);
    }
}
