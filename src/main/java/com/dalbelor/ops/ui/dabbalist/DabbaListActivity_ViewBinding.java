/*
 * Fills DabbaListActivity's list, toolbar and swipe-container fields from its inflated layout when
 * constructed, and nulls them on unbind. After unbind, the activity no longer references those
 * views.
 */
package com.dalbelor.ops.ui.dabbalist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;

/**
 * Binds the list, its toolbar and the swipe container; no listeners, so unbind() only clears
 * fields.
 */
public class DabbaListActivity_ViewBinding<T extends DabbaListActivity> implements Unbinder {
  /**
   * Null once unbind has run; this is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public DabbaListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails when its id is absent or the view has another class. The quoted
    // label names the field in that error.
    target.dabbaListContainer = Utils.findRequiredViewAsType(source, R.id.container_recyclerview_dabba_list, "field 'dabbaListContainer'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dabbaListContainer = null;
    target.toolbar = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
