/*
 * Describes one dabba record: identifiers, optional account credentials and a creation time
 * string. It also holds optional links to its plan, provider, business, capturing sales executive
 * and status. It is Parcelable, and typeAdapter supplies its Gson adapter.
 */
package com.dalbelor.ops.data.model.dabbalist;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DabbaInfo implements Parcelable {
    public abstract int id();
    public abstract String unique_id();
    public abstract String wd_number();
    public abstract String name();
    @Nullable
    public abstract String account_number();
    @Nullable
    public abstract String password();
    public abstract String created_at();

    @Nullable
    public abstract ServiceProviderPlan service_provider_plan();
    @Nullable
    public abstract ServiceProvider service_provider();

    @Nullable
    public abstract BusinessDetails business();
    @Nullable
    public abstract SalesExecInfo captured_by();

    @Nullable
    public abstract DabbaStatus status();

    /**
     * Each call creates a new adapter from the given Gson.
     */
    public static TypeAdapter<DabbaInfo> typeAdapter(Gson gson) {
        return new $AutoValue_DabbaInfo.GsonTypeAdapter(gson);
    }
}
