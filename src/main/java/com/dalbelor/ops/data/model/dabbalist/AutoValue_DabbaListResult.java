/*
 * Wraps a dabba list response with its status, message and dev_message strings and maps it to and
 * from JSON through Gson. Reading accepts keys in any order and skips unknown keys and null
 * values. Any missing field is left null, so business_dabbas is null when the response carries no
 * list.
 */
package com.dalbelor.ops.data.model.dabbalist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DabbaListResult extends $AutoValue_DabbaListResult {

  /**
   * Passes the four values unchanged to $AutoValue_DabbaListResult.
   */
  AutoValue_DabbaListResult(
      final String status,
      final String message,
      final String dev_message,
      final DabbaList business_dabbas) {
    super(status, message, dev_message, business_dabbas);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DabbaListResult> {

    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> dev_messageAdapter;
    private final TypeAdapter<DabbaList> business_dabbasAdapter;

    public GsonTypeAdapter(Gson gson) {
      statusAdapter = gson.getAdapter(String.class);
      messageAdapter = gson.getAdapter(String.class);
      dev_messageAdapter = gson.getAdapter(String.class);
      // The nested list goes through whatever adapter this Gson resolves for DabbaList.
      // DabbaList.typeAdapter supplies AutoValue_DabbaList.GsonTypeAdapter for that purpose when
      // it is registered with Gson.
      business_dabbasAdapter = gson.getAdapter(DabbaList.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DabbaListResult object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("dev_message");
      dev_messageAdapter.write(jsonWriter, object.dev_message());
      jsonWriter.name("business_dabbas");
      business_dabbasAdapter.write(jsonWriter, object.business_dabbas());
      jsonWriter.endObject();
    }

    @Override
    public DabbaListResult read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String status = null;
      String message = null;
      String dev_message = null;
      DabbaList business_dabbas = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is consumed and ignored, so
        // {"status":"ok","business_dabbas":null} yields status ok and three nulls.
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
          case "business_dabbas": {
            business_dabbas = business_dabbasAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are dropped along with their full value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Whatever was collected, nulls included, is passed on to the constructor.
      return new AutoValue_DabbaListResult(
          status, 
          message, 
          dev_message, 
          business_dabbas);
    }
  }

}
