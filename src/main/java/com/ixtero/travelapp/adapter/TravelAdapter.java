/*
 * Feeds a RecyclerView from a list of Travel items. onCreateViewHolder inflates travel_item and
 * MyViewHolder caches its icon and name views. onBindViewHolder fills those views from the item at
 * that position and sets a click handler that hands the item and its current position to the
 * listener given at construction. The list is kept by reference, so changes to it show only after
 * the adapter is notified.
 */
package com.ixtero.travelapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtero.travelapp.R;
import com.ixtero.travelapp.model.Travel;

import java.util.List;

/**
 * Binds each Travel (or Cab) of the list to a grid cell showing its icon and name, and reports taps.
 */
public class TravelAdapter extends RecyclerView.Adapter<TravelAdapter.MyViewHolder> {

    private Context context;
    /**
     * The wildcard lets CabAdapter pass its List<Cab> straight through.
     */
    private List<? extends Travel> travelList;
    private TravelListener listener;

    public TravelAdapter(Context context, List<? extends Travel> travelList, TravelListener listener) {
        this.context = context;
        this.travelList = travelList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself; the parent is passed
        // only so the cell's layout params apply.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.travel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Travel travel = travelList.get(position);
        holder.icon.setImageResource(travel.getIcon());
        holder.name.setText(travel.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays right if rows moved after binding,
                // while travel is the item captured at bind time; during removal
                // getAdapterPosition gives NO_POSITION (-1).
                listener.onTravelClicked(holder.getAdapterPosition(), travel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return travelList.size();
    }

    public interface TravelListener {
        void onTravelClicked(int position, Travel travel);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;

        public MyViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            name = view.findViewById(R.id.name);
        }
    }
}
