/*
 * Request body for saving token orders, written to JSON by Gson reflection, so each field name is
 * the JSON key sent and renaming one changes the request.
 */
package com.dalbelor.ops.data.model.token;

import java.util.ArrayList;

public class SaveTokenRequestBody {
    private String business_dabba_id;
    private String coupon_code;
    private int checkout;
    private ArrayList<TokenQuantityRequestBody> order_details;

    public SaveTokenRequestBody(String business_dabba_id, String coupon_code, int checkout, ArrayList<TokenQuantityRequestBody> order_details) {
        this.business_dabba_id = business_dabba_id;
        this.coupon_code = coupon_code;
        this.checkout = checkout;
        this.order_details = order_details;
    }
}
