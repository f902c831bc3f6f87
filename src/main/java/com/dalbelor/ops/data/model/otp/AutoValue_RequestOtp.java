/*
 * Concrete RequestOtp plus the Gson TypeAdapter that maps it to a JSON object with status, message
 * and ref_no. read collects values by key in any order and then constructs the instance. Missing
 * strings cause the parent's NullPointerException, while a missing ref_no silently becomes 0.
 */
package com.dalbelor.ops.data.model.otp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RequestOtp extends $AutoValue_RequestOtp {

  AutoValue_RequestOtp(
      String status,
      String message,
      int ref_no) {
    super(status, message, ref_no);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RequestOtp> {

    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Integer> ref_noAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      // ref_no goes through the Integer adapter: it is boxed on write and unboxed on read.
      this.ref_noAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, RequestOtp object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("ref_no");
      ref_noAdapter.write(jsonWriter, object.ref_no());
      jsonWriter.endObject();
    }

    @Override
    public RequestOtp read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String status = null;
      String message = null;
      // Default used when the key is absent or its value is null; such a 0 can't be told apart
      // from a real 0 in the JSON.
      int ref_no = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            status = statusAdapter.read(jsonReader);
            continue;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            continue;
          }
          case "ref_no": {
            // The null check above means the adapter never returns null here, so unboxing won't
            // throw.
            ref_no = ref_noAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RequestOtp(status, message, ref_no);
    }
  }

}
