/*
 * Connects LoginActivity's view fields to the views found by id under the given source. It also
 * routes clicks on the validation button and the resend link to the activity's handlers. The
 * constructor does all lookups and listener setup; unbind reverses them and may run only once.
 */
package com.dalbelor.ops.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.PinView;
import com.dalbelor.ops.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the validation button's click listener.
   */
  private View view2131231022;

  /**
   * Kept so unbind can remove the resend link's click listener.
   */
  private View view2131230915;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the field, if the id is missing or the view has another
    // type.
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phone_number_form, "field 'phoneNumberEditText'", EditText.class);
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", PinView.class);
    // One lookup serves both the field and its click handler; castView then checks the type
    // separately.
    view = Utils.findRequiredView(source, R.id.validation_button, "field 'validationButton' and method 'onValidButtonClicked'");
    target.validationButton = Utils.castView(view, R.id.validation_button, "field 'validationButton'", Button.class);
    view2131231022 = view;
    // A debouncing listener keeps rapid repeat taps from calling onValidButtonClicked more than
    // once at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidButtonClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.request_otp_again, "field 'requestOtpAgainText' and method 'requestOtpAgain'");
    target.requestOtpAgainText = Utils.castView(view, R.id.request_otp_again, "field 'requestOtpAgainText'", TextView.class);
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestOtpAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneNumberEditText = null;
    target.otpView = null;
    target.validationButton = null;
    target.toolbar = null;
    target.requestOtpAgainText = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;

    this.target = null;
  }
}
