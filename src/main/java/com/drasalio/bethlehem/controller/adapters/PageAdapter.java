/*
 * Shows pages as cards with a thumbnail, a title and two toggle buttons, one for favorites and one
 * for the trip. Each bind draws the filled or outline icon on each button from the page's favorite
 * and trip flags. Taps on the buttons go to the PageListener together with the ImageView to
 * update, while a tap elsewhere opens PageActivity for the page. setListener must be called before
 * either button is tapped.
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
import com.drasalio.bethlehem.controller.interfaceis.PageListener;
import com.drasalio.bethlehem.databinding.CustomCategoryBinding;
import com.drasalio.bethlehem.models.Page;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {


    Context mContext;
    ArrayList<Page> list;
    PageListener listener;
    public PageAdapter(Context context) {
        mContext = context;
    }

    public void setList(ArrayList<Page> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_category, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {

        Page page = list.get(position);
        holder.bind(page);

        // The custom_category layout is also inflated by SubCategoryAdapter, which never touches
        // these two containers; this adapter shows them on every bind.
        holder.binding.aCalender.setVisibility(View.VISIBLE);
        holder.binding.aFavorite.setVisibility(View.VISIBLE);
        // Only a flag value of 1 counts as set; any other value shows the outline icon. Both
        // branches set the icon because holders are recycled.
        if(page.getFavorite() == 1) {
            holder.binding.favorite.setImageResource(R.drawable.ic_favorite_2);
        }else{
            holder.binding.favorite.setImageResource(R.drawable.ic_favorite);
        }

        // Same rule for the trip flag: 1 shows calender_2, anything else the plain calender icon.
        if(page.getTrip() == 1) {
            holder.binding.calender.setImageResource(R.drawable.calender_2);
        }else{
            holder.binding.calender.setImageResource(R.drawable.calender);
        }

        holder.itemView.setOnClickListener(v ->

            mContext.startActivity(new Intent(mContext, PageActivity.class)
                    .putExtra("type_id", page.getPId()))

        );

        // The ImageView is handed over so the listener can swap its icon; the adapter does not
        // redraw the row itself.
        holder.binding.favorite.setOnClickListener(v ->
                listener.addToFavorite(page, holder.binding.favorite)
        );

        holder.binding.calender.setOnClickListener(v ->
                listener.addToTrip(page, holder.binding.calender)
        );
    }

    @Override
    public int getItemCount() {

        return list != null ? list.size() : 0;
    }

    static class PageViewHolder extends RecyclerView.ViewHolder {

        CustomCategoryBinding binding;

        private PageViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = CustomCategoryBinding.bind(itemView);
        }

        private void bind(Page model) {

            // A null thumbnail shows the logo directly; otherwise the logo stays as a placeholder
            // while Picasso loads the image.
            if(model.getPThumb() != null)
            Picasso.get().load(model.getPThumb()).placeholder(R.mipmap.ic_logo_adaptive_fore).into(binding.image);
            else
                binding.image.setImageResource(R.mipmap.ic_logo_adaptive_fore);

            binding.title.setText(model.getPTitle());
        }
    }
}
