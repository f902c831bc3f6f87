/*
 * Middle layer of the ServiceProvider hierarchy: its constructor forwards the single name to the
 * value base, and it supplies a Gson adapter that writes and reads that name.
 */
package com.dalbelor.ops.data.model.dabbalist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds the Gson adapter for ServiceProvider; its one key is "name".
 */
abstract class $AutoValue_ServiceProvider extends $$AutoValue_ServiceProvider {

  $AutoValue_ServiceProvider(
      final String name) {
    super(
        name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ServiceProvider> {
    private final TypeAdapter<String> nameAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The String adapter is taken once from the given Gson.
      this.nameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ServiceProvider object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.endObject();
    }

    @Override
    public ServiceProvider read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String name = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is skipped like a missing key, so name can still be null when it
        // reaches the AutoValue_ServiceProvider constructor.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "name":
            {
              name = nameAdapter.read(jsonReader);
              break;
            }
          default:
            {
              // Unknown keys are skipped whole, so objects with extra fields still parse.
              jsonReader.skipValue();
            }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ServiceProvider(
          name);
    }
  }
}
