/*
 * Provides the concrete upload-result value plus a Gson adapter that writes it as a four-key JSON
 * object and reads it back by key. read fills local variables as keys arrive, in any order, then
 * hands them to the constructor. The constructor throws NullPointerException if status, message,
 * dev_message or document was absent or null. The document is written and read through whatever
 * adapter the given Gson holds for KYCImages.
 */
package com.dalbelor.ops.data.model.checklistquestions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dalbelor.ops.data.model.dabbadetails.KYCImages;

import java.io.IOException;

final class AutoValue_ImageUploadResult extends $AutoValue_ImageUploadResult {
  AutoValue_ImageUploadResult(
      final String status, 
      final String message, 
      final String dev_message, 
      final KYCImages document) {
    super(status, message, dev_message, document);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ImageUploadResult> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> dev_messageAdapter;
    private final TypeAdapter<KYCImages> documentAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.dev_messageAdapter = gson.getAdapter(String.class);
      this.documentAdapter = gson.getAdapter(KYCImages.class);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ImageUploadResult object) throws IOException {
      // All four keys are written unconditionally, because the constructor guarantees that none of
      // them is null.
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("dev_message");
      dev_messageAdapter.write(jsonWriter, object.dev_message());
      jsonWriter.name("document");
      documentAdapter.write(jsonWriter, object.document());
      jsonWriter.endObject();
    }

    @Override
    public ImageUploadResult read(final JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String status = null;
      String message = null;
      String dev_message = null;
      KYCImages document = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped without storing anything, so it is treated exactly like an absent
        // key. For every key here, that ends in the constructor's NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "status":  {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "message":  {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "dev_message":  {
            dev_message = dev_messageAdapter.read(jsonReader);
            break;
          }
          case "document":  {
            document = documentAdapter.read(jsonReader);
            break;
          }
          // Keys other than the four known names are consumed and ignored.
          default:  {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Construction happens only after endObject, so an object that is not closed properly fails
      // inside the reader before any instance exists.
      return new AutoValue_ImageUploadResult(status, message, dev_message, document);
    }
  }

}
