/*
 * Wires MarkPendingActivity's toolbar, reasons group and note field from the given root view and
 * routes taps on the submit button to onClickSubmit; unbind() reverses all of it.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.markpending;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;

/**
 * Binds the toolbar, the reasons group and the note, and sends submit taps to onClickSubmit.
 */
public class MarkPendingActivity_ViewBinding<T extends MarkPendingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same button.
   */
  private View submitClickView;

  @UiThread
  public MarkPendingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'toolbar'", Toolbar.class);
    target.reasonsGroup = Utils.findRequiredViewAsType(source, R.id.pending_reasons_group, "field 'reasonsGroup'", RadioGroup.class);
    target.noteEditText = Utils.findRequiredViewAsType(source, R.id.pending_note_edit_text, "field 'noteEditText'", EditText.class);
    // The description names the method, so a missing submit button fails with that name.
    view = Utils.findRequiredView(source, R.id.submit_pending_button, "method 'onClickSubmit'");
    submitClickView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.reasonsGroup = null;
    target.noteEditText = null;

    // Removing the listener stops a late tap from calling onClickSubmit on a target whose fields
    // are now null.
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    this.target = null;
  }
}
