/*
 * Declares the user profile carried in ValidateOtp's tool_user: two long ids, eight required
 * strings and a nullable reporting_manager_id string. typeAdapter gives Gson the adapter from
 * AutoValue_AuthenticatedUserInfo that parses JSON into this type and writes it back.
 */
package com.dalbelor.ops.data.model.otp;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AuthenticatedUserInfo {
    public abstract long id();
    public abstract long role_id();
    public abstract String name();
    public abstract String email();
    public abstract String personal_mobile_number();
    public abstract String issued_mobile_number();
    public abstract String employee_number();
    public abstract String payscale();
    public abstract String unique_id();
    public abstract String address();

    @Nullable
    public abstract String reporting_manager_id();

    public static TypeAdapter<AuthenticatedUserInfo> typeAdapter(Gson gson) {
        return new AutoValue_AuthenticatedUserInfo.GsonTypeAdapter(gson);
    }
}
