/*
 * Builds the account and settings menu. Login state stored in Hawk decides whether it shows the
 * user's name with a logout action, or a guest label with a login button and no profile entry. The
 * other rows open activities, passing extras the target screens read. The language dialog offers
 * English or Arabic, and applying it stores the choice in Hawk, updates the locale, then restarts
 * from the splash screen and finishes the main activity so the interface reloads in the new
 * language.
 */
package com.drasalio.bethlehem.controller.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.controller.activities.auth.LoginActivity;
import com.drasalio.bethlehem.controller.activities.auth.ProfileActivity;
import com.drasalio.bethlehem.controller.activities.auth.SplashActivity;
import com.drasalio.bethlehem.controller.activities.other.CurrencyActivity;
import com.drasalio.bethlehem.controller.activities.other.HelperActivity;
import com.drasalio.bethlehem.controller.activities.other.MainActivity;
import com.drasalio.bethlehem.controller.activities.other.PageCategoryActivity;
import com.drasalio.bethlehem.controller.adapters.FilterAdapter;
import com.drasalio.bethlehem.databinding.DialogFilterBinding;
import com.drasalio.bethlehem.databinding.FragmentMoreBinding;
import com.drasalio.bethlehem.helpers.BaseFragment;
import com.drasalio.bethlehem.helpers.Constants;
import com.drasalio.bethlehem.helpers.LocaleHelper;
import com.drasalio.bethlehem.models.User;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class MoreFragment extends BaseFragment {

    FragmentMoreBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMoreBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void initView() {

        // A missing key counts as logged out.
        if (Hawk.get("is_login", false)) {
            // A logged-in state expects a stored user object, and the default here is null.
            User user = Hawk.get("user", null);

            binding.name.setText(user.getName());

            binding.logout.setOnClickListener(view -> Constants.logoutDialog(MainActivity.context));

        } else {

            // The profile row is hidden for guests. Its click listener is still set below but
            // cannot be reached while the row is gone.
            binding.profile.setVisibility(View.GONE);

            binding.name.setText(getString(R.string.guest));

            // The same button is relabeled to log in for guests instead of logging out.
            binding.logout.setText(getString(R.string.log_in));
            binding.logout.setOnClickListener(view -> startActivity(new Intent(getContext(), LoginActivity.class)));

        }
        binding.language.setOnClickListener(view -> showDialog());


        binding.profile.setOnClickListener(view -> startActivity(new Intent(getContext(), ProfileActivity.class)));

        // This screen takes a "type_id" extra while HelperActivity takes "type_key", and each key
        // must match what its target reads.
        binding.about.setOnClickListener(view -> startActivity(new Intent(getContext(), PageCategoryActivity.class).putExtra("type_id",Constants.TYPE_BETHLEHEM)));

        binding.aboutApp.setOnClickListener(view -> startActivity(new Intent(getContext(), HelperActivity.class).putExtra("type_key",Constants.TYPE_ABOUT_APP)));

        binding.currency.setOnClickListener(view -> startActivity(new Intent(getContext(), CurrencyActivity.class)));

        binding.FAQ.setOnClickListener(view -> startActivity(new Intent(getContext(), HelperActivity.class).putExtra("type_key",Constants.TYPE_FAQ)));

        binding.contactUs.setOnClickListener(view -> startActivity(new Intent(getContext(), HelperActivity.class).putExtra("type_key",Constants.TYPE_CONTACT_US)));

    }


    private void showDialog() {
        // A local binding for the dialog that shadows the fragment's field, so the names below
        // refer to the dialog's views.
        DialogFilterBinding binding = DialogFilterBinding.inflate(getLayoutInflater());
        final Dialog dialog = new Dialog(requireContext());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.animationName);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Stretches the dialog to the full window width, which the default dialog size does not
        // do.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setAttributes(layoutParams);

        binding.title.setText(getString(R.string.select_language));

        binding.relativeClose.setOnClickListener(view -> dialog.dismiss());

        // The order is fixed: index 0 is English and index 1 is Arabic, and the selection mapping
        // below relies on it.
        ArrayList<String> list = new ArrayList<>();
        list.add("English");
        list.add("العربية");

        FilterAdapter adapter = new FilterAdapter(requireActivity());
        adapter.setList(list);

        binding.recyclerView.setAdapter(adapter);

        // Preselects the current language, where any language code other than "ar" maps to
        // English.
        if (LocaleHelper.INSTANCE.getLanguage(requireContext()).equals("ar")) {
            adapter.setSelectedPosition(1);
        } else {
            adapter.setSelectedPosition(0);
        }

        binding.btnApply.setOnClickListener(view -> {
            // Position 0 applies English and any other position applies Arabic.
            if (adapter.getSelectedPosition() == 0) {
                changeLanguage(Constants.LANGUAGE_EN, "en");

            } else {
                changeLanguage(Constants.LANGUAGE_AR, "ar");
            }
            dialog.dismiss();
        });

        dialog.show();
    }

    private void changeLanguage(int lanId, String lanType) {
        // Both the numeric language id and the code are saved, so the stored choice outlives the
        // restart below.
        Hawk.put("language_id", lanId);
        Hawk.put("language_type", lanType);

        // Sets the new locale on the main activity, then starts the splash screen and finishes the
        // main activity so every screen is rebuilt in that language.
        LocaleHelper.INSTANCE.setLocale(MainActivity.context, lanType);
        startActivity(new Intent(requireContext(), SplashActivity.class));
        MainActivity.context.finish();
    }
}
