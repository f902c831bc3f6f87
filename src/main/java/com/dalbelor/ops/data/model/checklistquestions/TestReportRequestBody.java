/*
 * Carries a report made of a dabba id, router coordinates held as one string, a float position
 * accuracy and a list of WifiTestReport entries. The constructor fixes all four values, and the
 * class declares no accessors.
 */
package com.dalbelor.ops.data.model.checklistquestions;

import com.dalbelor.ops.ui.dabbainstallationstages.stagetwo.WifiTestReport;

import java.util.ArrayList;

public class TestReportRequestBody {

    private String business_dabba_id;
    private String router_coordinates;
    private ArrayList<WifiTestReport> wifi_details;

    public TestReportRequestBody(String business_dabba_id, String router_coordinates, float position_accuracy, ArrayList<WifiTestReport> wifi_details) {
        this.business_dabba_id = business_dabba_id;
        this.router_coordinates = router_coordinates;
        this.position_accuracy = position_accuracy;
        this.wifi_details = wifi_details;
    }

    private float position_accuracy;
}
