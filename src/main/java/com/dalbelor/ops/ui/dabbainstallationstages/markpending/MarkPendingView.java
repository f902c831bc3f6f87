package com.dalbelor.ops.ui.dabbainstallationstages.markpending;

import com.dalbelor.ops.data.model.checklistquestions.Questions;
import com.dalbelor.ops.ui.base.MvpView;

import java.util.ArrayList;

/**
 * Screen contract for marking a dabba pending with one reason and a note.
 */
public interface MarkPendingView extends MvpView {

    void showPendingReasons(ArrayList<Questions> reasons);

    void showMessage(String message);

    void moveToDabbaList();
}
