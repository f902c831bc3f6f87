/*
 * Middle layer of the Name hierarchy that adds a Gson TypeAdapter; its constructor only forwards
 * to the value base. Name.typeAdapter creates this adapter, which writes an object with the keys
 * first and last and reads such an object back into an AutoValue_Name.
 */
package com.dalbelor.ops.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Name extends $$AutoValue_Name {

  $AutoValue_Name(
      final String first,
      final String last) {
    super(
        first,
        last);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Name> {
    private final TypeAdapter<String> firstAdapter;
    private final TypeAdapter<String> lastAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Both adapters come from the same Gson, so any String adapter registered there applies to
      // both fields.
      this.firstAdapter = gson.getAdapter(String.class);
      this.lastAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Name object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("first");
      firstAdapter.write(jsonWriter, object.first());
      jsonWriter.name("last");
      lastAdapter.write(jsonWriter, object.last());
      jsonWriter.endObject();
    }

    @Override
    public Name read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String first = null;
      String last = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, which leaves that field null. For example,
        // {"first":null,"last":"X"} ends in the constructor's "Null first" exception rather than
        // producing a Name.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "first":
            {
              first = firstAdapter.read(jsonReader);
              break;
            }
          case "last":
            {
              last = lastAdapter.read(jsonReader);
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
      // A missing key also leaves its local null, so the value base's null checks reject
      // incomplete JSON.
      return new AutoValue_Name(
          first,
          last);
    }
  }
}
