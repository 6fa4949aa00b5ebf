/*
 * Shows sub-categories as cards with a thumbnail and a name; tapping one opens
 * PageCategoryActivity with the category id under "type_id". Unlike CategoryAdapter there is no
 * selection and no listener, so every tap navigates. It inflates the same custom_category layout
 * as PageAdapter but fills only the image and the title.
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
import com.drasalio.bethlehem.controller.activities.other.PageCategoryActivity;
import com.drasalio.bethlehem.databinding.CustomCategoryBinding;
import com.drasalio.bethlehem.models.Category;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {


    Context mContext;
    ArrayList<Category> list;

    public SubCategoryAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the rows and redraws them all; the adapter keeps no other state that needs
     * resetting.
     */
    public void setList(ArrayList<Category> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public SubCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_category, parent, false);
        return new SubCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryViewHolder holder, int position) {

        Category category = list.get(position);
        holder.bind(category);

        // Every category opens its page screen, whatever its sub_count.
        holder.itemView.setOnClickListener(v ->

            mContext.startActivity(new Intent(mContext, PageCategoryActivity.class)
                    .putExtra("type_id", category.getCId()))

        );

    }

    @Override
    public int getItemCount() {

        // Returns 0 until setList is called, so an empty adapter can be attached first.
        return list != null ? list.size() : 0;
    }

    static class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        CustomCategoryBinding binding;

        private SubCategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = CustomCategoryBinding.bind(itemView);
        }

        private void bind(Category model) {

            // A null thumbnail shows the logo; anything else is loaded by Picasso with the logo as
            // a placeholder.
            if(model.getCThumb() != null)
            Picasso.get().load(model.getCThumb()).placeholder(R.mipmap.ic_logo_adaptive_fore).into(binding.image);
            else
                binding.image.setImageResource(R.mipmap.ic_logo_adaptive_fore);

            binding.title.setText(model.getCName());
        }
    }
}
