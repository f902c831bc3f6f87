/*
 * Runs the last installation stage for one dabba, which is passed in as a parcelable "DABBA"
 * extra. It builds a row of quantity controls for each token the presenter fetches. Each quantity
 * change, coupon and checkout goes to the presenter, which calls back to update the total,
 * commission and amount payable text. The presenter signals success through moveToNextStage, which
 * forwards the same dabba to the owner OTP screen. The presenter is attached in onCreate and
 * detached in onDestroy, so its callbacks only reach a live activity.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagefour;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.data.model.token.TokenVal;
import com.dalbelor.ops.ui.base.BaseActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stagefive.VerifyShopOwnerOtpActivity;
import com.dalbelor.ops.util.TokenRowView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Stage four screen: one row per active token type, the cart total, and the commission and amount
 * payable the server returns for the cart. Checkout opens the store owner OTP stage.
 */
public class StageFourTokensActivity extends BaseActivity implements StageFourTokensView {

    @Inject
    StageFourTokensPresenter presenter;
    @BindView(R.id.home_toolbar)
    Toolbar toolbar;
    @BindView(R.id.tokens_container)
    LinearLayout tokensContainer;
    @BindView(R.id.cart_total_text)
    TextView cartTotalText;
    @BindView(R.id.commission_text)
    TextView commissionText;
    @BindView(R.id.amount_payable_text)
    TextView amountPayableText;
    @BindView(R.id.coupon_code_edit_text)
    EditText couponCodeEditText;
    private DabbaInfo dabba;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_four_tokens);
        // Injection must come before any presenter call below. ButterKnife.bind must follow
        // setContentView, because it looks the fields up in the inflated layout.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        setupToolBar();
        // The launching intent must carry this extra; the same object is later handed on to the
        // next stage.
        dabba = getIntent().getExtras().getParcelable("DABBA");
        // init must precede any cart change, because every save reads the dabba's unique_id.
        presenter.attachView(this);
        presenter.init(dabba);
        presenter.fetchTokens();
    }

    @Override
    protected void onDestroy() {
        // Detaching first stops late presenter callbacks from writing into views that are being
        // torn down.
        presenter.detachView();
        super.onDestroy();
    }

    private void setupToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("STEP 4 OF 4");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @OnClick(R.id.apply_coupon_button)
    public void onClickApplyCoupon() {
        // The raw text goes to the presenter as typed, empty or not; the presenter decides what to
        // do with it.
        presenter.couponCodeApplied(couponCodeEditText.getText().toString());
    }

    @OnClick(R.id.checkout_button)
    public void onClickCheckout() {
        // Checkout is decided by the presenter; this screen only moves on when moveToNextStage is
        // called back.
        presenter.checkOutCart();
    }

    @Override
    public void displayTokens(ArrayList<TokenVal> tokenList) {
        // One shared listener forwards every row's changes, so the presenter learns each change as
        // a token value with its new quantity.
        TokenQuantityChangeListener listener = (valueOfToken, quantity) -> presenter.updateCart(valueOfToken, quantity);
        for (TokenVal token : tokenList) {
            TokenRowView row = new TokenRowView(this, listener);
            row.initTokenVal(token.token_name(), token.token_amount());
            // Rows are appended to whatever the container already holds, so a second call to
            // displayTokens adds a second set of rows.
            tokensContainer.addView(row);
        }
    }

    @Override
    public void updateTotal(int total) {
        // For example, a total of 150 shows as "Total : 150 Rs".
        cartTotalText.setText(String.format("Total : %d Rs", total));
    }

    @Override
    public void showCommission(String commission) {
        // The value arrives as a string and is shown unparsed, so "5" appears as "Commission : 5
        // %".
        commissionText.setText("Commission : " + commission + " %");
    }

    @Override
    public void updateTotalAmountPayable(String amountPayable) {
        amountPayableText.setText("Amount Payable : " + amountPayable + " Rs");
    }

    @Override
    public void moveToNextStage() {
        Intent i = new Intent(StageFourTokensActivity.this, VerifyShopOwnerOtpActivity.class);
        // The dabba is forwarded under the same key it was read from in onCreate.
        i.putExtra("DABBA", dabba);
        startActivity(i);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
