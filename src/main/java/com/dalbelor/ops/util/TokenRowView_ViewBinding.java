/*
 * Connects a TokenRowView to its layout. It looks up the three views by id, assigns them to the
 * row's fields, and attaches a TextWatcher that forwards only onTextChanged to onQuantityChanged.
 * unbind reverses this by nulling the fields, detaching that same watcher and dropping the target,
 * so it can run only once.
 */
package com.dalbelor.ops.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalbelor.ops.R;

public class TokenRowView_ViewBinding<T extends TokenRowView> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove exactly the watcher that was added, from the view it was added to.
     */
    private View tokenQuantityView;
    private TextWatcher tokenQuantityTextWatcher;

    @UiThread
    public TokenRowView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tokenName = Utils.findRequiredViewAsType(source, R.id.token_name, "field 'tokenName'", TextView.class);
        // The quantity view is fetched once and used for both the field and the watcher. The
        // description string names both uses in the error ButterKnife raises if the id is missing.
        view = Utils.findRequiredView(source, R.id.token_quantity, "field 'tokenQuantity' and method 'onQuantityChanged'");
        target.tokenQuantity = Utils.castView(view, R.id.token_quantity, "field 'tokenQuantity'", EditText.class);
        tokenQuantityView = view;
        tokenQuantityTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onQuantityChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(tokenQuantityTextWatcher);
        target.amountFromToken = Utils.findRequiredViewAsType(source, R.id.token_total_value, "field 'amountFromToken'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tokenName = null;
        target.tokenQuantity = null;
        target.amountFromToken = null;

        ((TextView) tokenQuantityView).removeTextChangedListener(tokenQuantityTextWatcher);
        tokenQuantityTextWatcher = null;
        tokenQuantityView = null;

        this.target = null;
    }
}
