/*
 * Adds JSON conversion for KYCImages through a nested Gson TypeAdapter, while the constructor
 * passes values to the superclass that stores them. The adapter maps id and business_id through
 * Gson's Integer adapter, boxing on write and unboxing on read. The three strings go through the
 * String adapter. read ends by building the Parcelable AutoValue_KYCImages.
 */
package com.dalbelor.ops.data.model.dabbadetails;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_KYCImages extends $$AutoValue_KYCImages {

  $AutoValue_KYCImages(
      final int id,
      final int business_id,
      final String file_path,
      final String unique_id,
      final String document_type) {
    super(
      id,
      business_id,
      file_path,
      unique_id,
      document_type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<KYCImages> {

    /**
     * These use Integer rather than int because a TypeAdapter works on object types.
     */
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<Integer> business_idAdapter;
    private final TypeAdapter<String> file_pathAdapter;
    private final TypeAdapter<String> unique_idAdapter;
    private final TypeAdapter<String> document_typeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.business_idAdapter = gson.getAdapter(Integer.class);
      this.file_pathAdapter = gson.getAdapter(String.class);
      this.unique_idAdapter = gson.getAdapter(String.class);
      this.document_typeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, KYCImages object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The int accessors are boxed to Integer for the delegate, so the ids are never written as
      // null.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("business_id");
      business_idAdapter.write(jsonWriter, object.business_id());
      jsonWriter.name("file_path");
      file_pathAdapter.write(jsonWriter, object.file_path());
      jsonWriter.name("unique_id");
      unique_idAdapter.write(jsonWriter, object.unique_id());
      jsonWriter.name("document_type");
      document_typeAdapter.write(jsonWriter, object.document_type());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked", "IfCanBeTernary"})
    public KYCImages read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // The ints default to 0, so an object with no id, or a null id, reads as id 0. A missing
      // string key leaves null, which fails in the constructor.
      int id = 0;
      int business_id = 0;
      String file_path = null;
      String unique_id = null;
      String document_type = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            // Unboxing is reached only for non-null values, because nulls are skipped above.
            id = idAdapter.read(jsonReader);
            continue;
          }
          case "business_id": {
            business_id = business_idAdapter.read(jsonReader);
            continue;
          }
          case "file_path": {
            file_path = file_pathAdapter.read(jsonReader);
            continue;
          }
          case "unique_id": {
            unique_id = unique_idAdapter.read(jsonReader);
            continue;
          }
          case "document_type": {
            document_type = document_typeAdapter.read(jsonReader);
            continue;
          }
          // Skips an unrecognised key's value so the loop can read the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Throws NullPointerException if file_path, unique_id or document_type was absent or null.
      return new AutoValue_KYCImages(
          id,
          business_id,
          file_path,
          unique_id,
          document_type);
    }
  }
}
