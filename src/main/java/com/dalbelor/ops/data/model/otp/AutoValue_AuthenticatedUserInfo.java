/*
 * Concrete user-profile class plus the Gson TypeAdapter that converts it to and from a JSON
 * object. write emits each field under its own key, skipping reporting_manager_id when it is null.
 * read walks the object's keys in any order, fills local variables, then builds the instance, and
 * the parent constructor rejects missing required strings. Each field has its own delegate
 * adapter, fetched from the Gson passed in.
 */
package com.dalbelor.ops.data.model.otp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AuthenticatedUserInfo extends $AutoValue_AuthenticatedUserInfo {

  /**
   * Adds nothing of its own; passes all eleven values to the parent, which applies the null
   * checks.
   */
  AutoValue_AuthenticatedUserInfo(
      long id,
      long role_id,
      String name,
      String email,
      String personal_mobile_number,
      String issued_mobile_number,
      String employee_number,
      String payscale,
      String unique_id,
      String address,
      String reporting_manager_id) {
    super(id, role_id, name, email, personal_mobile_number, issued_mobile_number, employee_number, payscale, unique_id, address, reporting_manager_id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AuthenticatedUserInfo> {

    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Long> role_idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> personal_mobile_numberAdapter;
    private final TypeAdapter<String> issued_mobile_numberAdapter;
    private final TypeAdapter<String> employee_numberAdapter;
    private final TypeAdapter<String> payscaleAdapter;
    private final TypeAdapter<String> unique_idAdapter;
    private final TypeAdapter<String> addressAdapter;
    private final TypeAdapter<String> reporting_manager_idAdapter;

    /**
     * Fetches one delegate per field from the given Gson up front, so any custom String or Long
     * adapter registered there is used for that field.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.role_idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.personal_mobile_numberAdapter = gson.getAdapter(String.class);
      this.issued_mobile_numberAdapter = gson.getAdapter(String.class);
      this.employee_numberAdapter = gson.getAdapter(String.class);
      this.payscaleAdapter = gson.getAdapter(String.class);
      this.unique_idAdapter = gson.getAdapter(String.class);
      this.addressAdapter = gson.getAdapter(String.class);
      this.reporting_manager_idAdapter = gson.getAdapter(String.class);
    }

    /**
     * Writes keys in a fixed order, boxing the long ids for the Long adapters. object must be
     * non-null, since every accessor is called on it.
     */
    @Override
    public void write(JsonWriter jsonWriter, AuthenticatedUserInfo object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("role_id");
      role_idAdapter.write(jsonWriter, object.role_id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.name("personal_mobile_number");
      personal_mobile_numberAdapter.write(jsonWriter, object.personal_mobile_number());
      jsonWriter.name("issued_mobile_number");
      issued_mobile_numberAdapter.write(jsonWriter, object.issued_mobile_number());
      jsonWriter.name("employee_number");
      employee_numberAdapter.write(jsonWriter, object.employee_number());
      jsonWriter.name("payscale");
      payscaleAdapter.write(jsonWriter, object.payscale());
      jsonWriter.name("unique_id");
      unique_idAdapter.write(jsonWriter, object.unique_id());
      jsonWriter.name("address");
      addressAdapter.write(jsonWriter, object.address());
      // Leaves the key out instead of writing a JSON null; read skips a null anyway, so both
      // shapes read back as null.
      String value = object.reporting_manager_id();
      if (value != null) {
        jsonWriter.name("reporting_manager_id");
        reporting_manager_idAdapter.write(jsonWriter, object.reporting_manager_id());
      }
      jsonWriter.endObject();
    }

    /**
     * Expects the reader to be positioned at a JSON object. Unknown keys are skipped, and a later
     * duplicate key overwrites an earlier one. Throws NullPointerException from the parent
     * constructor when a required string is missing or null, e.g. an object without "email".
     */
    @Override
    public AuthenticatedUserInfo read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Absent or null ids stay at 0, so an object with no "id" key yields id 0 rather than an
      // error.
      long id = 0;
      long role_id = 0;
      String name = null;
      String email = null;
      String personal_mobile_number = null;
      String issued_mobile_number = null;
      String employee_number = null;
      String payscale = null;
      String unique_id = null;
      String address = null;
      String reporting_manager_id = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and ignored for every key, so the field keeps its default: 0
        // for the ids, null for the strings.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            // Unboxes the Long from the adapter; the null check above keeps this from receiving
            // null.
            id = idAdapter.read(jsonReader);
            continue;
          }
          case "role_id": {
            role_id = role_idAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            continue;
          }
          case "email": {
            email = emailAdapter.read(jsonReader);
            continue;
          }
          case "personal_mobile_number": {
            personal_mobile_number = personal_mobile_numberAdapter.read(jsonReader);
            continue;
          }
          case "issued_mobile_number": {
            issued_mobile_number = issued_mobile_numberAdapter.read(jsonReader);
            continue;
          }
          case "employee_number": {
            employee_number = employee_numberAdapter.read(jsonReader);
            continue;
          }
          case "payscale": {
            payscale = payscaleAdapter.read(jsonReader);
            continue;
          }
          case "unique_id": {
            unique_id = unique_idAdapter.read(jsonReader);
            continue;
          }
          case "address": {
            address = addressAdapter.read(jsonReader);
            continue;
          }
          case "reporting_manager_id": {
            reporting_manager_id = reporting_manager_idAdapter.read(jsonReader);
            continue;
          }
          // Skips the whole value of an unrecognized key, including nested objects or arrays, so
          // extra fields in the JSON don't break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Argument order must match the constructor's parameter order; swapping two string arguments
      // would still compile but store values under the wrong names.
      return new AutoValue_AuthenticatedUserInfo(id, role_id, name, email, personal_mobile_number, issued_mobile_number, employee_number, payscale, unique_id, address, reporting_manager_id);
    }
  }

}
