/*
 * Holds a record of three integer ids and four strings and converts it to and from a JSON object
 * with Gson. The abstract class forwards its arguments to the superclass unchanged. The nested
 * adapter writes all seven keys in a fixed order, with no null guard on any of them, and reads
 * them back in any order, skipping unknown keys.
 */
package com.dalbelor.ops.data.model.dabbalist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SalesExecInfo extends $$AutoValue_SalesExecInfo {

  /**
   * The three ints come before the four strings. Swapping two ints or two strings would still
   * compile, so the order must match the superclass constructor.
   */
  $AutoValue_SalesExecInfo(
      final int id,
      final int role_id,
      final int reporting_manager_id,
      final String name,
      final String email,
      final String personal_mobile_number,
      final String issued_mobile_number) {
    super(
        id,
        role_id,
        reporting_manager_id,
        name,
        email,
        personal_mobile_number,
        issued_mobile_number);
  }

  /**
   * Fetches seven delegates once from the given Gson. The three Integer delegates convert between
   * boxed and primitive values on each call.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SalesExecInfo> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<Integer> role_idAdapter;
    private final TypeAdapter<Integer> reporting_manager_idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> personal_mobile_numberAdapter;
    private final TypeAdapter<String> issued_mobile_numberAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.role_idAdapter = gson.getAdapter(Integer.class);
      this.reporting_manager_idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.personal_mobile_numberAdapter = gson.getAdapter(String.class);
      this.issued_mobile_numberAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SalesExecInfo object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // id() returns an int that is boxed for the Integer adapter, so the numeric keys always
      // carry a number, including 0.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("role_id");
      role_idAdapter.write(jsonWriter, object.role_id());
      jsonWriter.name("reporting_manager_id");
      reporting_manager_idAdapter.write(jsonWriter, object.reporting_manager_id());
      // The four strings are written even when null; unlike BusinessDetails, none of them has a
      // null guard.
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.name("personal_mobile_number");
      personal_mobile_numberAdapter.write(jsonWriter, object.personal_mobile_number());
      jsonWriter.name("issued_mobile_number");
      issued_mobile_numberAdapter.write(jsonWriter, object.issued_mobile_number());
      jsonWriter.endObject();
    }

    @Override
    public SalesExecInfo read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // The int ids default to 0 when a key is missing or null, so after reading, 0 cannot be told
      // apart from absence. For example, {"id":5} gives role_id 0 and reporting_manager_id 0.
      int id = 0;
      int role_id = 0;
      int reporting_manager_id = 0;
      String name = null;
      String email = null;
      String personal_mobile_number = null;
      String issued_mobile_number = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping null tokens here keeps the Integer adapter from returning null. Unboxing that
        // null into an int local would throw a NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id":
            {
              // A value that is not an integer makes the Integer adapter throw, which aborts the
              // whole read.
              id = idAdapter.read(jsonReader);
              break;
            }
          case "role_id":
            {
              role_id = role_idAdapter.read(jsonReader);
              break;
            }
          case "reporting_manager_id":
            {
              reporting_manager_id = reporting_manager_idAdapter.read(jsonReader);
              break;
            }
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
          case "personal_mobile_number":
            {
              personal_mobile_number = personal_mobile_numberAdapter.read(jsonReader);
              break;
            }
          case "issued_mobile_number":
            {
              issued_mobile_number = issued_mobile_numberAdapter.read(jsonReader);
              break;
            }
          default:
            {
              // An unknown key is skipped with its entire value, which keeps the loop on the next
              // name.
              jsonReader.skipValue();
            }
        }
      }
      jsonReader.endObject();
      // read keeps no state of its own between calls and builds a new object each time, so one
      // adapter can serve many reads.
      return new AutoValue_SalesExecInfo(
          id,
          role_id,
          reporting_manager_id,
          name,
          email,
          personal_mobile_number,
          issued_mobile_number);
    }
  }
}
