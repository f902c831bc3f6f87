/*
 * Reads and writes TokenResult as a JSON object with the keys status, message, dev_message and
 * data, where data is an array of TokenVal. The concrete class passes its values to
 * $AutoValue_TokenResult, whose constructor rejects nulls. The nested adapter resolves its field
 * adapters once from the supplied Gson. On reading it collects the keys in any order before one
 * constructor call.
 */
package com.dalbelor.ops.data.model.token;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

final class AutoValue_TokenResult extends $AutoValue_TokenResult {

    AutoValue_TokenResult(
        final String status,
        final String message,
        final String dev_message,
        final ArrayList<TokenVal> data) {
        super(
            status,
            message,
            dev_message,
            data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TokenResult> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<String> dev_messageAdapter;
        private final TypeAdapter<ArrayList<TokenVal>> dataAdapter;

        public GsonTypeAdapter(Gson gson) {
            statusAdapter = gson.getAdapter(String.class);
            messageAdapter = gson.getAdapter(String.class);
            dev_messageAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass keeps the TokenVal element type at runtime. Gson's
            // collection adapter then reads each array element through the adapter it resolves for
            // TokenVal rather than producing untyped maps.
            dataAdapter = gson.getAdapter(new TypeToken<ArrayList<TokenVal>>() { });
        }

        @Override
        public void write(final JsonWriter jsonWriter, final TokenResult object) throws IOException {
            // All four keys are written unconditionally; for instances built through this class
            // none of the four values can be null.
            jsonWriter.beginObject();
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.status());
            jsonWriter.name("message");
            messageAdapter.write(jsonWriter, object.message());
            jsonWriter.name("dev_message");
            dev_messageAdapter.write(jsonWriter, object.dev_message());
            jsonWriter.name("data");
            dataAdapter.write(jsonWriter, object.data());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public TokenResult read(final JsonReader jsonReader) throws IOException {
            String status = null;
            String message = null;
            String dev_message = null;
            ArrayList<TokenVal> data = null;

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A null value is skipped just like a missing key, which leaves that local null
                // for the constructor to reject.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "status": {
                        status = statusAdapter.read(jsonReader);
                        break;
                    }
                    case "message": {
                        message = messageAdapter.read(jsonReader);
                        break;
                    }
                    case "dev_message": {
                        dev_message = dev_messageAdapter.read(jsonReader);
                        break;
                    }
                    case "data": {
                        data = dataAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, so extra fields in the input are tolerated.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Reading succeeds only when status, message, dev_message and data are all present and
            // non-null; an empty data array is accepted.
            return new AutoValue_TokenResult(
                status,
                message,
                dev_message,
                data);
        }
    }
}
