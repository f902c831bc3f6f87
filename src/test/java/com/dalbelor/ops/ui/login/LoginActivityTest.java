package com.dalbelor.ops.ui.login;

import android.widget.Button;
import android.widget.EditText;

import com.dalbelor.ops.OpsServerRule;
import com.dalbelor.ops.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final OpsServerRule server = new OpsServerRule();

    @Test
    public void launcherShowsPhoneFormAndRejectsEmptyNumber() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        EditText phone = activity.findViewById(R.id.phone_number_form);
        ((Button) activity.findViewById(R.id.validation_button)).performClick();
        assertEquals("Enter a valid phone number", phone.getError().toString());
    }
}
