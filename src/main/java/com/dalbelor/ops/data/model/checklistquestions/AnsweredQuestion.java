/*
 * Declares the read-only fields of an answered checklist question and gives Gson a TypeAdapter to
 * read and write them. Only notes may be null.
 */
package com.dalbelor.ops.data.model.checklistquestions;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AnsweredQuestion  {

    public abstract int id();
    public abstract String business_dabba_id();
    public abstract int question_id();
    public abstract int answered();
    public abstract String original_question();
    @Nullable public abstract String notes();

    public static TypeAdapter<AnsweredQuestion> typeAdapter(Gson gson) {
        return new AutoValue_AnsweredQuestion.GsonTypeAdapter(gson);
    }
}
