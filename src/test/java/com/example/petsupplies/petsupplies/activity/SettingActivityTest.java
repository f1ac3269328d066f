/*
 * Tests the settings screen opened from the Me tab. Three rows must start the about, contact and
 * reset-password screens. Logging out must finish settings and start the login screen. Home opens
 * settings for result with request code 2020. The test hands settings' result code back to home
 * under that same request and then expects the login to be cleared and home to be finishing.
 */
package com.example.petsupplies.petsupplies.activity;

import static com.example.petsupplies.petsupplies.TestSupport.click;
import static com.example.petsupplies.petsupplies.TestSupport.next;
import static com.example.petsupplies.petsupplies.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.TestSupport;
import com.example.petsupplies.petsupplies.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J8 settings, from the Me tab: about, contact, reset password; log out clears the login (request 2020). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls each report the
     * screen started by the latest click.
     */
    private static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreensAndLogOutClearsTheLogin() {
        TestSupport.newUser("13905000050");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.tab_me));
        // The Me tab shows the phone and the settings row once the user has loaded.
        waitFor(() -> TestSupport.texts(home.getWindow().getDecorView()).contains("13905000050 | 设置"));
        click(home.findViewById(R.id.setting_view));
        // The intent is kept so the result can be delivered to home under the same request.
        Intent request = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(2020, shadowOf(home).peekNextStartedActivityForResult().requestCode);
        SettingActivity setting = next(home);
        click(setting.findViewById(R.id.llaboutme));
        assertEquals(AboutMeActivity.class.getName(), opened(setting));
        click(setting.findViewById(R.id.ll_lianxi));
        assertEquals(LianxiUsActivity.class.getName(), opened(setting));
        click(setting.findViewById(R.id.llchangepsw));
        assertEquals(ReGetPswActivity.class.getName(), opened(setting));

        click(setting.findViewById(R.id.tv_logout));
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), opened(setting));
        // Only after home receives settings' result code are the missing login and the finishing
        // home checked.
        shadowOf(home).receiveResult(request, shadowOf(setting).getResultCode(), null);
        assertFalse(UserData.isLogin());
        assertTrue(home.isFinishing());
    }
}
