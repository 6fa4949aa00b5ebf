/*
 * Displays one content page whose id comes from the "type_key" intent extra, or 0 when the extra
 * is absent. PageViewModel loads the page. The data observer fills in the title and renders the
 * body as HTML. The error, offline and exception observers each offer a retry that reloads the
 * same id.
 */
package com.drasalio.bethlehem.controller.activities.other;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import androidx.lifecycle.ViewModelProvider;

import com.drasalio.bethlehem.controller.viewModels.PageViewModel;
import com.drasalio.bethlehem.databinding.ActivityHelperBinding;
import com.drasalio.bethlehem.helpers.BaseActivity;

public class HelperActivity extends BaseActivity {

    ActivityHelperBinding binding;
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        id = getIntent().getIntExtra("type_key", 0);

        initPage();

        binding.appbar.imgBack.setOnClickListener(view -> onBackPressed());

        // LinkMovementMethod lets links in the rendered HTML body respond to taps.
        binding.body.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initPage() {
        PageViewModel model = new ViewModelProvider(this).get(PageViewModel.class);
        model.getPages(id, this);

        model.data.observe(this, page -> {
            binding.statefulLayout.showContent();
            binding.title.setText(page.getPTitle());

            // A null body leaves the body text as it was, and only the title is updated.
            if (page.getPBody() != null) {
                // From Android N onward, the two-argument fromHtml with compact mode is used.
                // Older versions fall back to the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.body.setText(Html.fromHtml(page.getPBody(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    binding.body.setText(Html.fromHtml(page.getPBody()));
                }
            }
        });

        // Only a true loading value shows the spinner; content comes from the data observer.
        model.loading.observe(this, aBoolean -> {
            if (aBoolean) binding.statefulLayout.showLoading();
        });

        // Error and exception show the same error view, and both retry the same page id.
        model.error.observe(this, s -> binding.statefulLayout.showError(s, view -> model.getPages(id, this)));

        model.offline.observe(this, s -> binding.statefulLayout.showOffline(s, view -> model.getPages(id, this)));

        model.exception.observe(this, s -> binding.statefulLayout.showError(s, view -> model.getPages(id, this)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
