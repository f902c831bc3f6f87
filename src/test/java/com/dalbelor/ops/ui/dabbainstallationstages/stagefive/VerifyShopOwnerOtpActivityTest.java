/*
 * Checks the owner-OTP screen: on start it posts the dabba id to the send path, whose reply
 * carries a ref_no; verify posts the id, the typed OTP and that ref_no as a form body, and a
 * success status opens the live check for the same dabba. A short OTP is refused on the device, a
 * failure status shows the server's message and stays put, and resend posts to the send path
 * again.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagefive;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalbelor.ops.Fixtures;
import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.ui.dabbainstallationstages.checklive.CheckForLiveActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VerifyShopOwnerOtpActivityTest {

    private static final String SEND = "api/tools/ops/send-dabba-order-otp";
    private static final String VERIFY = "api/tools/ops/verify-dabba-order-otp";

    @Rule
    public final OpsServerRule server = new OpsServerRule();

    /**
     * The send reply's ref_no, 4321, is what the verify body must echo; the verify status and
     * message vary per test.
     */
    private VerifyShopOwnerOtpActivity start(String verifyStatus, String verifyMessage) {
        server.on(SEND, "{\"status\":\"success\",\"message\":\"OTP sent\",\"ref_no\":4321}")
                .on(VERIFY, Fixtures.generic(verifyStatus, verifyMessage));
        Intent intent = new Intent().putExtra("DABBA", Fixtures.dabbaInfo(Fixtures.dabba(1)));
        return Robolectric.buildActivity(VerifyShopOwnerOtpActivity.class, intent).setup().get();
    }

    private static void verify(VerifyShopOwnerOtpActivity activity, String otp) {
        ((EditText) activity.findViewById(R.id.owner_otp_view)).setText(otp);
        click(activity, R.id.verify_owner_otp_button);
    }

    private static void click(VerifyShopOwnerOtpActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ownerOtpIsSentThenVerifiedAndOpensLiveCheck() {
        VerifyShopOwnerOtpActivity activity = start("success", "OTP verified");
        // Form-encoded, with the dabba id as the only field.
        assertEquals("business_dabba_id=DB1", server.last(SEND).getBody().readUtf8());

        verify(activity, "1234");
        String body = server.last(VERIFY).getBody().readUtf8();
        // ref_no comes from the send reply, so changing that fixture changes this expected body.
        assertEquals("business_dabba_id=DB1&otp=1234&ref_no=4321", body);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckForLiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DB1", next.<DabbaInfo>getParcelableExtra("DABBA").unique_id());
    }

    @Test
    public void shortOtpRejectedFailureShownResendAsksAgain() {
        VerifyShopOwnerOtpActivity activity = start("failure", "Invalid OTP");
        // Two digits are refused with an error on the field and no request; four digits, 1234 or
        // 9999, are sent.
        verify(activity, "12");
        assertEquals("Enter OTP to proceed", ((EditText) activity.findViewById(R.id.owner_otp_view)).getError().toString());
        assertEquals(0, server.requests(VERIFY).size());

        verify(activity, "9999");
        // The toast is the message from the verify reply, and no next screen opens.
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity, R.id.resend_owner_otp);
        // One send from start plus one from resend.
        assertEquals(2, server.requests(SEND).size());
    }
}
