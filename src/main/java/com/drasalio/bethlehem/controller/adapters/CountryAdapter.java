/*
 * Lists countries as a single-choice list where a check mark shows the chosen row. Nothing is
 * chosen until the first tap, and each tap moves the choice and rebinds only the old and new rows.
 * Callers read the result through getSelectedPosition and getList, taking the country at that
 * index. The title is the English name when the app language is "en" and the Arabic name
 * otherwise.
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
import com.drasalio.bethlehem.helpers.LocaleHelper;
import com.drasalio.bethlehem.models.Country;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    Context mContext;
    ArrayList<Country> list;
    /**
     * -1 means no row has been chosen, so getSelectedPosition returns -1 until the first tap.
     */
    int selectedPosition = -1; // No selection initially

    public CountryAdapter(Context context) {
        mContext = context;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public ArrayList<Country> getList() {
        return list;
    }

    public void setList(ArrayList<Country> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_filter, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {

        holder.bind(list.get(position));

        // Holders are recycled, so the check mark is hidden on every row that is not the chosen
        // one.
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
            holder.binding.check.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setSelected(false);
            holder.binding.check.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {

            // Check if previous selectedPosition was valid before notifying change
            if (selectedPosition >= 0) {
                notifyItemChanged(selectedPosition);
            }
            // Taken from the holder at tap time rather than the bound position, so it matches the
            // row's current place.
            selectedPosition = holder.getAdapterPosition();
            notifyItemChanged(selectedPosition);
        });

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Not static, because bind reads the adapter's mContext to look up the language.
     */
    class CountryViewHolder extends RecyclerView.ViewHolder {

        CustomFilterBinding binding;

        private CountryViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = CustomFilterBinding.bind(itemView);
        }

        private void bind(Country model) {

            // Any language other than "en" falls back to the Arabic name.
            if(LocaleHelper.INSTANCE.getLanguage(mContext).equals("en")) {
                binding.title.setText(model.getName());
            }else {
                binding.title.setText(model.getArName());
            }
        }
    }
}
