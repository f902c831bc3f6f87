/*
 * Declares the calls a presenter makes on the stage three questions screen, beyond those inherited
 * from MvpView and ProgressView.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagethree;

import com.dalbelor.ops.data.model.checklistquestions.Questions;
import com.dalbelor.ops.ui.base.MvpView;
import com.dalbelor.ops.ui.base.ProgressView;

import java.util.ArrayList;

public interface StageThreeView extends MvpView,ProgressView {

    //show questions list
    void showQuestionChecklists(ArrayList<Questions> questionChecklistArrayList);

    boolean validateQuestionsAnswered();

    void moveToNextStage();
    void moveToMarkPending();

    void showMessage(String message);


}
