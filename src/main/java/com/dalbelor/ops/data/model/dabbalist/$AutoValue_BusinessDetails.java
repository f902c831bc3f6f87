/*
 * Holds a record of fifteen values and converts it to and from a JSON object with Gson. The
 * abstract class only passes its constructor arguments to its superclass, and the nested adapter
 * does the JSON work. When the adapter is built, it fetches one delegate adapter per field from
 * the Gson instance. write emits the keys in a fixed order. read collects named values into locals
 * in any order and then builds an AutoValue_BusinessDetails. On write, five fields are left out
 * entirely when null, while the other ten are handed to their delegate adapter even when null.
 */
package com.dalbelor.ops.data.model.dabbalist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbelor.ops.data.model.dabbadetails.KYCImages;
import com.dalbelor.ops.data.model.dabbadetails.LocationType;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Passes its fifteen arguments unchanged to the superclass constructor. The order must match the
 * superclass parameter list, because many neighbouring parameters share the String type and a swap
 * would still compile.
 */
abstract class $AutoValue_BusinessDetails extends $$AutoValue_BusinessDetails {

  $AutoValue_BusinessDetails(
      final int id,
      final String unique_id,
      final String owner_name,
      final String business_name,
      final String phone,
      final String alternate_phone,
      final String landmark,
      final String address,
      final String lat_long,
      final String comments,
      final String locality,
      final String sub_locality,
      final String postalcode,
      final LocationType location_type,
      final ArrayList<KYCImages> documents) {
    super(
        id,
        unique_id,
        owner_name,
        business_name,
        phone,
        alternate_phone,
        landmark,
        address,
        lat_long,
        comments,
        locality,
        sub_locality,
        postalcode,
        location_type,
        documents);
  }

  /**
   * Each instance is bound to the Gson that built it. Every delegate comes from that Gson, so any
   * adapters registered there for String, LocationType or the KYCImages list are used here as
   * well.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BusinessDetails> {
    /**
     * Boxed Integer adapter: write boxes the int from id(), and read's result is unboxed into an
     * int local.
     */
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> unique_idAdapter;
    private final TypeAdapter<String> owner_nameAdapter;
    private final TypeAdapter<String> business_nameAdapter;
    private final TypeAdapter<String> phoneAdapter;
    private final TypeAdapter<String> alternate_phoneAdapter;
    private final TypeAdapter<String> landmarkAdapter;
    private final TypeAdapter<String> addressAdapter;
    private final TypeAdapter<String> lat_longAdapter;
    private final TypeAdapter<String> commentsAdapter;
    private final TypeAdapter<String> localityAdapter;
    private final TypeAdapter<String> sub_localityAdapter;
    private final TypeAdapter<String> postalcodeAdapter;
    private final TypeAdapter<LocationType> location_typeAdapter;
    private final TypeAdapter<ArrayList<KYCImages>> documentsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.unique_idAdapter = gson.getAdapter(String.class);
      this.owner_nameAdapter = gson.getAdapter(String.class);
      this.business_nameAdapter = gson.getAdapter(String.class);
      this.phoneAdapter = gson.getAdapter(String.class);
      this.alternate_phoneAdapter = gson.getAdapter(String.class);
      this.landmarkAdapter = gson.getAdapter(String.class);
      this.addressAdapter = gson.getAdapter(String.class);
      this.lat_longAdapter = gson.getAdapter(String.class);
      this.commentsAdapter = gson.getAdapter(String.class);
      this.localityAdapter = gson.getAdapter(String.class);
      this.sub_localityAdapter = gson.getAdapter(String.class);
      this.postalcodeAdapter = gson.getAdapter(String.class);
      this.location_typeAdapter = gson.getAdapter(LocationType.class);
      // The anonymous TypeToken subclass keeps the generic element type, so list items are read as
      // KYCImages instead of through the raw ArrayList type.
      this.documentsAdapter = gson.getAdapter(new TypeToken<ArrayList<KYCImages>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, BusinessDetails object) throws IOException {
      // Keys are written in the order below whatever order they arrived in. read accepts any
      // order, so changing this sequence changes only the output text.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("unique_id");
      unique_idAdapter.write(jsonWriter, object.unique_id());
      jsonWriter.name("owner_name");
      owner_nameAdapter.write(jsonWriter, object.owner_name());
      jsonWriter.name("business_name");
      business_nameAdapter.write(jsonWriter, object.business_name());
      jsonWriter.name("phone");
      phoneAdapter.write(jsonWriter, object.phone());
      // When alternate_phone is null, neither the name nor a value is written, so the key is
      // absent. By contrast, phone above is handed to its adapter even when null.
      if (object.alternate_phone() != null) {
        jsonWriter.name("alternate_phone");
        alternate_phoneAdapter.write(jsonWriter, object.alternate_phone());
      }
      jsonWriter.name("landmark");
      landmarkAdapter.write(jsonWriter, object.landmark());
      jsonWriter.name("address");
      addressAdapter.write(jsonWriter, object.address());
      jsonWriter.name("lat_long");
      lat_longAdapter.write(jsonWriter, object.lat_long());
      if (object.comments() != null) {
        jsonWriter.name("comments");
        commentsAdapter.write(jsonWriter, object.comments());
      }
      jsonWriter.name("locality");
      localityAdapter.write(jsonWriter, object.locality());
      if (object.sub_locality() != null) {
        jsonWriter.name("sub_locality");
        sub_localityAdapter.write(jsonWriter, object.sub_locality());
      }
      jsonWriter.name("postalcode");
      postalcodeAdapter.write(jsonWriter, object.postalcode());
      if (object.location_type() != null) {
        jsonWriter.name("location_type");
        location_typeAdapter.write(jsonWriter, object.location_type());
      }
      // A non-null list is written as a JSON array, with each element going through whatever
      // adapter the Gson instance supplies for KYCImages.
      if (object.documents() != null) {
        jsonWriter.name("documents");
        documentsAdapter.write(jsonWriter, object.documents());
      }
      jsonWriter.endObject();
    }

