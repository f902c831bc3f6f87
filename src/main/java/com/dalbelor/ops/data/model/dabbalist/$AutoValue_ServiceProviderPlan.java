/*
 * Converts a service provider plan between JSON objects and the concrete plan type using Gson's
 * streaming API. The abstract class passes its eight values straight up the constructor chain. Its
 * nested adapter caches one delegate adapter per key and writes all eight keys in a fixed order.
 * When reading, it accepts keys in any order, skips unknown or null-valued ones, and builds an
 * AutoValue_ServiceProviderPlan from whatever was collected.
 */
package com.dalbelor.ops.data.model.dabbalist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Sits between the concrete AutoValue_ServiceProviderPlan and $$AutoValue_ServiceProviderPlan; it
 * adds no state and forwards every argument unchanged.
 */
abstract class $AutoValue_ServiceProviderPlan extends $$AutoValue_ServiceProviderPlan {

  $AutoValue_ServiceProviderPlan(
      int id,
      final String unique_id,
      final String plan_name,
      final String rental,
      final String speed,
      final String post_fup,
      final String download,
      final String upload) {
    super(id, unique_id, plan_name, rental, speed, post_fup, download, upload);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ServiceProviderPlan> {

    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> unique_idAdapter;
    private final TypeAdapter<String> plan_nameAdapter;
    private final TypeAdapter<String> rentalAdapter;
    private final TypeAdapter<String> speedAdapter;
    private final TypeAdapter<String> post_fupAdapter;
    private final TypeAdapter<String> downloadAdapter;
    private final TypeAdapter<String> uploadAdapter;

    /**
     * Each delegate is looked up once from the given Gson, so any adapters that Gson has
     * registered for Integer or String also apply here and no lookup is repeated per value.
     */
    public GsonTypeAdapter(Gson gson) {
      idAdapter = gson.getAdapter(Integer.class);
      unique_idAdapter = gson.getAdapter(String.class);
      plan_nameAdapter = gson.getAdapter(String.class);
      rentalAdapter = gson.getAdapter(String.class);
      speedAdapter = gson.getAdapter(String.class);
      post_fupAdapter = gson.getAdapter(String.class);
      downloadAdapter = gson.getAdapter(String.class);
      uploadAdapter = gson.getAdapter(String.class);
    }

    /**
     * Emits every key even when its value is null; the int id is boxed to Integer for its adapter.
     */
    @Override
    public void write(JsonWriter jsonWriter, ServiceProviderPlan object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("unique_id");
      unique_idAdapter.write(jsonWriter, object.unique_id());
      jsonWriter.name("plan_name");
      plan_nameAdapter.write(jsonWriter, object.plan_name());
      jsonWriter.name("rental");
      rentalAdapter.write(jsonWriter, object.rental());
      jsonWriter.name("speed");
      speedAdapter.write(jsonWriter, object.speed());
      jsonWriter.name("post_fup");
      post_fupAdapter.write(jsonWriter, object.post_fup());
      jsonWriter.name("download");
      downloadAdapter.write(jsonWriter, object.download());
      jsonWriter.name("upload");
      uploadAdapter.write(jsonWriter, object.upload());
      jsonWriter.endObject();
    }

    @Override
    public ServiceProviderPlan read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // These defaults hold when a key is absent or null: {"plan_name":"A"} yields id 0, plan_name
      // A and six null strings.
      int id = 0;
      String unique_id = null;
      String plan_name = null;
      String rental = null;
      String speed = null;
      String post_fup = null;
      String download = null;
      String upload = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed before the switch, so a JSON null for id leaves 0 instead of
        // reaching the unboxing assignment, and a null string keeps its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // A key seen twice overwrites the earlier value, so the last occurrence wins.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "unique_id": {
            unique_id = unique_idAdapter.read(jsonReader);
            break;
          }
          case "plan_name": {
            plan_name = plan_nameAdapter.read(jsonReader);
            break;
          }
          case "rental": {
            rental = rentalAdapter.read(jsonReader);
            break;
          }
          case "speed": {
            speed = speedAdapter.read(jsonReader);
            break;
          }
          case "post_fup": {
            post_fup = post_fupAdapter.read(jsonReader);
            break;
          }
          case "download": {
            download = downloadAdapter.read(jsonReader);
            break;
          }
          case "upload": {
            upload = uploadAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ServiceProviderPlan(
          id, 
          unique_id, 
          plan_name, 
          rental, 
          speed, 
          post_fup, 
          download, 
          upload);
    }
  }

}
