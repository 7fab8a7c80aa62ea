/*
 * Checks that each button listed in PAIRS starts the screen paired with it and that this screen
 * then opens with a layout. For every row the test builds the menu activity under Robolectric,
 * clicks the view with the row's id and reads the intent the click started. It then compares the
 * intent's target with the expected class and finally builds the target from that same intent. All
 * rows run in one test method, so the first failing row stops the rest, and its message names the
 * pair as Menu -> Screen.
 */
package com.telmeria.bhushandhapodkar.vbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Gives each test a fresh folder, which the Firebase stubs find through the firebase.dir
     * property, so files left by another test are never read.
     */
    @Rule
    public TemporaryFolder firebase = new TemporaryFolder();

    /**
     * Each row is {menu activity, id of a button in that menu, activity the button must start};
     * the casts in the test rely on exactly this order and these types.
     */
    private static final Object[][] PAIRS = {
            {Branch.class, R.id.firstyear, Firstyear.class},
            {Branch.class, R.id.it3sem, IT3sem.class},
            {Branch.class, R.id.etc5sem, ETC5sem.class},
            {Branch.class, R.id.etc6sem, ETC6sem.class},
            {Branch.class, R.id.ct4toc, CT4semtoc.class},
            {Branch.class, R.id.ct5oom, CT5semoom.class},
            {Branch.class, R.id.ct5os, CT5semos.class},
            {Branch.class, R.id.ct5dbms, CT5semdbms.class},
            {Branch.class, R.id.ct5daa, CT5semdaa.class},
            {Branch.class, R.id.ct5dc, CT5semdc.class},
            {Branch.class, R.id.ct6cg, CT6semcg.class},
            {Branch.class, R.id.ce7sc, CE7semsc.class},
            {Branch.class, R.id.ce7wt, CE7semwt.class},
            {Branch.class, R.id.ce7os, CE7semos.class},
            {Branch.class, R.id.ce8ms, CE8semms.class},
            {Branch.class, R.id.ce8esd, CE8semesd.class},
            {Branch.class, R.id.ce8bics, CE8sembics.class},
            {Branch.class, R.id.ce8dsgc, CE8semdsgc.class},
            {Firstyear.class, R.id.firstbook, Payment.class},
            {Firstyear.class, R.id.firstquestion, Firstpaper.class},
            {Payment.class, R.id.eleunit3, Eleunit3.class},
            {Payment.class, R.id.eleunit4, Eleunit4.class},
            {Firstpaper.class, R.id.m1, M1firstyear.class},
            {Firstpaper.class, R.id.m2, M2firstyear.class},
            {Firstpaper.class, R.id.civil, Civilfirstyear.class},
            {Firstpaper.class, R.id.ME, Mechenicsfirstyear.class},
            {Firstpaper.class, R.id.eg, Egfirstyear.class},
            {Firstpaper.class, R.id.electrical, Ele1firstyear.class},
            {Firstpaper.class, R.id.electrical2, Ele2firstyear.class},
            {Firstpaper.class, R.id.physics, Phy1firstyear.class},
            {Firstpaper.class, R.id.physics2, Phy2firstyear.class},
            {Firstpaper.class, R.id.chemistry, Che1firstyear.class},
            {Firstpaper.class, R.id.chemistry2, Che2firstyear.class},
            {IT3sem.class, R.id.pldc, IT3sempldc.class},
            {IT3sem.class, R.id.defm, IT3semdefm.class},
            {IT3sem.class, R.id.dcom, IT3semdcom.class},
            {IT3sem.class, R.id.ethics, IT3semethics.class},
            {IT3sem.class, R.id.m3que, IT3semm3.class},
            {ETC5sem.class, R.id.acd, ETC5semacd.class},
            {ETC5sem.class, R.id.ce, ETC5semce.class},
            {ETC5sem.class, R.id.awp, ETC5semawp.class},
            {ETC5sem.class, R.id.mm, ETC5semmm.class},
            {ETC5sem.class, R.id.etcechonomic, ETC5semechonomic.class},
            {ETC6sem.class, R.id.tss, ETC6semtss.class},
            {ETC6sem.class, R.id.cse, ETC6semcse.class},
            {ETC6sem.class, R.id.dsp, ETC6semdsp.class},
            {ETC6sem.class, R.id.feetc, ETC6semfe.class},
            {ETC6sem.class, R.id.dc, ETC6semdc.class},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void everyMenuButtonOpensItsScreen() {
        // Set before any activity is built, because screens can reach the Firebase stubs during
        // setup and those read their folder from this property on each call.
        System.setProperty("firebase.dir", firebase.getRoot().getPath());
        for (Object[] pair : PAIRS) {
            Activity menu = Robolectric.buildActivity((Class<? extends Activity>) pair[0]).setup().get();
            menu.findViewById((Integer) pair[1]).performClick();
            // Robolectric records started activities instead of launching them; if the click
            // started nothing this is null, and the next line fails with a NullPointerException
            // rather than an assertion message.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            String where = ((Class<?>) pair[0]).getSimpleName() + " -> " + ((Class<?>) pair[2]).getSimpleName();
            assertEquals(where, ((Class<?>) pair[2]).getName(), intent.getComponent().getClassName());

            // Nothing is written to the temporary folder, so any download a viewer screen starts
            // here fails; this test only needs the screen's layout to be set.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) pair[2], intent).setup().get();
            // setContentView places the layout under android.R.id.content, so a first child there
            // shows that the screen inflated something.
            assertNotNull(where, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        }
    }
}
