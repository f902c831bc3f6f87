/*
 * Immutable token type with an id, name, amount, bandwidth and is_active held as an int;
 * typeAdapter gives Gson the adapter that builds it.
 */
package com.dalbelor.ops.data.model.token;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class TokenVal {
    public abstract int id();
    public abstract String token_name();
    public abstract int token_amount();
    public abstract String bandwidth();
    public abstract int is_active();

    public static TypeAdapter<TokenVal> typeAdapter(Gson gson) {
        return new AutoValue_TokenVal.GsonTypeAdapter(gson);
    }
}
