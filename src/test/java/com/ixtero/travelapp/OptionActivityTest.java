/*
 * Robolectric tests of OptionActivity: how the "title" extra picks the grid's sites, how a tap
 * opens a site in a Custom Tab, how the interstitial ad, once loaded, comes before the fifth tap's
 * site, and how leaving the screen destroys the ad. MainActivityTest reuses the static helpers
 * start, grid, nameAt and tap. tap lays out the grid, clicks a row and returns the next intent the
 * activity started, or null if it started none.
 */
package com.ixtero.travelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.ixtero.travelapp.activities.OptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OptionActivityTest {

    @Before
    public void resetTapCount() {
        // The tap counter is static, so it outlives activities and tests; resetting it before each
        // test starts every count at zero.
        ReflectionHelpers.setStaticField(OptionActivity.class, "COUNT_FOR_AD_TWO", 0);
    }

    static ActivityController<OptionActivity> start(String title) {
        Intent intent = new Intent().putExtra("title", title);
        return Robolectric.buildActivity(OptionActivity.class, intent).setup();
    }

    static RecyclerView grid(OptionActivity activity) {
        return activity.findViewById(R.id.travel_recycler_view);
    }

    static String nameAt(RecyclerView grid, int position) {
        // scrollToPosition only records the target. The measure and layout that follow bind that
        // row, so findViewHolderForAdapterPosition returns a holder instead of null.
        grid.scrollToPosition(position);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    static Intent tap(OptionActivity activity, int position) {
        nameAt(grid(activity), position);
        grid(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity consumes the intent it returns, so each call sees only what was
        // started since the last call.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void titleFillsTwoColumnGridOfItsCategory() {
        OptionActivity hotels = start("Hotel/Trip").get();
        ActionBar actionBar = hotels.getSupportActionBar();
        assertEquals("Hotel/Trip", actionBar.getTitle());
        // The up arrow must be on for the home item tested in
        // upArrowClosesScreenAndLeavingDestroysAd.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        RecyclerView grid = grid(hotels);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(31, grid.getAdapter().getItemCount());
        assertEquals("OYO", nameAt(grid, 0));
        ImageView icon = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon);
        // Checks that the icon was set from the Travel's drawable id.
        assertEquals(R.drawable.ic_oyo, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("Marriot", nameAt(grid, 30));

        String[][] others = {{"Cabs", "17", "OLA", "Jugnoo"}, {"Flights", "19", "Expedia", "Wego"}};
        for (String[] other : others) {
            grid = grid(start(other[0]).get());
            assertEquals(Integer.parseInt(other[1]), grid.getAdapter().getItemCount());
            assertEquals(other[2], nameAt(grid, 0));
            assertEquals(other[3], nameAt(grid, grid.getAdapter().getItemCount() - 1));
        }
        // A title that matches no category gives an empty grid, not an error.
        assertEquals(0, grid(start("Trains").get()).getAdapter().getItemCount());
    }

    @Test
    public void tapOpensSiteInCustomTabWithPrimaryColour() {
        OptionActivity activity = start("Cabs").get();
        Intent intent = tap(activity, 1);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.uber.com", intent.getDataString());
        // 0 is only the default for a missing extra, so a tab without a toolbar colour fails this
        // check.
        assertEquals(activity.getColor(R.color.colorPrimary),
                intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
    }

    @Test
    public void everyFifthTapShowsLoadedAdThenOpensSiteOnDismiss() {
        // Created only: the main looper has not run the ad's load yet.
        OptionActivity noAd = Robolectric.buildActivity(OptionActivity.class,
                new Intent().putExtra("title", "Flights")).create().get();
        // With no ad loaded, the fifth tap opens its site like any other, so all five taps return
        // an intent.
        for (int i = 0; i < 5; i++) {
            assertEquals("https://www.expedia.co.in", tap(noAd, 0).getDataString());
        }
        // The counter is not reset here, so these taps carry on from the five made on noAd.
        OptionActivity activity = start("Flights").get();
        for (int i = 0; i < 4; i++) {
            assertEquals("https://www.expedia.co.in", tap(activity, 0).getDataString());
        }
        // With the ad loaded, this tap starts nothing. The ad's display and dismissal are posted
        // to the main looper, and idling it runs them, so the site at row 1 (kayak) opens on
        // dismissal.
        assertNull(tap(activity, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.kayak.co.in", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void upArrowClosesScreenAndLeavingDestroysAd() {
        ActivityController<OptionActivity> controller = start("Hotel/Trip");
        OptionActivity activity = controller.get();
        // true means the activity handled home itself, here by finishing.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Read by reflection from the activity's interstitialAd field; isAdInvalidated is true
        // once destroy() has run on it.
        InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitialAd");
        assertTrue(ad.isAdInvalidated());
    }
}
