/*
 * Holds a question id as text, an answered value and notes for one answer. All three are set only
 * in the constructor, and no method exposes them.
 */
package com.dalbelor.ops.data.model.checklistquestions;

public class AnswerRequestBody {

    private String question_id;
    private int answered;
    private String notes;

    public AnswerRequestBody(String question_id, int answered, String notes) {
        this.question_id = question_id;
        this.answered = answered;
        this.notes = notes;
    }

}
