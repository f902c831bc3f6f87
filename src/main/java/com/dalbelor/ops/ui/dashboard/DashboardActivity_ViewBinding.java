/*
 * Stores the dashboard's three count TextViews and its toolbar into DashboardActivity's fields,
 * looked up in the inflated layout. unbind() nulls them so the activity drops its view references,
 * and it can run only once.
 */
package com.dalbelor.ops.ui.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;

/**
 * Binds the three count tiles and the toolbar. The tiles' click listeners are set by the activity,
 * not here.
 */
public class DashboardActivity_ViewBinding<T extends DashboardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DashboardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not a TextView, naming the field in
    // its message.
    target.pendingDabbas = Utils.findRequiredViewAsType(source, R.id.pending_dabbas_dashboard, "field 'pendingDabbas'", TextView.class);
    target.newInstallations = Utils.findRequiredViewAsType(source, R.id.new_installs_dashboard, "field 'newInstallations'", TextView.class);
    target.dabbasDown = Utils.findRequiredViewAsType(source, R.id.dabbas_down_dashboard, "field 'dabbasDown'", TextView.class);
    // This screen's toolbar id is toolbar, not the home_toolbar used by the stage screens.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled below, so unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pendingDabbas = null;
    target.newInstallations = null;
    target.dabbasDown = null;
    target.toolbar = null;

    this.target = null;
  }
}
