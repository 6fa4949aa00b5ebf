/*
 * Checks the content screens under Robolectric. Each test builds a screen, mostly through start
 * with one extra, and uses await until the loaded data shows. It then clicks and reads back text,
 * icons and started intents. Favorite and calendar toggles are judged by the drawable resource
 * each icon was created from, found with icon. The hotel list is filtered by typing into its
 * search field through search, and the detail map is inspected by reflection through field. Tests
 * that toggle log in first, while one test skips login to show that the toggles send the user to
 * LoginActivity instead.
 */
package com.drasalio.bethlehem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalio.bethlehem.controller.activities.auth.LoginActivity;
import com.drasalio.bethlehem.controller.activities.other.CurrencyActivity;
import com.drasalio.bethlehem.controller.activities.other.HelperActivity;
import com.drasalio.bethlehem.controller.activities.other.HotelActivity;
import com.drasalio.bethlehem.controller.activities.other.HotelDetailActivity;
import com.drasalio.bethlehem.controller.activities.other.MainActivity;
import com.drasalio.bethlehem.controller.activities.other.PageActivity;
import com.drasalio.bethlehem.controller.activities.other.PageCategoryActivity;
import com.drasalio.bethlehem.controller.viewModels.PageViewModel;
import com.drasalio.bethlehem.models.Hotel;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** Category pages, page, hotels and restaurants, place detail, information pages, currency. */
public class ContentTest extends AppTest {

