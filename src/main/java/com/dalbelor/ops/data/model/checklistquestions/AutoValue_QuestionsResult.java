/*
 * Holds a questions response made of status, message, dev_message and a list of Questions, and
 * converts it to and from JSON with Gson. The constructor only hands its four values to the
 * superclass. The nested adapter fetches one delegate adapter per field when it is built. write
 * then emits an object with the four keys in a fixed order. read accepts the keys in any order and
 * builds the result only after the closing brace.
 */
package com.dalbelor.ops.data.model.checklistquestions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

final class AutoValue_QuestionsResult extends $AutoValue_QuestionsResult {
  AutoValue_QuestionsResult(
      String status,
      String message,
      String dev_message,
      ArrayList<Questions> data) {
    super(status, message, dev_message, data);
  }

  /**
   * QuestionsResult.typeAdapter returns one of these, so each field is converted by whatever
   * adapter the given Gson instance supplies for that field's type.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<QuestionsResult> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> dev_messageAdapter;
    private final TypeAdapter<ArrayList<Questions>> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.dev_messageAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass keeps the ArrayList<Questions> element type at runtime,
      // so the list adapter knows its elements are Questions.
      this.dataAdapter = gson.getAdapter(new TypeToken<ArrayList<Questions>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, QuestionsResult object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("dev_message");
      dev_messageAdapter.write(jsonWriter, object.dev_message());
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings({"unchecked", "IfCanBeTernary"})
    public QuestionsResult read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String status = null;
      String message = null;
      String dev_message = null;
      ArrayList<Questions> data = null;
      // Walks every name in the object. A key that appears twice keeps its last value, and a key
      // that never appears leaves its local at null.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed without calling the field's adapter, so that field stays null.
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
          case "data": {
            data = dataAdapter.read(jsonReader);
            continue;
          }
          // An unknown key's value must be skipped, or the next nextName call would meet a value
          // instead of a name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the caller's reader sits just past this object.
      jsonReader.endObject();
      return new AutoValue_QuestionsResult(
          status,
          message,
          dev_message,
          data);
    }
  }
}
