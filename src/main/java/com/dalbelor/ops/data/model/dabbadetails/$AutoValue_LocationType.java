/*
 * Adds a Gson TypeAdapter for LocationType that writes a single location_type key and reads it
 * back, ignoring other keys. The constructor only forwards to the superclass that stores the
 * field, and read builds AutoValue_LocationType.
 */
package com.dalbelor.ops.data.model.dabbadetails;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LocationType extends $$AutoValue_LocationType {

  $AutoValue_LocationType(
      final String location_type) {
    super(
      location_type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LocationType> {

    private final TypeAdapter<String> location_typeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.location_typeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LocationType object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("location_type");
      location_typeAdapter.write(jsonWriter, object.location_type());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked", "IfCanBeTernary"})
    public LocationType read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String location_type = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped, which leaves the local null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "location_type": {
            location_type = location_typeAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Throws NullPointerException when the key was absent or null, for example when reading {}
      // or {"location_type": null}.
      return new AutoValue_LocationType(
          location_type);
    }
  }
}
