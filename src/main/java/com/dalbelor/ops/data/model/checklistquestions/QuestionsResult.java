/*
 * Describes a response carrying status texts and a list of Questions. typeAdapter returns the
 * adapter nested in AutoValue_QuestionsResult, which reads and writes all four fields.
 */
package com.dalbelor.ops.data.model.checklistquestions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;

public abstract class QuestionsResult {
    public abstract String status();
    public abstract String message();
    public abstract String dev_message();
    public abstract ArrayList<Questions> data();

    public static TypeAdapter<QuestionsResult> typeAdapter(Gson gson) {
        return new AutoValue_QuestionsResult.GsonTypeAdapter(gson);
    }
}
