/*
 * Adapts TravelAdapter's listener to a cab-typed one: each tap the base adapter reports is passed
 * on, with its Travel cast back to Cab.
 */
package com.ixtero.travelapp.adapter;

import android.content.Context;

import com.ixtero.travelapp.model.Cab;
import com.ixtero.travelapp.model.Travel;

import java.util.List;

/**
 * The grid of CabFragment: a TravelAdapter over cabs that reports taps as cabs.
 */
public class CabAdapter extends TravelAdapter {

    public CabAdapter(Context context, List<Cab> cabList, final CabListener listener) {
        super(context, cabList, new TravelListener() {
            @Override
            public void onTravelClicked(int position, Travel travel) {
                // The cast holds because cabList is the only list given to super, so every
                // reported item is a Cab.
                listener.onCabClicked(position, (Cab) travel);
            }
        });
    }

    public interface CabListener {
        void onCabClicked(int position, Cab cab);
    }
}
