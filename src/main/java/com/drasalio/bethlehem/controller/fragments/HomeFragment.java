/*
 * Shows a category list with a subcategory list for the chosen category. CategoryViewModel loads
 * the categories, and when they arrive the first category's subcategories are requested
 * automatically; tapping a category requests its subcategories from SubCategoryViewModel. Both
 * view models write to one shared stateful layout, so whichever emits last decides what is shown.
 * Pull-to-refresh reloads only the categories, which in turn reloads the first category's
 * subcategories.
 */
package com.drasalio.bethlehem.controller.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.controller.activities.other.MainActivity;
import com.drasalio.bethlehem.controller.adapters.CategoryAdapter;
import com.drasalio.bethlehem.controller.adapters.SubCategoryAdapter;
import com.drasalio.bethlehem.controller.viewModels.CategoryViewModel;
import com.drasalio.bethlehem.controller.viewModels.SubCategoryViewModel;
import com.drasalio.bethlehem.databinding.FragmentHomeBinding;
import com.drasalio.bethlehem.helpers.BaseFragment;

public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public FragmentHomeBinding binding;
    CategoryViewModel categoryViewModel;
    SubCategoryViewModel subCategoryViewModel;
    CategoryAdapter adapter;
    SubCategoryAdapter subAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        initView();

    }

    private void initView() {
        binding.swipeToRefresh.setOnRefreshListener(this);

        adapter = new CategoryAdapter(requireActivity());
        // subCategoryViewModel is assigned in initCategory just below, before any tap can reach
        // this lambda.
        adapter.setListener(category -> {
            subCategoryViewModel.getSubCategory(category.getCId(),requireActivity());
        });
        binding.recyclerCategory.setAdapter(adapter);
        binding.recyclerCategory.setHasFixedSize(true);
        // Must run before initSubCategory, because it creates the subCategoryViewModel that
        // initSubCategory observes.
        initCategory();
        
        subAdapter = new SubCategoryAdapter(requireActivity());
        binding.recyclerSubCategory.setAdapter(subAdapter);
        binding.recyclerSubCategory.setHasFixedSize(true);
        initSubCategory();

        // Swipe-to-refresh is enabled only while the category list is idle, so a drag inside that
        // list is not taken as a refresh gesture.
        binding.recyclerCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                binding.swipeToRefresh.setEnabled(newState == RecyclerView.SCROLL_STATE_IDLE);
            }
        });

    }

    private void initCategory() {
        // Both view models are scoped to the activity, so their data outlives a recreated fragment
        // view.
        subCategoryViewModel = new ViewModelProvider(requireActivity()).get(SubCategoryViewModel.class);

        categoryViewModel = new ViewModelProvider(requireActivity()).get(CategoryViewModel.class);
        categoryViewModel.getCategories(requireActivity());

        // Only true switches the layout. A false value leaves the state to the list or failure
        // observers.
        categoryViewModel.loading.observe(getViewLifecycleOwner(), isLoading -> {
            binding.swipeToRefresh.setRefreshing(false);
            if(isLoading)
            binding.statefulLayout.showLoading();
        });

        categoryViewModel.list.observe(getViewLifecycleOwner(), list -> {
            adapter.setList(list);
            binding.statefulLayout.showContent();
            // Expects a non-empty category list, because it reads the first entry to load the
            // initial subcategories.
            subCategoryViewModel.getSubCategory(list.get(0).getCId(), MainActivity.context);
        });

        categoryViewModel.error.observe(getViewLifecycleOwner(), message -> {
            // Retry requests the categories again.
            binding.statefulLayout.showError(message, view -> categoryViewModel.getCategories(requireActivity()));
            showAlert(MainActivity.context, message, R.color.errorColor);
        });

        // Offline shows a warning-colored alert instead of the error color, and its retry also
        // refetches the categories.
        categoryViewModel.offline.observe(getViewLifecycleOwner(), message -> {
            binding.statefulLayout.showOffline(message, view -> categoryViewModel.getCategories(requireActivity()));
            showAlert(MainActivity.context, message, R.color.warningColor);
        });

        categoryViewModel.exception.observe(getViewLifecycleOwner(), message -> {
            binding.statefulLayout.showError(message, view -> categoryViewModel.getCategories(requireActivity()));
            showAlert(MainActivity.context, message, R.color.errorColor);
        });
    }

    private void initSubCategory() {
        // Every loading emission shows the loading state, true or false. The list, empty and
        // failure observers replace it afterwards.
        subCategoryViewModel.loading.observe(getViewLifecycleOwner(), isLoading -> binding.statefulLayout.showLoading());
        subCategoryViewModel.isEmpty.observe(getViewLifecycleOwner(), isEmpty -> {
            // Shows the empty state with no message, and the Boolean value itself is not read.
            binding.statefulLayout.showEmpty();
        });

        subCategoryViewModel.list.observe(getViewLifecycleOwner(), list -> {
            binding.statefulLayout.showContent();
            subAdapter.setList(list);
        });

        // Retry refetches using the view model's id field rather than a category passed into the
        // callback.
        subCategoryViewModel.error.observe(getViewLifecycleOwner(), message -> binding.statefulLayout.showError(message, view -> subCategoryViewModel.getSubCategory(subCategoryViewModel.id, requireActivity())));

        subCategoryViewModel.offline.observe(getViewLifecycleOwner(), message -> binding.statefulLayout.showOffline(message, view -> subCategoryViewModel.getSubCategory(subCategoryViewModel.id, requireActivity())));

        subCategoryViewModel.exception.observe(getViewLifecycleOwner(), message -> binding.statefulLayout.showError(message, view -> subCategoryViewModel.getSubCategory(subCategoryViewModel.id, requireActivity())));
    }

    @Override
    public void onRefresh() {
        // Only the categories are reloaded, and the list observer then shows the first category's
        // subcategories again.
        categoryViewModel.getCategories(requireActivity());
    }
}
