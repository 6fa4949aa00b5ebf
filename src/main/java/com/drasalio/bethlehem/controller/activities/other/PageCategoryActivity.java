/*
 * Lists the pages of one category selected by the "type_id" extra. PageCategoryViewModel is asked
 * for the category. Its LiveData streams fill the header (title, optional HTML description,
 * thumbnail) and the adapter's list, toggle the empty view, or show loading, error and offline
 * states with a retry that repeats the request. The adapter reports favorite and trip taps through
 * PageListener. After the login check, these call ApiRequests and, on success, flip the tapped
 * page's flag and swap the icon passed in by the adapter.
 */
package com.drasalio.bethlehem.controller.activities.other;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.controller.adapters.PageAdapter;
import com.drasalio.bethlehem.controller.interfaceis.PageListener;
import com.drasalio.bethlehem.controller.viewModels.PageCategoryViewModel;
import com.drasalio.bethlehem.databinding.ActivityPageCategoryBinding;
import com.drasalio.bethlehem.helpers.BaseActivity;
import com.drasalio.bethlehem.helpers.Constants;
import com.drasalio.bethlehem.models.Page;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.BaseResponse;
import com.drasalio.bethlehem.network.retrofit.Results;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PageCategoryActivity extends BaseActivity {


    ActivityPageCategoryBinding binding;
    PageCategoryViewModel viewModel;
    PageAdapter adapter;
    ArrayList<Page> list = new ArrayList<>();
    /**
     * Category id from the intent, 0 when absent; every request and retry uses it.
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPageCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }


    private void initView() {
        id = getIntent().getIntExtra("type_id", 0);
        binding.appbar.imgBack.setOnClickListener(v -> {
            onBackPressed();
        });
        adapter = new PageAdapter(this);
        // Both callbacks check the stored login flag, which defaults to false, before any request;
        // logged-out taps go to mustLogin instead.
        adapter.setListener(new PageListener() {
            @Override
            public void addToFavorite(Page model, ImageView image) {
                if (Hawk.get("is_login", false)) {
                    addFavorite(model, image);
                } else {
                    Constants.mustLogin(PageCategoryActivity.this);
                }
            }

            @Override
            public void addToTrip(Page model, ImageView image) {
                if (Hawk.get("is_login", false)) {
                    addTrip(model, image);
                } else {
                    Constants.mustLogin(PageCategoryActivity.this);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Declares that adapter changes don't alter the RecyclerView's own size.
        binding.recyclerView.setHasFixedSize(true);
        initPagesCategory();
    }

    private void initPagesCategory() {
        viewModel = new ViewModelProvider(this).get(PageCategoryViewModel.class);
        // The request starts before the observers attach; LiveData hands the latest value to each
        // observer once it is registered.
        viewModel.getPagesOfCategory(id, this);
        viewModel.data.observe(this, data -> {
            binding.statefulLayoutParent.showContent();
            // The field list is cleared and refilled and then passed to the adapter again, so a
            // repeated delivery replaces the list's contents rather than appending to them.
            list.clear();
            list.addAll(data.getPages());
            adapter.setList(list);
            binding.title.setText(data.getCategoryName());
            // A null description leaves the description view's visibility untouched, while a
            // non-null one is shown as parsed HTML.
            if (data.getCDescription() != null) {
                binding.description.setVisibility(View.VISIBLE);
                // From API 24 the flagged fromHtml overload is used in compact mode; older
                // versions use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.description.setText(Html.fromHtml(data.getCDescription(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    binding.description.setText(Html.fromHtml(data.getCDescription()));
                }

            }
            // A null thumbnail shows the adaptive logo; otherwise Picasso loads it with that logo
            // as its placeholder.
            if (data.getCThumb() != null) {
                Picasso.get().load(data.getCThumb()).placeholder(R.mipmap.ic_logo_adaptive_fore).into(binding.image);
            } else {
                binding.image.setImageResource(R.mipmap.ic_logo_adaptive_fore);
            }
        });
        viewModel.isEmpty.observe(this, isEmpty -> {
            // An empty result still switches to content, so the empty view is seen instead of the
            // loading state.
            binding.statefulLayoutParent.showContent();
            if (isEmpty) {
                binding.empty.setVisibility(View.VISIBLE);
            } else {
                binding.empty.setVisibility(View.GONE);
            }
        });
        viewModel.loading.observe(this, loading -> {
            // The parent becomes visible once loading ends; the content state itself comes from
            // the data observer, which may have been delivered first.
            if (loading) {
                binding.statefulLayoutParent.showLoading();
            } else {
                binding.parent.setVisibility(View.VISIBLE);
            }
        });

        viewModel.error.observe(this, ex -> {
            // Error, offline and exception states all retry by requesting the pages again.
            binding.statefulLayoutParent.showError(ex, v -> {
                viewModel.getPagesOfCategory(id, this);
            });
        });

        viewModel.offline.observe(this, ex -> {
            binding.statefulLayoutParent.showOffline(ex, v -> {
                viewModel.getPagesOfCategory(id, this);
            });
        });

        viewModel.exception.observe(this, ex -> {
            binding.statefulLayoutParent.showError(ex, v -> {
                viewModel.getPagesOfCategory(id, this);
            });
        });
    }

    /**
     * When the response reports success, a trip flag of 1 becomes 0 with the plain calendar icon
     * and a warning alert, and 0 becomes 1 with calender_2 and a success alert.
     */
    private void addTrip(Page model, ImageView image) {
        // Each of the three callbacks dismisses this progress before its alert.
        showCustomProgress(true);
        new ApiRequests().addToTrip(model.getPId(), this, new Results<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                dismissCustomProgress();
                if (data.getSuccess()) {
                    if (model.getTrip() == 1) {
                        model.setTrip(0);
                        image.setImageResource(R.drawable.calender);
                        showAlert(PageCategoryActivity.this, data.getMessage(), R.color.warningColor);
                    } else {
                        model.setTrip(1);
                        image.setImageResource(R.drawable.calender_2);
                        showAlert(PageCategoryActivity.this, data.getMessage(), R.color.successColor);
                    }
                } else {
                    // An unsuccessful response keeps the flag and icon and shows the server
                    // message in the error colour.
                    showAlert(PageCategoryActivity.this, data.getMessage(), R.color.errorColor);
                }
            }

            // Connection failures use the warning colour and other exceptions the error colour;
            // the flag stays unchanged in both cases.
            @Override
            public void onFailureInternet(String data) {
                dismissCustomProgress();
                showAlert(PageCategoryActivity.this, data, R.color.warningColor);

            }

            @Override
            public void onException(String data) {
                dismissCustomProgress();
                showAlert(PageCategoryActivity.this, data, R.color.errorColor);

            }
        });
    }

    /**
     * Same toggle rule as addTrip, driven by the favorite flag and addToFavorite.
     */
    private void addFavorite(Page model, ImageView image) {
        showCustomProgress(true);
        new ApiRequests().addToFavorite(model.getPId(), this, new Results<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                dismissCustomProgress();
                if (data.getSuccess()) {
                    if (model.getFavorite() == 1) {
                        model.setFavorite(0);
                        image.setImageResource(R.drawable.ic_favorite);
                        showAlert(PageCategoryActivity.this, data.getMessage(), R.color.warningColor);
                    } else {
                        model.setFavorite(1);
                        image.setImageResource(R.drawable.ic_favorite_2);
                        showAlert(PageCategoryActivity.this, data.getMessage(), R.color.successColor);
                    }
                } else {
                    showAlert(PageCategoryActivity.this, data.getMessage(), R.color.errorColor);
                }
            }

            @Override
            public void onFailureInternet(String data) {
                dismissCustomProgress();
                showAlert(PageCategoryActivity.this, data, R.color.warningColor);

            }

            @Override
            public void onException(String data) {
                dismissCustomProgress();
                showAlert(PageCategoryActivity.this, data, R.color.errorColor);

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
