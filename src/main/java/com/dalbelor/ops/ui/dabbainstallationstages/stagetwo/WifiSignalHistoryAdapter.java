/*
 * Lists the recorded WifiTestReports newest first. Each row gives the RSSI, the FSPL distance
 * estimate and the GPS distance from the baseline location passed in at construction. The activity
 * creates the adapter on the first accepted fix and adds each later report through add.
 */
package com.dalbelor.ops.ui.dabbainstallationstages.stagetwo;

import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalbelor.ops.R;

import java.util.ArrayList;

public class WifiSignalHistoryAdapter extends RecyclerView.Adapter<WifiSignalHistoryAdapter.ViewHolder> {

    private ArrayList<WifiTestReport> testReports;
    private Location initialLocation;

    public WifiSignalHistoryAdapter(Location initialLocation) {
        this.initialLocation = initialLocation;
        testReports = new ArrayList<>();
    }

    /**
     * Inserts at index 0 so the newest reading is the top row; notifyDataSetChanged then rebinds
     * every row.
     */
    public void add(WifiTestReport model) {
        testReports.add(0, model);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_test_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the coordinates back from the "lat:lng" string. For example, "12.971600:77.594600"
        // splits into latitude 12.9716 and longitude 77.5946. A string without ':' would throw
        // here.
        WifiTestReport wifiTestReport = testReports.get(position);
        holder.signalLevel.setText(wifiTestReport.signal() + " dbM");
        holder.distanceFspl.setText(String.format("FSPL : %.2f", wifiTestReport.fspl()));
        Location location = new Location("gps");
        location.setLatitude(Double.valueOf(wifiTestReport.coordinates().split(":")[0]));
        location.setLongitude(Double.valueOf(wifiTestReport.coordinates().split(":")[1]));
        // distanceTo gives the distance in meters between the baseline and this reading.
        float gpsDistance = initialLocation.distanceTo(location);
        holder.distanceGPS.setText(String.format("GPS : %.2f", gpsDistance));
    }

    @Override
    public int getItemCount() {
        return testReports.size();
    }

    public void clear() {
        testReports.clear();
    }
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.signal_level_history)
        TextView signalLevel;

        @BindView(R.id.fspl_distance_history)
        TextView distanceFspl;

        @BindView(R.id.gps_distance_history)
        TextView distanceGPS;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
