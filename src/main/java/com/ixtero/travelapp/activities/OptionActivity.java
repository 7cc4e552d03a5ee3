/*
 * Shows a two-column grid of booking sites for the category named by the launching intent's
 * "title" extra, and opens the tapped site in a Chrome Custom Tab. onCreate wires a TravelAdapter
 * to an empty list, and one of the add methods fills it with hard-coded Travel entries (icon,
 * name, URL). The adapter calls back into onTravelClicked for each tap. A static click counter
 * sends every fifth tap through showAd, which plays a preloaded interstitial and opens the site
 * only after the user dismisses it. An interstitial is created and loaded once per activity in
 * onCreate and destroyed in onDestroy.
 */
package com.ixtero.travelapp.activities;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ixtero.travelapp.R;
import com.ixtero.travelapp.adapter.TravelAdapter;
import com.ixtero.travelapp.model.Travel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own TravelAdapter.TravelListener, so the adapter built in onCreate reports taps
 * straight to onTravelClicked.
 */
public class OptionActivity extends AppCompatActivity implements TravelAdapter.TravelListener {
    /**
     * Static, so the tap count is shared by every instance of this activity in the process and
     * survives leaving and reopening the screen. Only onTravelClicked reads or changes it.
     */
    private static int COUNT_FOR_AD_TWO = 0;
    /**
     * Created and told to load in onCreate. It is read at tap time through isAdLoaded, so a tap
     * before loading finishes just opens the site.
     */
    private InterstitialAd interstitialAd;
    private String title;
    private RecyclerView travelRecyclerView;
    /**
     * The same list object is handed to the adapter. The add methods append to it in place and
     * then notify the adapter, rather than swapping in a new list.
     */
    private List<Travel> travelList;
    private TravelAdapter travelAdapter;

    private static final String TAG = "OptionActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);
        // The extra is compared against three fixed labels below. It also becomes the action bar
        // title, so the screen heading and the chosen list always match.
        title = getIntent().getStringExtra("title");
        // Shows the up arrow. A press reaches onOptionsItemSelected as android.R.id.home and
        // closes this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

        travelRecyclerView = findViewById(R.id.travel_recycler_view);
        travelList = new ArrayList<>();
        // The adapter gets the still-empty list and this activity as its click listener. Entries
        // are added only after setAdapter, which is why each add method ends with
        // notifyDataSetChanged.
        travelAdapter = new TravelAdapter(OptionActivity.this, travelList, this);

        // Two columns, so an odd count leaves the last row half filled. For example, the 31 hotel
        // entries fill 16 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(OptionActivity.this, 2);
        travelRecyclerView.setLayoutManager(gridLayoutManager);
        travelRecyclerView.setItemAnimator(new DefaultItemAnimator());
        travelRecyclerView.setAdapter(travelAdapter);

