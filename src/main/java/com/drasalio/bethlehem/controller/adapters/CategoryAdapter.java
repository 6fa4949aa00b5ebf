/*
 * Shows a row of category titles and keeps one of them highlighted. Tapping a category with no
 * sub-categories opens PageCategoryActivity for it. Tapping one that has sub-categories moves the
 * highlight to that row and reports the category through the CategoryListener, so setListener must
 * be called before such a tap. The highlight lives only in selectedPosition and is drawn in
 * onBindViewHolder, so each change goes through notifyItemChanged on the old and new rows.
 */
package com.drasalio.bethlehem.controller.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.controller.activities.other.PageCategoryActivity;
import com.drasalio.bethlehem.controller.interfaceis.CategoryListener;
import com.drasalio.bethlehem.databinding.CustomCategoryTitleBinding;
import com.drasalio.bethlehem.models.Category;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {


    Context mContext;
    ArrayList<Category> list;
    CategoryListener listener;
    /**
     * Starts at 0, so the first row is drawn highlighted before any tap.
     */
    int selectedPosition = 0;

    public CategoryAdapter(Context context) {
        mContext = context;
    }

    public void setListener(CategoryListener listener) {
        this.listener = listener;
    }

    public void setList(ArrayList<Category> list) {
        this.list = list;
        // Redraws all rows but keeps selectedPosition, so the highlight stays on the same index in
        // the new list.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_category_title, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {

        Category category = list.get(position);
        holder.bind(category);

        // Set the selected state for the item
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
            holder.binding.title.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        } else {
            holder.itemView.setSelected(false);
            holder.binding.title.setTextColor(ContextCompat.getColor(mContext, R.color.text));
        }


        holder.itemView.setOnClickListener(v -> {

            // A category with sub_count 0 opens its pages directly and leaves the highlight where
            // it is.
            if (category.getSub_count() == 0) {
                mContext.startActivity(new Intent(mContext, PageCategoryActivity.class)
                        .putExtra("type_id", category.getCId()));
            }else{
                // Check if previous selectedPosition was valid before notifying change
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition);
                }
                // Read from the holder at tap time, since the position captured at bind time can
                // be out of date if rows have moved since.
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(selectedPosition);
                listener.onClick(category);
            }

        });


    }

    @Override
    public int getItemCount() {
        // Returns 0 until setList is called, so the adapter can be attached before data arrives.
        return list != null ? list.size() : 0;
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        CustomCategoryTitleBinding binding;

        private CategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = CustomCategoryTitleBinding.bind(itemView);
        }

        private void bind(Category model) {

            binding.title.setText(model.getCName());
        }
    }
}
