/*
 * Describes an image upload response: status, message, dev_message and the uploaded KYCImages
 * document. typeAdapter gives Gson a converter that builds concrete instances.
 */
package com.dalbelor.ops.data.model.checklistquestions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalbelor.ops.data.model.dabbadetails.KYCImages;

public abstract class ImageUploadResult {
    public abstract String status();
    public abstract String message();
    public abstract String dev_message();
    public abstract KYCImages document();

    public static TypeAdapter<ImageUploadResult> typeAdapter(Gson gson) {
        return new AutoValue_ImageUploadResult.GsonTypeAdapter(gson);
    }
}
