/*
 * Checks the mark-pending screen: it loads reasons from the questions path with category
 * mark_pending for the dabba, shows them as radio buttons, and on submit posts the picked reason
 * with its note to store-answer, then toasts, opens the list and finishes. A submit with nothing
 * picked is refused before any request, and a failure of either call surfaces as a toast carrying
 * the status code once the virtual clock has run past the retries.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.markpending;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalbelor.ops.Fixtures;
import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;
import com.dalbelor.ops.ui.dabbalist.DabbaListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarkPendingActivityTest {

    private static final String REASONS = "api/tools/ops/questions-by-category-api";
    private static final String SAVE = "api/tools/ops/store-answer";

    @Rule
    public final OpsServerRule server = new OpsServerRule();

    /**
     * Of the three questions only the second differs in the fourth argument, and it is the one
     * left off the screen, leaving two buttons.
     */
    private MarkPendingActivity start() {
        server.on(REASONS, Fixtures.questions(
                Fixtures.question(1, "mark_pending", 1, 1, null),
                Fixtures.question(2, "mark_pending", 1, 0, null),
                Fixtures.question(3, "mark_pending", 1, 1, null)));
        Intent intent = new Intent().putExtra("DABBA", Fixtures.dabbaInfo(Fixtures.dabba(1)));
        return Robolectric.buildActivity(MarkPendingActivity.class, intent).setup().get();
    }

    private static void submit(MarkPendingActivity activity) {
        activity.findViewById(R.id.submit_pending_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void submitsPickedReasonAndReturnsToList() {
        MarkPendingActivity activity = start();
        assertEquals("mark_pending", server.last(REASONS).getRequestUrl().queryParameter("category_code"));
        assertEquals("DB1", server.last(REASONS).getRequestUrl().queryParameter("business_dabba_id"));
        RadioGroup reasons = activity.findViewById(R.id.pending_reasons_group);
        assertEquals(2, reasons.getChildCount());
        assertEquals("Question 3", ((RadioButton) reasons.getChildAt(1)).getText().toString());

        // The save route is set before submit, with a success status and an empty message.
        server.on(SAVE, Fixtures.generic("success", ""));
        ((RadioButton) reasons.getChildAt(1)).setChecked(true);
        ((EditText) activity.findViewById(R.id.pending_note_edit_text)).setText("Shop closed");
        submit(activity);

        JsonObject body = body();
        assertEquals("DB1", body.get("business_dabba_id").getAsString());
        assertEquals("mark_pending", body.get("category_code").getAsString());
        assertEquals(1, body.get("stage").getAsInt());
        // Each listed reason is sent: here the picked Q3 comes first with answered 1 and the note,
        // then unpicked Q1 with 0 and an empty note; question 2 never appears.
        JsonArray answers = body.getAsJsonArray("dabba_details");
        assertEquals(2, answers.size());
        assertAnswer(answers.get(0).getAsJsonObject(), "Q3", 1, "Shop closed");
        assertAnswer(answers.get(1).getAsJsonObject(), "Q1", 0, "");
        assertEquals("Dabba marked as pending", ShadowToast.getTextOfLatestToast());
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(DabbaListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("out_for_installation", list.getStringExtra("STATUS"));
        // isFinishing shows the screen closed itself after opening the list.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitWithoutPickIsRefused() {
        MarkPendingActivity activity = start();
        submit(activity);
        assertEquals("Select a reason for pending", ShadowToast.getTextOfLatestToast());
        // A null last request proves no save was sent.
        assertNull(server.last(SAVE));
    }

    @Test
    public void failedReasonsAndSaveAreShownAfterRetries() {
        // Reasons fail with 500; advancing 60 virtual seconds lets every delayed retry run before
        // the toast is checked.
        server.on(REASONS, 500, "{}");
        Intent intent = new Intent().putExtra("DABBA", Fixtures.dabbaInfo(Fixtures.dabba(1)));
        Robolectric.buildActivity(MarkPendingActivity.class, intent).setup();
        server.time.advanceTimeBy(60, TimeUnit.SECONDS);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));

        // start() reroutes reasons to success for a second screen, and the reset drops the earlier
        // toast so the next check can only pass on a new one.
        MarkPendingActivity activity = start();
        ShadowToast.reset();
        server.on(SAVE, 500, "{}");
        ((RadioButton) ((RadioGroup) activity.findViewById(R.id.pending_reasons_group)).getChildAt(0)).setChecked(true);
        submit(activity);
        server.time.advanceTimeBy(60, TimeUnit.SECONDS);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));
        // The failed save leaves the screen in place with no list opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void assertAnswer(JsonObject answer, String id, int answered, String notes) {
        assertEquals(id, answer.get("question_id").getAsString());
        assertEquals(answered, answer.get("answered").getAsInt());
        assertEquals(notes, answer.get("notes").getAsString());
    }

    /**
     * Parses the JSON body of the latest save request.
     */
    private JsonObject body() {
        return new JsonParser().parse(server.last(SAVE).getBody().readUtf8()).getAsJsonObject();
    }
}
