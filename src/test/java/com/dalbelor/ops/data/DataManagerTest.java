/*
 * Checks that the data manager, taken from the application's component and pointed at
 * OpsServerRule, turns a questions reply whose status is not success into an empty completion
 * rather than an error, for stage-one questions, stage-three questions and pending reasons alike.
 */
package com.dalbelor.ops.data;

import com.dalbelor.ops.OpsApplication;
import com.dalbelor.ops.OpsServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @Rule
    public final OpsServerRule server = new OpsServerRule();

    @Test
    public void questionsAnsweredWithAnotherStatusCompleteWithNothing() {
        // Only this path is routed and any other answers 404, so all three calls below pass only
        // if they use it.
        server.on("api/tools/ops/questions-by-category-api",
                "{\"status\":\"failure\",\"message\":\"No questions\",\"dev_message\":\"\",\"data\":[]}");
        DataManager dataManager = OpsApplication.get(RuntimeEnvironment.getApplication()).getComponent().dataManager();

        dataManager.getStageOneQuestions("DB1").test().assertNoErrors().assertNoValues().assertComplete();
        dataManager.getStageThreeQuestions("DB1").test().assertNoErrors().assertNoValues().assertComplete();
        dataManager.getPendingReasons("DB1").test().assertNoErrors().assertNoValues().assertComplete();
    }
}
