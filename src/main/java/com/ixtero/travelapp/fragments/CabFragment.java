/*
 * Shows a two-column grid of cab and ride services and opens the tapped entry's web address in
 * WebActivity. onCreateView creates an empty list and hands it to a CabAdapter, with this fragment
 * as the listener. It then attaches the adapter and calls addCabs, which fills the list and ends
 * with notifyDataSetChanged so the grid redraws. A tap comes back through onCabClicked, which
 * passes the entry's URL on as an Intent extra.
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
import com.ixtero.travelapp.adapter.CabAdapter;
import com.ixtero.travelapp.model.Cab;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class CabFragment extends Fragment implements CabAdapter.CabListener {
    /**
     * These fields are null until onCreateView first runs, and each later onCreateView replaces
     * all three.
     */
    private RecyclerView cabRecyclerView;
    private CabAdapter cabAdapter;
    private List<Cab> cabList;

    /**
     * Android re-creates fragments through this no-argument constructor when it restores state, so
     * any setup data has to go in the fragment's arguments, not in constructor parameters.
     */
    public CabFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cab, container, false);

        cabRecyclerView = view.findViewById(R.id.cab_recycler_view);
        // A new list is made on each view creation, so a recreated view gets one set of entries
        // instead of adding them to an old list.
        cabList = new ArrayList<>();
        cabAdapter = new CabAdapter(getActivity(),cabList,this);

        // A span count of 2 puts the entries in pairs per row: the 19 entries from addCabs fill 10
        // rows, and the last row holds one cell.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(),2);
        cabRecyclerView.setLayoutManager(mLayoutManager);
        cabRecyclerView.setItemAnimator(new DefaultItemAnimator());
        cabRecyclerView.setAdapter(cabAdapter);
        addCabs();
        return view;
    }

    /**
     * Fills cabList with fixed entries, each with an icon resource, a display name and a URL. It
     * notifies the adapter once at the end rather than after each add.
     */
    private void addCabs(){
        // Each entry gets its own new Cab before its setters run. Reusing one object would add the
        // same reference again and again, and every cell would show the values set last.
        Cab cab = new Cab();
        cab.setIcon(R.drawable.ic_ola);
        cab.setName("OLA");
        cab.setUrl("https://www.olacabs.com");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.ic_uber);
        cab.setName("Uber");
        cab.setUrl("https://www.uber.com");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.ic_meru);
        cab.setName("Meru");
        cab.setUrl("https://www.meru.in");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.blacar);
        cab.setName("BlaBla Car");
        cab.setUrl("https://www.m.blablacar.com");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.bitaxi);
        cab.setName("BiTaksi");
        cab.setUrl("https://www.bitaksi.com/");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.cabify);
        cab.setName("Cabify");
        cab.setUrl("https://www.cabify.com/");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.curb);
        cab.setName("Curb");
        cab.setUrl("https://www.gocurb.com/");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.gocatch);
        cab.setName("GoCatch");
        cab.setUrl("https://www.gocatch.com/");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.grab);
        cab.setName("Grab");
        cab.setUrl("https://www.grab.com/");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.grab);
        cab.setName("Grab");
        cab.setUrl("https://www.grab.com/");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.juno);
        cab.setName("Juno");
        cab.setUrl("https://www.gojuno.com/");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.lecab);
        cab.setName("LeCab");
        cab.setUrl("https://www.en.lecab/fr");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.lecab);
        cab.setName("LeCab");
        cab.setUrl("https://www.en.lecab.fr");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.mytaxi);
        cab.setName("MyTaxi");
        cab.setUrl("https://www.mytaxi.com");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.ic_mmt);
        cab.setName("MakeMyTrip Cabs");
        cab.setUrl("https://www.cabs.makemytrip.com/");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.ic_goibibo);
        cab.setName("Goibibo Cabs");
        cab.setUrl("https://www.goibibo.com/cars/");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.ic_yatra);
        cab.setName("Yatra Cabs");
        cab.setUrl("https://www.yatra.com/pwa/cabs/cabsHome/p2p");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.ic_redbus);
        cab.setName("RedBus");
        cab.setUrl("https://www.redbus.in/");
        cabList.add(cab);

        cab = new Cab();
        cab.setIcon(R.drawable.jugnu);
        cab.setName("Jugnoo");
        cab.setUrl("https://www.jugnoo.in/");
        cabList.add(cab);

        // The adds went straight into the list, so this call is what tells the RecyclerView that
        // its data changed and that all cells must be bound again.
        cabAdapter.notifyDataSetChanged();
    }

    /**
     * Builds an explicit Intent for WebActivity that carries the tapped Cab's URL under the extra
     * key "url". The receiving activity must look up that exact key.
     */
    @Override
    public void onCabClicked(int position, Cab cab) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url",cab.getUrl());
        startActivity(intent);
    }
}
