/*
 * Screen for marking a dabba pending, driven by MarkPendingPresenter. onCreate attaches itself,
 * hands over the "DABBA" extra and asks for the reasons, which come back through
 * showPendingReasons as radio buttons. Submit reads the picked button's Questions tag and the note
 * and passes them on; the presenter answers with showMessage and, on success, moveToDabbaList.
 * onDestroy detaches the view so the presenter, which can outlive a rotation, stops holding this
 * screen.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.markpending;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.checklistquestions.Questions;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.ui.base.BaseActivity;
import com.dalbelor.ops.ui.dabbalist.DabbaListActivity;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Marks a dabba pending: one radio button per reason, exactly one picked, with an optional note.
 */
public class MarkPendingActivity extends BaseActivity implements MarkPendingView {

    @Inject
    MarkPendingPresenter presenter;

    @BindView(R.id.home_toolbar)
    Toolbar toolbar;

    @BindView(R.id.pending_reasons_group)
    RadioGroup reasonsGroup;

    @BindView(R.id.pending_note_edit_text)
    EditText noteEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_pending);
        // setContentView must come before ButterKnife.bind so the bound ids exist, and injection
        // before the presenter calls below.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Mark Pending");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Requires a "DABBA" parcelable extra.
        DabbaInfo dabba = getIntent().getExtras().getParcelable("DABBA");
        // attachView goes first because the fetch callbacks report through getMvpView.
        presenter.attachView(this);
        presenter.initDabbaInfo(dabba);
        presenter.fetchPendingReasons();
    }

    @Override
    protected void onDestroy() {
        // Detaching also clears the presenter's running requests; after a rotation the new
        // onCreate fetches the reasons again.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.submit_pending_button)
    public void onClickSubmit() {
        // findViewById(-1) gives null, so no pick means no button.
        RadioButton picked = reasonsGroup.findViewById(reasonsGroup.getCheckedRadioButtonId());
        if (picked == null) {
            Toast.makeText(this, "Select a reason for pending", Toast.LENGTH_LONG).show();
            return;
        }
        // The note is sent as typed, an empty string if left blank.
        presenter.savePendingReason((Questions) picked.getTag(), noteEditText.getText().toString());
    }

    @Override
    public void showPendingReasons(ArrayList<Questions> reasons) {
        final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (Questions reason : reasons) {
            // The group gives each button a generated id; the reason travels in the tag.
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(reason.question());
            radioButton.setTag(reason);
            radioButton.setTextColor(getResources().getColor(R.color.primary_text));
            // Given in sp, so the size follows the user's font setting.
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            reasonsGroup.addView(radioButton, params);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void moveToDabbaList() {
        // Back to today's list, dropping the screens of this dabba that sit above it.
        Intent intent = new Intent(this, DabbaListActivity.class);
        intent.putExtra("STATUS", "out_for_installation");
        intent.putExtra("TITLE", "Today's Installations");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish() ends this screen even if no DabbaListActivity sits below it to clear up to;
        // with CLEAR_TOP and a standard launch mode an existing list screen is itself recreated
        // and receives these extras.
        finish();
    }
}
