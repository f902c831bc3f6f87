/*
 * Robolectric tests for the stage one checklist screen, which loads its questions and the dabba's
 * existing documents from the server, takes up to three photos and posts the answers. Each test
 * builds the activity through controller(), which registers server responses first, because
 * setup() runs the lifecycle and fires the questions and detail requests at once. Camera tests
 * call allowCamera() before any click so the capture intent resolves and the file provider can
 * write, then use returnPhoto() to hand the photo back. Failure tests advance the rule's clock
 * before they read the resulting toast.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stageone;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbelor.ops.Fixtures;
import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;
import com.dalbelor.ops.ui.dabbainstallationstages.markpending.MarkPendingActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stagetwo.StageTwoSpeedTestActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.awt.image.BufferedImage;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StageOneQuestionsActivityTest {

    /**
     * Endpoint paths, used both to register responses and to look up the requests the rule
     * recorded.
     */
    private static final String QUESTIONS = "api/tools/ops/questions-by-category-api";
    private static final String ANSWERS = "api/tools/ops/store-answer";
    private static final String UPLOAD = "api/tools/sales/dabba-upload-document";

    /**
     * Serves the registered responses and records each request so tests can read it back with
     * last() or requests().
     */
    @Rule
    public final OpsServerRule server = new OpsServerRule();

    /**
     * Same as controller() with questions answered 200, for tests that never recreate or pause the
     * screen.
     */
    private StageOneQuestionsActivity start(String documents) {
        return controller(documents).get();
    }

    private ActivityController<StageOneQuestionsActivity> controller(String documents) {
        return controller(documents, 200);
    }

    /** Starts the screen; a questionsCode other than 200 answers the questions request with it. */
    private ActivityController<StageOneQuestionsActivity> controller(String documents, int questionsCode) {
        // Registers three questions, of which the tests expect only the first two to be shown (Q3
        // is never listed or sent), Q1 ticked and Q2 unticked; any other code answers with an
        // empty object.
        server.on(QUESTIONS, questionsCode, questionsCode != 200 ? "{}" : Fixtures.questions(Fixtures.question(1, "mark_live", 1, 1, 1),
                Fixtures.question(2, "mark_live", 1, 1, null), Fixtures.question(3, "mark_live", 1, 0, null)));
        // The documents JSON passed by each test goes into the detail response and decides which
        // photo cards start already filled.
        server.on("api/tools/sales/dabba-detail", Fixtures.detail(Fixtures.dabba(1, null, documents), server.server.url("/").toString()));
        server.on(ANSWERS, Fixtures.generic("success", "Saved"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StageOneQuestionsActivity.class)
                .putExtra("DABBA", Fixtures.dabbaInfo(Fixtures.dabba(1)));
        // setup() runs create, start and resume, so the activity's first requests go out here and
        // find the responses above.
        return Robolectric.buildActivity(StageOneQuestionsActivity.class, intent).setup();
    }

    /**
     * Idling the main looper lets work posted by the click, such as toasts and started activities,
     * happen before the test asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Must run before the screen is built or clicked so the capture intent has a handler and a
     * writable target.
     */
    private static void allowCamera() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric keeps the public Pictures folder outside its external storage root; join them as on a device.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // FileProvider keeps the roots it first saw; each test has a new storage folder.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // A fake camera activity with an ACTION_IMAGE_CAPTURE filter in the DEFAULT category, so a
        // resolve of the capture intent finds a handler and the activity starts it for result.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    /** Answers the camera intent with a photo written to the file it was given. */
    private static void returnPhoto(Activity activity, Intent capture) throws Exception {
        // The activity chose this output URI; the photo must be written there because the result
        // intent below carries no data.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A blank 40×30 JPEG is enough for the screen to load, show and upload.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg",
                RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output));
        // RESULT_OK with null data, as a camera that wrote to EXTRA_OUTPUT returns it.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void checklistAndPhotosContinueToSpeedTest() throws Exception {
        allowCamera();
        server.on(UPLOAD, "{\"status\":\"success\",\"message\":\"\",\"dev_message\":\"\",\"document\":"
                + Fixtures.document(9, "mark-live-hardware", "h.jpg") + "}");
        // Store and marketing photos already exist, the kyc document is of another type, so only
        // the hardware card starts empty.
        StageOneQuestionsActivity activity = start("[" + Fixtures.document(1, "mark-live-store", "s.jpg") + ","
                + Fixtures.document(2, "mark-live-marketing", "m.jpg") + "," + Fixtures.document(3, "kyc", "k.jpg") + "]");

        LinearLayout list = activity.findViewById(R.id.stage_1_questions);
        // Two rows out of three registered questions.
        assertEquals(2, list.getChildCount());
        // Checkbox view ids are the question ids.
        assertTrue(((CheckBox) activity.findViewById(1)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(2)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.add_placeholder_store_image).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.add_placeholder_marketing_image).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_placeholder_hardware_image).getVisibility());

        // The camera opens only for the card with no photo yet.
        click(activity, R.id.hardware_image_stage_one);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        returnPhoto(activity, capture);

        assertEquals(View.GONE, activity.findViewById(R.id.add_placeholder_hardware_image).getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.hardware_image)).getDrawable());
        // The upload body is form-encoded: dabba id, document type, then the Base64 JPEG,
        // URL-encoded.
        RecordedRequest upload = server.last(UPLOAD);
        assertNotNull(upload);
        String form = upload.getBody().readUtf8();
        String prefix = "dabba_id=DB1&document_type=mark-live-hardware&file=";
        assertTrue(form, form.startsWith(prefix));
        byte[] jpeg = Base64.decode(URLDecoder.decode(form.substring(prefix.length()), "UTF-8"), Base64.DEFAULT);
        // The 40-pixel-wide photo arrives 2048 pixels wide, so the activity rescales it before
        // sending.
        assertEquals(2048, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());

        ((CheckBox) activity.findViewById(2)).setChecked(true);
        // Continue succeeds only now: both shown questions ticked and all three photos present.
        click(activity, R.id.continue_stage_one_button);
        String body = server.last(ANSWERS).getBody().readUtf8();
        // Both shown questions are sent as answered 1, in list order.
        assertTrue(body, body.contains("{\"question_id\":\"Q1\",\"answered\":1,\"notes\":\"\"},{\"question_id\":\"Q2\",\"answered\":1,"));
        assertTrue(body, body.contains("\"category_code\":\"mark_live\",\"business_dabba_id\":\"DB1\",\"stage\":1"));
        // The hidden question is never part of the answers.
        assertFalse(body, body.contains("Q3"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StageTwoSpeedTestActivity.class.getName(), next.getComponent().getClassName());
        // The dabba is passed on to the next stage.
        assertNotNull(next.getParcelableExtra("DABBA"));
    }

    @Test
    public void continueNeedsAllCheckedAndThreePhotosSaveAndExitSendsUncheckedAsZero() {
        // Only the store photo exists, so marketing and hardware are still missing.
        StageOneQuestionsActivity activity = start("[" + Fixtures.document(1, "mark-live-store", "s.jpg") + "]");

        click(activity, R.id.continue_stage_one_button);
        // The unticked Q2 is checked first; the image check only comes after every box is ticked.
        assertEquals("All Questions are not Checked. Use Save and Exit instead", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(2)).setChecked(true);
        click(activity, R.id.continue_stage_one_button);
        assertEquals("Upload All Images to continue", ShadowToast.getTextOfLatestToast());
        // Neither blocked continue posted answers or left the screen.
        assertNull(server.last(ANSWERS));
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CheckBox) activity.findViewById(1)).setChecked(false);
        // Save and Exit skips both checks and posts with Q1 now unticked.
        click(activity, R.id.save_and_exit_stage_one_button);
        String body = server.last(ANSWERS).getBody().readUtf8();
        // The unticked question is sent as answered 0; in this body Q2 comes before Q1.
        assertTrue(body, body.contains("[{\"question_id\":\"Q2\",\"answered\":1,\"notes\":\"\"},{\"question_id\":\"Q1\",\"answered\":0,"));
        // Save and Exit always leads to the pending screen here, not to stage two.
        assertEquals(MarkPendingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoTakenWhileTheScreenWasRecreatedLandsOnItsCard() throws Exception {
        allowCamera();
        server.on(UPLOAD, "{\"status\":\"success\",\"message\":\"\",\"dev_message\":\"\",\"document\":"
                + Fixtures.document(9, "mark-live-store", "s.jpg") + "}");
        ActivityController<StageOneQuestionsActivity> controller = controller("[]");
        click(controller.get(), R.id.store_image_stage_one);
        Intent capture = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // The result is delivered to a new activity instance, so which card asked for the photo
        // must survive recreation.
        controller.recreate();

        returnPhoto(controller.get(), capture);
        assertEquals(View.GONE, controller.get().findViewById(R.id.add_placeholder_store_image).getVisibility());
        // The upload is tagged with the store card chosen before recreation.
        assertTrue(server.last(UPLOAD).getBody().readUtf8().startsWith("dabba_id=DB1&document_type=mark-live-store&file="));
    }

    @Test
    public void failedUploadHidesProgressAndSaysSo() throws Exception {
        allowCamera();
        // The upload answers 500, so the progress dialog must be cleared by the error path.
        server.on(UPLOAD, 500, "{}");
        StageOneQuestionsActivity activity = start("[]");
        click(activity, R.id.hardware_image_stage_one);
        returnPhoto(activity, shadowOf(activity).getNextStartedActivityForResult().intent);
        // Progress is shown while the upload is in flight.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Moves the rule's clock on so the failed upload is delivered.
        server.time.advanceTimeBy(60, TimeUnit.SECONDS);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));
    }

    @Test
    public void failuresAreShownAndASaveBeforeTheQuestionsIsNotComplete() {
        StageOneQuestionsActivity activity = controller("[" + Fixtures.document(1, "mark-live-store", "s.jpg") + ","
                + Fixtures.document(2, "mark-live-marketing", "m.jpg") + ","
                + Fixtures.document(3, "mark-live-hardware", "h.jpg") + "]", 500).get();
        server.time.advanceTimeBy(60, TimeUnit.SECONDS);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));

        click(activity, R.id.continue_stage_one_button);
        // With no questions loaded, nothing is unticked and no photo is missing, so continue leads
        // straight to the pending screen.
        assertEquals(MarkPendingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Clears the questions error toast so the check below can only match the save failure.
        ShadowToast.reset();
        server.on(ANSWERS, 500, "{}");
        click(activity, R.id.save_and_exit_stage_one_button);
        server.time.advanceTimeBy(60, TimeUnit.SECONDS);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));
        // A failed save keeps the user on this screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingBeforeTheQuestionsArriveCancelsTheirRequest() {
        // Installed before the activity is built, so the questions request is queued on this
        // scheduler and not run.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        controller("[]").pause().stop().destroy();

        // Runs the queued work only after destroy; an empty request list shows the subscription
        // was disposed when the screen went away.
        io.triggerActions();
        assertTrue(server.requests(QUESTIONS).isEmpty());
    }
}
