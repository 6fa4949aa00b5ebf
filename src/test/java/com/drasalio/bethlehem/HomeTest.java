/*
 * Exercises MainActivity's home tab. A category tap either loads its subcategories or, for a
 * category with none, opens PageCategoryActivity directly. A refresh reloads the first category's
 * subcategories. When the backend can't be reached, the stateful layout shows an offline state
 * whose Retry repeats the last request: the initial load, or the subcategories of the category
 * just tapped.
 */
package com.drasalio.bethlehem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.drasalio.bethlehem.controller.activities.other.MainActivity;
import com.drasalio.bethlehem.controller.activities.other.PageCategoryActivity;
import com.drasalio.bethlehem.controller.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The home tab's taps, refresh, and its error state with retry. */
public class HomeTest extends AppTest {

    /**
     * After the click, the main looper is drained so the click's posted work and any list updates
     * finish before the next assertion reads the screen.
     */
    private static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapsLoadSubCategoriesOrOpenPagesAndRefreshReloads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = shown(main);
        await(() -> texts(home.binding.recyclerSubCategory).contains("Churches"));

        // Position 3 is a category with subcategories, so tapping it replaces the subcategory
        // list. Tapping its first subcategory then opens PageCategoryActivity with type_id 7.
        tap(home.binding.recyclerCategory, 3);
        await(() -> texts(home.binding.recyclerSubCategory).contains("Beit Sahour"));
        tap(home.binding.recyclerSubCategory, 0);
        Intent sub = started(main, PageCategoryActivity.class);
        assertEquals(7, sub.getIntExtra("type_id", 0));

        // Position 1 has no subcategories, so the tap opens the page list for category 2 at once.
        tap(home.binding.recyclerCategory, 1);
        Intent noSubs = shadowOf(main).getNextStartedActivity();
        assertEquals(2, noSubs.getIntExtra("type_id", 0));

        // Calling onRefresh directly takes the same path as a swipe. The list must return to the
        // first category's subcategories.
        home.onRefresh();
        await(() -> texts(home.binding.recyclerSubCategory).contains("Churches"));
    }

    @Test
    public void unreachableServerShowsOfflineStateWhoseRetryReloads() {
        // A one-element array lets the lambda hand the activity out, since a lambda can't assign a
        // local variable.
        MainActivity[] main = new MainActivity[1];
        whileBackendDown(() -> {
            main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
            HomeFragment home = shown(main[0]);
            String offline = main[0].getString(R.string.no_internet_connection);
            await(() -> texts(home.binding.statefulLayout).contains(offline));
            // A retry that fails again reports that failure once: one state and two alerts in all.
            clickText(home.binding.statefulLayout, "Retry");
            await(() -> ShadowDialog.getShownDialogs().size() == 2);
            // split with limit -1 keeps empty trailing pieces, so the number of pieces minus one
            // counts the occurrences. For example, "a X b X" split on "X" gives three pieces,
            // which is two matches.
            assertEquals(3, texts(main[0].getWindow().getDecorView()).split(offline, -1).length - 1);
        });
        // The backend is reachable again here, so Retry must replace the offline state with the
        // loaded lists.
        HomeFragment home = shown(main[0]);
        clickText(home.binding.statefulLayout, "Retry");
        await(() -> texts(home.binding.recyclerSubCategory).contains("Churches"));

        // A failure while loading one category's subcategories adds a third dialog. The Retry that
        // follows must reload that category ("Beit Sahour"), not the first one.
        whileBackendDown(() -> {
            tap(home.binding.recyclerCategory, 3);
            await(() -> ShadowDialog.getShownDialogs().size() == 3);
        });
        clickText(home.binding.statefulLayout, "Retry");
        await(() -> texts(home.binding.recyclerSubCategory).contains("Beit Sahour"));
    }
}
