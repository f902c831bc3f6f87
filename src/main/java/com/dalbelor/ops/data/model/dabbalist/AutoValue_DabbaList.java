/*
 * Carries one page of dabba records with its paging counters and converts it to and from JSON with
 * Gson. The adapter writes current_page, last_page, total and data in that order. It reads keys in
 * any order, leaving the counters at 0 and data at null when a key is missing or null.
 */
package com.dalbelor.ops.data.model.dabbalist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

final class AutoValue_DabbaList extends $AutoValue_DabbaList {

  AutoValue_DabbaList(
      int current_page,
      int last_page,
      int total,
      final ArrayList<DabbaInfo> data) {
    super(current_page, last_page, total, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DabbaList> {

    private final TypeAdapter<Integer> current_pageAdapter;
    private final TypeAdapter<Integer> last_pageAdapter;
    private final TypeAdapter<Integer> totalAdapter;
    private final TypeAdapter<ArrayList<DabbaInfo>> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      current_pageAdapter = gson.getAdapter(Integer.class);
      last_pageAdapter = gson.getAdapter(Integer.class);
      totalAdapter = gson.getAdapter(Integer.class);
      // The anonymous TypeToken subclass keeps the ArrayList<DabbaInfo> type argument at runtime,
      // so Gson resolves the list elements as DabbaInfo.
      dataAdapter = gson.getAdapter(new TypeToken<ArrayList<DabbaInfo>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, DabbaList object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("current_page");
      current_pageAdapter.write(jsonWriter, object.current_page());
      jsonWriter.name("last_page");
      last_pageAdapter.write(jsonWriter, object.last_page());
      jsonWriter.name("total");
      totalAdapter.write(jsonWriter, object.total());
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public DabbaList read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Counters default to 0, so a response lacking last_page reads as last_page 0 rather than
      // failing.
      int current_page = 0;
      int last_page = 0;
      int total = 0;
      ArrayList<DabbaInfo> data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here keeps JSON nulls away from the unboxing of the int counters and
        // leaves data null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "current_page": {
            current_page = current_pageAdapter.read(jsonReader);
            break;
          }
          case "last_page": {
            last_page = last_pageAdapter.read(jsonReader);
            break;
          }
          case "total": {
            total = totalAdapter.read(jsonReader);
            break;
          }
          case "data": {
            // An empty JSON array yields an empty list, unlike a missing or null data key, which
            // leaves data null.
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DabbaList(
          current_page, 
          last_page, 
          total, 
          data);
    }
  }

}
