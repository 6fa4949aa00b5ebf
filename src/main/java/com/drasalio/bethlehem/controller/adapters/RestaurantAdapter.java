/*
 * Lists restaurants and filters them by name in the same way as HotelAdapter, matching on
 * restaurant names. setList saves a full copy in filterList. Each search scans that copy and
 * rewrites the displayed list with the matches, so an empty search brings back every restaurant.
 * Tapping a row opens HotelDetailActivity with the Restaurant object and the key
 * "type_restaurant", so the detail screen is shared with hotels.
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
import com.drasalio.bethlehem.models.Restaurant;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RestaurantAdapter extends RecyclerView.Adapter<RestaurantAdapter.RestaurantViewHolder> implements Filterable {


    Context mContext;
    /**
     * The displayed rows; getList returns this same object, which holds the current search result
     * rather than the full set.
     */
    ArrayList<Restaurant> list;
    /**
     * The full set saved by setList; only the search reads it.
     */
    List<Restaurant> filterList;

    public RestaurantAdapter(Context context) {
        mContext = context;
    }

    public ArrayList<Restaurant> getList() {
        return list;
    }

    public void setList(ArrayList<Restaurant> list) {
        this.list = list;
        // setList must get a non-null list, since the copy constructor throws on null.
        filterList = new ArrayList<>(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_restaurant, parent, false);
        return new RestaurantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RestaurantViewHolder holder, int position) {

        Restaurant restaurant = list.get(position);
        holder.bind(restaurant);

        // Restaurant must be Serializable or Parcelable for putExtra to accept it;
        // "type_restaurant" marks the launch as a restaurant rather than a hotel.
        holder.itemView.setOnClickListener(v ->

            mContext.startActivity(new Intent(mContext, HotelDetailActivity.class)
                    .putExtra("type_model", restaurant)
                    .putExtra("type_key", "type_restaurant"))
        );

    }

    @Override
    public int getItemCount() {

        return list != null ? list.size() : 0;
    }


    /**
     * An inner class rather than a static one, because bind needs mContext for the review string.
     */
    class RestaurantViewHolder extends RecyclerView.ViewHolder {

        CustomRestaurantBinding binding;

        private RestaurantViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = CustomRestaurantBinding.bind(itemView);
        }

        private void bind(Restaurant model) {

            // Null and empty image strings both fall back to the app logo.
            if(model.getImage() != null) {
                if(!(model.getImage().isEmpty()))
                Picasso.get().load(model.getImage()).placeholder(R.mipmap.ic_logo_adaptive_fore).into(binding.image);
                else
                    binding.image.setImageResource(R.mipmap.ic_logo_adaptive_fore);
            }else{
                binding.image.setImageResource(R.mipmap.ic_logo_adaptive_fore);
            }
            binding.title.setText(model.getRestaurantName());
            binding.phone.setText(model.getPhone());
            binding.address.setText(model.getLocation());
            // For 5 reviews this reads "(5 " plus the review string plus ")".
            binding.review.setText("("+model.getReviews()+" "+mContext.getString(R.string.review)+")");
            // The fraction is dropped, so a rating of 3.9 shows 3 stars.
            binding.ratingBar.setRating(model.getRating().intValue());
        }
    }

    @Override
    public Filter getFilter() {
                return new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence constraint) {
                        List<Restaurant> filteredList = new ArrayList<>();
                        // A null or empty constraint copies the whole saved set.
                        if (constraint == null || constraint.length() == 0) {
                            filteredList.addAll(filterList);
                        } else {
                            // A case-insensitive substring test after trimming: for "pizza", a
                            // name such as "Old Town PIZZA House" matches because its lower-case
                            // form contains "pizza".
                            String filterPattern = constraint.toString().toLowerCase().trim();
                            for (Restaurant item : filterList) {
                                if (item.getRestaurantName().toLowerCase().contains(filterPattern)) {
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
                        // Called on the UI thread. The list's contents are replaced rather than
                        // the field itself, so getList and the caller's reference both show the
                        // filtered rows.
                        list.clear();
                        list.addAll((List) results.values);
                        notifyDataSetChanged();
                    }
                };
    }
}
