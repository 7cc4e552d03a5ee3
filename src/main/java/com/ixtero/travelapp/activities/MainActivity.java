/*
 * Sets up the front screen: a ViewPager whose three pages come from getItem and whose titles and
 * count both come from PAGE_TITLES, so the two must stay in the same order. openOption sends a
 * tapped button's label to OptionActivity under the "title" extra, and the label decides what that
 * screen shows.
 */
package com.ixtero.travelapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.ixtero.travelapp.R;
import com.ixtero.travelapp.fragments.CabFragment;
import com.ixtero.travelapp.fragments.FlightFragment;
import com.ixtero.travelapp.fragments.TravelFragment;

/**
 * The launcher: three buttons that open OptionActivity, and the pages of the three fragments.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Index 0 is the travel page, 1 flights, 2 cabs, matching getItem. The array's length is also
     * the page count, so a fourth title without its own case in getItem would get a CabFragment
     * from the default branch.
     */
    private static final int[] PAGE_TITLES = {R.string.hotel_trip, R.string.flights, R.string.cabs};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when it holds no fragment for the position
                // yet, so each page's fragment is made once and then reused.
                switch (position) {
                    case 0:
                        return new TravelFragment();
                    case 1:
                        return new FlightFragment();
                    default:
                        return new CabFragment();
                }
            }

            @Override
            public int getCount() {
                return PAGE_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(PAGE_TITLES[position]);
            }
        });
    }

    /**
     * Called by each button of activity_main: its label is the title OptionActivity fills its
     * grid by.
     */
    public void openOption(View view) {
        Intent intent = new Intent(MainActivity.this, OptionActivity.class);
        // The cast assumes openOption is wired only to Buttons; any other view would throw
        // ClassCastException.
        intent.putExtra("title", ((Button) view).getText().toString());
        startActivity(intent);
    }
}
