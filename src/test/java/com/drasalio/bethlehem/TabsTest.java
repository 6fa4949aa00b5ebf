/*
 * Covers MainActivity's favorite, trip and more tabs, its back button, and the trip-group picker
 * adapter on its own. A guest who opens the favorite or trip tab is sent to LoginActivity. After
 * logging in, each test sets up pages and groups through direct backend calls, acts through the
 * visible rows and dialogs, then checks both the screen and the backend's lists. Dialogs are found
 * as the latest one shown, so each test opens them one at a time and idles the main looper before
 * tapping rows inside them.
 */
package com.drasalio.bethlehem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalio.bethlehem.controller.activities.auth.LoginActivity;
import com.drasalio.bethlehem.controller.activities.auth.ProfileActivity;
import com.drasalio.bethlehem.controller.activities.auth.SplashActivity;
import com.drasalio.bethlehem.controller.activities.other.CurrencyActivity;
import com.drasalio.bethlehem.controller.activities.other.HelperActivity;
import com.drasalio.bethlehem.controller.activities.other.MainActivity;
import com.drasalio.bethlehem.controller.activities.other.PageActivity;
import com.drasalio.bethlehem.controller.activities.other.PageCategoryActivity;
import com.drasalio.bethlehem.controller.adapters.TripGroupTitleAdapter;
import com.drasalio.bethlehem.controller.fragments.FavoriteFragment;
import com.drasalio.bethlehem.controller.fragments.TripFragment;
import com.drasalio.bethlehem.controller.viewModels.CategoryViewModel;
import com.drasalio.bethlehem.controller.viewModels.FavoriteViewModel;
import com.drasalio.bethlehem.controller.viewModels.SubCategoryViewModel;
import com.drasalio.bethlehem.models.TripGroup;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The favorite, trip and more tabs of MainActivity and its back button. */
public class TabsTest extends AppTest {

    @Test
    public void favoriteTabListsOpensAndRemovesFavorites() {
        // A guest tapping the favorite tab is sent to LoginActivity; the test logs in only
        // afterwards.
        started(tab(R.id.bottom_favorite), LoginActivity.class);
        login("fav");
        call("addToFavorite?page_id=10");
        call("addToFavorite?page_id=11");
        MainActivity main = tab(R.id.bottom_favorite);
        RecyclerView list = ((FavoriteFragment) shown(main)).binding.include.recyclerView;
        // Exact equality also fixes the order: page 10 then page 11, the order in which they were
        // added.
        await(() -> texts(list).equals("Church of the Nativity\nMilk Grotto\n"));

        row(list, 0).performClick();
        Intent page = started(main, PageActivity.class);
        // The page id is passed to PageActivity under the key type_id.
        assertEquals(10, page.getIntExtra("type_id", 0));

        // The favorite icon on a row toggles the page off. Both the list and the backend must drop
        // it.
        row(list, 0).findViewById(R.id.favorite).performClick();
        await(() -> texts(list).equals("Milk Grotto\n"));
        assertEquals(1, call("favoriteList").getAsJsonArray("Pages").size());
    }

    @Test
    public void tabsLeftBehindKeepNoObservers() {
        login("away");
        MainActivity main = tab(R.id.bottom_favorite);
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        nav.setSelectedItemId(R.id.bottom_home);
        shadowOf(Looper.getMainLooper()).idle();
        nav.setSelectedItemId(R.id.bottom_more);
        shadowOf(Looper.getMainLooper()).idle();
        // These are the view models scoped to main, the instances the tabs used. Finding no
        // observers shows that leaving a tab detaches what it observed.
        ViewModelProvider models = new ViewModelProvider(main);
        assertFalse(models.get(FavoriteViewModel.class).list.hasObservers());
        assertFalse(models.get(CategoryViewModel.class).list.hasObservers());
        assertFalse(models.get(SubCategoryViewModel.class).list.hasObservers());
    }

    @Test
    public void tripTabAddsMovesDeletesAndClears() {
        started(tab(R.id.bottom_trip), LoginActivity.class);
        login("trip");
        call("addToTrip?page_id=10");
        call("addToTrip?page_id=11");
        MainActivity main = tab(R.id.bottom_trip);
        TripFragment trip = shown(main);
        RecyclerView groups = trip.binding.include.recyclerView;
        await(() -> texts(groups).contains("Milk Grotto"));

        // The first Apply has an empty title, so the dialog must stay open. The second Apply, with
        // a title, adds the group.
        trip.binding.add.performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        add.findViewById(R.id.btnApply).performClick();
        assertTrue(add.isShowing());
        ((EditText) add.findViewById(R.id.title)).setText("Day two");
        add.findViewById(R.id.btnApply).performClick();
        await(() -> texts(groups).contains("Day two"));

        // The move button of the first page, Church of the Nativity, in the first group's nested
        // list.
        View moveButton = row(row(groups, 0).findViewById(R.id.recyclerView), 0).findViewById(R.id.move);
        moveButton.performClick();
        // Applying without choosing a group only closes the dialog. The expected text further down
        // shows that nothing moved.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnApply).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        moveButton.performClick();
        Dialog move = ShadowDialog.getLatestDialog();
        // Idling lets the dialog's group list lay out its rows before row 1, "Day two", is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        row(move.findViewById(R.id.recyclerView), 1).performClick();
        move.findViewById(R.id.btnApply).performClick();
        // "Move" is the move button's own text, shown inside the remaining page's row. The moved
        // page now sits under "Day two".
        await(() -> texts(groups).startsWith("My trip\nMilk Grotto\nMove\nDay two\nChurch of the Nativity\n"));

        // Removing the last page of one group leaves the other group and its page on screen.
        row(row(groups, 1).findViewById(R.id.recyclerView), 0).findViewById(R.id.trip).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !texts(groups).contains("Church of the Nativity"));
        assertTrue(texts(trip.binding.include.statefulLayout).contains("My trip\nMilk Grotto\n"));

