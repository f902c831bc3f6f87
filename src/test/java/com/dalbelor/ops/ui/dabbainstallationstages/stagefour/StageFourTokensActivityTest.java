/*
 * Checks the token cart screen: tokens from token-types become rows, typed quantities give row
 * totals and a cart total, and quantity changes are saved to save-dabba-orders, whose reply fills
 * the commission and amount payable lines. Applying a coupon saves with checkout 0; checkout saves
 * with 1 and opens owner OTP verification. Failures and 400 rejections show as toasts only after
 * the retries have run on the virtual clock, and leaving the screen early cancels the token
 * request.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagefour;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbelor.ops.Fixtures;
import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.ui.dabbainstallationstages.stagefive.VerifyShopOwnerOtpActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StageFourTokensActivityTest {

    /**
     * Three tokens, one with is_active 0; only two rows appear, so Festival is left out and the
     * rows are 1 Hour at 10 then 1 Week at 50.
     */
    private static final String TOKENS = "{\"status\":\"success\",\"message\":\"\",\"dev_message\":\"\",\"data\":["
            + "{\"id\":1,\"token_name\":\"1 Hour\",\"token_amount\":10,\"bandwidth\":\"2 Mbps\",\"is_active\":1},"
            + "{\"id\":5,\"token_name\":\"Festival\",\"token_amount\":99,\"bandwidth\":\"8 Mbps\",\"is_active\":0},"
            + "{\"id\":2,\"token_name\":\"1 Week\",\"token_amount\":50,\"bandwidth\":\"4 Mbps\",\"is_active\":1}]}";
    /**
     * Same reply for every save; its total of 70.00 matches the first test's cart, and commission
     * and payable are shown as sent.
     */
    private static final String SAVED = "{\"status\":\"success\",\"message\":\"\",\"dev_message\":\"\",\"data\":["
            + "{\"id\":9,\"unique_id\":\"ORD9\",\"business_dabba_id\":1,\"total_amount\":\"70.00\",\"comission_percentage\":\"5.00\","
            + "\"coupon_id\":null,\"is_coupon_applied\":0,\"amount_payable\":\"66.50\"}]}";
    private static final String SAVE = "api/tools/ops/save-dabba-orders";

    @Rule
    public final OpsServerRule server = new OpsServerRule();

    private StageFourTokensActivity start() {
        server.on("api/tools/ops/token-types", TOKENS).on(SAVE, SAVED);
        Intent intent = new Intent().putExtra("DABBA", Fixtures.dabbaInfo(Fixtures.dabba(1)));
        return Robolectric.buildActivity(StageFourTokensActivity.class, intent).setup().get();
    }

    /**
     * Row index counts children of tokens_container, so 0 is 1 Hour and 1 is 1 Week.
     */
    private static EditText quantity(StageFourTokensActivity activity, int row) {
        return ((LinearLayout) activity.findViewById(R.id.tokens_container)).getChildAt(row).findViewById(R.id.token_quantity);
    }

    private static String rowTotal(StageFourTokensActivity activity, int row) {
        TextView total = ((LinearLayout) activity.findViewById(R.id.tokens_container)).getChildAt(row).findViewById(R.id.token_total_value);
        return total.getText().toString();
    }

    private static String text(StageFourTokensActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(StageFourTokensActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject lastSave() {
        return new JsonParser().parse(server.last(SAVE).getBody().readUtf8()).getAsJsonObject();
    }

    @Test
    public void tokensCartCouponAndCheckout() {
        StageFourTokensActivity activity = start();
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.tokens_container)).getChildCount());

        quantity(activity, 0).setText("2");
        quantity(activity, 1).setText("1");
        // Row totals are face value times quantity: 2 × 10 = 20 and 1 × 50 = 50, making 70.
        assertEquals("20 Rs", rowTotal(activity, 0));
        assertEquals("50 Rs", rowTotal(activity, 1));
        assertEquals("Total : 70 Rs", text(activity, R.id.cart_total_text));
        // Both strings come from the save reply as sent, keeping "5.00" and "66.50", so the
        // quantity edits alone triggered a save.
        assertEquals("Commission : 5.00 %", text(activity, R.id.commission_text));
        assertEquals("Amount Payable : 66.50 Rs", text(activity, R.id.amount_payable_text));

        ((EditText) activity.findViewById(R.id.coupon_code_edit_text)).setText("DABBA10");
        // The coupon goes in a save with checkout 0 and both order lines, without leaving the
        // screen.
        click(activity, R.id.apply_coupon_button);
        JsonObject body = lastSave();
        assertEquals("DB1", body.get("business_dabba_id").getAsString());
        assertEquals("DABBA10", body.get("coupon_code").getAsString());
        assertEquals(0, body.get("checkout").getAsInt());
        assertEquals(2, body.getAsJsonArray("order_details").size());

        click(activity, R.id.checkout_button);
        // Checkout repeats the save with checkout 1 before opening verification for the same
        // dabba.
        assertEquals(1, lastSave().get("checkout").getAsInt());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyShopOwnerOtpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DB1", next.<DabbaInfo>getParcelableExtra("DABBA").unique_id());
    }

    @Test
    public void cartTotalIsFaceValueTimesLatestQuantity() {
        StageFourTokensActivity activity = start();
        // Setting row 1 to 2 then 3 replaces rather than adds: 4 × 10 + 3 × 50 = 190.
        quantity(activity, 1).setText("2");
        quantity(activity, 1).setText("3");
        quantity(activity, 0).setText("4");
        assertEquals("Total : 190 Rs", text(activity, R.id.cart_total_text));
        // Keyed by token_id and compared as maps, so the order of the lines sent does not matter.
        Map<Integer, Integer> sent = new HashMap<>();
        for (JsonElement line : lastSave().getAsJsonArray("order_details")) {
            sent.put(line.getAsJsonObject().get("token_id").getAsInt(), line.getAsJsonObject().get("token_quantity").getAsInt());
        }
        Map<Integer, Integer> expected = new HashMap<>();
        expected.put(1, 4);
        expected.put(2, 3);
        assertEquals(expected, sent);

        // Clearing a quantity blanks its row total and drops it from the cart, leaving 4 × 10 =
        // 40.
        quantity(activity, 1).setText("");
        assertEquals("", rowTotal(activity, 1));
        assertEquals("Total : 40 Rs", text(activity, R.id.cart_total_text));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedCheckoutSaysSoAfterRetriesAndStays() {
        StageFourTokensActivity activity = start();
        quantity(activity, 0).setText("1");
        // The save route fails only after start, so the tokens still load.
        server.on(SAVE, 500, "{}");
        click(activity, R.id.checkout_button);
        server.time.advanceTimeBy(60, TimeUnit.SECONDS);

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tokensThatFailToLoadAreReportedAndLeavingCancelsTheirRequest() {
        // Token loading fails with 500; 60 virtual seconds let every retry run before the toast is
        // checked.
        server.on("api/tools/ops/token-types", 500, "{}");
        Intent intent = new Intent().putExtra("DABBA", Fixtures.dabbaInfo(Fixtures.dabba(1)));
        Robolectric.buildActivity(StageFourTokensActivity.class, intent).setup();
        server.time.advanceTimeBy(60, TimeUnit.SECONDS);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));

        // Counts earlier requests, then queues the new screen's request on a test io scheduler; it
        // is triggered only after destroy, so an unchanged count means leaving cancelled it.
        int asked = server.requests("api/tools/ops/token-types").size();
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        Robolectric.buildActivity(StageFourTokensActivity.class, intent).setup().pause().stop().destroy();
        io.triggerActions();
        assertEquals(asked, server.requests("api/tools/ops/token-types").size());
    }

    @Test
    public void rejectedCheckoutShowsServerMessageAfterRetriesAndStays() {
        StageFourTokensActivity activity = start();
        quantity(activity, 0).setText("1");
        // A 400 whose body carries a message; no toast appears right after the click, as the
        // retries still wait on the virtual clock.
        server.on(SAVE, 400, "{\"message\":\"Coupon code XYZ is not valid\"}");
        click(activity, R.id.checkout_button);
        assertNull(ShadowToast.getTextOfLatestToast());

        server.time.advanceTimeBy(60, TimeUnit.SECONDS);
        // One first attempt plus four retries, after which the toast shows the message from the
        // error body.
        assertEquals(1 + 4, server.requests(SAVE).size());
        assertEquals("Coupon code XYZ is not valid", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
