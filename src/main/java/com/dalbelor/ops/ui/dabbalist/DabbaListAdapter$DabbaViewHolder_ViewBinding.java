/*
 * Binds the five card views of a DabbaViewHolder by id when the holder is created.
 * findRequiredViewAsType fails at once if a view is missing or has the wrong type, and the
 * description string names the field in that error. unbind sets those fields and the stored target
 * to null, so the views can be released, and a second unbind call meets the cleared target.
 */
package com.dalbelor.ops.ui.dabbalist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;

public class DabbaListAdapter$DabbaViewHolder_ViewBinding<T extends DabbaListAdapter.DabbaViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DabbaListAdapter$DabbaViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.wdNumber = Utils.findRequiredViewAsType(source, R.id.wd_num_text_dabba_cards, "field 'wdNumber'", TextView.class);
    target.locality = Utils.findRequiredViewAsType(source, R.id.dabba_locality_text_dabba_cards, "field 'locality'", TextView.class);
    target.assignDate = Utils.findRequiredViewAsType(source, R.id.assign_date_text_dabba_cards, "field 'assignDate'", TextView.class);
    target.storeOwnerName = Utils.findRequiredViewAsType(source, R.id.store_owner_name_text_dabba_cards, "field 'storeOwnerName'", TextView.class);
    target.callDabbaOwner = Utils.findRequiredViewAsType(source, R.id.call_store_owner_button_dabba_cards, "field 'callDabbaOwner'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null, any repeated unbind throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wdNumber = null;
    target.locality = null;
    target.assignDate = null;
    target.storeOwnerName = null;
    target.callDabbaOwner = null;

    this.target = null;
  }
}
