/*
 * Callbacks a presenter uses to show a list of ribots, an empty state, or a load error.
 */
package com.dalbelor.ops.ui.main;

import com.dalbelor.ops.data.model.Ribot;
import com.dalbelor.ops.ui.base.MvpView;

import java.util.List;

public interface MainMvpView extends MvpView {

  void showRibots(List<Ribot> ribots);

  void showRibotsEmpty();

  void showError();

}
