/*
 * Provides the concrete answered-question value plus the Gson adapter that turns it into and out
 * of a JSON object. The adapter looks up one Integer or String adapter per field from the Gson
 * instance once. write then emits the fields in a fixed order, and read collects them by name into
 * locals before calling the constructor. The constructor is reached only after the whole object is
 * read, so a missing required string surfaces as NullPointerException at the end rather than
 * mid-parse.
 */
package com.dalbelor.ops.data.model.checklistquestions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AnsweredQuestion extends $AutoValue_AnsweredQuestion {
  AutoValue_AnsweredQuestion(
      final int id, 
      final String business_dabba_id, 
      final int question_id, 
      final int answered, 
      final String original_question, 
      final String notes) {
    super(id, business_dabba_id, question_id, answered, original_question, notes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AnsweredQuestion> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> business_dabba_idAdapter;
    private final TypeAdapter<Integer> question_idAdapter;
    private final TypeAdapter<Integer> answeredAdapter;
    private final TypeAdapter<String> original_questionAdapter;
    private final TypeAdapter<String> notesAdapter;
    /**
     * Adapters are looked up once here and reused for every read and write. Whatever the Gson
     * instance holds for Integer and String therefore decides each field's JSON form.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.business_dabba_idAdapter = gson.getAdapter(String.class);
      this.question_idAdapter = gson.getAdapter(Integer.class);
      this.answeredAdapter = gson.getAdapter(Integer.class);
      this.original_questionAdapter = gson.getAdapter(String.class);
      this.notesAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final AnsweredQuestion object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("business_dabba_id");
      business_dabba_idAdapter.write(jsonWriter, object.business_dabba_id());
      jsonWriter.name("question_id");
      question_idAdapter.write(jsonWriter, object.question_id());
      jsonWriter.name("answered");
      answeredAdapter.write(jsonWriter, object.answered());
      jsonWriter.name("original_question");
      original_questionAdapter.write(jsonWriter, object.original_question());
      // notes is written only when non-null. A JSON object with no notes key reads back as null,
      // so the result equals the original.
      if (object.notes() != null) {
        jsonWriter.name("notes");
        notesAdapter.write(jsonWriter, object.notes());
      }
      jsonWriter.endObject();
    }

    @Override
    public AnsweredQuestion read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      int id = 0;
      String business_dabba_id = null;
      int question_id = 0;
      int answered = 0;
      String original_question = null;
      String notes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is skipped, leaving the local at its default: 0 for the ints and
        // null for the strings. For example, "question_id": null yields question_id 0, while
        // "original_question": null ends in a NullPointerException at construction.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id":  {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "business_dabba_id":  {
            business_dabba_id = business_dabba_idAdapter.read(jsonReader);
            break;
          }
          case "question_id":  {
            question_id = question_idAdapter.read(jsonReader);
            break;
          }
          case "answered":  {
            answered = answeredAdapter.read(jsonReader);
            break;
          }
          case "original_question":  {
            original_question = original_questionAdapter.read(jsonReader);
            break;
          }
          case "notes":  {
            notes = notesAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are consumed and ignored. A repeated key overwrites the earlier value.
          default:  {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AnsweredQuestion(id, business_dabba_id, question_id, answered, original_question, notes);
    }
  }

}