    /**
     * Puts an Integer value as an int extra and casts any other value to String, so only those two
     * types may be passed.
     */
    private static <T extends Activity> T start(Class<T> screen, String key, Object value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (value instanceof Integer) intent.putExtra(key, (int) value);
        else intent.putExtra(key, (String) value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int icon(View image) {
        // Reads, through the Robolectric shadow, the resource id the image's drawable was built
        // from. The view must be an ImageView.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /**
     * Types the query and presses submit. The list updates later, so callers await the result.
     */
    private static void search(Activity hotels, String query) {
        ((EditText) hotels.findViewById(R.id.search)).setText(query);
        hotels.findViewById(R.id.submit).performClick();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the exact runtime class, not its superclasses, and
        // setAccessible opens private fields for reading.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void categoryShowsItsPagesWhoseTogglesFlipAndRowOpensThePage() {
        login("Tess");
        PageCategoryActivity a = start(PageCategoryActivity.class, "type_id", 2);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> texts(list).contains("Climate"));
        String shown = texts(a.findViewById(R.id.parent));
        assertTrue(shown.startsWith("About Bethlehem\nA town in the hills south of Jerusalem, about 780 m above sea level."));
        assertTrue(shown.contains("History"));

        // The first row's heart and calendar flip between their plain and _2 icons. After two
        // clicks the heart ends off, while the calendar stays on.
        View heart = row(list, 0).findViewById(R.id.favorite), calendar = row(list, 0).findViewById(R.id.calender);
        heart.performClick();
        await(() -> icon(heart) == R.drawable.ic_favorite_2);
        calendar.performClick();
        await(() -> icon(calendar) == R.drawable.calender_2);
        heart.performClick();
        await(() -> icon(heart) == R.drawable.ic_favorite);

        row(list, 0).performClick();
        // The page opened from that row must show the same states: heart off, calendar on.
        PageActivity page = Robolectric.buildActivity(PageActivity.class, started(a, PageActivity.class)).setup().get();
        await(() -> "History".contentEquals(((TextView) page.findViewById(R.id.title)).getText()));
        assertEquals(R.drawable.ic_favorite, icon(page.findViewById(R.id.favorite)));
        assertEquals(R.drawable.calender_2, icon(page.findViewById(R.id.calender)));
    }

    @Test
    public void categoryWithoutPagesShowsEmptyView() {
        // Category 6 has no pages, so the stateful layout shows the empty text; no login is
        // needed.
        PageCategoryActivity a = start(PageCategoryActivity.class, "type_id", 6);
        await(() -> texts(a.findViewById(R.id.statefulLayoutParent)).contains(a.getString(R.string.empty)));
    }

    @Test
    public void pageShowsBodyTogglesAndOpensHotelsAndRestaurants() {
        // Page 13's body is loaded into the WebView as data, so its text is read from the last
        // loadDataWithBaseURL call.
        login("Tess");
        PageActivity a = start(PageActivity.class, "type_id", 13);
        await(() -> "Manger Square".contentEquals(((TextView) a.findViewById(R.id.title)).getText()));
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("Mosque of Omar"));

        View heart = a.findViewById(R.id.favorite), calendar = a.findViewById(R.id.calender);
        heart.performClick();
        await(() -> icon(heart) == R.drawable.ic_favorite_2);
        calendar.performClick();
        await(() -> icon(calendar) == R.drawable.calender_2);
        calendar.performClick();
        await(() -> icon(calendar) == R.drawable.calender);
        // A fresh screen for page 13 shows the heart still on and the calendar off again, the
        // state left by the clicks above.
        PageActivity again = start(PageActivity.class, "type_id", 13);
        await(() -> icon(again.findViewById(R.id.favorite)) == R.drawable.ic_favorite_2);
        assertEquals(R.drawable.calender, icon(again.findViewById(R.id.calender)));

        // The hotel and restaurant buttons open the same HotelActivity, told apart only by
        // type_key.
        a.findViewById(R.id.hotels).performClick();
        assertEquals("type_hotel", started(a, HotelActivity.class).getStringExtra("type_key"));
        a.findViewById(R.id.restaurants).performClick();
        assertEquals("type_restaurant", started(a, HotelActivity.class).getStringExtra("type_key"));

        // Page 113 is not loaded as data; its WebView loads a page address that ends in the id
        // instead.
        PageActivity fixed = start(PageActivity.class, "type_id", 113);
        assertEquals("https://www.tourism.example/en/mobPage2/113", shadowOf((WebView) fixed.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void pageAnsweredBeforeTheScreenShowsAppearsWhenItDoes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageActivity.class).putExtra("type_id", 13);
        ActivityController<PageActivity> screen = Robolectric.buildActivity(PageActivity.class, intent).create();
        PageViewModel model = new ViewModelProvider(screen.get()).get(PageViewModel.class);
        await(() -> model.data.getValue() != null);
        screen.start().resume().visible();
        assertTrue(texts(screen.get().findViewById(R.id.statefulLayout)).contains("Manger Square"));
    }

    @Test
    public void togglesWithoutLoginAskForLoginAndKeepTheirIcons() {
        PageActivity a = start(PageActivity.class, "type_id", 13);
        await(() -> "Manger Square".contentEquals(((TextView) a.findViewById(R.id.title)).getText()));
        a.findViewById(R.id.favorite).performClick();
        started(a, LoginActivity.class);
        assertEquals(a.getString(R.string.must_login), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite, icon(a.findViewById(R.id.favorite)));

        PageCategoryActivity c = start(PageCategoryActivity.class, "type_id", 4);
        RecyclerView list = c.findViewById(R.id.recyclerView);
        await(() -> texts(list).contains("Milk Grotto"));
        // Uses row 1 of category 4 to show that row toggles ask for login too.
        View calendar = row(list, 1).findViewById(R.id.calender);
        calendar.performClick();
        started(c, LoginActivity.class);
        assertEquals(R.drawable.calender, icon(calendar));
    }

    @Test
    public void searchButtonOpensRestaurantsWhoseTypeDialogSwitchesToHotels() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.search).performClick();
        HotelActivity a = Robolectric.buildActivity(HotelActivity.class, started(main, HotelActivity.class)).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> texts(list).contains("Afteem"));
        search(a, "square");
        await(() -> texts(list).contains("Square Restaurant"));
        // The square query keeps Square Restaurant and drops Afteem.
        assertFalse(texts(list).contains("Afteem"));

        a.findViewById(R.id.type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Row 0 of the type dialog is Hotels. Apply closes the dialog, relabels the type field and
        // reloads the list.
        row(dialog.findViewById(R.id.recyclerView), 0).performClick();
        dialog.findViewById(R.id.btnApply).performClick();
        await(() -> texts(list).contains("Jacir Palace Hotel"));
        assertEquals("Hotels", ((TextView) a.findViewById(R.id.type)).getText().toString());
        assertFalse(dialog.isShowing());

        search(a, "casa");
        await(() -> texts(list).contains("Casa Nova"));
        assertFalse(texts(list).contains("Jacir"));
        // A refresh drops the casa filter, so Jacir Palace Hotel is back as the first row.
        a.onRefresh();
        await(() -> texts(list).contains("Jacir Palace Hotel\n"));
        row(list, 0).performClick();
        // The detail intent carries the type and the clicked Hotel as a parcelable.
        Intent detail = started(a, HotelDetailActivity.class);
        assertEquals("type_hotel", detail.getStringExtra("type_key"));
        assertEquals("Jacir Palace Hotel", detail.<Hotel>getParcelableExtra("type_model").getHotel());
    }

