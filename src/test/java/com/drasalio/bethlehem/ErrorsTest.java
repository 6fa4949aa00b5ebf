/*
 * Checks how failed or rejected requests reach the user (localized server messages, forced logout
 * on an expired session, an offline dialog) and that view models no screen uses still deliver
 * backend data. Each test drives the app through inherited helpers: it logs in, calls the backend
 * directly to set up or check state, then opens a tab and waits on text shown on screen. The tests
 * rely on the shared Hawk store for the login flag and token, so each test sets the state it needs
 * before acting.
 */
package com.drasalio.bethlehem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;

import com.drasalio.bethlehem.controller.activities.auth.SplashActivity;
import com.drasalio.bethlehem.controller.activities.other.MainActivity;
import com.drasalio.bethlehem.controller.fragments.TripFragment;
import com.drasalio.bethlehem.controller.viewModels.AddFavoriteViewModel;
import com.drasalio.bethlehem.controller.viewModels.AddTripViewModel;
import com.drasalio.bethlehem.controller.viewModels.CategoryDetailsViewModel;
import com.drasalio.bethlehem.controller.viewModels.TripViewModel;
import com.drasalio.bethlehem.network.other.ErrorResponse;
import com.drasalio.bethlehem.network.other.GetFavoriteExceptionHandler;
import com.drasalio.bethlehem.network.other.GetTripGroupExceptionHandler;
import com.drasalio.bethlehem.network.other.LoginExceptionHandler;
import com.drasalio.bethlehem.network.retrofit.Results;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** The shared error handling, and the view models no screen uses yet. */
public class ErrorsTest extends AppTest {

