package com.drasalio.bethlehem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalio.bethlehem.controller.activities.other.MainActivity;
import com.drasalio.bethlehem.controller.activities.other.PageCategoryActivity;
import com.drasalio.bethlehem.controller.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 2: the home tab's taps, refresh, and its error state with retry. */
public class HomeTest extends AppTest {

    private static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapsLoadSubCategoriesOrOpenPagesAndRefreshReloads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> texts(HomeFragment.binding.recyclerSubCategory).contains("Churches"));

        tap(HomeFragment.binding.recyclerCategory, 3);
        await(() -> texts(HomeFragment.binding.recyclerSubCategory).contains("Beit Sahour"));
        tap(HomeFragment.binding.recyclerSubCategory, 0);
        Intent sub = started(main, PageCategoryActivity.class);
        assertEquals(7, sub.getIntExtra("type_id", 0));

        tap(HomeFragment.binding.recyclerCategory, 1);
        Intent noSubs = shadowOf(main).getNextStartedActivity();
        assertEquals(2, noSubs.getIntExtra("type_id", 0));

        ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_frame)).onRefresh();
        await(() -> texts(HomeFragment.binding.recyclerSubCategory).contains("Churches"));
    }

    @Test
    public void unreachableServerShowsOfflineStateWhoseRetryReloads() {
        MainActivity[] main = new MainActivity[1];
        whileBackendDown(() -> {
            main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> texts(HomeFragment.binding.statefulLayout)
                    .contains(main[0].getString(R.string.no_internet_connection)));
        });
        assertTrue(texts(HomeFragment.binding.statefulLayout).contains("Retry"));
        clickText(HomeFragment.binding.statefulLayout, "Retry");
        await(() -> texts(HomeFragment.binding.recyclerCategory).contains("Holy Sites"));
    }
}
