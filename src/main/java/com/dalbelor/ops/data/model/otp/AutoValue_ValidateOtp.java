/*
 * Reads and writes ValidateOtp values as JSON objects with the keys status, api_token and
 * tool_user. The concrete class only forwards its three values to the $AutoValue_ValidateOtp
 * constructor. The nested adapter resolves its three field adapters once from the supplied Gson
 * and writes the keys in a fixed order. On reading it collects the keys in any order into locals,
 * then builds a single instance.
 */
package com.dalbelor.ops.data.model.otp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ValidateOtp extends $AutoValue_ValidateOtp {

    AutoValue_ValidateOtp(final String status, final String api_token, final AuthenticatedUserInfo tool_user) {
        super(status, api_token, tool_user);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ValidateOtp> {
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> api_tokenAdapter;
        private final TypeAdapter<AuthenticatedUserInfo> tool_userAdapter;

        public GsonTypeAdapter(Gson gson) {
            statusAdapter = gson.getAdapter(String.class);
            api_tokenAdapter = gson.getAdapter(String.class);
            tool_userAdapter = gson.getAdapter(AuthenticatedUserInfo.class);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final ValidateOtp object) throws IOException {
            // Every key is written even when its accessor returns null. Whether a null then
            // appears as a JSON null or the key is dropped depends on the JsonWriter's
            // serialize-nulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("status");
            statusAdapter.write(jsonWriter, object.status());
            jsonWriter.name("api_token");
            api_tokenAdapter.write(jsonWriter, object.api_token());
            jsonWriter.name("tool_user");
            tool_userAdapter.write(jsonWriter, object.tool_user());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public ValidateOtp read(final JsonReader jsonReader) throws IOException {
            String status = null;
            String api_token = null;
            AuthenticatedUserInfo tool_user = null;

            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped, so the matching local keeps its null
                // default and no field adapter is handed a null token.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "status": {
                        status = statusAdapter.read(jsonReader);
                        break;
                    }
                    case "api_token": {
                        api_token = api_tokenAdapter.read(jsonReader);
                        break;
                    }
                    case "tool_user": {
                        tool_user = tool_userAdapter.read(jsonReader);
                        break;
                    }
                    // An unknown key has its whole value skipped, including nested objects or
                    // arrays, so extra fields in the input do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Keys that were absent or null in the JSON reach the constructor as null.
            return new AutoValue_ValidateOtp(status, api_token, tool_user);
        }
    }
}
