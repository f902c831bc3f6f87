/*
 * Middle layer of the Profile hierarchy that adds a Gson TypeAdapter and forwards its constructor
 * to the value base. The adapter takes one sub-adapter per property from the Gson it is built
 * with, so the nested name goes through that Gson's adapter for Name. read gathers properties in
 * any key order into locals and hands them to AutoValue_Profile, whose constructor enforces the
 * required fields.
 */
package com.dalbelor.ops.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

abstract class $AutoValue_Profile extends $$AutoValue_Profile {

  $AutoValue_Profile(
      final Name name,
      final String email,
      final String bio,
      final String avatar,
      final Date dateOfBirth,
      final String hexColor) {
    super(
        name,
        email,
        bio,
        avatar,
        dateOfBirth,
        hexColor);
  }

  /**
   * dateOfBirth goes through the Gson instance's Date adapter, so it follows the date format set
   * on that Gson.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Profile> {
    private final TypeAdapter<Name> nameAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> bioAdapter;
    private final TypeAdapter<String> avatarAdapter;
    private final TypeAdapter<Date> dateOfBirthAdapter;
    private final TypeAdapter<String> hexColorAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Adapters are looked up once, when this adapter is constructed, not on each read or write.
      this.nameAdapter = gson.getAdapter(Name.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.bioAdapter = gson.getAdapter(String.class);
      this.avatarAdapter = gson.getAdapter(String.class);
      this.dateOfBirthAdapter = gson.getAdapter(Date.class);
      this.hexColorAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Profile object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      // bio and avatar are written only when non-null.
      if (object.bio() != null) {
        jsonWriter.name("bio");
        bioAdapter.write(jsonWriter, object.bio());
      }
      if (object.avatar() != null) {
        jsonWriter.name("avatar");
        avatarAdapter.write(jsonWriter, object.avatar());
      }
      jsonWriter.name("dateOfBirth");
      dateOfBirthAdapter.write(jsonWriter, object.dateOfBirth());
      jsonWriter.name("hexColor");
      hexColorAdapter.write(jsonWriter, object.hexColor());
      jsonWriter.endObject();
    }

    @Override
    public Profile read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      Name name = null;
      String email = null;
      String bio = null;
      String avatar = null;
      Date dateOfBirth = null;
      String hexColor = null;
      // Keys may arrive in any order. A repeated key keeps its last value because each case simply
      // overwrites the local.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and ignored, so a null bio or avatar reads the same as an
        // absent key, while a null required field fails at the constructor.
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
          case "email":
            {
              email = emailAdapter.read(jsonReader);
              break;
            }
          case "bio":
            {
              bio = bioAdapter.read(jsonReader);
              break;
            }
          case "avatar":
            {
              avatar = avatarAdapter.read(jsonReader);
              break;
            }
          case "dateOfBirth":
            {
              dateOfBirth = dateOfBirthAdapter.read(jsonReader);
              break;
            }
          case "hexColor":
            {
              hexColor = hexColorAdapter.read(jsonReader);
              break;
            }
          default:
            {
              // Unrecognised keys are skipped whole, nested objects included.
              jsonReader.skipValue();
            }
        }
      }
      jsonReader.endObject();
      // With required keys missing, this throws a NullPointerException that names the first one in
      // constructor order. For example, JSON holding only email fails with "Null name".
      return new AutoValue_Profile(
          name,
          email,
          bio,
          avatar,
          dateOfBirth,
          hexColor);
    }
  }
}
