/*
 * Concrete TokenVal subclass with a Gson adapter that maps a flat JSON object with keys id,
 * token_name, token_amount, bandwidth and is_active to a TokenVal and back. The adapter takes one
 * delegate per field from the Gson it is built with. read gathers values into locals and calls the
 * constructor once, so a TokenVal exists only after the whole object has been consumed.
 */
package com.dalbelor.ops.data.model.token;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TokenVal extends $AutoValue_TokenVal {
  AutoValue_TokenVal(
      final int id,
      final String token_name,
      final int token_amount,
      final String bandwidth,
      final int is_active) {
    super(id, token_name, token_amount, bandwidth, is_active);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TokenVal> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> token_nameAdapter;
    private final TypeAdapter<Integer> token_amountAdapter;
    private final TypeAdapter<String> bandwidthAdapter;
    private final TypeAdapter<Integer> is_activeAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.token_nameAdapter = gson.getAdapter(String.class);
      this.token_amountAdapter = gson.getAdapter(Integer.class);
      this.bandwidthAdapter = gson.getAdapter(String.class);
      this.is_activeAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final TokenVal object) throws IOException {
      // Keys are written in a fixed order. object must be non-null because its accessors are
      // called at once. Each int is boxed to pass through its Integer adapter.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("token_name");
      this.token_nameAdapter.write(jsonWriter, object.token_name());
      jsonWriter.name("token_amount");
      this.token_amountAdapter.write(jsonWriter, object.token_amount());
      jsonWriter.name("bandwidth");
      this.bandwidthAdapter.write(jsonWriter, object.bandwidth());
      jsonWriter.name("is_active");
      this.is_activeAdapter.write(jsonWriter, object.is_active());
      jsonWriter.endObject();
    }

    @Override
    public TokenVal read(final JsonReader jsonReader) throws IOException {
      // A key missing from the input keeps its default, so {"id":3} yields token_amount 0,
      // is_active 0 and null for both strings.
      jsonReader.beginObject();
      int id = 0;
      String token_name = null;
      int token_amount = 0;
      String bandwidth = null;
      int is_active = 0;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // An explicit JSON null is skipped rather than read, which keeps the int fields from
        // unboxing a null, so a null value acts like a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // If a key repeats, the later value wins. An int value with a fraction or outside int
        // range makes the Integer adapter throw.
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "token_name": {
            token_name = this.token_nameAdapter.read(jsonReader);
            break;
          }
          case "token_amount": {
            token_amount = this.token_amountAdapter.read(jsonReader);
            break;
          }
          case "bandwidth": {
            bandwidth = this.bandwidthAdapter.read(jsonReader);
            break;
          }
          case "is_active": {
            is_active = this.is_activeAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed and ignored, so extra fields in the response don't break
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_TokenVal(
          id,
          token_name,
          token_amount,
          bandwidth,
          is_active);
    }
  }
}
