/*
 * Holds two strings and maps them to and from a JSON object with the keys status and code through
 * a Gson adapter. The abstract class only forwards its two arguments to its superclass.
 */
package com.dalbelor.ops.data.model.dabbalist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DabbaStatus extends $$AutoValue_DabbaStatus {

  $AutoValue_DabbaStatus(
      final String status,
      final String code) {
    super(
        status,
        code);
  }

  /**
   * Both delegates are the String adapter of the Gson passed in. They are fetched once and reused
   * across calls.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DabbaStatus> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> codeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.codeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DabbaStatus object) throws IOException {
      // Unlike the larger records in this package, both keys are written even when a value is
      // null, which leaves the rendering of null to the writer and the String adapter.
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("code");
      codeAdapter.write(jsonWriter, object.code());
      jsonWriter.endObject();
    }

    @Override
    public DabbaStatus read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String status = null;
      String code = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped and leaves the field null, so {"status":null,"code":"x"} yields
        // status null and code "x". Unknown keys are skipped in the default branch.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "status":
            {
              status = statusAdapter.read(jsonReader);
              break;
            }
          case "code":
            {
              code = codeAdapter.read(jsonReader);
              break;
            }
          default:
            {
              jsonReader.skipValue();
            }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DabbaStatus(
          status,
          code);
    }
  }
}
