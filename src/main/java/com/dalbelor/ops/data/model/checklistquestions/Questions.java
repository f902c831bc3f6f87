/*
 * Describes one checklist question with its id, text, codes, active flag, stage and answers.
 * answer is the only member marked @Nullable, and typeAdapter supplies the Gson converter for the
 * type.
 */
package com.dalbelor.ops.data.model.checklistquestions;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;

public abstract class Questions {
    public abstract int id();
    public abstract String question();
    public abstract String unique_id();
    public abstract String category_code();
    public abstract int is_active();
    public abstract int stage();
    @Nullable
    public abstract ArrayList<AnsweredQuestion> answer();
    public static TypeAdapter<Questions> typeAdapter(Gson gson) {
        return new AutoValue_Questions.GsonTypeAdapter(gson);
    }

}
