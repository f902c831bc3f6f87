/*
 * Carries a request with a format, category code, stage, dabba id and a list of AnswerRequestBody
 * items. The constructor sets every field once, and the class declares no getters or setters.
 */
package com.dalbelor.ops.data.model.checklistquestions;

import java.util.ArrayList;

public class SaveAnswerRequestBody {
    private ArrayList<AnswerRequestBody> dabba_details;
    private String format;
    private String category_code;

    private String business_dabba_id;

    public SaveAnswerRequestBody(String format, String category_code, int stage, String business_dabba_id, ArrayList<AnswerRequestBody> dabba_details) {
        this.format = format;
        this.category_code = category_code;
        this.stage = stage;
        this.business_dabba_id = business_dabba_id;
        this.dabba_details = dabba_details;
    }

    private int stage;
}
