package com.drasalio.bethlehem;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drasalio.bethlehem.controller.activities.other.MainActivity;
import com.drasalio.bethlehem.models.User;
import com.drasalio.bethlehem.network.response.UserResponse;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import backend.StubBackend;

/** Starts one stand-in backend for the whole run (unless the base URLs point at one already). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubBackend backend;

    @Before
    public void setUpApp() {
        if (backend == null && System.getProperty("bethlehem.api.url") == null) {
            backend = StubBackend.start(0);
            String base = "http://127.0.0.1:" + backend.port();
            System.setProperty("bethlehem.api.url", base + "/WS/");
            System.setProperty("bethlehem.currency.url", base + "/currencies/");
        }
        Robolectric.setupContentProvider(PicassoProvider.class, "com.drasalio.bethlehem.com.squareup.picasso");
    }

    /** Runs the action while the backend refuses connections, then starts it again on its port. */
    protected static void whileBackendDown(Runnable action) {
        int port = backend.port();
        backend.stop();
        try {
            action.run();
        } finally {
            backend = StubBackend.start(port);
        }
    }

    /** Runs the main looper until the condition holds: requests answer on OkHttp's threads. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every TextView shown under the view, one a line. */
    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Clicks the shown TextView (or Button) under the view whose text is the given one. */
    protected static boolean clickText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** POSTs the form (name, value, ...) to the backend's route or, without one, GETs it as the stored user. */
    protected static JsonObject call(String route, String... fields) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], UTF_8));
        }
        String url = System.getProperty("bethlehem.api.url") + route;
        if (fields.length == 0) url += (route.contains("?") ? "&" : "?") + "user_id=" + Hawk.get("user_id");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (fields.length == 0) {
                c.setRequestProperty("token", Hawk.get("user_token"));
            } else {
                c.setDoOutput(true);
                c.getOutputStream().write(form.toString().getBytes(UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Registers a new user named so with the backend and stores the session as LoginActivity does. */
    protected static User login(String name) {
        return login(call("Register", "name", name, "email", name + System.nanoTime() + "@t3.test", "mobile", "1",
                "password", "pw", "country", "1"));
    }

    /** Stores the session of the backend's login or register answer as LoginActivity does. */
    protected static User login(JsonObject answer) {
        UserResponse r = new Gson().fromJson(answer, UserResponse.class);
        Hawk.put("user_id", r.getUserDetails().getId());
        Hawk.put("user_token", r.getToken());
        Hawk.put("user", r.getUserDetails());
        Hawk.put("is_login", true);
        return r.getUserDetails();
    }

    /** Opens MainActivity on the bottom navigation's item. */
    protected static MainActivity tab(int item) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The fragment the main screen shows. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T shown(MainActivity main) {
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    /** The row view at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Asserts the activity the screen started next is the given one and returns its intent. */
    protected static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
