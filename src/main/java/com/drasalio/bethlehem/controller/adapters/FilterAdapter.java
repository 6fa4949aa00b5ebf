/*
 * Backs a RecyclerView of strings in which one row at a time can be picked by tapping. Callers
 * supply rows with setList and may preset or read the choice through setSelectedPosition and
 * getSelectedPosition; each setter redraws every row. A tap redraws only the old and new rows, and
 * onBindViewHolder derives each row's check from the shared selectedPosition.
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

import java.util.ArrayList;

/**
 * Single-choice list of strings. The chosen row shows a check mark; -1 means nothing is chosen.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    ArrayList<String> list;
    int selectedPosition = -1;

    public FilterAdapter(Context context) {
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated unattached because RecyclerView adds the row to itself later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_filter, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        holder.binding.title.setText(list.get(position));

        // Both branches run because recycled rows keep the previous check state.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
            holder.binding.check.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setSelected(false);
            holder.binding.check.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            // Redraws the old row so its check disappears; skipped while nothing is chosen.
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition);
            }
            // Uses the holder's current position, since the bound one may be stale; e.g. with
            // choice 2, a tap on row 5 redraws rows 2 and 5.
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(selectedPosition);
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setList supplies a list, so the adapter can be attached before data
        // arrives.
        return list != null ? list.size() : 0;
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {

        CustomFilterBinding binding;

        private FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = CustomFilterBinding.bind(itemView);
        }
    }
}
