/*
 * Robolectric tests that start MainActivity from the package's launch intent and check its
 * buttons, the pager's three pages and titles, the sites each page's grid shows, and where taps
 * lead. Each test gets a fresh activity from launch(). page() selects a pager page and lays it out
 * so its fragment's grid has bound rows, and the OptionActivityTest helpers then read and click
 * those rows.
 */
package com.ixtero.travelapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.ixtero.travelapp.activities.MainActivity;
import com.ixtero.travelapp.activities.OptionActivity;
import com.ixtero.travelapp.activities.WebActivity;
import com.ixtero.travelapp.app.AppController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Grid ids by pager position, in MainActivity's page order: hotel/trip, flights, cabs.
     */
    private static final int[] PAGE_GRIDS = {R.id.travel_recycler_view, R.id.flight_recycler_view, R.id.cab_recycler_view};

    private Intent launch;
    private MainActivity main;
    private ViewPager pager;

    /** Starts the app as the launcher does. */
    @Before
    public void launch() {
        // Resolving the launch intent through the package manager, rather than naming
        // MainActivity, also checks the manifest's launcher entry; the first test asserts it.
        launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixtero.travelapp");
        main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        pager = main.findViewById(R.id.view_pager);
    }

    private RecyclerView page(int position) {
        pager.setCurrentItem(position);
        // Measuring and laying out in a fixed 480x800 box lets the pager attach the selected
        // page's fragment, so getView() below has a view to search.
        pager.measure(0, 0);
        pager.layout(0, 0, 480, 800);
        // instantiateItem returns the fragment the pager already holds for this position, not a
        // new one, so its view is the one just laid out.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        return fragment.getView().findViewById(PAGE_GRIDS[position]);
    }

    @Test
    public void appStartShowsButtonsAndFragmentPages() {
        assertTrue(main.getApplication() instanceof AppController);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ViewGroup root = (ViewGroup) pager.getParent();
        // The buttons are in a different order from the pages: Cabs is the second button but the
        // third page.
        String[] labels = {"Hotel/Trip", "Cabs", "Flights"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((Button) root.getChildAt(i)).getText().toString());
        }
        PagerAdapter pages = pager.getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals("Hotel/Trip", pages.getPageTitle(0));
        assertEquals("Flights", pages.getPageTitle(1));
        assertEquals("Cabs", pages.getPageTitle(2));
    }

    @Test
    public void eachButtonOpensOptionScreenWithItsGrid() {
        ViewGroup root = (ViewGroup) pager.getParent();
        // Counts in button order: Hotel/Trip 31, Cabs 17, Flights 19. The pager's cab page expects
        // 19, so the option screen and the pager page hold different cab lists.
        int[] counts = {31, 17, 19};
        for (int i = 0; i < counts.length; i++) {
            Button button = (Button) root.getChildAt(i);
            button.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(OptionActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(button.getText().toString(), intent.getStringExtra("title"));
            OptionActivity option = Robolectric.buildActivity(OptionActivity.class, intent).setup().get();
            assertEquals(button.getText(), option.getSupportActionBar().getTitle());
            assertEquals(counts[i], OptionActivityTest.grid(option).getAdapter().getItemCount());
        }
    }

    @Test
    public void pagesShowTheirFragmentsSites() {
        // Each row gives the page's expected item count, its first site's name and its last site's
        // name.
        String[][] pages = {{"31", "OYO", "Marriot"}, {"19", "Expedia", "Wego"}, {"19", "OLA", "Jugnoo"}};
        for (int i = 0; i < pages.length; i++) {
            RecyclerView grid = page(i);
            int count = grid.getAdapter().getItemCount();
            assertEquals(Integer.parseInt(pages[i][0]), count);
            assertEquals(pages[i][1], OptionActivityTest.nameAt(grid, 0));
            assertEquals(pages[i][2], OptionActivityTest.nameAt(grid, count - 1));
        }
    }

    @Test
    public void tapOnAPageEntryOpensItsUrlInWebActivity() {
        String[] urls = {"https://www.yatra.com", "https://www.kayak.co.in", "https://www.uber.com"};
        for (int i = 0; i < urls.length; i++) {
            RecyclerView grid = page(i);
            // nameAt scrolls and lays out the grid first, so row 1 has a view holder to click.
            OptionActivityTest.nameAt(grid, 1);
            grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(urls[i], intent.getStringExtra("url"));
            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            // WebActivity sets the WebView as its whole content, so it is the first child of
            // android.R.id.content.
            WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(urls[i], shadowOf(webView).getLastLoadedUrl());
        }
    }
}
