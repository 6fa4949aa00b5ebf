/*
 * Shows a list of trip groups, each row holding a title, a delete button and a nested list of the
 * group's pages driven by its own TripAdapter. The host passes the groups through setList and
 * supplies two listeners: the group listener receives delete taps, and the trip listener receives
 * the addToTrip and moveTrip callbacks that every nested adapter forwards upward. Both listeners
 * are read only when a tap or nested callback fires, so set them before the user can interact with
 * the rows.
 */
package com.drasalio.bethlehem.controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.controller.interfaceis.TripGroupListener;
import com.drasalio.bethlehem.controller.interfaceis.TripListener;
import com.drasalio.bethlehem.databinding.CustomTripGroupBinding;
import com.drasalio.bethlehem.models.Page;
import com.drasalio.bethlehem.models.TripGroup;

import java.util.ArrayList;

public class TripGroupAdapter extends RecyclerView.Adapter<TripGroupAdapter.TripGroupViewHolder> {

    Context mContext;
    ArrayList<TripGroup> list;
    TripGroupListener groupListener;
    TripListener tripListener;

    public TripGroupAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setGroupListener(TripGroupListener groupListener) {
        this.groupListener = groupListener;
    }

    /**
     * Swaps in the new list reference and rebinds every row, because no finer change information
     * is available.
     */
    public void setList(ArrayList<TripGroup> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListener(TripListener tripListener) {
        this.tripListener = tripListener;
    }

    @NonNull
    @Override
    public TripGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_trip_group, parent, false);
        return new TripGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TripGroupViewHolder holder, int position) {
        TripGroup model = list.get(position);
        holder.bind(model);

        // Passes the group's id together with the row position captured at bind time, so the host
        // can call the server and remove the matching row.
        holder.binding.delete.setOnClickListener(view -> {
            groupListener.removeGroupTrip(model.getId(),position);
        });
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached to a RecyclerView before
        // setList has run.
        return list != null ? list.size() : 0;
    }

    class TripGroupViewHolder extends RecyclerView.ViewHolder {
        CustomTripGroupBinding binding;

        private TripGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CustomTripGroupBinding.bind(itemView);
        }

        private void bind(TripGroup model) {
            // A fresh nested adapter is built on every bind, so a recycled row never shows the
            // pages of the group it held before.
            TripAdapter adapter = new TripAdapter(mContext);
            // Each callback reads the outer tripListener when it fires, so a listener set after
            // binding is still used.
            adapter.setListener(new TripListener() {
                @Override
                public void addToTrip(int id, int position, ArrayList<Page> pages, TripAdapter adapter) {
                    tripListener.addToTrip(id, position, pages, adapter);
                }

                @Override
                public void moveTrip(int tripId,View itemView, View moveButton) {
                    tripListener.moveTrip(tripId,itemView, moveButton);
                }
            });

            // The empty placeholder shows for a group with no pages, and the nested adapter still
            // receives that empty list.
            if (model.getPages().isEmpty()) {
                binding.empty.setVisibility(View.VISIBLE);
            } else {
                binding.empty.setVisibility(View.GONE);
            }

            adapter.setList(model.getPages());

            binding.recyclerView.setAdapter(adapter);
            binding.title.setText(model.getTitle());
        }
    }
}
