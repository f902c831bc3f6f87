/*
 * Concrete WifiTestReport class plus a Gson TypeAdapter that converts reports to and from a JSON
 * object with keys signal, fspl, position_accuracy and coordinates. The adapter takes one delegate
 * adapter per property from the Gson instance at construction and reuses them on every read and
 * write.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagetwo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("all")
final class AutoValue_WifiTestReport extends $AutoValue_WifiTestReport {
  AutoValue_WifiTestReport(
      int signal,
      double fspl,
      double position_accuracy,
      String coordinates) {
    super(
        signal,
        fspl,
        position_accuracy,
        coordinates);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WifiTestReport> {
    private final TypeAdapter<Integer> signalAdapter;
    private final TypeAdapter<Double> fsplAdapter;
    private final TypeAdapter<Double> position_accuracyAdapter;
    private final TypeAdapter<String> coordinatesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.signalAdapter = gson.getAdapter(Integer.class);
      this.fsplAdapter = gson.getAdapter(Double.class);
      this.position_accuracyAdapter = gson.getAdapter(Double.class);
      this.coordinatesAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, WifiTestReport object) throws IOException {
      // All four keys are always written in fixed order.
      jsonWriter.beginObject();
      jsonWriter.name("signal");
      signalAdapter.write(jsonWriter, object.signal());
      jsonWriter.name("fspl");
      fsplAdapter.write(jsonWriter, object.fspl());
      jsonWriter.name("position_accuracy");
      position_accuracyAdapter.write(jsonWriter, object.position_accuracy());
      jsonWriter.name("coordinates");
      coordinatesAdapter.write(jsonWriter, object.coordinates());
      jsonWriter.endObject();
    }

    @Override
    public WifiTestReport read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // Defaults for keys that are absent or null: the numbers become 0, and coordinates becomes
      // null.
      int signal = 0;
      double fspl = 0;
      double position_accuracy = 0;
      String coordinates = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped and keeps the default, so a later unboxing of a delegate's result
        // never meets null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Key order in the input does not matter, and with duplicate keys the last value wins.
        switch (_name) {
          case "signal": {
            signal = signalAdapter.read(jsonReader);
            break;
          }
          case "fspl": {
            fspl = fsplAdapter.read(jsonReader);
            break;
          }
          case "position_accuracy": {
            position_accuracy = position_accuracyAdapter.read(jsonReader);
            break;
          }
          case "coordinates": {
            coordinates = coordinatesAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra JSON fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"signal":-60} gives fspl 0 and position_accuracy 0, but coordinates stays
      // null, so this call throws NullPointerException("Null coordinates").
      return new AutoValue_WifiTestReport(
          signal,
          fspl,
          position_accuracy,
          coordinates);
    }
  }

}
