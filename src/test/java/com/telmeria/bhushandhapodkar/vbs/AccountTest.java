package com.telmeria.bhushandhapodkar.vbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public TemporaryFolder firebase = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // TemporaryFolder gives every test a new root, so no accounts or stored data carry over
        // between tests.
        System.setProperty("firebase.dir", firebase.getRoot().getPath());
        Files.write(new File(firebase.getRoot(), "accounts.properties").toPath(),
                "student@vbs.test=secret1\n".getBytes("UTF-8"));
        // Clears any user left from an earlier test, so getCurrentUser starts as null.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void signInOpensHomeOnlyForAListedAccount() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Each of the three failing attempts only shows a toast; the asserts after the third check
        // that none of them started an activity or signed a user in.
        signIn(activity, "", "secret1");
        assertEquals("Enter your email!", ShadowToast.getTextOfLatestToast());
        signIn(activity, "student@vbs.test", "");
        assertEquals("Enter your password!", ShadowToast.getTextOfLatestToast());
        signIn(activity, "student@vbs.test", "wrong");
        assertEquals("Authentication failed!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // The padding spaces exercise the trim in MainActivity; this attempt must still succeed
        // and open Firstactivity.
        signIn(activity, " student@vbs.test ", "secret1");
        assertEquals(Firstactivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void resetMailGoesOnlyToAListedEmail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The reset screen is built from the exact intent that MainActivity sends, not from a
        // hand-made one.
        main.findViewById(R.id.forgot).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Forgrtpassword.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(Forgrtpassword.class, intent).setup().get();

        // Three spaces check that the reset screen treats a blank address as empty.
        reset(activity, "   ");
        assertEquals("Enter your email!", ShadowToast.getTextOfLatestToast());
        reset(activity, "student@vbs.test");
        assertEquals("Check email to reset your password!", ShadowToast.getTextOfLatestToast());
        // An address absent from accounts.properties must get the failure toast, while the listed
        // one above got the success toast.
        reset(activity, "stranger@vbs.test");
        assertEquals("Fail to send reset password email!", ShadowToast.getTextOfLatestToast());
    }

    private static void signIn(Activity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.signin).performClick();
        // Idling the main looper drains the posted task callbacks, so the toast or started
        // activity exists before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void reset(Activity activity, String email) {
        ((EditText) activity.findViewById(R.id.reset)).setText(email);
        activity.findViewById(R.id.resetemail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
