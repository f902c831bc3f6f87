/*
 * One order line pairing a token id with a quantity; Gson writes the field names as JSON keys.
 */
package com.dalbelor.ops.data.model.token;

public class TokenQuantityRequestBody {
    private int token_id;
    private int token_quantity;

    public TokenQuantityRequestBody(int token_id, int token_quantity) {
        this.token_id = token_id;
        this.token_quantity = token_quantity;
    }
}
