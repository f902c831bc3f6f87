/*
 * Stage-three checklist screen (step 3 of 4). onCreate reads the dabba passed in the intent,
 * attaches the presenter and asks it to fetch questions. The presenter then calls back with one
 * checkbox per question. The activity keeps checkedLists in step with the checkboxes, and it shows
 * the save-and-exit button only while some box is unchecked. Both buttons send checkedLists to the
 * presenter, which chooses between stage four and mark-pending. The dabba is passed on to either
 * screen.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagethree;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.checklistquestions.Questions;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.ui.base.BaseActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.markpending.MarkPendingActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stagefour.StageFourTokensActivity;

import java.util.ArrayList;

import javax.inject.Inject;

public class StageThreeQuestionsActivity extends BaseActivity implements StageThreeView {

    @Inject
    StageThreePresenter presenter;
    private DabbaInfo dabba;
    /**
     * Holds every rendered checkbox. Completeness is judged from their checked state, not from
     * checkedLists.
     */
    private ArrayList<CheckBox> checkBoxes;
    @BindView(R.id.stage_3_questions)
    LinearLayout questionsContainer;
    @BindView(R.id.continue_stage_three_button)
    Button continueButton;
    @BindView(R.id.save_and_exit_stage_three_button)
    Button saveAndExitButton;
    @BindView(R.id.divider_nav_buttons)
    View dividerNavButton;
    @BindView(R.id.home_toolbar)
    Toolbar toolbar;
    /**
     * Questions currently ticked, passed to the presenter on save. The checkbox listeners add to
     * it and remove from it.
     */
    private ArrayList<Questions> checkedLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stage_three);
        // Order matters here. The layout must exist before binding, injection must fill presenter
        // before attachView, and the toolbar is set up only after binding gives it a value.
        // initDabbaInfo must come before fetchQuestions.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        setupToolBar();
        dabba = getIntent().getExtras().getParcelable("DABBA");
        checkBoxes = new ArrayList<>();
        checkedLists = new ArrayList<>();
        presenter.attachView(this);
        presenter.initDabbaInfo(dabba);
        presenter.fetchQuestions();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private void setupToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("STEP 3 OF 4");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();

        });
    }

    @OnClick(R.id.continue_stage_three_button)
    public void onClickContinueButton(){
        // Continue saves only when every box is ticked. Otherwise the user is told to use Save and
        // Exit, which is the route that can lead to mark-pending.
        if (!validateQuestionsAnswered()) {
            Toast.makeText(this, "All Questions are not Checked. Use Save and Exit instead", Toast.LENGTH_LONG).show();
        } else {
            presenter.saveAnswers(checkedLists);
        }
    }

    @OnClick(R.id.save_and_exit_stage_three_button)
    public void onClickSaveAndExit() {
        // Saves whatever is ticked. The presenter compares the count with the fetched questions to
        // decide between the next stage and mark-pending.
        presenter.saveAnswers(checkedLists);
    }


    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showQuestionChecklists(ArrayList<Questions> questions) {
        final LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (final Questions question : questions) {
            final CheckBox checkBox = new CheckBox(this);
            // The checkbox id is taken from the question id.
            checkBox.setId(question.id());
            checkBox.setText(question.question());
            checkBox.setTextColor(getResources().getColor(R.color.secondary_text));
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // A question is pre-ticked when its first stored answer has answered set to 1.
            // setChecked runs before the listener is attached, so this initial tick does not fire
            // the listener and does not add the question a second time.
            if (question.answer() != null && question.answer().get(0).answered() == 1) {
                checkBox.setChecked(true);
                checkBox.setTextColor(getResources().getColor(R.color.primary_text));
                checkedLists.add(question);
            }
            checkBox.setOnCheckedChangeListener((v, isChecked) -> {
                if (isChecked) {
                    checkBox.setTextColor(getResources().getColor(R.color.primary_text));
                    checkedLists.add(question);
                    // Ticking the last unticked box hides save-and-exit, leaving Continue as the
                    // only way forward.
                    if (validateQuestionsAnswered())
                        hideSaveAndExitButton();
                } else {
                    checkBox.setTextColor(getResources().getColor(R.color.secondary_text));
                    if (checkedLists.contains(question)) {
                        checkedLists.remove(question);
                    }
                    // The button is shown again only when it was hidden, so unticking one box
                    // after another does not keep resetting the layout.
                    if (saveAndExitButton.getVisibility() == View.GONE)
                        showSaveAndExitButton();
                }
            });
            checkBoxes.add(checkBox);
            questionsContainer.addView(checkBox, checkParams);
        }

        // Covers a screen whose questions were all pre-ticked, where no listener ever fires. With
        // an empty question list the check also passes, so save-and-exit is hidden too.
        if (validateQuestionsAnswered())
            hideSaveAndExitButton();
    }

    private void showSaveAndExitButton() {
        saveAndExitButton.setVisibility(View.VISIBLE);
        dividerNavButton.setVisibility(View.VISIBLE);
        // A weight of 0.499 lets Continue share the row with save-and-exit and the divider. The
        // hide path sets 1.0f so Continue fills the row on its own.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.499f);
        continueButton.setLayoutParams(param);
    }

    private void hideSaveAndExitButton() {
        saveAndExitButton.setVisibility(View.GONE);
        dividerNavButton.setVisibility(View.GONE);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        continueButton.setLayoutParams(param);
    }

    @Override
    public void moveToNextStage() {
        Intent i = new Intent(StageThreeQuestionsActivity.this, StageFourTokensActivity.class);
        i.putExtra("DABBA", dabba);
        startActivity(i);
    }

    @Override
    public void moveToMarkPending() {
        Intent i = new Intent(StageThreeQuestionsActivity.this, MarkPendingActivity.class);
        i.putExtra("DABBA", dabba);
        startActivity(i);
    }

    @Override
    public boolean validateQuestionsAnswered() {
        for (CheckBox checkBox : checkBoxes) {
            if (!checkBox.isChecked()) {
                return false;
            }
        }
        return true;
    }
}
