/*
 * Checks the map screen fed a list of dabbas under LOCATIONS: it must place one marker per dabba
 * at the fixture's coordinates, keep the info card hidden until a marker is clicked, fill the card
 * with that dabba's shop and owner, and dial the owner from it. The map object comes from the
 * fragment's getMapAsync, whose callback has run by the time the call returns, since the markers
 * are read straight after.
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalbelor.ops.Fixtures;
import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapLocationActivityTest {

    /**
     * No route is set, but the rule still points the endpoint at its server and swaps the Rx
     * schedulers.
     */
    @Rule
    public final OpsServerRule server = new OpsServerRule();

    @Test
    public void oneMarkerPerDabbaAndTapShowsCardThatCallsOwner() {
        ArrayList<DabbaInfo> dabbas = new ArrayList<>();
        dabbas.add(Fixtures.dabbaInfo(Fixtures.dabba(1)));
        dabbas.add(Fixtures.dabbaInfo(Fixtures.dabba(2)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapLocationActivity.class)
                .putParcelableArrayListExtra("LOCATIONS", dabbas);
        MapLocationActivity activity = Robolectric.buildActivity(MapLocationActivity.class, intent).setup().get();
        SupportMapFragment fragment =
                (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        // One-element array so the lambda can store the map; a captured local must stay
        // effectively final.
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(googleMap -> map[0] = googleMap);

        List<Marker> markers = map[0].getMarkers();
        assertEquals(2, markers.size());
        // Dabba 2 sits at 12.92, 77.62, next to dabba 1's 12.91, 77.61 seen in the details test;
        // 1e-9 allows for double rounding.
        assertEquals(12.92, markers.get(1).getPosition().latitude, 1e-9);
        assertEquals(77.62, markers.get(1).getPosition().longitude, 1e-9);
        View card = activity.findViewById(R.id.marker_info_container);
        assertEquals(View.GONE, card.getVisibility());

        // Clicking the second marker fills the card from dabba 2, not from the first entry.
        map[0].clickMarker(markers.get(1));
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Shop 2", ((TextView) activity.findViewById(R.id.shop_name)).getText().toString());
        assertEquals("Owner 2", ((TextView) activity.findViewById(R.id.owner_name)).getText().toString());

        activity.findViewById(R.id.call_owner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with dabba 2's number opens the dialer without placing the call.
        assertEquals("tel:9800000002", dial.getDataString());
    }
}
