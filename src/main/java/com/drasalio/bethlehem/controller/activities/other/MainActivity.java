/*
 * Hosts the bottom-navigation screen. Each tab swaps one fragment into the main frame through
 * replaceFragment, starting with a home fragment. The trip and favorite tabs are gated on the
 * stored login flag, and reselecting a tab scrolls the fragment currently in the frame back to its
 * top, so each reselect cast assumes the frame holds that tab's fragment. The search button opens
 * HotelActivity in restaurant mode, and back uses a two-press exit timed by backPressedTime.
 */
package com.drasalio.bethlehem.controller.activities.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drasalio.bethlehem.R;
import com.drasalio.bethlehem.controller.fragments.FavoriteFragment;
import com.drasalio.bethlehem.controller.fragments.HomeFragment;
import com.drasalio.bethlehem.controller.fragments.MoreFragment;
import com.drasalio.bethlehem.controller.fragments.TripFragment;
import com.drasalio.bethlehem.databinding.ActivityMainBinding;
import com.drasalio.bethlehem.helpers.BaseActivity;
import com.drasalio.bethlehem.helpers.Constants;
import com.mrq.library.Toasty.Toasty;
import com.orhanobut.hawk.Hawk;

public class MainActivity extends BaseActivity {
    /**
     * Assigned to this instance in initView, so it holds whichever MainActivity ran initView last.
     */
    public static Activity context;
    ActivityMainBinding binding;
    /**
     * Time of the last back press that showed the exit hint, in milliseconds. It is 0 until then,
     * so the first press always shows the hint.
     */
    long backPressedTime;
    Toast backToasty;
    /**
     * This instance is reused each time the home tab is selected, while the home screen shown at
     * start is a separate new instance.
     */
    HomeFragment homeFragment = new HomeFragment();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        context = this;
        initBottomNav();

        binding.appbar.search.setOnClickListener(v -> {
            startActivity(new Intent(this, HotelActivity.class).putExtra("type_key", "type_restaurant"));
        });

    }

    private void initBottomNav() {
        // Fills the frame before any tab event, since the item-selected listener only fires when a
        // selection is made.
        replaceFragment(new HomeFragment());
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.bottom_home:
                    replaceFragment(homeFragment);
                    break;
                case R.id.bottom_trip:
                    // Trip and favorite tabs need the Hawk "is_login" flag, false when unset;
                    // without it the fragment and the selected tab stay and mustLogin is called.
                    if (Hawk.get("is_login", false)) {
                        replaceFragment(new TripFragment());
                    } else {
                        Constants.mustLogin(this);
                        return false;
                    }
                    break;
                case R.id.bottom_favorite:
                    if (Hawk.get("is_login", false)) {
                        replaceFragment(new FavoriteFragment());
                    } else {
                        Constants.mustLogin(this);
                        return false;
                    }
                    break;
                case R.id.bottom_more:
                    replaceFragment(new MoreFragment());
                    break;
            }
            // Returning true marks the tapped item selected.
            return true;
        });

        binding.bottomNavigation.setOnItemReselectedListener(item -> {
            // The reselected tab's fragment is the one on screen. The more tab has no reselect
            // action.
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_frame);
            switch (item.getItemId()) {
                case R.id.bottom_home:
                    ((HomeFragment) shown).binding.recyclerSubCategory.smoothScrollToPosition(0);
                    ((HomeFragment) shown).binding.recyclerCategory.smoothScrollToPosition(0);
                    break;
                case R.id.bottom_trip:
                    if (Hawk.get("is_login", false)) {
                        ((TripFragment) shown).binding.include.recyclerView.smoothScrollToPosition(0);
                    } else {
                        Constants.mustLogin(this);
                    }
                    break;
                case R.id.bottom_favorite:
                    if (Hawk.get("is_login", false)) {
                        ((FavoriteFragment) shown).binding.include.recyclerView.smoothScrollToPosition(0);
                    } else {
                        Constants.mustLogin(this);
                    }
                    break;
            }
        });

    }

    private void replaceFragment(Fragment fr) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever fragment the frame holds and adds nothing to the back stack;
        // commit schedules the change, so it takes effect after this call returns.
        ft.replace(R.id.main_frame, fr);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            // A second back press within two seconds exits
            if (backPressedTime + 2000 > System.currentTimeMillis()) {
                // Hides the hint shown by the previous press before the activity closes.
                backToasty.cancel();
                super.onBackPressed();
                return;
            } else {
                backToasty = Toasty.info(MainActivity.this, getString(R.string.back_exit),
                        Toast.LENGTH_SHORT, true);
                backToasty.show();
            }
            backPressedTime = System.currentTimeMillis();
        }
    }
}
