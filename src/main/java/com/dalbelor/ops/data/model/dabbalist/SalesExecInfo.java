/*
 * Parcelable value type for a sales executive record: int id, role_id and reporting_manager_id
 * plus name, email and two mobile-number strings. typeAdapter supplies the Gson TypeAdapter used
 * to serialize and parse it.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SalesExecInfo implements Parcelable {
    public abstract int id();
    public abstract int role_id();
    public abstract String name();
    public abstract String email();
    public abstract String personal_mobile_number();
    public abstract String issued_mobile_number();
    public abstract int reporting_manager_id();

    public static TypeAdapter<SalesExecInfo> typeAdapter(Gson gson) {
        return new $AutoValue_SalesExecInfo.GsonTypeAdapter(gson);
    }
}
