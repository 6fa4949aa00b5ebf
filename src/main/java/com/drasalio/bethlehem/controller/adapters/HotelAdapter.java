/*
 * Lists hotels and lets the screen narrow them with a name search. setList keeps a copy of the
 * full list in filterList, and the Filter always searches that copy. It then replaces the contents
 * of the displayed list with the matches, so clearing the search brings back every hotel. Tapping
 * a row opens HotelDetailActivity with the whole Hotel object and the key "type_hotel";
 * RestaurantAdapter follows the same flow with the same row layout.
 */
package com.drasalio.bethlehem.controller.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.controller.activities.other.HotelDetailActivity;
import com.drasalio.bethlehem.databinding.CustomRestaurantBinding;
import com.drasalio.bethlehem.models.Hotel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HotelAdapter extends RecyclerView.Adapter<HotelAdapter.HotelViewHolder> implements Filterable {


    Context mContext;
    /**
     * The list on screen; it is the caller's own ArrayList object, so filtering changes its
     * contents for the caller too.
     */
    ArrayList<Hotel> list;
    /**
     * The unfiltered copy each search starts from; only setList changes it.
     */
    List<Hotel> filterList;

    public HotelAdapter(Context context) {
        mContext = context;
    }

    public ArrayList<Hotel> getList() {
        return list;
    }

    public void setList(ArrayList<Hotel> list) {
        this.list = list;
        // The copy constructor throws on null, so setList needs a non-null list. The copy keeps
        // the full set intact while list is cleared and refilled.
        filterList = new ArrayList<>(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public HotelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_restaurant, parent, false);
        return new HotelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotelViewHolder holder, int position) {

        Hotel hotel = list.get(position);
        holder.bind(hotel);

        // Passing the model as an extra requires Hotel to be Serializable or Parcelable;
        // "type_hotel" separates this launch from the restaurant one, which sends
        // "type_restaurant".
        holder.itemView.setOnClickListener(v ->

            mContext.startActivity(new Intent(mContext, HotelDetailActivity.class)
                    .putExtra("type_model", hotel)
            .putExtra("type_key", "type_hotel"))
        );

    }

    @Override
    public int getItemCount() {

        return list != null ? list.size() : 0;
    }


    class HotelViewHolder extends RecyclerView.ViewHolder {

        CustomRestaurantBinding binding;

        private HotelViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = CustomRestaurantBinding.bind(itemView);
        }

        private void bind(Hotel model) {

            // A null or empty image string shows the app logo; any other value is loaded by
            // Picasso with the logo as a placeholder.
            if(model.getImage() != null) {
                if(!(model.getImage().isEmpty()))
                    Picasso.get().load(model.getImage()).placeholder(R.mipmap.ic_logo_adaptive_fore).into(binding.image);
                else
                    binding.image.setImageResource(R.mipmap.ic_logo_adaptive_fore);
            }else{
                binding.image.setImageResource(R.mipmap.ic_logo_adaptive_fore);
            }
            binding.title.setText(model.getHotel());
            binding.phone.setText(model.getPhone());
            binding.address.setText(model.getLocation());
            // For 12 reviews this reads "(12 " followed by the review string and ")".
            binding.review.setText("("+model.getReviews()+" "+mContext.getString(R.string.review)+")");
            // intValue drops the fraction, so a rating of 4.7 shows 4 stars.
            binding.ratingBar.setRating(model.getRating().intValue());
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Hotel> filteredList = new ArrayList<>();
                // An empty search returns every hotel from filterList.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(filterList);
                } else {
                    // Lower-casing both sides makes the match case-insensitive, and trim drops
                    // outer spaces; for example " Star " becomes "star" and matches "Grand STAR
                    // Hotel".
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (Hotel item : filterList) {
                        if (item.getHotel().toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering: the displayed list is emptied,
                // refilled with the matches, and every row is rebound.
                list.clear();
                list.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