    @Test
    public void searchIgnoresCaseAndSpacesAndEmptyQueryShowsAllAgain() {
        HotelActivity a = start(HotelActivity.class, "type_key", "type_hotel");
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> texts(list).contains("Jacir Palace Hotel"));
        search(a, "  HOTEL ");
        await(() -> texts(list).contains("Bethlehem Hotel"));
        assertEquals(2, list.getAdapter().getItemCount());
        search(a, "zzz");
        // A query with no match replaces the list with the Nothing to show state. An empty query
        // brings back the whole list, with Casa Nova third.
        await(() -> texts(a.findViewById(R.id.statefulLayout)).contains("Nothing to show"));
        search(a, "");
        await(() -> texts(list).contains("Jacir Palace Hotel"));
        assertTrue(texts(row(list, 2)).contains("Casa Nova"));

        HotelActivity r = start(HotelActivity.class, "type_key", "type_restaurant");
        RecyclerView restaurants = r.findViewById(R.id.recyclerView);
        await(() -> texts(restaurants).contains("Square Restaurant"));
        // Restaurants follow the same rules: aFT finds Afteem only.
        search(r, "aFT");
        await(() -> texts(restaurants).contains("Afteem"));
        assertFalse(texts(restaurants).contains("Square Restaurant"));
    }

    @Test
    public void restaurantDetailShowsThePlaceMarksItAndMapTapOffersDirections() throws Exception {
        HotelActivity a = start(HotelActivity.class, "type_key", "type_restaurant");
        RecyclerView list = a.findViewById(R.id.recyclerView);
        await(() -> texts(list).contains("Afteem"));
        row(list, 0).performClick();
        HotelDetailActivity d = Robolectric.buildActivity(HotelDetailActivity.class, started(a, HotelDetailActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // texts joins the screen's text views in order: name, review count, address, phone and
        // hours.
        assertTrue(texts(d.findViewById(android.R.id.content)).contains(
                "Afteem\n(1204 reviews)\nManger Square, Bethlehem\n+970 2 274 7940\n08:00-22:00\n"));
        assertEquals(4, ((RatingBar) d.findViewById(R.id.ratingBar)).getRating(), 0);

        Fragment map = d.getSupportFragmentManager().findFragmentById(R.id.map);
        // The map fragment's private map object holds a markers list. The first marker's title and
        // position are read through reflection.
        Object marker = ((List<?>) field(field(map, "map"), "markers")).get(0);
        assertEquals("Afteem", field(marker, "title"));
        LatLng at = (LatLng) field(marker, "position");
        assertEquals("31.7046,35.2066", at.latitude + "," + at.longitude);
        map.getView().performClick();
        // A tap on the map view starts a chooser. Its wrapped intent asks for directions, with
        // daddr set to the marker's latitude and longitude.
        Intent chooser = shadowOf(d).getNextStartedActivity();
        assertEquals("http://maps.google.com/maps?f=d&hl=en&daddr=31.7046,35.2066",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
    }

    @Test
    public void informationPageShowsTitleAndBody() {
        // Information pages take an int type_key; page 118 shows the FAQ title followed by its
        // body.
        HelperActivity a = start(HelperActivity.class, "type_key", 118);
        await(() -> texts(a.findViewById(R.id.statefulLayout)).contains("FAQ\n"));
        assertTrue(texts(a.findViewById(R.id.statefulLayout)).contains("Do I need an account? Only to keep favorites and plan trips."));
    }

    @Test
    public void currencyShowsDollarAndEuroInShekels() {
        // Rates load without login. Each line gives one unit of USD or EUR in shekels, and the EUR
        // rate is shown with all six decimals.
        CurrencyActivity a = Robolectric.buildActivity(CurrencyActivity.class).setup().get();
        await(() -> texts(a.findViewById(R.id.parent)).contains("USD") && texts(a.findViewById(R.id.parent)).contains("EUR"));
        assertEquals("1 USD = 3.71 Shekel (ILS)\n1 EUR = 3.989247 Shekel (ILS)\n", texts(a.findViewById(R.id.parent)));
    }
}
