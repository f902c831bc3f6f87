/*
 * Middle layer of the Ribot hierarchy that adds a Gson TypeAdapter for objects shaped {"profile":
 * {...}}; the profile body is delegated to the Gson's Profile adapter.
 */
package com.dalbelor.ops.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Ribot extends $$AutoValue_Ribot {

  $AutoValue_Ribot(
      final Profile profile) {
    super(
        profile);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Ribot> {
    private final TypeAdapter<Profile> profileAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The Profile adapter is fetched once from the Gson passed in, so the same Gson
      // configuration handles the nested profile and its name.
      this.profileAdapter = gson.getAdapter(Profile.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Ribot object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("profile");
      profileAdapter.write(jsonWriter, object.profile());
      jsonWriter.endObject();
    }

    @Override
    public Ribot read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Profile profile = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null or absent profile leaves the local null, and the AutoValue_Ribot constructor
        // chain then throws "Null profile".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "profile":
            {
              profile = profileAdapter.read(jsonReader);
              break;
            }
          default:
            {
              // Other keys are skipped, so profile is the only key read.
              jsonReader.skipValue();
            }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Ribot(
          profile);
    }
  }
}
