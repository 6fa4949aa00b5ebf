/*
 * Displays one content page chosen by the "type_id" extra. Id 113 is handled apart: a fixed web
 * address is loaded into the web view, loading is shown until that page finishes, and then the
 * pages section is shown and the container hidden. Any other id goes through PageViewModel, whose
 * LiveData streams fill the title, thumbnail, HTML body and the favorite and trip icons, or show
 * loading, error or offline states with a retry. Favorite and trip taps need the login flag and
 * call ApiRequests, toggling the page's flag and icon on success. The hotel and restaurant buttons
 * open HotelActivity in either mode.
 */
package com.drasalio.bethlehem.controller.activities.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.controller.viewModels.PageViewModel;
import com.drasalio.bethlehem.databinding.ActivityPageBinding;
import com.drasalio.bethlehem.helpers.BaseActivity;
import com.drasalio.bethlehem.helpers.Constants;
import com.drasalio.bethlehem.models.Page;
import com.drasalio.bethlehem.network.other.ApiRequests;
import com.drasalio.bethlehem.network.response.BaseResponse;
import com.drasalio.bethlehem.network.retrofit.Results;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;

public class PageActivity extends BaseActivity {

    ActivityPageBinding binding;
    PageViewModel viewModel;
    /**
     * Page id from the intent; it is 0 when absent, which takes the PageViewModel path.
     */
    int id;
    final String url = "https://www.tourism.example/en/mobPage2/113";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }


    private void initView() {
        id = getIntent().getIntExtra("type_id", 0);
        binding.appbar.imgBack.setOnClickListener(v -> {
            onBackPressed();
        });
        // JavaScript is enabled both for the fixed web page and for the HTML body loaded in
        // initPage.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        // Only id 113 gets the fixed web page and this client, and its loading state is ended by
        // onPageFinished rather than by the view model.
        if (id == 113) {
            binding.statefulLayout.showLoading();
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    view.loadUrl(request.getUrl().toString());
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (id == 113) {
                        // Loading stays on screen until the first page finishes, and each later
                        // finished navigation repeats these steps.
                        binding.statefulLayout.showContent();
                        binding.pages.setVisibility(View.VISIBLE);
                        binding.container.setVisibility(View.GONE);
                    }
                }
            });
            binding.parent.setBackgroundColor(getResources().getColor(R.color.white));
            binding.webView.loadUrl(url);
        } else {
            initPage();
        }

        binding.hotels.setOnClickListener(v -> {
            startActivity(new Intent(this, HotelActivity.class).putExtra("type_key", "type_hotel"));
        });

        binding.restaurants.setOnClickListener(v -> {
            startActivity(new Intent(this, HotelActivity.class).putExtra("type_key", "type_restaurant"));
        });

    }

    private void initPage() {
        viewModel = new ViewModelProvider(this).get(PageViewModel.class);
        // The request starts before the observers attach; LiveData still delivers the latest value
        // to each observer once it is registered and this activity is at least started.
        viewModel.getPages(id, this);
        viewModel.data.observe(this, page -> {
            binding.statefulLayout.showContent();
            binding.title.setText(page.getPTitle());
            if (page.getPBody() != null) {
                // Wraps the body in a minimal document whose style sets the grey background. A
                // null body leaves the web view unchanged.
                String htmlString = "<html><style>body{background:#f5f6f7;vertical-align: middle;}</style></html><body>" + page.getPBody() + "</body>";
                // With a null base URL, relative links and images in the body have no base to
                // resolve against.
                binding.webView.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null);
            }
            if (page.getPThumb() != null) {
                Picasso.get().load(page.getPThumb()).placeholder(R.mipmap.ic_logo_adaptive_fore).into(binding.image);
            } else {
                binding.image.setImageResource(R.mipmap.ic_logo_adaptive_fore);
            }

            // A flag of 1 means the page is already a favorite, and any other value shows the
            // empty icon. The trip flag below follows the same rule.
            if (page.getFavorite() == 1) {
                binding.favorite.setImageResource(R.drawable.ic_favorite_2);
            } else {
                binding.favorite.setImageResource(R.drawable.ic_favorite);
            }

            if (page.getTrip() == 1) {
                binding.calender.setImageResource(R.drawable.calender_2);
            } else {
                binding.calender.setImageResource(R.drawable.calender);
            }

            // These listeners are set again on each delivery, so they capture the latest page
            // object, which addFavorite and addTrip change in place.
            binding.favorite.setOnClickListener(v -> {
                if (Hawk.get("is_login", false)) {
                    addFavorite(page, binding.favorite);
                } else {
                    Constants.mustLogin(this);
                }
            });

            binding.calender.setOnClickListener(v -> {
                if (Hawk.get("is_login", false)) {
                    addTrip(page, binding.calender);
                } else {
                    Constants.mustLogin(this);
                }
            });
        });
        viewModel.loading.observe(this, loading -> {
            // The pages container becomes visible once loading ends; the content state itself
            // comes from the data observer, which may have been delivered first.
            if (loading) {
                binding.statefulLayout.showLoading();
            } else {
                binding.pages.setVisibility(View.VISIBLE);
            }
        });

        viewModel.error.observe(this, ex -> {
            // Error, offline and exception states all retry by requesting the page again.
            binding.statefulLayout.showError(ex, v -> {
                viewModel.getPages(id, this);
            });
        });

        viewModel.offline.observe(this, ex -> {
            binding.statefulLayout.showOffline(ex, v -> {
                viewModel.getPages(id, this);
            });
        });

        viewModel.exception.observe(this, ex -> {
            binding.statefulLayout.showError(ex, v -> {
                viewModel.getPages(id, this);
            });
        });
    }

    /**
     * The request toggles the trip on the server, and the local flag is flipped only when the
     * response reports success. For example, trip 1 becomes 0 with the plain calendar icon and a
     * warning-coloured alert, and trip 0 becomes 1 with calender_2 and a success-coloured alert.
     */
    private void addTrip(Page model, ImageView image) {
        // Every callback path dismisses this progress before showing its alert.
        showCustomProgress(true);
        new ApiRequests().addToTrip(model.getPId(), this, new Results<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                dismissCustomProgress();
                if (data.getSuccess()) {
                    if (model.getTrip() == 1) {
                        model.setTrip(0);
                        image.setImageResource(R.drawable.calender);
                        showAlert(PageActivity.this, data.getMessage(), R.color.warningColor);
                    } else {
                        model.setTrip(1);
                        image.setImageResource(R.drawable.calender_2);
                        showAlert(PageActivity.this, data.getMessage(), R.color.successColor);
                    }
                } else {
                    // A response without success leaves the flag and icon as they were and shows
                    // its message in the error colour.
                    showAlert(PageActivity.this, data.getMessage(), R.color.errorColor);
                }
            }

            // Connection failures show the supplied text in the warning colour and other
            // exceptions in the error colour; neither one touches the flag.
            @Override
            public void onFailureInternet(String data) {
                dismissCustomProgress();
                showAlert(PageActivity.this, data, R.color.warningColor);

            }

            @Override
            public void onException(String data) {
                dismissCustomProgress();
                showAlert(PageActivity.this, data, R.color.errorColor);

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
                        showAlert(PageActivity.this, data.getMessage(), R.color.warningColor);
                    } else {
                        model.setFavorite(1);
                        image.setImageResource(R.drawable.ic_favorite_2);
                        showAlert(PageActivity.this, data.getMessage(), R.color.successColor);
                    }
                } else {
                    showAlert(PageActivity.this, data.getMessage(), R.color.errorColor);
                }
            }

            @Override
            public void onFailureInternet(String data) {
                dismissCustomProgress();
                showAlert(PageActivity.this, data, R.color.warningColor);

            }

            @Override
            public void onException(String data) {
                dismissCustomProgress();
                showAlert(PageActivity.this, data, R.color.errorColor);

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
