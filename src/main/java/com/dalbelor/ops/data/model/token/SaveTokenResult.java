/*
 * Response envelope for the order-save call: status and messages, plus the list of saved
 * OrderDetails, read through the adapter that typeAdapter returns.
 */
package com.dalbelor.ops.data.model.token;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;

@AutoValue
public abstract class SaveTokenResult {
    public abstract String status();
    public abstract String message();
    public abstract String dev_message();
    public abstract ArrayList<OrderDetails> data();

    public static TypeAdapter<SaveTokenResult> typeAdapter(Gson gson) {
        return new AutoValue_SaveTokenResult.GsonTypeAdapter(gson);
    }
}
