/*
 * Provides the concrete checklist-question value plus a Gson adapter that maps it to and from a
 * JSON object with seven keys. Scalars use the Gson instance's Integer and String adapters. answer
 * uses a list adapter obtained through a TypeToken, which reads each element with whatever adapter
 * that Gson holds for AnsweredQuestion. read gathers keys into locals in any order and builds the
 * value once the object ends, so nested answer objects are parsed fully first.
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

final class AutoValue_Questions extends $AutoValue_Questions {
  AutoValue_Questions(
      final int id, 
      final String unique_id, 
      final String question, 
      final String category_code, 
      final int stage, 
      final int is_active, 
      final ArrayList<AnsweredQuestion> answer) {
    super(id, unique_id, question, category_code, stage, is_active, answer);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Questions> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> unique_idAdapter;
    private final TypeAdapter<String> questionAdapter;
    private final TypeAdapter<String> category_codeAdapter;
    private final TypeAdapter<Integer> stageAdapter;
    private final TypeAdapter<Integer> is_activeAdapter;
    private final TypeAdapter<ArrayList<AnsweredQuestion>> answerAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.unique_idAdapter = gson.getAdapter(String.class);
      this.questionAdapter = gson.getAdapter(String.class);
      this.category_codeAdapter = gson.getAdapter(String.class);
      this.stageAdapter = gson.getAdapter(Integer.class);
      this.is_activeAdapter = gson.getAdapter(Integer.class);
      // The anonymous TypeToken subclass keeps the generic element type at runtime. With
      // ArrayList.class alone, Gson would not know the elements are AnsweredQuestion.
      this.answerAdapter = gson.getAdapter(new TypeToken<ArrayList<AnsweredQuestion>>() {});
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Questions object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("unique_id");
      unique_idAdapter.write(jsonWriter, object.unique_id());
      jsonWriter.name("question");
      questionAdapter.write(jsonWriter, object.question());
      jsonWriter.name("category_code");
      category_codeAdapter.write(jsonWriter, object.category_code());
      jsonWriter.name("stage");
      stageAdapter.write(jsonWriter, object.stage());
      jsonWriter.name("is_active");
      is_activeAdapter.write(jsonWriter, object.is_active());
      // answer is left out when null, so reading the output back gives null again. An empty list
      // is written as [] and reads back as an empty list.
      if (object.answer() != null) {
        jsonWriter.name("answer");
        answerAdapter.write(jsonWriter, object.answer());
      }
      jsonWriter.endObject();
    }

    @Override
    public Questions read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      int id = 0;
      String unique_id = null;
      String question = null;
      String category_code = null;
      int stage = 0;
      int is_active = 0;
      ArrayList<AnsweredQuestion> answer = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped. For answer this yields null, for stage or is_active it yields
        // 0, and for unique_id, question or category_code it leads to a NullPointerException from
        // the constructor.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id":  {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "unique_id":  {
            unique_id = unique_idAdapter.read(jsonReader);
            break;
          }
          case "question":  {
            question = questionAdapter.read(jsonReader);
            break;
          }
          case "category_code":  {
            category_code = category_codeAdapter.read(jsonReader);
            break;
          }
          case "stage":  {
            stage = stageAdapter.read(jsonReader);
            break;
          }
          case "is_active":  {
            is_active = is_activeAdapter.read(jsonReader);
            break;
          }
          case "answer":  {
            // The whole nested array is consumed here, with each element parsed into an
            // AnsweredQuestion before the outer loop continues.
            answer = answerAdapter.read(jsonReader);
            break;
          }
          default:  {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"id":3,"unique_id":"q3","question":"Q?","category_code":"c"} with no stage,
      // is_active or answer builds a Questions with stage 0, is_active 0 and answer null.
      return new AutoValue_Questions(id, unique_id, question, category_code, stage, is_active, answer);
    }
  }

}
