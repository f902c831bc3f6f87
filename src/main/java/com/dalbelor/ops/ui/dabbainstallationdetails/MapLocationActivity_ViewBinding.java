/*
 * Looks up the four views of the map-location screen by id in the source view and stores each one,
 * cast to its expected type, into the MapLocationActivity's fields. unbind sets those fields back
 * to null. No listeners are attached, so unbinding only drops references. Clearing target marks
 * the binding as spent, so a second unbind throws.
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;

public class MapLocationActivity_ViewBinding<T extends MapLocationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MapLocationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.markerInfoContainer = Utils.findRequiredViewAsType(source, R.id.marker_info_container, "field 'markerInfoContainer'", CardView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
    // callOwner is bound as a TextView, so its id must resolve to a TextView or a subclass of it,
    // or binding fails.
    target.callOwner = Utils.findRequiredViewAsType(source, R.id.call_owner, "field 'callOwner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.markerInfoContainer = null;
    target.shopName = null;
    target.ownerName = null;
    target.callOwner = null;

    this.target = null;
  }
}