        // Deleting "My trip" also removes its page, so the backend's trip list ends up empty and
        // only "Day two" remains as a group.
        row(groups, 0).findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !texts(groups).contains("My trip"));
        assertTrue(call("tripList").getAsJsonArray("Pages").isEmpty());
        JsonArray left = call("ShowTripGroupPages").getAsJsonArray("Groups");
        assertEquals("Day two", left.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(1, left.size());

        // Clearing must remove every group on the backend, and the screen shows the "Trip cleared"
        // message.
        trip.binding.clear.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> call("ShowTripGroupPages").getAsJsonArray("Groups").isEmpty());
        assertTrue(texts(main.getWindow().getDecorView()).contains("Trip cleared"));
    }

    @Test
    public void moreTabForGuestOffersLoginAndLinks() {
        // As a guest the name reads "Guest", the profile entry is hidden and the logout entry
        // leads to LoginActivity instead.
        MainActivity main = tab(R.id.bottom_more);
        assertEquals("Guest", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.profile).getVisibility());
        main.findViewById(R.id.logout).performClick();
        started(main, LoginActivity.class);

        main.findViewById(R.id.about).performClick();
        Intent about = started(main, PageCategoryActivity.class);
        assertEquals(2, about.getIntExtra("type_id", 0));
        // Each pair is a view id and the type_key that HelperActivity must receive for it.
        int[][] pages = {{R.id.aboutApp, 136}, {R.id.FAQ, 118}, {R.id.contactUs, 22}};
        for (int[] p : pages) {
            main.findViewById(p[0]).performClick();
            Intent helper = started(main, HelperActivity.class);
            assertEquals(p[1], helper.getIntExtra("type_key", 0));
        }
        main.findViewById(R.id.currency).performClick();
        started(main, CurrencyActivity.class);
    }

    @Test
    public void moreTabForUserLogsOutAndSwitchesLanguage() {
        login("Rania");
        MainActivity main = tab(R.id.bottom_more);
        assertEquals("Rania", ((TextView) main.findViewById(R.id.name)).getText().toString());
        main.findViewById(R.id.profile).performClick();
        started(main, ProfileActivity.class);

        // Row 1 of the language list is Arabic. Applying it stores the language and finishes the
        // activity so that the app restarts through SplashActivity.
        main.findViewById(R.id.language).performClick();
        Dialog languages = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        row(languages.findViewById(R.id.recyclerView), 1).performClick();
        languages.findViewById(R.id.btnApply).performClick();
        assertEquals("ar", Hawk.get("language_type"));
        assertEquals(0, (int) Hawk.get("language_id"));
        assertTrue(main.isFinishing());
        Intent restart = started(main, SplashActivity.class);
        // A splash built from the restart intent must resolve its strings in Arabic.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals("زائر", splash.getString(R.string.guest));

        // The old activity has finished, so a fresh MainActivity is opened for the logout check.
        main = tab(R.id.bottom_more);
        main.findViewById(R.id.logout).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Hawk.get("is_login", false));
        assertTrue(main.isFinishing());
        started(main, SplashActivity.class);
    }

    @Test
    public void backTwiceLeavesMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows a toast and keeps the activity. A second press finishes
        // it.
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void groupPickerChecksOnlyTheLastTappedGroup() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Without an item animator, changed rows are redrawn as soon as the looper idles, so their
        // text can be read right after each tap.
        list.setItemAnimator(null);
        TripGroupTitleAdapter adapter = new TripGroupTitleAdapter(activity);
        adapter.setList(new ArrayList<>(List.of(new TripGroup(1, "A", new ArrayList<>()),
                new TripGroup(2, "B", new ArrayList<>()), new TripGroup(3, "C", new ArrayList<>()))));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A\nB\nC\n", texts(list));

        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The check mark follows the selected title. Tapping C then moves it away from B, so only
        // one group is ever marked and getSelectedPosition reports 2.
        assertEquals("A\nB\n✓\nC\n", texts(list));
        row(list, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A\nB\nC\n✓\n", texts(list));
        assertEquals(2, adapter.getSelectedPosition());
    }
}
