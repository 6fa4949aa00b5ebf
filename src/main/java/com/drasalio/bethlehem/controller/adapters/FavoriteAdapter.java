/*
 * Shows the user's favorite pages as rows with a thumbnail and a title. Tapping a row opens
 * PageActivity for that page. Tapping its favorite button hands the page and its row index to the
 * FavoriteListener, which must be set before any such tap. The adapter itself never edits the list
 * after setList.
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
import com.drasalio.bethlehem.controller.interfaceis.FavoriteListener;
import com.drasalio.bethlehem.databinding.CustomFavoriteBinding;
import com.drasalio.bethlehem.models.Page;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder> {


    Context mContext;

    ArrayList<Page> list;
    FavoriteListener listener;

    public FavoriteAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the rows and redraws all of them; a null list shows nothing, since getItemCount
     * then returns 0.
     */
    public void setList(ArrayList<Page> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setListener(FavoriteListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_favorite, parent, false);
        return new FavoriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteViewHolder holder, int position) {

        Page page = list.get(position);
        holder.bind(page);

        // The index passed is the one this row was bound with, not one read again at tap time.
        holder.binding.favorite.setOnClickListener(v ->

            listener.addToFavorite(page, position)
        );

        // The page id travels under the "type_id" extra, the same key the other adapters use for
        // PageActivity.
        holder.itemView.setOnClickListener(v ->

            mContext.startActivity(new Intent(mContext, PageActivity.class)
                    .putExtra("type_id", page.getPId()))
        );

    }

    @Override
    public int getItemCount() {

        return list != null ? list.size() : 0;
    }

    static class FavoriteViewHolder extends RecyclerView.ViewHolder {

        CustomFavoriteBinding binding;

        private FavoriteViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = CustomFavoriteBinding.bind(itemView);
        }

        private void bind(Page model) {

            // A null thumbnail shows the app logo; otherwise Picasso shows the logo as a
            // placeholder until the image loads.
            if(model.getPThumb() != null)
                Picasso.get().load(model.getPThumb()).placeholder(R.mipmap.ic_logo_adaptive_fore).into(binding.image);
            else
                binding.image.setImageResource(R.mipmap.ic_logo_adaptive_fore);

            binding.title.setText(model.getPTitle());
        }
    }
}
