/*
 * Lists the user's favorite pages with pull-to-refresh, using a stateful layout for the loading,
 * empty, error and offline states. FavoriteViewModel fetches the list and pushes results and
 * failures through LiveData, which this fragment observes against its view lifecycle. Removing a
 * row sends a request with the page's PId, and only a successful response deletes the row from the
 * locally held list and re-feeds it to the adapter. Retry buttons and the refresh gesture both
 * call getFavorite again.
 */
package com.drasalio.bethlehem.controller.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.controller.activities.other.MainActivity;
import com.drasalio.bethlehem.controller.adapters.FavoriteAdapter;
import com.drasalio.bethlehem.controller.viewModels.FavoriteViewModel;
import com.drasalio.bethlehem.databinding.FragmentFavoriteBinding;
import com.drasalio.bethlehem.helpers.BaseFragment;
import com.drasalio.bethlehem.models.Page;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.BaseResponse;
import com.drasalio.bethlehem.network.retrofit.Results;

import java.util.ArrayList;

public class FavoriteFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    public FragmentFavoriteBinding binding;
    /**
     * Holds the list object the view model emitted most recently, and removeFavorite deletes from
     * this same object.
     */
    ArrayList<Page> list = new ArrayList<>();
    FavoriteAdapter adapter;
    FavoriteViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFavoriteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void initView() {
        // The fragment itself handles the pull gesture, and onRefresh reloads the favorites.
        binding.include.swipeToRefresh.setOnRefreshListener(this);

        adapter = new FavoriteAdapter(requireActivity());

        // The adapter reports the tapped page and its row position, and removal waits for the
        // server's answer.
        adapter.setListener((model, position) -> {
            removeFavorite(model, position);
        });
        binding.include.recyclerView.setAdapter(adapter);
        binding.include.recyclerView.setHasFixedSize(true);
        binding.include.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        initFavorite();
    }

    private void initFavorite() {
        // Scoped to the activity, so the same instance and its last values survive a recreated
        // fragment view.
        viewModel = new ViewModelProvider(requireActivity()).get(FavoriteViewModel.class);
        // The fetch starts before the observers attach; LiveData still delivers an already set
        // value to each observer when it becomes active.
        viewModel.getFavorite(requireActivity());

        viewModel.loading.observe(getViewLifecycleOwner(), isLoading -> {
            // Any loading change stops the swipe spinner, so it never runs alongside the layout's
            // own loading view.
            binding.include.swipeToRefresh.setRefreshing(false);
            if(isLoading){
                binding.include.statefulLayout.showLoading();
            }else {
                binding.include.statefulLayout.showContent();
            }
        });

        viewModel.list.observe(getViewLifecycleOwner(), list -> {
            // Keeps the emitted object itself rather than a copy, so a later removal changes the
            // list the adapter holds too.
            this.list = list;
            adapter.setList(list);
        });

        // Any emission switches to the empty state. The Boolean value itself is not read.
        viewModel.isEmpty.observe(getViewLifecycleOwner(), isEmpty -> binding.include.statefulLayout.showEmpty(MainActivity.context.getString(R.string.empty)));

        viewModel.error.observe(getViewLifecycleOwner(), message -> {
            // Retry fetches the whole favorites list again.
            binding.include.statefulLayout.showError(message, view -> viewModel.getFavorite(requireActivity()));
            showAlert(MainActivity.context, message, R.color.errorColor);
        });

        viewModel.offline.observe(getViewLifecycleOwner(), message -> {
            binding.include.statefulLayout.showOffline(message, view -> viewModel.getFavorite(requireActivity()));
            showAlert(MainActivity.context, message, R.color.warningColor);
        });

        viewModel.exception.observe(getViewLifecycleOwner(), message -> {
            binding.include.statefulLayout.showError(message, view -> viewModel.getFavorite(requireActivity()));
            showAlert(MainActivity.context, message, R.color.errorColor);
        });
    }

    private void removeFavorite(Page model, int position) {
        // A progress indicator is shown here, and each of the three callbacks below dismisses it.
        showCustomProgress(MainActivity.context,false);
        new ApiRequests().addToFavorite(model.getPId(), MainActivity.context, new Results<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                dismissCustomProgress();
                // The response's success flag, not the HTTP result alone, decides whether the row
                // is removed.
                if (response.getSuccess()) {
                    // Uses the position reported by the adapter. Example: removing position 1 from
                    // three pages leaves two, and the adapter is then reset with that list.
                    list.remove(position);
                    // When the last favorite goes, the empty state is shown here, because the view
                    // model emits nothing for a local removal.
                    if(list.isEmpty()) {
                        binding.include.statefulLayout.showEmpty(MainActivity.context.getString(R.string.empty));
                    }
                    adapter.setList(list);
                    showAlert(MainActivity.context, response.getMessage(), R.color.warningColor);
                } else {
                    showAlert(MainActivity.context, response.getMessage(), R.color.errorColor);
                }
            }

            @Override
            public void onFailureInternet(String message) {
                dismissCustomProgress();
                showAlert(MainActivity.context, message, R.color.warningColor);
            }

            @Override
            public void onException(String message) {
                dismissCustomProgress();
                showAlert(MainActivity.context, message, R.color.errorColor);
            }
        });
    }

    @Override
    public void onRefresh() {
        viewModel.getFavorite(requireActivity());
    }
}
