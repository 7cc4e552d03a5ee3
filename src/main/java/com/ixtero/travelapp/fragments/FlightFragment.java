/*
 * Shows a two-column grid of flight and booking sites and opens a tapped entry's URL in
 * WebActivity. onCreateView creates the list and passes it, with this fragment as TravelListener,
 * into a TravelAdapter. It then attaches that adapter to the RecyclerView and calls addFlight to
 * fill the list. The click callback onTravelClicked passes on only the chosen Travel's URL, as a
 * single Intent extra.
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
public class FlightFragment extends Fragment implements TravelAdapter.TravelListener{

    /**
     * These fields are null until onCreateView first runs, and each later onCreateView replaces
     * all three.
     */
    private RecyclerView flightRecyclerView;
    private TravelAdapter flightAdapter;
    private List<Travel> flightList;

    /**
     * Android re-creates fragments through this no-argument constructor when it restores state, so
     * any setup data must go in the fragment's arguments rather than in constructor parameters.
     */
    public FlightFragment() {
        // Required empty public constructor
    }


    /**
     * Runs each time the fragment's view is built. It returns the inflated root for the framework
     * to insert into container, which is why the inflate call passes false for attachToRoot.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_flight, container, false);

        flightRecyclerView = view.findViewById(R.id.flight_recycler_view);
        flightList = new ArrayList<>();
        // The adapter keeps a reference to flightList rather than a snapshot. That is why the adds
        // in addFlight become visible after the single notifyDataSetChanged at its end.
        flightAdapter = new TravelAdapter(getActivity(),flightList,this);

        // With 2 spans, the 19 entries from addFlight fill 10 rows, and the tenth row holds only
        // Wego.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(),2);
        // A RecyclerView with no layout manager lays out no items, so this must be set for any
        // entry to appear.
        flightRecyclerView.setLayoutManager(mLayoutManager);
        flightRecyclerView.setItemAnimator(new DefaultItemAnimator());
        flightRecyclerView.setAdapter(flightAdapter);
        // Called only after the adapter is attached. The list must already exist here, because
        // addFlight dereferences flightList and flightAdapter.
        addFlight();
        return  view;
    }

    /**
     * Appends fixed airline and booking-site entries in the order written, each with an icon
     * resource, a display name and a URL. These Travel objects are built here and are separate
     * from any entries of the same name in TravelFragment.
     */
    private void addFlight() {

        // Each entry starts from a new Travel. If one object were reused, the list would hold the
        // same reference many times, and every cell would show the last name, icon and URL set.
        Travel travel = new Travel();
        travel.setIcon(R.drawable.ic_expedia);
        travel.setName("Expedia");
        travel.setUrl("https://www.expedia.co.in");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.ic_kayak);
        travel.setName("Kayak");
        travel.setUrl("https://www.kayak.co.in");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.ic_bookingcom);
        travel.setName("Booking.com");
        travel.setUrl("https://www.booking.com");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.ic_airbnb);
        travel.setName("Airbnb");
        travel.setUrl("https://www.airbnb.com");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.airindia);
        travel.setName("Air India");
        travel.setUrl("https://www.airindia.in");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.airasia);
        travel.setName("Air Asia");
        travel.setUrl("https://www.airasia.com");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.indigi);
        travel.setName("IndiGo");
        travel.setUrl("https://www.goindigo.in");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.go);
        travel.setName("Go Air");
        travel.setUrl("https://www.goair.in");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.qatar);
        travel.setName("Qatar Airways");
        travel.setUrl("https://www.qatarairways.com");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.vistaraa);
        travel.setName("Vistara");
        travel.setUrl("https://www.airvistara.com");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.ixigoflight);
        travel.setName("ixigo flight");
        travel.setUrl("https://www.ixigo.com/flights");
        flightList.add(travel);

        travel= new Travel();
        travel.setIcon(R.drawable.happyease);
        travel.setName("Happy Easy Go");
        travel.setUrl("https://www.m.happyeasygo.com");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.americanairlines);
        travel.setName("American Airlines");
        travel.setUrl("https://www.aa.com");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.britishairlines);
        travel.setName("British Airways");
        travel.setUrl("https://www.britishairways.com/");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.cheapflight);
        travel.setName("Cheap Flight");
        travel.setUrl("https://www.cheapflights.com/");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.cheapoair);
        travel.setName("CheapOair");
        travel.setUrl("https://www.m.cheapoair.com/Cheap-Flights");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.saudiairlines);
        travel.setName("Saudia");
        travel.setUrl("https://www.saudia.com/");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.southwestairlines);
        travel.setName("Southwest Airlines");
        travel.setUrl("https://www.mobile.southwest.com");
        flightList.add(travel);

        travel = new Travel();
        travel.setIcon(R.drawable.wego);
        travel.setName("Wego");
        travel.setUrl("https://www.wego.com/");
        flightList.add(travel);

        // One notification after all 19 adds rebinds every cell in a single pass, instead of
        // signalling once per entry.
        flightAdapter.notifyDataSetChanged();
    }

    /**
     * Callback for the listener passed to TravelAdapter. It builds an explicit Intent for
     * WebActivity and puts the tapped entry's URL under the key "url", which the receiving side
     * must read by that same name.
     */
    @Override
    public void onTravelClicked(int position, Travel travel) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url",travel.getUrl());
        startActivity(intent);
    }
}
