/*
 * Callbacks the presenter uses to show tokens, the local total, commission, payable amount and
 * messages, and to advance the stage.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagefour;

import com.dalbelor.ops.data.model.token.TokenVal;
import com.dalbelor.ops.ui.base.MvpView;

import java.util.ArrayList;

public interface StageFourTokensView extends MvpView {
    void displayTokens(ArrayList<TokenVal> tokenList);
    void updateTotal(int total);
    void showCommission(String commission);
    void updateTotalAmountPayable(String amountPayable);
     void moveToNextStage();
    void showMessage(String message);
}
