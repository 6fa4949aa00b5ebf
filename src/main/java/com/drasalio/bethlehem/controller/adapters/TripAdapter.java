/*
 * Shows the pages in the user's trip, each with a thumbnail, a title, a trip button and a move
 * handle. The adapter only draws rows and forwards taps. The trip button sends the page id, its
 * bound position, the backing list and this adapter to the TripListener. The move handle sends the
 * page id with the row view and the handle view, and a tap elsewhere opens PageActivity.
 * setListener must be called before either button is tapped.
 */
package com.drasalio.bethlehem.controller.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.controller.activities.other.PageActivity;
import com.drasalio.bethlehem.controller.interfaceis.TripListener;
import com.drasalio.bethlehem.databinding.CustomTripBinding;
import com.drasalio.bethlehem.models.Page;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TripAdapter extends RecyclerView.Adapter<TripAdapter.TripViewHolder> {


    Context mContext;

    ArrayList<Page> list;
    TripListener listener;

    public TripAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns the backing list object itself, so callers see any change made to it through the
     * listener.
     */
    public ArrayList<Page> getList() {
        return list;
    }

    public void setList(ArrayList<Page> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListener(TripListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TripViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_trip, parent, false);
        return new TripViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TripViewHolder holder, int position) {

        Page trip = list.get(position);
        holder.bind(trip);

        // Handing over the list and the adapter gives the listener what it needs to change rows
        // and notify this adapter; position is the index this row was bound with.
        holder.binding.trip.setOnClickListener(v ->

            listener.addToTrip(trip.getPId(), position, list, this)
        );

        // Both the whole row view and the handle are passed, so the listener can act on either.
        holder.binding.move.setOnClickListener(v ->
                listener.moveTrip(trip.getPId(), holder.itemView , holder.binding.move)
        );

        // The page id is sent under "type_id", the key the other adapters also use for
        // PageActivity.
        holder.itemView.setOnClickListener(v ->

            mContext.startActivity(new Intent(mContext, PageActivity.class)
                    .putExtra("type_id", trip.getPId()))

        );

    }

    @Override
    public int getItemCount() {

        return list != null ? list.size() : 0;
    }

    static class TripViewHolder extends RecyclerView.ViewHolder {

        CustomTripBinding binding;

        private TripViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = CustomTripBinding.bind(itemView);
        }

        private void bind(Page model) {

            // A null thumbnail shows the logo; otherwise Picasso loads the image with the logo as
            // a placeholder.
            if(model.getPThumb() != null)
                Picasso.get().load(model.getPThumb()).placeholder(R.mipmap.ic_logo_adaptive_fore).into(binding.image);
            else
                binding.image.setImageResource(R.mipmap.ic_logo_adaptive_fore);
            binding.title.setText(model.getPTitle());
        }
    }
}
