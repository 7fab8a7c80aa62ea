/*
 * Robolectric tests for the home screen Firstactivity and four static info screens, with the same
 * temporary firebase.dir account setup as the sign-in tests. One test clicks each home button and
 * checks which activity starts. Another checks sign-out: without a network it does nothing; with
 * one it writes FALSE to the user's status entry under the database folder, signs out and restarts
 * MainActivity in a cleared task. The last test builds each info screen and looks for a phrase in
 * its first content child.
 */
package com.telmeria.bhushandhapodkar.vbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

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
public class HomeTest {
    @Rule
    public TemporaryFolder firebase = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        System.setProperty("firebase.dir", firebase.getRoot().getPath());
        Files.write(new File(firebase.getRoot(), "accounts.properties").toPath(),
                "student@vbs.test=secret1\n".getBytes("UTF-8"));
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        Firstactivity home = Robolectric.buildActivity(Firstactivity.class).setup().get();
        // The two arrays must stay the same length and in matching order, since buttons[i] is
        // expected to open screens[i].
        int[] buttons = {R.id.welcome1, R.id.aboutf, R.id.contactf, R.id.termf, R.id.whyvbs};
        Class<?>[] screens = {Branch.class, Aboutus.class, Contactus.class, Condition.class, Whyvbs.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each click is
            // checked only against the activity it started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void signOutNeedsANetworkThenMarksTheUserAndClearsTheTask() throws Exception {
        // The looper is not idled here, so getUid on the next line relies on the user being set as
        // soon as this call returns.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("student@vbs.test", "secret1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Firstactivity home = Robolectric.buildActivity(Firstactivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored after the offline case.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();

        // A null active network is the offline case; the click must then only show a toast and
        // change nothing else.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.findViewById(R.id.signout1).performClick();
        assertEquals("plz on Data Connection", ShadowToast.getTextOfLatestToast());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // No database folder may exist yet, proving the offline click wrote no status.
        assertFalse(new File(firebase.getRoot(), "database").exists());
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        home.findViewById(R.id.signout1).performClick();
        // Idling lets the asynchronous status write and the sign-out finish before the file and
        // current user are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The path is database/<uid>/status under the temporary root, which is why uid had to be
        // read before sign-out cleared the user.
        File status = new File(firebase.getRoot(), "database/" + uid + "/status");
        assertEquals("FALSE", new String(Files.readAllBytes(status.toPath()), "UTF-8"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag fails; NEW_TASK together with
        // CLEAR_TASK leaves MainActivity alone in a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    @Test
    public void infoScreensShowTheirText() {
        assertShows(Aboutus.class, "branch and semester");
        assertShows(Contactus.class, "contact the VBS team");
        assertShows(Condition.class, "for your own study");
        assertShows(Whyvbs.class, "Why VBS");
    }

    /**
     * The cast assumes the layout's root view under android.R.id.content is a TextView, and it
     * throws ClassCastException otherwise; the screen's simple name labels any failed assert.
     */
    private static void assertShows(Class<? extends Activity> screen, String words) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView text = (TextView) content.getChildAt(0);
        assertTrue(screen.getSimpleName(), text.getText().toString().contains(words));
    }
}
