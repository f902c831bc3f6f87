/*
 * Reads and writes OrderDetails as a JSON object with eight keys. The concrete class only passes
 * its values to $AutoValue_OrderDetails, which does the null checks. The nested adapter resolves
 * one field adapter per key from the supplied Gson and writes the keys in a fixed order, leaving
 * out coupon_id when it is null. On reading it gathers the keys in any order into locals before
 * one constructor call.
 */
package com.dalbelor.ops.data.model.token;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OrderDetails extends $AutoValue_OrderDetails {

    AutoValue_OrderDetails(
        final int id,
        final String unique_id,
        final int business_dabba_id,
        final String total_amount,
        final String comission_percentage,
        final String coupon_id,
        final int is_coupon_applied,
        final String amount_payable) {
        super(
            id,
            unique_id,
            business_dabba_id,
            total_amount,
            comission_percentage,
            coupon_id,
            is_coupon_applied,
            amount_payable);
    }

    /**
     * Integer adapters handle the three int fields, so those values are boxed on write and unboxed
     * on read.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<OrderDetails> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<String> unique_idAdapter;
        private final TypeAdapter<Integer> business_dabba_idAdapter;
        private final TypeAdapter<String> total_amountAdapter;
        private final TypeAdapter<String> comission_percentageAdapter;
        private final TypeAdapter<String> coupon_idAdapter;
        private final TypeAdapter<Integer> is_coupon_appliedAdapter;
        private final TypeAdapter<String> amount_payableAdapter;

        public GsonTypeAdapter(Gson gson) {
            idAdapter = gson.getAdapter(Integer.class);
            unique_idAdapter = gson.getAdapter(String.class);
            business_dabba_idAdapter = gson.getAdapter(Integer.class);
            total_amountAdapter = gson.getAdapter(String.class);
            comission_percentageAdapter = gson.getAdapter(String.class);
            coupon_idAdapter = gson.getAdapter(String.class);
            is_coupon_appliedAdapter = gson.getAdapter(Integer.class);
            amount_payableAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final OrderDetails object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // The int is boxed to Integer for the adapter and written as a JSON number.
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("unique_id");
            unique_idAdapter.write(jsonWriter, object.unique_id());
            jsonWriter.name("business_dabba_id");
            business_dabba_idAdapter.write(jsonWriter, object.business_dabba_id());
            jsonWriter.name("total_amount");
            total_amountAdapter.write(jsonWriter, object.total_amount());
            jsonWriter.name("comission_percentage");
            comission_percentageAdapter.write(jsonWriter, object.comission_percentage());
            // coupon_id is the only optional key. When it is null, neither the name nor a value is
            // written, and reading that output back yields null again.
            String coupon_id = object.coupon_id();
            if (coupon_id != null) {
                jsonWriter.name("coupon_id");
                coupon_idAdapter.write(jsonWriter, object.coupon_id());
            }
            jsonWriter.name("is_coupon_applied");
            is_coupon_appliedAdapter.write(jsonWriter, object.is_coupon_applied());
            jsonWriter.name("amount_payable");
            amount_payableAdapter.write(jsonWriter, object.amount_payable());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public OrderDetails read(final JsonReader jsonReader) throws IOException {
            // Ints default to 0 and strings to null. A missing int key therefore reads as 0, while
            // a missing required string later makes the constructor throw.
            int id = 0;
            String unique_id = null;
            int business_dabba_id = 0;
            String total_amount = null;
            String comission_percentage = null;
            String coupon_id = null;
            int is_coupon_applied = 0;
            String amount_payable = null;

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A JSON null is skipped before the switch. This leaves the defaults in place and
                // keeps the Integer adapters from returning null, which the int assignments below
                // would fail to unbox.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        // The Integer result is unboxed into the local. Gson's integer adapter
                        // also accepts a quoted number such as "12", and a value outside int range
                        // fails with JsonSyntaxException.
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "unique_id": {
                        unique_id = unique_idAdapter.read(jsonReader);
                        break;
                    }
                    case "business_dabba_id": {
                        business_dabba_id = business_dabba_idAdapter.read(jsonReader);
                        break;
                    }
                    case "total_amount": {
                        total_amount = total_amountAdapter.read(jsonReader);
                        break;
                    }
                    case "comission_percentage": {
                        comission_percentage = comission_percentageAdapter.read(jsonReader);
                        break;
                    }
                    case "coupon_id": {
                        coupon_id = coupon_idAdapter.read(jsonReader);
                        break;
                    }
                    case "is_coupon_applied": {
                        is_coupon_applied = is_coupon_appliedAdapter.read(jsonReader);
                        break;
                    }
                    case "amount_payable": {
                        amount_payable = amount_payableAdapter.read(jsonReader);
                        break;
                    }
                    // Any key other than the eight above has its full value skipped, nested
                    // structures included.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The superclass constructor throws NullPointerException here if unique_id,
            // total_amount, comission_percentage or amount_payable was absent or null in the JSON;
            // coupon_id may stay null.
            return new AutoValue_OrderDetails(
                id,
                unique_id,
                business_dabba_id,
                total_amount,
                comission_percentage,
                coupon_id,
                is_coupon_applied,
                amount_payable);
        }
    }
}