    /**
     * The group is created and then deleted behind the screen's back, so the UI still shows a
     * group whose id no longer exists and its delete request must fail.
     */
    @Test
    public void serverErrorShowsItsLocalizedMessage() {
        login("gone");
        call("addTripGroup?title=Old");
        MainActivity main = tab(R.id.bottom_trip);
        TripFragment trip = shown(main);
        await(() -> texts(trip.binding.include.recyclerView).contains("Old"));
        // The id comes from the backend's own listing because the group was added by a direct
        // call, not through the UI.
        int group = call("ShowTripGroupPages").getAsJsonArray("Groups").get(0).getAsJsonObject().get("id").getAsInt();
        call("removeTripGroup?id=" + group);

        // Confirming the delete sends the stale id. The expected text is the 404 message followed
        // by the code, as the mapping test below also checks.
        row(trip.binding.include.recyclerView, 0).findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> texts(main.getWindow().getDecorView()).contains("Not found. Code: 404"));
    }

    @Test
    public void expiredSessionOnFavoriteTabLogsOut() {
        // Logging the same user in again directly starts a new session, and the test relies on
        // this leaving the app holding a token the backend no longer accepts.
        call("userLogin", "username", login("twice").getEmail(), "password", "pw");
        MainActivity main = tab(R.id.bottom_favorite);
        await(main::isFinishing);
        // The default of false lets this pass whether the flag was set to false or removed.
        assertFalse(Hawk.get("is_login", false));
        started(main, SplashActivity.class);
        assertEquals("Your session has expired, please log in again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpCodesMapToLocalizedMessages() {
        Context context = RuntimeEnvironment.getApplication();
        // Each pair is an HTTP code and the string resource expected for it. 401 and 403 share one
        // message. 418 has no entry of its own, so it must fall back to error_unknown.
        int[][] messages = {{401, R.string.Logged_from_another_device}, {403, R.string.Logged_from_another_device},
                {404, R.string.not_found}, {500, R.string.server_is_broker}, {503, R.string.server_not_available},
                {429, R.string.many_request}, {418, R.string.error_unknown}};
        for (int[] m : messages) {
            // The expected text is the resource followed by the bare code, for example the
            // not_found text followed by "404".
            assertEquals(context.getString(m[1]) + m[0], new ErrorResponse().returnErrorServer(context, m[0]));
        }
        // A copy of the configuration with an Arabic locale makes createConfigurationContext
        // resolve Arabic resources. This shows the message is read from the context passed in, not
        // from a fixed locale.
        Configuration arabic = new Configuration(context.getResources().getConfiguration());
        arabic.setLocale(new Locale("ar"));
        assertEquals("غير موجود. الرمز: 404", new ErrorResponse().returnErrorServer(context.createConfigurationContext(arabic), 404));
    }

    @Test
    public void failureWhileOfflineReportsNoInternetAndOffersSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> reports = new ArrayList<>();
        // Each callback records a tagged entry, so the final list shows both which callback fired
        // and in what order.
        Results<Object> results = new Results<Object>() {
            public void onSuccess(Object data) {
                reports.add("success");
            }

            public void onException(String message) {
                reports.add("exception: " + message);
            }

            public void onFailureInternet(String message) {
                reports.add("offline: " + message);
            }
        };
        // Both handlers go through the same offline and online checks below. They are built with
        // different constructors, but both are used as plain CoroutineExceptionHandlers.
        List<CoroutineExceptionHandler> handlers = List.of(new GetFavoriteExceptionHandler(activity, results),
                new GetTripGroupExceptionHandler(CoroutineExceptionHandler.Key, activity, results));
        for (CoroutineExceptionHandler handler : handlers) {
            // No network capabilities have been set yet, so the handler treats the IOException as
            // a lost connection. It should show the "No internet connection" dialog and report
            // through onFailureInternet.
            handler.handleException(EmptyCoroutineContext.INSTANCE, new IOException("refused"));
            AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("No internet connection", shadowOf(settings).getTitle().toString());
            settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling runs the work the button click posted before the test reads the activity it
            // started.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        }
        // Marking the active network VALIDATED makes the device count as online, so the same
        // IOException must now go to onException with its message "refused".
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        for (CoroutineExceptionHandler handler : handlers) {
            handler.handleException(EmptyCoroutineContext.INSTANCE, new IOException("refused"));
        }
        // An EOFException carries no message, and the expected list shows it reported by its class
        // name.
        new LoginExceptionHandler(CoroutineExceptionHandler.Key, activity, results)
                .handleException(EmptyCoroutineContext.INSTANCE, new EOFException());
        // The order is fixed: two offline reports from the first loop, two exceptions from the
        // second, then the login handler's report.
        assertEquals(List.of("offline: No internet connection", "offline: No internet connection",
                "exception: refused", "exception: refused", "exception: java.io.EOFException"), reports);
    }

    @Test
    public void code99FromViewModelsLogsOut() {
        // Each entry is a request made by a different view model. All of them must react to a
        // rejected session in the same way.
        List<Consumer<Activity>> requests = List.of(a -> new TripViewModel().getTrip(a),
                a -> new AddFavoriteViewModel().addToFavorite(10, a), a -> new AddTripViewModel().addToTrip(10, a));
        for (Consumer<Activity> request : requests) {
            // The login flag and a token the backend won't accept are set again on each pass,
            // because the previous pass's logout clears them.
            Hawk.put("is_login", true);
            Hawk.put("user_token", "expired");
            // A fresh activity is needed on each pass because the previous one was finished by the
            // logout.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            request.accept(activity);
            await(activity::isFinishing);
            // Stricter than the favorite-tab check above: the key must be deleted, not just set to
            // false.
            assertFalse(Hawk.contains("is_login"));
            started(activity, SplashActivity.class);
        }
    }

    @Test
    public void viewModelsDeliverResults() {
        login("vm");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AddFavoriteViewModel favorite = new AddFavoriteViewModel();
        AddTripViewModel trip = new AddTripViewModel();
        CategoryDetailsViewModel category = new CategoryDetailsViewModel();
        // The three requests run at the same time, so the wait below covers all three results
        // before any assertion.
        favorite.addToFavorite(12, activity);
        trip.addToTrip(13, activity);
        category.getCategoryDetail(1, activity);
        await(() -> favorite.message.getValue() != null && trip.message.getValue() != null && category.category.getValue() != null);
        assertEquals("Added to favorites", favorite.message.getValue());
        assertTrue(favorite.isSuccess.getValue().getSuccess());
        assertEquals("Holy Sites", category.category.getValue().getCName());

        // Runs after addToTrip(13) above has finished, so the trip list should include that page.
        TripViewModel trips = new TripViewModel();
        trips.getTrip(activity);
        await(() -> trips.list.getValue() != null);
        assertEquals("Manger Square", trips.list.getValue().get(0).getPTitle());
        // Checks the backend itself, not just the view model's message, to confirm that page 12
        // was stored as a favorite.
        assertEquals(12, call("favoriteList").getAsJsonArray("Pages").get(0).getAsJsonObject().get("p_id").getAsInt());
    }
}