        // Matching ignores case, so "flights" also selects the flight list. A title matching none
        // of the three leaves the grid empty, but the interstitial is still created and loaded.
        if (title.equalsIgnoreCase("Hotel/Trip")) {
            addTravel();
        } else if (title.equalsIgnoreCase("Cabs")) {
            addCabs();
        } else if (title.equalsIgnoreCase("Flights")) {
            addFlight();
        }
        // Created after the list is filled and loaded at once. This gives it the first four taps'
        // worth of time to be ready before the fifth-tap check.
        interstitialAd = new InterstitialAd(OptionActivity.this, "YOUR_PLACEMENT_ID");
        loadInterstitialAd();
    }

    /**
     * Builds 31 entries for the hotel/trip category. Grid order follows insertion order, so moving
     * a block here moves its tile. Each call makes fresh Travel objects, and onCreate calls it at
     * most once per activity instance.
     */
    private void addTravel() {
        Travel oyo = new Travel();
        oyo.setIcon(R.drawable.ic_oyo);
        oyo.setName("OYO");
        oyo.setUrl("https://www.oyorooms.com");
        travelList.add(oyo);

        Travel yatra = new Travel();
        yatra.setIcon(R.drawable.ic_yatra);
        yatra.setName("Yatra");
        yatra.setUrl("https://www.yatra.com");
        travelList.add(yatra);

        Travel mmt = new Travel();
        mmt.setIcon(R.drawable.ic_mmt);
        mmt.setName("MakeMyTrip");
        mmt.setUrl("https://www.makemytrip.com");
        travelList.add(mmt);

        Travel goibibo = new Travel();
        goibibo.setIcon(R.drawable.ic_goibibo);
        goibibo.setName("Goibibo");
        goibibo.setUrl("https://www.goibibo.com");
        travelList.add(goibibo);

        Travel tripadvisior = new Travel();
        tripadvisior.setIcon(R.drawable.ic_tripadvisior);
        tripadvisior.setName("Trip Advisor");
        tripadvisior.setUrl("https://www.tripadvisor.com");
        travelList.add(tripadvisior);

        Travel cleartrip = new Travel();
        cleartrip.setIcon(R.drawable.ic_cleartrip);
        cleartrip.setName("ClearTrip");
        cleartrip.setUrl("https://www.cleartrip.com");
        travelList.add(cleartrip);

        Travel trivago = new Travel();
        trivago.setIcon(R.drawable.ic_trivago);
        trivago.setName("Trivago");
        trivago.setUrl("https://www.trivago.com");
        travelList.add(trivago);

        Travel fabhotels = new Travel();
        fabhotels.setIcon(R.drawable.ic_fabhotels);
        fabhotels.setName("Fab Hotels");
        fabhotels.setUrl("https://www.fabhotels.com");
        travelList.add(fabhotels);

        Travel travelguru = new Travel();
        travelguru.setIcon(R.drawable.ic_travelguru);
        travelguru.setName("Travel Guru");
        travelguru.setUrl("https://www.travelguru.com");
        travelList.add(travelguru);

        Travel expedia = new Travel();
        expedia.setIcon(R.drawable.ic_expedia);
        expedia.setName("Expedia");
        expedia.setUrl("https://www.expedia.co.in");
        travelList.add(expedia);

        Travel kayak = new Travel();
        kayak.setIcon(R.drawable.ic_kayak);
        kayak.setName("Kayak");
        kayak.setUrl("https://www.kayak.co.in");
        travelList.add(kayak);

        Travel bookingcom = new Travel();
        bookingcom.setIcon(R.drawable.ic_bookingcom);
        bookingcom.setName("Booking.com");
        bookingcom.setUrl("https://www.booking.com");
        travelList.add(bookingcom);

        Travel airbnb = new Travel();
        airbnb.setIcon(R.drawable.ic_airbnb);
        airbnb.setName("Airbnb");
        airbnb.setUrl("https://www.airbnb.com");
        travelList.add(airbnb);

        Travel homeaway = new Travel();
        homeaway.setIcon(R.drawable.homeaway);
        homeaway.setName("Home Away");
        homeaway.setUrl("https://www.homeaway.com");
        travelList.add(homeaway);

        Travel hotels = new Travel();
        hotels.setIcon(R.drawable.hotels);
        hotels.setName("Hotels.com");
        hotels.setUrl("https://www.hotels.com");
        travelList.add(hotels);

        Travel hotwire = new Travel();
        hotwire.setIcon(R.drawable.hotwire);
        hotwire.setName("Hotwire");
        hotwire.setUrl("https://www.hotwire.com");
        travelList.add(hotwire);

        Travel jetsetter = new Travel();
        jetsetter.setIcon(R.drawable.jetsetter);
        jetsetter.setName("JetSetter");
        jetsetter.setUrl("https://www.jetsetter.com");
        travelList.add(jetsetter);

        Travel lonelyPlanet = new Travel();
        lonelyPlanet.setIcon(R.drawable.lonelyplanet);
        lonelyPlanet.setName("Lonely Planet");
        lonelyPlanet.setUrl("https://www.lonelyplanet.com");
        travelList.add(lonelyPlanet);

        Travel luxyRetreare = new Travel();
        luxyRetreare.setIcon(R.drawable.luxyretreare);
        luxyRetreare.setName("Luxury Retreats");
        luxyRetreare.setUrl("https://www.luxuryretreates.com/");
        travelList.add(luxyRetreare);

        Travel momendo = new Travel();
        momendo.setIcon(R.drawable.momendo);
        momendo.setName("Momondo");
        momendo.setUrl("https://www.momondo.com/");
        travelList.add(momendo);

        Travel orbitz = new Travel();
        orbitz.setIcon(R.drawable.orbitz);
        orbitz.setName("Orbitz");
        orbitz.setUrl("https://www.orbitz.com/");
        travelList.add(orbitz);

        Travel priceline = new Travel();
        priceline.setIcon(R.drawable.priceline);
        priceline.setName("Priceline");
        priceline.setUrl("https://www.priceline.com/");
        travelList.add(priceline);

        Travel skiplagged = new Travel();
        skiplagged.setIcon(R.drawable.skiplagged);
        skiplagged.setName("Skiplagged");
        skiplagged.setUrl("https://www.skiplagged.com/");
        travelList.add(skiplagged);

        Travel skyscanner = new Travel();
        skyscanner.setIcon(R.drawable.skyscanner);
        skyscanner.setName("Skyscanner");
        skyscanner.setUrl("https://www.skyscanner.com/");
        travelList.add(skyscanner);

        Travel travelocity = new Travel();
        travelocity.setIcon(R.drawable.travelocity);
        travelocity.setName("Travelocity");
        travelocity.setUrl("https://www.travelocity.com/");
        travelList.add(travelocity);

        Travel traveloka = new Travel();
        traveloka.setIcon(R.drawable.traveloka);
        traveloka.setName("Traveloka");
        traveloka.setUrl("https://www.m.traveloka.com/");
        travelList.add(traveloka);

        Travel travelzoo = new Travel();
        travelzoo.setIcon(R.drawable.travelzoo);
        travelzoo.setName("TravelZoo");
        travelzoo.setUrl("https://www.travelzoo.com/");
        travelList.add(travelzoo);

        Travel viator = new Travel();
        viator.setIcon(R.drawable.viator);
        viator.setName("Viator");
        viator.setUrl("https://www.viator.com/");
        travelList.add(viator);

        Travel hotelsCaombined = new Travel();
        hotelsCaombined.setIcon(R.drawable.hotelscombined);
        hotelsCaombined.setName("HotelsCombined");
        hotelsCaombined.setUrl("https://www.hotelscombined.com/");
        travelList.add(hotelsCaombined);

        Travel hoteltongigt = new Travel();
        hoteltongigt.setIcon(R.drawable.hoteltonigt);
        hoteltongigt.setName("HotelTonight");
        hoteltongigt.setUrl("https://www.hoteltonight.com/");
        travelList.add(hoteltongigt);

        Travel marriot = new Travel();
        marriot.setIcon(R.drawable.marriot);
        marriot.setName("Marriot");
        marriot.setUrl("https://www.marriot.com/");
        travelList.add(marriot);

        // Needed because the items were appended after the adapter was attached. Without it the
        // grid would stay blank until something else forced a rebind.
        travelAdapter.notifyDataSetChanged();
    }

    /**
     * Builds 17 cab and ride entries. Some tiles reuse the same drawables as the hotel list but
     * point at category-specific URLs with their own names.
     */
    private void addCabs() {
        Travel ola = new Travel();
        ola.setIcon(R.drawable.ic_ola);
        ola.setName("OLA");
        ola.setUrl("https://www.olacabs.com");
        travelList.add(ola);

        Travel uber = new Travel();
        uber.setIcon(R.drawable.ic_uber);
        uber.setName("Uber");
        uber.setUrl("https://www.uber.com");
        travelList.add(uber);

        Travel meru = new Travel();
        meru.setIcon(R.drawable.ic_meru);
        meru.setName("Meru");
        meru.setUrl("https://www.meru.in");
        travelList.add(meru);

        Travel blacar = new Travel();
        blacar.setIcon(R.drawable.blacar);
        blacar.setName("BlaBla Car");
        blacar.setUrl("https://www.m.blablacar.com");
        travelList.add(blacar);

        Travel bitaxi = new Travel();
        bitaxi.setIcon(R.drawable.bitaxi);
        bitaxi.setName("BiTaksi");
        bitaxi.setUrl("https://www.bitaksi.com/");
        travelList.add(bitaxi);

        Travel cabify = new Travel();
        cabify.setIcon(R.drawable.cabify);
        cabify.setName("Cabify");
        cabify.setUrl("https://www.cabify.com/");
        travelList.add(cabify);

        Travel curb = new Travel();
        curb.setIcon(R.drawable.curb);
        curb.setName("Curb");
        curb.setUrl("https://www.gocurb.com/");
        travelList.add(curb);

        Travel gocatch = new Travel();
        gocatch.setIcon(R.drawable.gocatch);
        gocatch.setName("GoCatch");
        gocatch.setUrl("https://www.gocatch.com/");
        travelList.add(gocatch);

        Travel grab = new Travel();
        grab.setIcon(R.drawable.grab);
        grab.setName("Grab");
        grab.setUrl("https://www.grab.com/");
        travelList.add(grab);

        Travel juno = new Travel();
        juno.setIcon(R.drawable.juno);
        juno.setName("Juno");
        juno.setUrl("https://www.gojuno.com/");
        travelList.add(juno);

        Travel lecab = new Travel();
        lecab.setIcon(R.drawable.lecab);
        lecab.setName("LeCab");
        lecab.setUrl("https://www.en.lecab/fr");
        travelList.add(lecab);

        Travel mytaxi = new Travel();
        mytaxi.setIcon(R.drawable.mytaxi);
        mytaxi.setName("MyTaxi");
        mytaxi.setUrl("https://www.mytaxi.com");
        travelList.add(mytaxi);

        Travel mmtCabs = new Travel();
        mmtCabs.setIcon(R.drawable.ic_mmt);
        mmtCabs.setName("MakeMyTrip Cabs");
        mmtCabs.setUrl("https://www.cabs.makemytrip.com/");
        travelList.add(mmtCabs);

        Travel goibibo = new Travel();
        goibibo.setIcon(R.drawable.ic_goibibo);
        goibibo.setName("Goibibo Cabs");
        goibibo.setUrl("https://www.goibibo.com/cars/");
        travelList.add(goibibo);

        Travel yatra = new Travel();
        yatra.setIcon(R.drawable.ic_yatra);
        yatra.setName("Yatra Cabs");
        yatra.setUrl("https://www.yatra.com/pwa/cabs/cabsHome/p2p");
        travelList.add(yatra);

        Travel redbus = new Travel();
        redbus.setIcon(R.drawable.ic_redbus);
        redbus.setName("RedBus");
        redbus.setUrl("https://www.redbus.in/");
        travelList.add(redbus);

        Travel jugnu = new Travel();
        jugnu.setIcon(R.drawable.jugnu);
        jugnu.setName("Jugnoo");
        jugnu.setUrl("https://www.jugnoo.in/");
        travelList.add(jugnu);

        // Same reason as in addTravel: the adapter already holds travelList and must be told that
        // it was filled.
        travelAdapter.notifyDataSetChanged();
    }

    /**
     * Builds 19 flight entries. The first four repeat hotel-list sites as separate Travel objects,
     * so changing one list's entry does not affect the other.
     */
    private void addFlight() {
        Travel expedia = new Travel();
        expedia.setIcon(R.drawable.ic_expedia);
        expedia.setName("Expedia");
        expedia.setUrl("https://www.expedia.co.in");
        travelList.add(expedia);

        Travel kayak = new Travel();
        kayak.setIcon(R.drawable.ic_kayak);
        kayak.setName("Kayak");
        kayak.setUrl("https://www.kayak.co.in");
        travelList.add(kayak);

        Travel bookingcom = new Travel();
        bookingcom.setIcon(R.drawable.ic_bookingcom);
        bookingcom.setName("Booking.com");
        bookingcom.setUrl("https://www.booking.com");
        travelList.add(bookingcom);

        Travel airbnb = new Travel();
        airbnb.setIcon(R.drawable.ic_airbnb);
        airbnb.setName("Airbnb");
        airbnb.setUrl("https://www.airbnb.com");
        travelList.add(airbnb);

        Travel airindia = new Travel();
        airindia.setIcon(R.drawable.airindia);
        airindia.setName("Air India");
        airindia.setUrl("https://www.airindia.in");
        travelList.add(airindia);

        Travel airasia = new Travel();
        airasia.setIcon(R.drawable.airasia);
        airasia.setName("Air Asia");
        airasia.setUrl("https://www.airasia.com");
        travelList.add(airasia);

        Travel indigo = new Travel();
        indigo.setIcon(R.drawable.indigi);
        indigo.setName("IndiGo");
        indigo.setUrl("https://www.goindigo.in");
        travelList.add(indigo);

        Travel goair = new Travel();
        goair.setIcon(R.drawable.go);
        goair.setName("Go Air");
        goair.setUrl("https://www.goair.in");
        travelList.add(goair);

        Travel qatarAir = new Travel();
        qatarAir.setIcon(R.drawable.qatar);
        qatarAir.setName("Qatar Airways");
        qatarAir.setUrl("https://www.qatarairways.com");
        travelList.add(qatarAir);

        Travel vistara = new Travel();
        vistara.setIcon(R.drawable.vistaraa);
        vistara.setName("Vistara");
        vistara.setUrl("https://www.airvistara.com");
        travelList.add(vistara);

        Travel ixigoflight = new Travel();
        ixigoflight.setIcon(R.drawable.ixigoflight);
        ixigoflight.setName("ixigo flight");
        ixigoflight.setUrl("https://www.ixigo.com/flights");
        travelList.add(ixigoflight);

        Travel happyeasygo = new Travel();
        happyeasygo.setIcon(R.drawable.happyease);
        happyeasygo.setName("Happy Easy Go");
        happyeasygo.setUrl("https://www.m.happyeasygo.com");
        travelList.add(happyeasygo);

        Travel americanairlines = new Travel();
        americanairlines.setIcon(R.drawable.americanairlines);
        americanairlines.setName("American Airlines");
        americanairlines.setUrl("https://www.aa.com");
        travelList.add(americanairlines);

        Travel britishairline = new Travel();
        britishairline.setIcon(R.drawable.britishairlines);
        britishairline.setName("British Airways");
        britishairline.setUrl("https://www.britishairways.com/");
        travelList.add(britishairline);

        Travel cheapflights = new Travel();
        cheapflights.setIcon(R.drawable.cheapflight);
        cheapflights.setName("Cheap Flight");
        cheapflights.setUrl("https://www.cheapflights.com/");
        travelList.add(cheapflights);

        Travel cheapoair = new Travel();
        cheapoair.setIcon(R.drawable.cheapoair);
        cheapoair.setName("CheapOair");
        cheapoair.setUrl("https://www.m.cheapoair.com/Cheap-Flights");
        travelList.add(cheapoair);

        Travel saudia = new Travel();
        saudia.setIcon(R.drawable.saudiairlines);
        saudia.setName("Saudia");
        saudia.setUrl("https://www.saudia.com/");
        travelList.add(saudia);

        Travel southwestairlines = new Travel();
        southwestairlines.setIcon(R.drawable.southwestairlines);
        southwestairlines.setName("Southwest Airlines");
        southwestairlines.setUrl("https://www.mobile.southwest.com");
        travelList.add(southwestairlines);

        Travel wego = new Travel();
        wego.setIcon(R.drawable.wego);
        wego.setName("Wego");
        wego.setUrl("https://www.wego.com/");
        travelList.add(wego);

        // Refreshes the adapter after the bulk insert, as the other two add methods do.
        travelAdapter.notifyDataSetChanged();
    }

    // Every fifth click shows the interstitial (if loaded) before opening the site
    @Override
    public void onTravelClicked(int position, Travel travel) {
        // Worked trace: taps 1 to 4 raise the count to 4 and open the site directly. Tap 5 reaches
        // 5, takes the ad branch and resets to 0. Tap 6 starts again at 1.
        COUNT_FOR_AD_TWO++;
        if (COUNT_FOR_AD_TWO == 5) {
            // Chooses between the ad path and a plain open. If the ad has not loaded, the user
            // still reaches the site with no delay.
            if (interstitialAd.isAdLoaded()) {
                showAd(travel.getUrl());
            } else {
                goToWeb(travel.getUrl());
            }
            // The reset happens whether or not an ad was shown. If the ad is unavailable on tap 5,
            // the next chance is tap 10, not tap 6.
            COUNT_FOR_AD_TWO = 0;
        } else {
            goToWeb(travel.getUrl());
        }
    }

    /**
     * Opens the URL in a Custom Tab that shows the page title and uses the app's primary color for
     * its toolbar. Every tap path eventually ends here, either directly or after an ad.
     */
    private void goToWeb(String url) {
        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setShowTitle(true);
        // Context.getColor(int) exists only from API 23 (M). Older devices take the
        // Resources.getColor branch, which resolves the same color resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setToolbarColor(getColor(R.color.colorPrimary));
        } else {
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        }
        final CustomTabsIntent customTabsIntent = builder.build();
        // Uri.parse does not check the address. The string stored on the Travel entry is handed to
        // the browser as is.
        customTabsIntent.launchUrl(OptionActivity.this, Uri.parse(url));
    }

    /**
     * Starts an asynchronous load. Readiness is checked later through isAdLoaded, not through a
     * callback here.
     */
    private void loadInterstitialAd() {
        interstitialAd.loadAd();
    }

    /**
     * Only shows an ad that is loaded and still valid. In every other case it either opens the
     * site itself or, if the outer check fails, does nothing, so callers check isAdLoaded first.
     */
    private void showAd(final String url) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // A loaded ad can become invalidated, for example after sitting unused too long.
            // Showing it would fail, so the user goes straight to the site instead.
            if (interstitialAd.isAdInvalidated()) {
                goToWeb(url);
                return;
            }
            interstitialAd.show();
            // The listener carries the URL in a final captured variable. That lets the dismiss
            // callback open the same site the user tapped.
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e(TAG, "Display ad");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e(TAG, "onInterstitialDismissed ad");
                    goToWeb(url);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(TAG, "onError ad" + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e(TAG, "onAdLoaded ad");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.e(TAG, "onAdClicked ad");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.e(TAG, "onLoggingImpression ad");
                }
            });
            Log.e(TAG, "Show Ad method call");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the interstitial's resources when the activity is destroyed. The null check
        // matches the one in showAd.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives here. finish() returns to whatever screen
        // launched this one, and true marks the event as consumed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
