/*
 * Shows the dabbas passed in the "LOCATIONS" extra on a Google map. onCreate shows a loading
 * dialog and asks the map fragment for its map; onMapReady hides the dialog, turns each dabba's
 * lat_long into a marker tagged with that dabba, and moves the camera. The marker listener reads
 * the tag back into the info card, whose call action opens the dialer. The dabbas field is set in
 * onCreate before the map is requested, which onMapReady relies on.
 */
package com.dalbelor.ops.ui.dabbainstallationdetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalbelor.ops.R;
import com.dalbelor.ops.data.model.dabbalist.BusinessDetails;
import com.dalbelor.ops.data.model.dabbalist.DabbaInfo;
import com.dalbelor.ops.ui.base.BaseActivity;
import com.dalbelor.ops.ui.base.ProgressHandler;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Map with one marker per dabba in the "LOCATIONS" extra. Tapping a marker shows its shop, owner
 * and a call action in the card below the map.
 */
public class MapLocationActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Comes from ActivityModule, so its dialog belongs to this activity.
     */
    @Inject
    ProgressHandler progressHandler;

    @BindView(R.id.marker_info_container)
    CardView markerInfoContainer;

    @BindView(R.id.shop_name)
    TextView shopName;

    @BindView(R.id.owner_name)
    TextView ownerName;

    @BindView(R.id.call_owner)
    TextView callOwner;

    private ArrayList<DabbaInfo> dabbas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        activityComponent().inject(this);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.home_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Dabba Locations");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Requires the extra: getExtras() is null when the activity is started without extras, and
        // this line then throws.
        dabbas = getIntent().getExtras().getParcelableArrayList("LOCATIONS");
        progressHandler.showLoading("Loading Map");
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        progressHandler.hideLoading();
        LatLng lastPosition = null;
        for (DabbaInfo dabba : dabbas) {
            // lat_long is "lat:lon", e.g. "12.97:77.59".
            String[] latLong = dabba.business().lat_long().split(":");
            // A value without ":" or with a non-numeric part throws, an index error or a
            // NumberFormatException, and stops the loop.
            lastPosition = new LatLng(Double.valueOf(latLong[0]), Double.valueOf(latLong[1]));
            Marker marker = googleMap.addMarker(new MarkerOptions().position(lastPosition));
            marker.setTag(dabba);
        }
        // The camera goes to the last dabba's position at zoom 12; with an empty list no marker is
        // placed and the map keeps its default view.
        if (lastPosition != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastPosition, 12f));
        }
        // Returning false keeps the map's own reaction to the tap (centring on the marker).
        googleMap.setOnMarkerClickListener(marker -> {
            showMarkerInfo((DabbaInfo) marker.getTag());
            return false;
        });
    }

    private void showMarkerInfo(DabbaInfo dabba) {
        final BusinessDetails business = dabba.business();
        shopName.setText(business.business_name());
        ownerName.setText(business.owner_name());
        // Reset on each marker tap, so the call action always dials the owner now shown in the
        // card.
        callOwner.setOnClickListener(v -> launchDialer(business.phone()));
        markerInfoContainer.setVisibility(View.VISIBLE);
    }

    private void launchDialer(String num) {
        // ACTION_DIAL only fills the dialer with the number; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + num));
        startActivity(intent);
    }
}
