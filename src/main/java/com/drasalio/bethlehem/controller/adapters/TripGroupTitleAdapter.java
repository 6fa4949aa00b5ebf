/*
 * Shows trip group titles as a single-choice list, where tapping a row moves the check mark to it.
 * The choice lives only in selectedPosition, which starts at -1 for no selection. The host reads
 * the choice through getSelectedPosition and gets the group itself from getList.
 */
package com.drasalio.bethlehem.controller.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.databinding.CustomFilterBinding;
import com.drasalio.bethlehem.models.TripGroup;

import java.util.ArrayList;

public class TripGroupTitleAdapter extends RecyclerView.Adapter<TripGroupTitleAdapter.TripGroupTitleViewHolder> {

    Context mContext;
    ArrayList<TripGroup> list;

    /**
     * -1 means no row is chosen. setList leaves this value as it is, so after a new list it can
     * point at a different group or past the end.
     */
    int selectedPosition = -1;

    public TripGroupTitleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public ArrayList<TripGroup> getList() {
        return list;
    }

    public void setList(ArrayList<TripGroup> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TripGroupTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_filter, parent, false);
        return new TripGroupTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TripGroupTitleViewHolder holder, final int position) {
        TripGroup model = list.get(position);
        holder.bind(model);

        // The selected state and the check are set on every bind from selectedPosition, which
        // clears leftovers on recycled views.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
            holder.binding.check.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setSelected(false);
            holder.binding.check.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {

            // Rebinding the old row clears its check, and the guard skips the notify while nothing
            // is selected yet.
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition);
            }
            // The position is read when the tap happens, not taken from the bound value, so it
            // stays right after rows shift. Example: with row 0 checked, tapping row 2 rebinds row
            // 0 unchecked and row 2 checked.
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(selectedPosition);
        });
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class TripGroupTitleViewHolder extends RecyclerView.ViewHolder {
        CustomFilterBinding binding;

        private TripGroupTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CustomFilterBinding.bind(itemView);
        }

        private void bind(TripGroup model) {
            binding.title.setText(model.getTitle());
        }
    }
}