    @Override
    public BusinessDetails read(JsonReader jsonReader) throws IOException {
      // Throws unless the next token starts an object, so a top-level null or array is rejected
      // here instead of being returned as null.
      jsonReader.beginObject();
      // These defaults stand in for missing keys: id stays 0 and every other field stays null when
      // its key is absent or holds JSON null.
      int id = 0;
      String unique_id = null;
      String owner_name = null;
      String business_name = null;
      String phone = null;
      String alternate_phone = null;
      String landmark = null;
      String address = null;
      String lat_long = null;
      String comments = null;
      String locality = null;
      String sub_locality = null;
      String postalcode = null;
      LocationType location_type = null;
      ArrayList<KYCImages> documents = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed before the switch, so no delegate ever sees a null token and
        // the field keeps its default. For example, {"id":null,"phone":"x"} yields id 0 and phone
        // "x".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Each matched key overwrites its local, so if a key repeats, the last value wins.
        switch (_name) {
          case "id":
            {
              id = idAdapter.read(jsonReader);
              break;
            }
          case "unique_id":
            {
              unique_id = unique_idAdapter.read(jsonReader);
              break;
            }
          case "owner_name":
            {
              owner_name = owner_nameAdapter.read(jsonReader);
              break;
            }
          case "business_name":
            {
              business_name = business_nameAdapter.read(jsonReader);
              break;
            }
          case "phone":
            {
              phone = phoneAdapter.read(jsonReader);
              break;
            }
          case "alternate_phone":
            {
              alternate_phone = alternate_phoneAdapter.read(jsonReader);
              break;
            }
          case "landmark":
            {
              landmark = landmarkAdapter.read(jsonReader);
              break;
            }
          case "address":
            {
              address = addressAdapter.read(jsonReader);
              break;
            }
          case "lat_long":
            {
              lat_long = lat_longAdapter.read(jsonReader);
              break;
            }
          case "comments":
            {
              comments = commentsAdapter.read(jsonReader);
              break;
            }
          case "locality":
            {
              locality = localityAdapter.read(jsonReader);
              break;
            }
          case "sub_locality":
            {
              sub_locality = sub_localityAdapter.read(jsonReader);
              break;
            }
          case "postalcode":
            {
              postalcode = postalcodeAdapter.read(jsonReader);
              break;
            }
          case "location_type":
            {
              location_type = location_typeAdapter.read(jsonReader);
              break;
            }
          case "documents":
            {
              documents = documentsAdapter.read(jsonReader);
              break;
            }
          default:
            {
              // An unknown key is skipped together with its whole value, including nested objects
              // or arrays, so the loop stays aligned on the next name.
              jsonReader.skipValue();
            }
        }
      }
      // Consumes the closing brace; this only succeeds once the loop has read every name in the
      // object.
      jsonReader.endObject();
      // read itself requires no key to be present. An empty object {} reaches this call with id 0
      // and fourteen nulls.
      return new AutoValue_BusinessDetails(
          id,
          unique_id,
          owner_name,
          business_name,
          phone,
          alternate_phone,
          landmark,
          address,
          lat_long,
          comments,
          locality,
          sub_locality,
          postalcode,
          location_type,
          documents);
    }
  }
}
