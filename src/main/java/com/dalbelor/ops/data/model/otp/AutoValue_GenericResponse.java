/*
 * Concrete GenericResponse plus the Gson TypeAdapter that writes its three strings as a JSON
 * object and reads them back. read accepts keys in any order and skips unknown keys and JSON
 * nulls. It then hands the collected values to the parent constructor, which throws if any of the
 * three is missing.
 */
package com.dalbelor.ops.data.model.otp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GenericResponse extends $AutoValue_GenericResponse {

  AutoValue_GenericResponse(
      String status,
      String message,
      String dev_message) {
    super(status, message, dev_message);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GenericResponse> {

    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> dev_messageAdapter;

    /**
     * Takes the three String delegates from the given Gson, so a custom String adapter registered
     * there applies to each field.
     */
    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.dev_messageAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, GenericResponse object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("dev_message");
      dev_messageAdapter.write(jsonWriter, object.dev_message());
      jsonWriter.endObject();
    }

    @Override
    public GenericResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String status = null;
      String message = null;
      String dev_message = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped and the local stays null, so the constructor call below then
        // throws NullPointerException, e.g. for {"dev_message":null}.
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
          case "dev_message": {
            dev_message = dev_messageAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Skips the whole value of an unknown key so the reader is left at the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GenericResponse(status, message, dev_message);
    }
  }

}
