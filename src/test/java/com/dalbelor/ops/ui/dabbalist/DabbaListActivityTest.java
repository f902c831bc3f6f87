/*
 * Drives the dabba list screen under Robolectric against the mock HTTP server held by
 * OpsServerRule. It covers the first request, paging while scrolling, reloads after a swipe or a
 * recreated screen, and the call, details, map and logout actions. Each test queues the list
 * answer it expects before the step that fetches it; the paging tests swap the queued page between
 * scrolls so each request gets the next page. The activity is always started through intent(),
 * which first stores the token the requests must carry. Every UI step is followed by idling the
 * main looper so posted work and network callbacks have landed before the asserts.
 */
package com.dalbelor.ops.ui.dabbalist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalbelor.ops.Fixtures;
import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.ui.dabbainstallationdetails.DabbaInstallationDetailsActivity;
import com.dalbelor.ops.ui.dabbainstallationdetails.MapLocationActivity;
import com.dalbelor.ops.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DabbaListActivityTest {

    /**
     * Relative path of the list endpoint; the same key is used to queue answers and to read back
     * the recorded requests, so the page numbers of every call can be collected.
     */
    private static final String LIST = "api/tools/ops/fe-installation-list";

    @Rule
    public final OpsServerRule server = new OpsServerRule();

    @Test
    public void firstPageShowsCardsUnderTheTitle() {
        // One page holding dabbas 1 and 2, which matches the two rows and the row-1 values (WD2,
        // Owner 2) asserted below.
        server.on(LIST, Fixtures.dabbaPage(1, 1, 2, 1, 2));
        DabbaListActivity activity = start();

        // The first request must carry the stored token in x-authorization, take its status from
        // the STATUS extra and start at page 1.
        RecordedRequest request = server.last(LIST);
        assertEquals("tok-1", request.getHeader("x-authorization"));
        assertEquals("out_for_installation", request.getRequestUrl().queryParameter("status"));
        assertEquals("1", request.getRequestUrl().queryParameter("page"));
        assertEquals("Today's Installations", activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.container_recyclerview_dabba_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("WD2", text(list, 1, R.id.wd_num_text_dabba_cards));
        assertEquals("Owner 2", text(list, 1, R.id.store_owner_name_text_dabba_cards));
        assertEquals("Locality 2", text(list, 1, R.id.dabba_locality_text_dabba_cards));
        assertEquals("2026-12-01", text(list, 1, R.id.assign_date_text_dabba_cards));
    }

    @Test
    public void scrollingLoadsNextPagesUntilLastPage() {
        // Page 1 of 3, ten dabbas out of 30; pages 2 and 3 are each queued just before the scroll
        // that should fetch them.
        server.on(LIST, Fixtures.dabbaPage(1, 3, 30, 1, 10));
        DabbaListActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.container_recyclerview_dabba_list);

        server.on(LIST, Fixtures.dabbaPage(2, 3, 30, 11, 20));
        scrollToEnd(list);
        server.on(LIST, Fixtures.dabbaPage(3, 3, 30, 21, 30));
        scrollToEnd(list);
        // These two extra scrolls come after the last page is loaded, so pagesAsked staying at 1,
        // 2, 3 shows paging stops at last_page instead of asking for page 4.
        scrollToEnd(list);
        scrollToEnd(list);

        assertEquals(pages("1", "2", "3"), pagesAsked());
        assertEquals(30, list.getAdapter().getItemCount());
    }

    @Test
    public void swipeRefreshStartsAgainAtPageOne() {
        server.on(LIST, Fixtures.dabbaPage(1, 2, 20, 1, 10));
        DabbaListActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.container_recyclerview_dabba_list);
        server.on(LIST, Fixtures.dabbaPage(2, 2, 20, 11, 20));
        scrollToEnd(list);

        server.on(LIST, Fixtures.dabbaPage(1, 2, 20, 1, 10));
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeContainer);
        // SwipeRefreshLayout has no public call that fires its listener, so the test reads the
        // private mListener field and calls onRefresh as a swipe gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        shadowOf(Looper.getMainLooper()).idle();

        // The refresh asks for page 1 again and the list then holds only its ten rows, so the
        // twenty loaded before are replaced, not appended to.
        assertEquals(pages("1", "2", "1"), pagesAsked());
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("WD1", text(list, 0, R.id.wd_num_text_dabba_cards));
    }

    @Test
    public void recreatedScreenStartsAgainAtPageOne() {
        server.on(LIST, Fixtures.dabbaPage(1, 2, 20, 1, 10));
        ActivityController<DabbaListActivity> controller = Robolectric.buildActivity(DabbaListActivity.class, intent())
                .setup();

        // recreate destroys the activity and builds a new one from the same intent; the expected
        // pages 1, 1 show that the new instance fetches page 1 itself.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(pages("1", "1"), pagesAsked());
        RecyclerView list = controller.get().findViewById(R.id.container_recyclerview_dabba_list);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("WD1", text(list, 0, R.id.wd_num_text_dabba_cards));
    }

    @Test
    public void callOwnerDialsAndOffersTenCharacterAlternateNumber() {
        // Three dabbas: one with no alternate number, one whose alternate has nine characters and
        // one whose alternate has ten; only the last should lead to a chooser.
        server.on(LIST, "{\"status\":\"success\",\"message\":\"\",\"dev_message\":\"\",\"business_dabbas\":{\"current_page\":1,"
                + "\"last_page\":1,\"total\":3,\"data\":[" + Fixtures.dabba(1, null, null) + ","
                + Fixtures.dabba(2, "974002000", null) + "," + Fixtures.dabba(3, "9740020003", null) + "]}}");
        DabbaListActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.container_recyclerview_dabba_list);

        callOwner(list, 0);
        // With no alternate the owner's number is dialled at once, and the nine-character
        // alternate in row 1 is handled the same way.
        assertEquals("tel:9800000001", dialled(activity));
        callOwner(list, 1);
        assertEquals("tel:9800000002", dialled(activity));

        // Row 2 has a ten-character alternate, so no activity starts yet; a dialog lists the
        // numbers, item 1 is the alternate, and picking it dials that number.
        callOwner(list, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("9740020003 (Alt)", shadowOf(chooser).getItems()[1].toString());
        shadowOf(chooser).clickOnItem(1);
        assertEquals("tel:9740020003", dialled(activity));
    }

    @Test
    public void cardOpensDetailsWithItsDabba() {
        server.on(LIST, Fixtures.dabbaPage(1, 1, 2, 1, 2));
        DabbaListActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.container_recyclerview_dabba_list);
        // row scrolls the card into place first so its view holder exists before the click.
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DabbaInstallationDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen receives the whole tapped dabba as a parcelable under DABBA, checked
        // here through its unique id DB2.
        assertEquals("DB2", next.<DabbaInfo>getParcelableExtra("DABBA").unique_id());
    }

    @Test
    public void menuMapCarriesTheLoadedDabbas() {
        // Two pages exist but only the first is loaded, so the map gets the ten dabbas on screen
        // rather than the twelve in total.
        server.on(LIST, Fixtures.dabbaPage(1, 2, 12, 1, 10));
        DabbaListActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.show_map_with_locations);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapLocationActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<DabbaInfo> locations = next.getParcelableArrayListExtra("LOCATIONS");
        assertEquals(10, locations.size());
        assertEquals("12.910:77.610", locations.get(9).business().lat_long());
    }

    @Test
    public void menuLogoutClearsTokenAndReturnsToLogin() {
        // The list page is empty; the logout path gets a success answer so the whole logout can
        // finish.
        server.on(LIST, Fixtures.dabbaPage(1, 1, 0, 1, 0))
                .on("api/tools/auth/logout", Fixtures.generic("success", "Logged out"));
        DabbaListActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_logout);

        assertEquals("tok-1", server.last("api/tools/auth/logout").getHeader("x-authorization"));
        // Success removes API_TOKEN from the preferences, shows a toast, opens the login screen
        // and finishes this one.
        assertNull(prefs().getString("API_TOKEN", null));
        assertEquals("Logout successful", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLogoutKeepsTokenAndSaysSoAfterRetries() {
        // Logout answers 500 every time; moving the rule's time forward 60 seconds lets the retry
        // delays run out.
        server.on(LIST, Fixtures.dabbaPage(1, 1, 0, 1, 0)).on("api/tools/auth/logout", 500, "{}");
        DabbaListActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_logout);
        server.time.advanceTimeBy(60, TimeUnit.SECONDS);

        // Four requests are expected: the first call plus three retries, after which the error
        // reaches the user as a toast naming the status code while the token stays and no screen
        // opens.
        assertEquals(4, server.requests("api/tools/auth/logout").size());
        assertEquals("tok-1", prefs().getString("API_TOKEN", null));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * setup runs create, start and resume, so the first page request has already been made when
     * the activity is returned.
     */
    private DabbaListActivity start() {
        return Robolectric.buildActivity(DabbaListActivity.class, intent()).setup().get();
    }

    private static Intent intent() {
        // commit writes synchronously, so the token is stored before the activity reads it on
        // creation.
        prefs().edit().putString("API_TOKEN", "tok-1").commit();
        // STATUS becomes the status query value and TITLE the action bar title, as the first test
        // checks.
        return new Intent(RuntimeEnvironment.getApplication(), DabbaListActivity.class)
                .putExtra("STATUS", "out_for_installation").putExtra("TITLE", "Today's Installations");
    }

    private static void scrollToEnd(RecyclerView list) {
        // Scrolls far beyond any list length so the last row is shown and the screen asks for the
        // next page; idling lets the answer be bound before the next step.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void callOwner(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.call_store_owner_button_dabba_cards).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started activity, fails unless it is a dial intent, and returns its tel: URI.
     */
    private static String dialled(DabbaListActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        return intent.getDataString();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition only finds rows that are laid out, so the list is scrolled
     * to the position and the looper idled first.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects the page query value of every list request in the order sent, so tests check both
     * which pages were asked and how many times.
     */
    private List<String> pagesAsked() {
        List<String> pages = new ArrayList<>();
        for (RecordedRequest request : server.requests(LIST)) {
            pages.add(request.getRequestUrl().queryParameter("page"));
        }
        return pages;
    }

    private static List<String> pages(String... pages) {
        return Arrays.asList(pages);
    }

    /**
     * The preferences file the app keeps API_TOKEN in; the name must match for the tests to seed
     * and read the token.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dalbelor_ops_pref_file", Context.MODE_PRIVATE);
    }
}
