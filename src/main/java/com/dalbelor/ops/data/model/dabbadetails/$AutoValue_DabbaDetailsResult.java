/*
 * Adds JSON conversion to DabbaDetailsResult through a nested Gson TypeAdapter, while the
 * constructor passes values straight to the class that stores and checks them. The adapter gets
 * one delegate per field from Gson once and writes a five-key object in a fixed order. It reads
 * the keys in any order into locals, then builds an AutoValue_DabbaDetailsResult, so every read
 * yields the Parcelable form.
 */
package com.dalbelor.ops.data.model.dabbadetails;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;

import java.io.IOException;

abstract class $AutoValue_DabbaDetailsResult extends $$AutoValue_DabbaDetailsResult {

  $AutoValue_DabbaDetailsResult(
      final String status,
      final String message,
      final String dev_message,
      final String base_url,
      final DabbaInfo dabba) {
    super(
      status,
      message,
      dev_message,
      base_url,
      dabba);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DabbaDetailsResult> {

    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> dev_messageAdapter;
    private final TypeAdapter<String> base_urlAdapter;
    private final TypeAdapter<DabbaInfo> dabbaAdapter;

    /**
     * DabbaInfo is converted by whichever adapter this Gson instance supplies for that class.
     */
    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.dev_messageAdapter = gson.getAdapter(String.class);
      this.base_urlAdapter = gson.getAdapter(String.class);
      this.dabbaAdapter = gson.getAdapter(DabbaInfo.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DabbaDetailsResult object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("dev_message");
      dev_messageAdapter.write(jsonWriter, object.dev_message());
      jsonWriter.name("base_url");
      base_urlAdapter.write(jsonWriter, object.base_url());
      jsonWriter.name("dabba");
      dabbaAdapter.write(jsonWriter, object.dabba());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked", "IfCanBeTernary"})
    public DabbaDetailsResult read(JsonReader jsonReader) throws IOException {
      // Requires the next token to open an object. The locals start null and fill as keys arrive,
      // and the last of any duplicate keys wins.
      jsonReader.beginObject();
      String status = null;
      String message = null;
      String dev_message = null;
      String base_url = null;
      DabbaInfo dabba = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, which leaves the field null, so the constructor
        // below then throws NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            status = statusAdapter.read(jsonReader);
            continue;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            continue;
          }
          case "dev_message": {
            dev_message = dev_messageAdapter.read(jsonReader);
            continue;
          }
          case "base_url": {
            base_url = base_urlAdapter.read(jsonReader);
            continue;
          }
          case "dabba": {
            dabba = dabbaAdapter.read(jsonReader);
            continue;
          }
          // Skips an unrecognised key's value so the reader moves on to the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Runs only after the closing brace. If any of the five keys is missing or null, this
      // throws; a response without base_url is one example.
      return new AutoValue_DabbaDetailsResult(
          status,
          message,
          dev_message,
          base_url,
          dabba);
    }
  }
}
