/*
 * Drives the installation details screen against OpsServerRule: each test routes the dabba-detail
 * path to a fixture, launches the activity with a parcelled dabba and reads its views. Actions are
 * checked through tap, which clicks, drains the main looper and returns the next started intent,
 * so image, map, mark-live and mark-pending buttons are judged by the intents they fire. Other
 * cases cover how location photos fill the header and owner images, the decimal format of
 * coordinates under a comma locale, and cancellation of the detail request when the screen is left
 * early.
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalbelor.ops.Fixtures;
import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.ui.dabbainstallationstages.markpending.MarkPendingActivity;
import com.dalbelor.ops.ui.dabbainstallationstages.stageone.StageOneQuestionsActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DabbaInstallationDetailsActivityTest {

    private static final String BASE = "http://files.test/";

    @Rule
    public final OpsServerRule server = new OpsServerRule();

    /**
     * The route must be set before building, because setup() runs create, start and resume and the
     * request goes out then; with io on the rule's trampoline, the views are filled when setup
     * returns.
     */
    private DabbaInstallationDetailsActivity start(String altPhone, String documents) {
        String dabba = Fixtures.dabba(1, altPhone, documents);
        server.on("api/tools/sales/dabba-detail", Fixtures.detail(dabba, BASE));
        Intent intent = new Intent().putExtra("DABBA", Fixtures.dabbaInfo(dabba));
        return Robolectric.buildActivity(DabbaInstallationDetailsActivity.class, intent).setup().get();
    }

    private static String text(DabbaInstallationDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper lets work posted by the click run before the started intent is read;
     * getNextStartedActivity gives null when the click started nothing.
     */
    private static Intent tap(DabbaInstallationDetailsActivity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsDetailsAndStartsMarkLiveOrPending() {
        // Two location photos: the first fills the header image and the second the owner image, as
        // the taps below show, and the ten-digit alternate number shows the secondary call button.
        DabbaInstallationDetailsActivity activity = start("9812345678", "["
                + Fixtures.document(1, "location-photo", "front.jpg") + ","
                + Fixtures.document(2, "location-photo", "owner.jpg") + "]");

        // The dabba_id query parameter is taken from the parcelled dabba, DB1 for fixture 1.
        assertEquals("DB1", server.last("api/tools/sales/dabba-detail").getRequestUrl().queryParameter("dabba_id"));
        assertEquals("Shop 1", ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
        assertEquals("Owner 1", text(activity, R.id.store_owner_name_text_inst_details));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.call_store_secondary_button_inst_details).getVisibility());
        assertEquals("1 Main Road", text(activity, R.id.address_text_inst_details));
        assertEquals("Retail", text(activity, R.id.shop_type_inst_details));
        assertEquals("Date of Sale : 2026-12-01", text(activity, R.id.date_of_sale_text_inst_details));
        assertEquals("Sold By : Seller", text(activity, R.id.sales_exec_name_text_inst_details));
        assertEquals("FiberNet", text(activity, R.id.service_provider_text_inst_details));
        assertEquals("50 Mbps", text(activity, R.id.internet_speed_inst_details));
        assertEquals(BASE + "front.jpg",
                tap(activity, activity.findViewById(R.id.store_header_image_inst_details)).getStringExtra("IMAGE_URL"));
        assertEquals(BASE + "owner.jpg",
                tap(activity, activity.findViewById(R.id.store_owner_image_inst_details)).getStringExtra("IMAGE_URL"));

        Intent live = tap(activity, activity.findViewById(R.id.mark_live_button));
        assertEquals(StageOneQuestionsActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("DB1", ((DabbaInfo) live.getParcelableExtra("DABBA")).unique_id());
        Intent pending = tap(activity, activity.findViewById(R.id.mark_as_pending_button));
        assertEquals(MarkPendingActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals("DB1", ((DabbaInfo) pending.getParcelableExtra("DABBA")).unique_id());
    }

    @Test
    public void kycDocumentTapOpensItFullScreen() {
        // The list holds both documents, the location photo included, so position 1 is the pan
        // card.
        DabbaInstallationDetailsActivity activity = start(null, "["
                + Fixtures.document(1, "location-photo", "front.jpg") + ","
                + Fixtures.document(2, "pan-card", "pan.jpg") + "]");
        RecyclerView documents = activity.findViewById(R.id.kyc_docs_container);
        assertEquals(2, documents.getAdapter().getItemCount());
        View pan = documents.getLayoutManager().findViewByPosition(1);
        assertEquals("pan-card", ((TextView) pan.findViewById(R.id.kyc_document_type_text)).getText().toString());

        // Tapping the row view itself opens the image screen with that document's URL and type.
        Intent image = tap(activity, pan);
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(BASE + "pan.jpg", image.getStringExtra("IMAGE_URL"));
        assertEquals("pan-card", image.getStringExtra("IMAGE_TYPE"));
    }

    @Test
    public void fewerThanTwoLocationPhotosLeaveOwnerOrHeaderImageEmpty() {
        // One location photo placed second still fills the header, while the owner image gets an
        // empty URL; the five-digit alternate number hides the secondary call button.
        DabbaInstallationDetailsActivity one = start("98123", "["
                + Fixtures.document(1, "pan-card", "pan.jpg") + ","
                + Fixtures.document(2, "location-photo", "front.jpg") + "]");
        assertEquals(View.GONE, one.findViewById(R.id.call_store_secondary_button_inst_details).getVisibility());
        assertEquals(BASE + "front.jpg",
                tap(one, one.findViewById(R.id.store_header_image_inst_details)).getStringExtra("IMAGE_URL"));
        assertEquals("", tap(one, one.findViewById(R.id.store_owner_image_inst_details)).getStringExtra("IMAGE_URL"));

        // With no location photo at all the header URL is empty, yet the owner's name is still
        // shown.
        DabbaInstallationDetailsActivity none = start(null, "[" + Fixtures.document(1, "pan-card", "pan.jpg") + "]");
        assertEquals("", tap(none, none.findViewById(R.id.store_header_image_inst_details)).getStringExtra("IMAGE_URL"));
        assertEquals("Owner 1", text(none, R.id.store_owner_name_text_inst_details));
    }

    @Test
    public void mapAndNavigationKeepDecimalPointsUnderACommaLocale() {
        // The default locale is JVM-wide, so it is saved and restored in finally to keep other
        // tests on their usual locale.
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            DabbaInstallationDetailsActivity activity = start(null, "[]");
            // Under the German locale a comma would be the decimal separator; both URIs must still
            // read 12.910000,77.610000, six decimals with points.
            assertEquals("geo:0,0?q=12.910000,77.610000(Store Address)",
                    tap(activity, activity.findViewById(R.id.location_image_inst_details)).getDataString());
            assertEquals("google.navigation:q=12.910000,77.610000&mode=d",
                    tap(activity, activity.findViewById(R.id.navigate_button_inst_details)).getDataString());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void leavingBeforeTheDetailsArriveCancelsTheirRequest() {
        // Replaces the rule's trampoline io scheduler so the detail request is only queued during
        // setup; it is triggered after destroy, so the list stays empty only if leaving the screen
        // disposed it.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        server.on("api/tools/sales/dabba-detail", Fixtures.detail(Fixtures.dabba(1), BASE));
        Intent intent = new Intent().putExtra("DABBA", Fixtures.dabbaInfo(Fixtures.dabba(1)));
        Robolectric.buildActivity(DabbaInstallationDetailsActivity.class, intent).setup().pause().stop().destroy();

        io.triggerActions();
        assertTrue(server.requests("api/tools/sales/dabba-detail").isEmpty());
    }
}
