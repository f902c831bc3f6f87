/*
 * Immutable record of one saved order, as returned inside SaveTokenResult, mapped from JSON
 * through the adapter that typeAdapter returns.
 */
package com.dalbelor.ops.data.model.token;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class OrderDetails {
    public abstract int id();
    public abstract String unique_id();
    public abstract int business_dabba_id();
    /**
     * Amounts and the commission percentage are held as strings exactly as received, so any
     * arithmetic needs parsing first.
     */
    public abstract String amount_payable();
    public abstract int is_coupon_applied();
    public abstract String comission_percentage();
    @Nullable
    public abstract String coupon_id();
    public abstract String total_amount();

    public static TypeAdapter<OrderDetails> typeAdapter(Gson gson) {
        return new AutoValue_OrderDetails.GsonTypeAdapter(gson);
    }
}
