/*
 * Checks that the app's launcher entry resolves to MainActivity and that this activity opens a
 * sign-in screen with email and password fields, a Sign in button and a forgot button.
 */
package com.telmeria.bhushandhapodkar.vbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherIsTheSignInScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The same kind of intent the home screen sends; setPackage limits resolution to this app,
        // so another installed app's launcher entry cannot match.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals("com.telmeria.bhushandhapodkar.vbs.MainActivity", name);

        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(activity.findViewById(R.id.email) instanceof EditText);
        assertTrue(activity.findViewById(R.id.password) instanceof EditText);
        // Compares the displayed text, so changing the button's string resource breaks this test.
        assertEquals("Sign in", ((Button) activity.findViewById(R.id.signin)).getText().toString());
        assertTrue(activity.findViewById(R.id.forgot) instanceof Button);
    }
}
