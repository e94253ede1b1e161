/*
 * Checks MainActivity's tab host from outside. Each test builds the activity with Robolectric and
 * switches tabs by tag. It lets the main looper run so the tab's fragment is attached, then finds
 * that fragment by the same tag and inspects its view. openTab is shared with CalculatorTabsTest,
 * and the reopen test launches a second activity to see which tab the first one left behind.
 */
package br.melteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1, 2 and 7: launch, the reopened tab and the privacy page, as MainActivity joins them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static FragmentTabHost openTab(MainActivity activity, String tag) {
        FragmentTabHost host = activity.findViewById(android.R.id.tabhost);
        host.setCurrentTabByTag(tag);
        // Switching tab commits a fragment transaction that runs on the main looper. Idling the
        // looper attaches the new fragment before the caller looks for its views.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void launchShowsTabOneWithSquareKeypadAndAdBanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        FragmentTabHost host = activity.findViewById(android.R.id.tabhost);
        // Robolectric draws no tab indicators, so the five tabs are read from their specs.
        for (String tag : new String[] {"tab1", "tab2", "tab3", "tab4"}) {
            // The four calculator tabs must each carry an icon, whereas tab5 is identified by its
            // label below.
            assertNotNull(shadowOf(shadowOf(host).getSpecByTag(tag)).getIndicatorIcon());
        }
        assertEquals("PP", shadowOf(shadowOf(host).getSpecByTag("tab5")).getIndicatorLabel());
        assertEquals("tab1", host.getCurrentTabTag());
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("tab1");
        assertTrue(shown instanceof WeightFragment);
        // isShown also needs every ancestor to be visible, so this proves tab1's fragment is on
        // screen, not merely created.
        assertTrue(shown.getView().isShown());
        assertNotNull(activity.findViewById(R.id.editText1));
        assertNotNull(activity.findViewById(R.id.editText3));
        assertNotNull(activity.findViewById(R.id.editText4));
        // The square keypad has no second field, so editText2 must be absent while tab1 shows.
        assertNull(activity.findViewById(R.id.editText2));
        assertNotNull(activity.findViewById(R.id.button100));
        // loadAd comes before the tabs in onCreate, so tab1 showing means it was reached.
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void lastCalculatorTabReopensAndPrivacyTabIsNotSaved() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        openTab(first.get(), "tab3");
        // tab5 is opened last, yet tab3, the last calculator tab, is what the second launch must
        // restore.
        openTab(first.get(), "tab5");
        // pause, stop and destroy run the first activity's exit callbacks before the second
        // activity is built.
        first.pause().stop().destroy();

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost host = again.findViewById(android.R.id.tabhost);
        assertEquals("tab3", host.getCurrentTabTag());
        // Checks that the restored tag also brought up the circle fragment.
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("tab3") instanceof CircleFragment);
    }

    @Test
    public void privacyTabShowsItsText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(activity, "tab5");

        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("tab5");
        assertTrue(shown instanceof Privacy);
        // The cast requires the privacy fragment's root view to be a TextView itself; any other
        // root throws ClassCastException here.
        TextView page = (TextView) shown.getView();
        assertTrue(page.isShown());
        // Comparing against the string resource keeps the test independent of the page's wording.
        assertEquals(activity.getString(R.string.privacy), page.getText().toString());
    }
}
