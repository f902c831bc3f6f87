/*
 * Response envelope for the token-type listing: status and messages, plus the TokenVal entries,
 * read from JSON through the adapter that typeAdapter returns.
 */
package com.dalbelor.ops.data.model.token;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;

@AutoValue
public abstract class TokenResult {
    public abstract String status();
    public abstract String message();
    public abstract String dev_message();
    public abstract ArrayList<TokenVal> data();

    public static TypeAdapter<TokenResult> typeAdapter(Gson gson) {
        return new AutoValue_TokenResult.GsonTypeAdapter(gson);
    }
}
