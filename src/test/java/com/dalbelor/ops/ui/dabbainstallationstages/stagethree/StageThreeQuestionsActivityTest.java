/*
 * Robolectric tests for the stage three checklist, which loads stage 3 questions, lets the user
 * tick them and posts the answers. start() registers the responses before setup() because building
 * the activity sends the questions request at once. Continue needs every shown question ticked and
 * then opens stage four; Save and Exit posts unticked questions as 0 and opens the pending screen.
 * The last test builds its own activity so the questions can fail.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagethree;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dalbelor.ops.Fixtures;
import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;
import com.dalbelor.ops.ui.dabbainstallationstages.markpending.MarkPendingActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stagefour.StageFourTokensActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StageThreeQuestionsActivityTest {

    private static final String QUESTIONS = "api/tools/ops/questions-by-category-api";
    private static final String ANSWERS = "api/tools/ops/store-answer";

    @Rule
    public final OpsServerRule server = new OpsServerRule();

    private StageThreeQuestionsActivity start() {
        // Three questions for stage 3: the tests expect Q5 ticked, Q6 unticked and Q7 neither
        // shown nor sent.
        server.on(QUESTIONS, Fixtures.questions(Fixtures.question(5, "mark_live", 3, 1, 1),
                Fixtures.question(6, "mark_live", 3, 1, 0), Fixtures.question(7, "mark_live", 3, 0, null)));
        server.on(ANSWERS, Fixtures.generic("success", "Saved"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StageThreeQuestionsActivity.class)
                .putExtra("DABBA", Fixtures.dabbaInfo(Fixtures.dabba(1)));
        // setup() runs the lifecycle, so the questions request has been made by the time this
        // returns.
        return Robolectric.buildActivity(StageThreeQuestionsActivity.class, intent).setup().get();
    }

    /**
     * Idling the main looper lets posted toasts and activity starts happen before assertions.
     */
    private static void click(StageThreeQuestionsActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Class name of the activity started from the screen.
     */
    private String nextScreen(StageThreeQuestionsActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void allCheckedContinuesToStageFour() {
        StageThreeQuestionsActivity activity = start();
        // The stage number travels as a query parameter of the questions request.
        assertEquals("3", server.last(QUESTIONS).getRequestUrl().queryParameter("stage"));
        // Two rows: the third question is not shown.
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.stage_3_questions)).getChildCount());
        assertTrue(((CheckBox) activity.findViewById(5)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(6)).isChecked());

        ((CheckBox) activity.findViewById(6)).setChecked(true);
        click(activity, R.id.continue_stage_three_button);
        String body = server.last(ANSWERS).getBody().readUtf8();
        // Both questions are sent as answered 1, in list order.
        assertTrue(body, body.contains("[{\"question_id\":\"Q5\",\"answered\":1,\"notes\":\"\"},{\"question_id\":\"Q6\",\"answered\":1,"));
        // Answers are tagged with the dabba and stage 3.
        assertTrue(body, body.contains("\"business_dabba_id\":\"DB1\",\"stage\":3"));
        assertEquals(StageFourTokensActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void continueBlockedUntilAllCheckedSaveAndExitSendsUncheckedAsZero() {
        StageThreeQuestionsActivity activity = start();
        click(activity, R.id.continue_stage_three_button);
        // Continue with Q6 unticked shows a toast and posts nothing.
        assertEquals("All Questions are not Checked. Use Save and Exit instead", ShadowToast.getTextOfLatestToast());
        assertNull(server.last(ANSWERS));

        click(activity, R.id.save_and_exit_stage_three_button);
        String body = server.last(ANSWERS).getBody().readUtf8();
        // Save and Exit sends the unticked Q6 as 0.
        assertTrue(body, body.contains("[{\"question_id\":\"Q5\",\"answered\":1,\"notes\":\"\"},{\"question_id\":\"Q6\",\"answered\":0,"));
        assertEquals(MarkPendingActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void failuresAreShownAndASaveBeforeTheQuestionsIsNotComplete() {
        // The rule's on() returns the rule, so responses can be chained.
        server.on(QUESTIONS, 500, "{}").on(ANSWERS, Fixtures.generic("success", "Saved"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StageThreeQuestionsActivity.class)
                .putExtra("DABBA", Fixtures.dabbaInfo(Fixtures.dabba(1)));
        StageThreeQuestionsActivity activity = Robolectric.buildActivity(StageThreeQuestionsActivity.class, intent).setup().get();
        // Moves the rule's clock on so the failed questions request is delivered.
        server.time.advanceTimeBy(60, TimeUnit.SECONDS);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));

        click(activity, R.id.continue_stage_three_button);
        // With no questions loaded nothing is unticked, so continue goes to the pending screen.
        assertEquals(MarkPendingActivity.class.getName(), nextScreen(activity));

        // Clears the earlier error toast so only the save failure can match.
        ShadowToast.reset();
        server.on(ANSWERS, 500, "{}");
        click(activity, R.id.save_and_exit_stage_three_button);
        server.time.advanceTimeBy(60, TimeUnit.SECONDS);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));
        // A failed save stays on this screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
