/*
 * ButterKnife binding for the activity. The constructor looks up each view by ID, stores it in the
 * matching field, and attaches click listeners that call onClickStartTest and
 * onClickContinueButton. unbind reverses this by clearing the fields and listeners, and it may run
 * only once per binding.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagetwo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;

public class StageTwoWifiTestActivity_ViewBinding<T extends StageTwoWifiTestActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the start button's listener.
   */
  private View view2131230975;

  /**
   * Kept so unbind can detach the continue button's listener; the continue button has no field on
   * the activity.
   */
  private View view2131230796;

  @UiThread
  public StageTwoWifiTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks this ID or the view has another type, and
    // names the field in the message.
    target.testResultsContainer = Utils.findRequiredViewAsType(source, R.id.test_results_container, "field 'testResultsContainer'", LinearLayout.class);
    target.currentSignalLevel = Utils.findRequiredViewAsType(source, R.id.current_signal_level, "field 'currentSignalLevel'", TextView.class);
    target.currentDistFromRouter = Utils.findRequiredViewAsType(source, R.id.current_dist_from_router, "field 'currentDistFromRouter'", TextView.class);
    target.currentGpsLatLong = Utils.findRequiredViewAsType(source, R.id.current_gps_lat_long, "field 'currentGpsLatLong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_test_button, "field 'startTestButton' and method 'onClickStartTest'");
    target.startTestButton = Utils.castView(view, R.id.start_test_button, "field 'startTestButton'", Button.class);
    view2131230975 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
    // double tap does not toggle the test twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartTest();
      }
    });
    target.reportHistoryContainer = Utils.findRequiredViewAsType(source, R.id.location_history_container, "field 'reportHistoryContainer'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.continue_stage_two_button, "method 'onClickContinueButton'");
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContinueButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.testResultsContainer = null;
    target.currentSignalLevel = null;
    target.currentDistFromRouter = null;
    target.currentGpsLatLong = null;
    target.startTestButton = null;
    target.reportHistoryContainer = null;
    target.toolbar = null;

    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;

    this.target = null;
  }
}
