/*
 * Finds the stage three views in an inflated layout, stores them in fields of a
 * StageThreeQuestionsActivity, and wires the continue and save-and-exit buttons to its click
 * handlers. unbind() undoes this. The two clickable views are also kept in private fields so
 * unbind() can detach their listeners. unbind() may run only once after construction; a second
 * call throws because target is then null.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagethree;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;

public class StageThreeQuestionsActivity_ViewBinding<T extends StageThreeQuestionsActivity> implements Unbinder {
  protected T target;

  /**
   * Continue button view, held only so unbind() can remove its listener.
   */
  private View view2131230795;

  private View view2131230923;

  @UiThread
  public StageThreeQuestionsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.questionsContainer = Utils.findRequiredViewAsType(source, R.id.stage_3_questions, "field 'questionsContainer'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The description string names the field and the method bound to this id, so the error raised
    // for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.continue_stage_three_button, "field 'continueButton' and method 'onClickContinueButton'");
    target.continueButton = Utils.castView(view, R.id.continue_stage_three_button, "field 'continueButton'", Button.class);
    view2131230795 = view;
    // Butterknife's debouncing listener ignores rapid repeat clicks, so a double tap does not call
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinueButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_and_exit_stage_three_button, "field 'saveAndExitButton' and method 'onClickSaveAndExit'");
    target.saveAndExitButton = Utils.castView(view, R.id.save_and_exit_stage_three_button, "field 'saveAndExitButton'", Button.class);
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveAndExit();
      }
    });
    target.dividerNavButton = Utils.findRequiredView(source, R.id.divider_nav_buttons, "field 'dividerNavButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionsContainer = null;
    target.toolbar = null;
    target.continueButton = null;
    target.saveAndExitButton = null;
    target.dividerNavButton = null;

    // Clearing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;

    this.target = null;
  }
}
