/*
 * Tests the login screen's two-step flow: a phone number requests an OTP, and the ref_no from that
 * answer is sent back with the OTP to get an API token. The same validation button submits the
 * phone field and then the OTP field, so enter fills a field and presses it. A stored token or a
 * missing network changes what the screen does on start. Failure tests move the rule's time
 * forward for retries, or swap the io scheduler so the screen can be closed while a request is
 * still waiting.
 */
package com.dalbelor.ops.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;
import com.dalbelor.ops.ui.dabbalist.DabbaListActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String OTP_PATH = "api/tools/auth/request-otp";
    private static final String VERIFY_PATH = "api/tools/auth/verify-otp";
    /**
     * Tool user object sent inside the verify answer next to the token.
     */
    private static final String USER = "{\"id\":11,\"role_id\":3,\"name\":\"Ravi\",\"email\":\"r@x.in\","
            + "\"personal_mobile_number\":\"9876543210\",\"issued_mobile_number\":\"9000000011\",\"employee_number\":\"E1\","
            + "\"payscale\":\"L2\",\"unique_id\":\"TU0011\",\"address\":\"Bengaluru\"}";

    @Rule
    public final OpsServerRule server = new OpsServerRule();

    @Test
    public void launcherShowsPhoneFormAndRejectsEmptyNumber() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        EditText phone = activity.findViewById(R.id.phone_number_form);
        ((Button) activity.findViewById(R.id.validation_button)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter a valid phone number", phone.getError().toString());
    }

    @Test
    public void offlineShowsTheDialogInsteadOfTheForm() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen shows a dialog on start, and the phone field is then
        // not in the view tree at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Not Connected to the internet",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(activity.findViewById(R.id.phone_number_form));
    }

    @Test
    public void phoneThenOtpStoresTokenAndOpensTodaysInstallations() {
        server.on(OTP_PATH, "{\"status\":\"success\",\"message\":\"sent\",\"ref_no\":4242}")
                .on(VERIFY_PATH, "{\"status\":\"success\",\"api_token\":\"tok-1\",\"tool_user\":" + USER + "}");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

        enter(activity, R.id.phone_number_form, "9876543210");
        // A successful OTP request reveals the OTP field; the request body is form-encoded with
        // the phone number.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.otp_view).getVisibility());
        assertEquals("phone=9876543210", server.last(OTP_PATH).getBody().readUtf8());
        enter(activity, R.id.otp_view, "1234");

        // The ref_no from the OTP answer is sent back together with the typed OTP.
        assertEquals("ref_no=4242&otp=1234", server.last(VERIFY_PATH).getBody().readUtf8());
        assertEquals("tok-1", token());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // After verification the token is stored, today's installations open with the
        // out_for_installation status, and the login screen finishes.
        assertEquals(DabbaListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("out_for_installation", next.getStringExtra("STATUS"));
        assertEquals("Today's Installations", next.getStringExtra("TITLE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedTokenSkipsStraightToTheList() {
        // With a token already stored the list opens on start and no OTP is ever requested.
        prefs().edit().putString("API_TOKEN", "tok-0").commit();
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DabbaListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("out_for_installation", next.getStringExtra("STATUS"));
        assertTrue(server.requests(OTP_PATH).isEmpty());
    }

    @Test
    public void shortOtpShowsFieldError() {
        server.on(OTP_PATH, "{\"status\":\"success\",\"message\":\"sent\",\"ref_no\":1}");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        enter(activity, R.id.phone_number_form, "9876543210");
        EditText otp = activity.findViewById(R.id.otp_view);
        // Three digits get a field error and no verify request, while the four digits in the
        // earlier test were accepted.
        enter(activity, R.id.otp_view, "123");
        assertEquals("Enter OTP to proceed", otp.getError().toString());
        assertTrue(server.requests(VERIFY_PATH).isEmpty());
    }

    @Test
    public void wrongOtpShowsFailureAndRequestAgainAsksAgain() {
        server.on(OTP_PATH, "{\"status\":\"success\",\"message\":\"sent\",\"ref_no\":7}")
                .on(VERIFY_PATH, 422, "{\"status\":\"failure\",\"message\":\"Invalid OTP\",\"dev_message\":\"Invalid OTP\"}");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        enter(activity, R.id.phone_number_form, "9876543210");
        enter(activity, R.id.otp_view, "0000");

        assertTrue(ShadowToast.getTextOfLatestToast().contains("422"));
        assertNull(token());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Asking again resends the OTP request for the phone number typed earlier.
        click(activity, R.id.request_otp_again);
        assertEquals(2, server.requests(OTP_PATH).size());
        assertEquals("phone=9876543210", server.last(OTP_PATH).getBody().readUtf8());
    }

    @Test
    public void failedOtpRequestReachesTheUserAfterRetries() {
        // 404 every time; after 60 seconds four requests were made, the first plus three retries,
        // the toast names 404 and the OTP field stays hidden.
        server.on(OTP_PATH, 404, "{\"status\":\"failure\",\"message\":\"No tool user\",\"dev_message\":\"\"}");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        enter(activity, R.id.phone_number_form, "9999999999");
        server.time.advanceTimeBy(60, TimeUnit.SECONDS);

        assertEquals(4, server.requests(OTP_PATH).size());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"));
        assertEquals(View.GONE, activity.findViewById(R.id.otp_view).getVisibility());
    }

    @Test
    public void closingTheScreenCancelsAnOtpRequestStillWaiting() {
        // Swapping the io scheduler for a TestScheduler holds the request until triggerActions, so
        // the screen can be destroyed while it is still queued.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        server.on(OTP_PATH, "{\"status\":\"success\",\"message\":\"sent\",\"ref_no\":5}");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        enter(controller.get(), R.id.phone_number_form, "9876543210");
        controller.pause().stop().destroy();

        // Running the queued work after destroy sends nothing, which shows closing the screen
        // disposed of the pending request.
        io.triggerActions();
        assertTrue(server.requests(OTP_PATH).isEmpty());
    }

    /**
     * Sets the text and presses the validation button, which submits whichever step the screen is
     * on.
     */
    private static void enter(LoginActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
        click(activity, R.id.validation_button);
    }

    /**
     * Idling after the click lets posted work and callbacks run before the asserts.
     */
    private static void click(LoginActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dalbelor_ops_pref_file", Context.MODE_PRIVATE);
    }

    /**
     * Null when no token is stored.
     */
    private static String token() {
        return prefs().getString("API_TOKEN", null);
    }
}
