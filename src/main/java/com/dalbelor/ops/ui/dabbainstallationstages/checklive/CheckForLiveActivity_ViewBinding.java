/*
 * Looks up each of the five views CheckForLiveActivity uses by id in a source view, assigns them
 * to its fields, and clears them again on unbind. Each lookup passes a description naming the
 * field, which is used to report a missing or mistyped view. The binding holds the activity until
 * unbind, and unbind may run only once.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.checklive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;

public class CheckForLiveActivity_ViewBinding<T extends CheckForLiveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CheckForLiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so each of these five ids must exist in the source view with a
    // compatible type, or construction stops at that field.
    target.thumbsUpImage = Utils.findRequiredViewAsType(source, R.id.thumbs_up_image, "field 'thumbsUpImage'", ImageView.class);
    target.dabbaLiveMessage = Utils.findRequiredViewAsType(source, R.id.dabba_live_message, "field 'dabbaLiveMessage'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.ackButton = Utils.findRequiredViewAsType(source, R.id.acknowledgement_button, "field 'ackButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so code such as showSuccessMessage must not
    // run past unbind.
    target.thumbsUpImage = null;
    target.dabbaLiveMessage = null;
    target.progressBar = null;
    target.constraintLayout = null;
    target.ackButton = null;

    this.target = null;
  }
}
