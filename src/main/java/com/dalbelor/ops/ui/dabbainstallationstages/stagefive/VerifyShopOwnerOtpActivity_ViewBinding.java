/*
 * Connects VerifyShopOwnerOtpActivity to its inflated layout. The constructor looks up the toolbar
 * and the OTP PinView into the activity's fields, and routes the resend and verify buttons' clicks
 * to onClickResendOtp and onClickVerify. unbind() undoes all of this and may run only once. The
 * two private view fields exist only so unbind can detach the click listeners.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagefive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.dalbelor.ops.R;

public class VerifyShopOwnerOtpActivity_ViewBinding<T extends VerifyShopOwnerOtpActivity> implements Unbinder {
  protected T target;

  /**
   * The resend button, kept so unbind can remove its listener.
   */
  private View view2131230918;

  private View view2131231037;

  @UiThread
  public VerifyShopOwnerOtpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from the layout or the view has another class.
    // The quoted text names the field or method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'toolbar'", Toolbar.class);
    target.otpView = Utils.findRequiredViewAsType(source, R.id.owner_otp_view, "field 'otpView'", PinView.class);
    view = Utils.findRequiredView(source, R.id.resend_owner_otp, "method 'onClickResendOtp'");
    view2131230918 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // resend calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResendOtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_owner_otp_button, "method 'onClickVerify'");
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.otpView = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold
    // callbacks into the activity.
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;

    this.target = null;
  }
}
