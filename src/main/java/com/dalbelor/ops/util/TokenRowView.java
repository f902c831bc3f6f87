/*
 * Row view for one token value. It inflates custom_token_row into itself and binds the name,
 * quantity and total views. On every edit of the quantity it shows tokenAmount times the quantity
 * and reports both numbers to the listener. initTokenVal sets the amount and label, so it should
 * run before input arrives.
 */
package com.dalbelor.ops.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.dalbelor.ops.R;
import com.dalbelor.ops.ui.dabbainstallationstages.stagefour.TokenQuantityChangeListener;

public class TokenRowView extends LinearLayout {
    @BindView(R.id.token_name)
    TextView tokenName;

    @BindView(R.id.token_quantity)
    EditText tokenQuantity;

    @BindView(R.id.token_total_value)
    TextView amountFromToken;

    /**
     * Stays 0 until initTokenVal runs, so earlier edits show "0 Rs" and report 0 as the amount.
     */
    private int tokenAmount = 0;
    /**
     * Set only by the constructor that takes it; the two layout-attribute constructors leave it
     * null.
     */
    private TokenQuantityChangeListener listener;

    public TokenRowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public TokenRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    public TokenRowView(Context context, TokenQuantityChangeListener listener) {
        super(context);
        this.listener = listener;
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_token_row, this);

        // Binding must follow inflate, because the bound ids exist in this view's hierarchy only
        // once the layout has been added.
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @OnTextChanged(R.id.token_quantity)
    void onQuantityChanged(CharSequence text, int start, int before, int count) {
        // Clearing the field blanks the total and reports a quantity of 0 for this token's amount.
        if (text.toString().isEmpty()) {
            amountFromToken.setText("");
            listener.quantityChanged(tokenAmount, 0);
        } else {
            // With tokenAmount 50 and text "3", the total reads "150 Rs" and the listener gets
            // (50, 3).
            int enteredQuantity = Integer.valueOf(text.toString());
            amountFromToken.setText(String.format("%d Rs", tokenAmount*enteredQuantity));
            listener.quantityChanged(tokenAmount, enteredQuantity);
        }
    }

    public void initTokenVal(String tokenName, int amount) {
        this.tokenAmount = amount;
        this.tokenName.setText(tokenName);
    }
}
