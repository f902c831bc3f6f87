/*
 * Binds StageFourTokensActivity to its layout. The constructor stores six required views in the
 * activity's fields: the toolbar, the token row container, three text views and the coupon field.
 * It also sends clicks on the apply-coupon and checkout buttons to the matching activity methods.
 * unbind() nulls those fields and removes both click listeners, and it can succeed only once per
 * binding.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagefour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;

public class StageFourTokensActivity_ViewBinding<T extends StageFourTokensActivity> implements Unbinder {
  protected T target;

  /**
   * The apply-coupon button, kept so unbind can remove its listener.
   */
  private View view2131230762;

  /**
   * The checkout button, kept for the same reason.
   */
  private View view2131230782;

  @UiThread
  public StageFourTokensActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or the view is of another class, and
    // the quoted label names the field in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'toolbar'", Toolbar.class);
    target.tokensContainer = Utils.findRequiredViewAsType(source, R.id.tokens_container, "field 'tokensContainer'", LinearLayout.class);
    target.cartTotalText = Utils.findRequiredViewAsType(source, R.id.cart_total_text, "field 'cartTotalText'", TextView.class);
    target.commissionText = Utils.findRequiredViewAsType(source, R.id.commission_text, "field 'commissionText'", TextView.class);
    target.amountPayableText = Utils.findRequiredViewAsType(source, R.id.amount_payable_text, "field 'amountPayableText'", TextView.class);
    target.couponCodeEditText = Utils.findRequiredViewAsType(source, R.id.coupon_code_edit_text, "field 'couponCodeEditText'", EditText.class);
    // The buttons are looked up as plain views because only their clicks are needed, not a typed
    // field.
    view = Utils.findRequiredView(source, R.id.apply_coupon_button, "method 'onClickApplyCoupon'");
    view2131230762 = view;
    // Debouncing drops rapid repeat taps, so one tap applies the coupon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplyCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkout_button, "method 'onClickCheckout'");
    view2131230782 = view;
    // The same debouncing keeps a double tap on checkout from calling onClickCheckout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tokensContainer = null;
    target.cartTotalText = null;
    target.commissionText = null;
    target.amountPayableText = null;
    target.couponCodeEditText = null;

    // Removing the listeners stops the buttons from keeping the activity reachable through the
    // anonymous classes.
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;

    this.target = null;
  }
}
