/*
 * Binds the three TextViews of one history row into a WifiSignalHistoryAdapter.ViewHolder by ID
 * and clears them on unbind; a second unbind throws IllegalStateException.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagetwo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;

public class WifiSignalHistoryAdapter$ViewHolder_ViewBinding<T extends WifiSignalHistoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WifiSignalHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the ID or the view is not a TextView.
    target.signalLevel = Utils.findRequiredViewAsType(source, R.id.signal_level_history, "field 'signalLevel'", TextView.class);
    target.distanceFspl = Utils.findRequiredViewAsType(source, R.id.fspl_distance_history, "field 'distanceFspl'", TextView.class);
    target.distanceGPS = Utils.findRequiredViewAsType(source, R.id.gps_distance_history, "field 'distanceGPS'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signalLevel = null;
    target.distanceFspl = null;
    target.distanceGPS = null;

    this.target = null;
  }
}
