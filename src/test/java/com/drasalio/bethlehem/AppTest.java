package com.drasalio.bethlehem;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
