/*
 * Contract the stage-one questions screen fulfils for its presenter: show the questions, capture,
 * set and upload photos, report validation, and move to the next stage or to mark-pending.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stageone;

import com.dalbelor.ops.data.model.checklistquestions.Questions;
import com.dalbelor.ops.ui.base.MvpView;
import com.dalbelor.ops.ui.base.ProgressView;

import java.util.ArrayList;

public interface StageOneQuestionsView extends MvpView,ProgressView{
    void showQuestionChecklists(ArrayList<Questions> questions);

    void moveToNextStage();

    void moveToMarkPending();

    void takePhoto(String placeHolder);

    void setImage(String image,String placeHolder);

    void uploadPhoto();

    boolean areAllImagesSet();

    public boolean validateQuestionsAnswered();

    void showMessage(String message);
}
