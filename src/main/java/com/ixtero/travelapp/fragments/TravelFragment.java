/*
 * Shows a two-column grid of hotel, booking and travel-guide sites and opens the tapped entry's
 * URL in WebActivity. onCreateView creates an empty list and gives it to a TravelAdapter, with
 * this fragment as the TravelListener. It then attaches the adapter to the RecyclerView and calls
 * addTravel to fill the list and notify the adapter. Taps come back through onTravelClicked, which
 * passes only the entry's URL on in an Intent.
 */
package com.ixtero.travelapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtero.travelapp.R;
import com.ixtero.travelapp.activities.WebActivity;
import com.ixtero.travelapp.adapter.TravelAdapter;
import com.ixtero.travelapp.model.Travel;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class TravelFragment extends Fragment implements TravelAdapter.TravelListener {

    /**
     * These fields are null until onCreateView first runs, and each later onCreateView assigns
     * fresh values to all three.
     */
    private RecyclerView travelRecyclerView;
    private TravelAdapter travelAdapter;
    private List<Travel> travelList;

    /**
     * Android re-creates fragments through this no-argument constructor when it restores state, so
     * setup data has to go in the fragment's arguments, not in constructor parameters.
     */
    public TravelFragment() {
        // Required empty public constructor
    }


    /**
     * Runs each time the fragment's view is built. The inflate call passes false for attachToRoot
     * because the framework adds the returned root to container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_travel, container, false);

        travelRecyclerView = view.findViewById(R.id.travel_recycler_view);
        // A fresh list on every view creation means a rebuilt view gets exactly one copy of the
        // entries, not entries appended to an earlier list.
        travelList = new ArrayList<>();
        // Passing this registers the fragment as the TravelListener, so taps reported by the
        // adapter reach onTravelClicked below. The list is handed over while it is still empty.
        travelAdapter = new TravelAdapter(getActivity(), travelList,this);

        // With 2 spans, the 31 entries from addTravel fill 16 rows, and Marriot sits alone in the
        // last row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(),2);
        travelRecyclerView.setLayoutManager(mLayoutManager);
        // DefaultItemAnimator animates item-level inserts, removals and moves. The single
        // notifyDataSetChanged used here rebinds everything without those per-item animations.
        travelRecyclerView.setItemAnimator(new DefaultItemAnimator());
        travelRecyclerView.setAdapter(travelAdapter);
        // addTravel dereferences travelList and travelAdapter, so both must be assigned above
        // before this call runs.
        addTravel();
        return view;
    }

    /**
     * Appends fixed entries in the order written, each with an icon resource, a display name and a
     * URL. It then notifies the adapter once, after the last add.
     */
    private void addTravel(){

        // Every entry starts from a new Travel. Reusing one instance would put the same reference
        // in the list many times, and all cells would show the last values set.
        Travel travel = new Travel();
        travel.setIcon(R.drawable.ic_oyo);
        travel.setName("OYO");
        travel.setUrl("https://www.oyorooms.com");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.ic_yatra);
        travel.setName("Yatra");
        travel.setUrl("https://www.yatra.com");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.ic_mmt);
        travel.setName("MakeMyTrip");
        travel.setUrl("https://www.makemytrip.com");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.ic_goibibo);
        travel.setName("Goibibo");
        travel.setUrl("https://www.goibibo.com");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.ic_tripadvisior);
        travel.setName("Trip Advisor");
        travel.setUrl("https://www.tripadvisor.com");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.ic_cleartrip);
        travel.setName("ClearTrip");
        travel.setUrl("https://www.cleartrip.com");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.ic_trivago);
        travel.setName("Trivago");
        travel.setUrl("https://www.trivago.com");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.ic_fabhotels);
        travel.setName("Fab Hotels");
        travel.setUrl("https://www.fabhotels.com");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.ic_travelguru);
        travel.setName("Travel Guru");
        travel.setUrl("https://www.travelguru.com");
        travelList.add(travel);

        // Expedia, Kayak, Booking.com and Airbnb here use the same icons and URLs as in
        // FlightFragment. Each fragment builds its own objects, though, so a change to one list
        // does not affect the other.
        travel = new Travel();
        travel.setIcon(R.drawable.ic_expedia);
        travel.setName("Expedia");
        travel.setUrl("https://www.expedia.co.in");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.ic_kayak);
        travel.setName("Kayak");
        travel.setUrl("https://www.kayak.co.in");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.ic_bookingcom);
        travel.setName("Booking.com");
        travel.setUrl("https://www.booking.com");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.ic_airbnb);
        travel.setName("Airbnb");
        travel.setUrl("https://www.airbnb.com");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.homeaway);
        travel.setName("Home Away");
        travel.setUrl("https://www.homeaway.com");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.hotels);
        travel.setName("Hotels.com");
        travel.setUrl("https://www.hotels.com");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.hotwire);
        travel.setName("Hotwire");
        travel.setUrl("https://www.hotwire.com");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.jetsetter);
        travel.setName("JetSetter");
        travel.setUrl("https://www.jetsetter.com");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.lonelyplanet);
        travel.setName("Lonely Planet");
        travel.setUrl("https://www.lonelyplanet.com");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.luxyretreare);
        travel.setName("Luxury Retreats");
        travel.setUrl("https://www.luxuryretreates.com/");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.momendo);
        travel.setName("Momondo");
        travel.setUrl("https://www.momondo.com/");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.orbitz);
        travel.setName("Orbitz");
        travel.setUrl("https://www.orbitz.com/");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.priceline);
        travel.setName("Priceline");
        travel.setUrl("https://www.priceline.com/");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.skiplagged);
        travel.setName("Skiplagged");
        travel.setUrl("https://www.skiplagged.com/");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.skyscanner);
        travel.setName("Skyscanner");
        travel.setUrl("https://www.skyscanner.com/");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.travelocity);
        travel.setName("Travelocity");
        travel.setUrl("https://www.travelocity.com/");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.traveloka);
        travel.setName("Traveloka");
        travel.setUrl("https://www.m.traveloka.com/");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.travelzoo);
        travel.setName("TravelZoo");
        travel.setUrl("https://www.travelzoo.com/");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.viator);
        travel.setName("Viator");
        travel.setUrl("https://www.viator.com/");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.hotelscombined);
        travel.setName("HotelsCombined");
        travel.setUrl("https://www.hotelscombined.com/");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.hoteltonigt);
        travel.setName("HotelTonight");
        travel.setUrl("https://www.hoteltonight.com/");
        travelList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.marriot);
        travel.setName("Marriot");
        travel.setUrl("https://www.marriot.com/");
        travelList.add(travel);

        // The adds bypassed the adapter, so this call tells the RecyclerView to bind all 31 cells
        // again in one pass.
        travelAdapter.notifyDataSetChanged();
    }

    /**
     * Callback for the listener given to TravelAdapter. It builds an explicit Intent for
     * WebActivity carrying the tapped entry's URL under the extra key "url", which the receiving
     * activity must read by that exact name.
     */
    @Override
    public void onTravelClicked(int position, Travel travel) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url",travel.getUrl());
        startActivity(intent);
    }
}
