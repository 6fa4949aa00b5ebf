/*
 * Checks the app's start path. SplashActivity starts MainActivity after a delay, and MainActivity
 * opens on the home tab with categories and subcategories loaded from the backend. The test
 * advances the main looper's clock instead of waiting in real time, then builds MainActivity from
 * the intent the splash sent.
 */
package com.drasalio.bethlehem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.drasalio.bethlehem.controller.activities.auth.SplashActivity;
import com.drasalio.bethlehem.controller.activities.other.MainActivity;
import com.drasalio.bethlehem.controller.fragments.HomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The launcher opens MainActivity, whose home tab shows the backend's categories. */
public class StartTest extends AppTest {

    @Test
    public void splashOpensHomeTabWithCategoriesAndFirstSubCategories() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the clock by three seconds runs the splash's delayed start. This works only
        // while that delay is no longer than three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = started(splash, MainActivity.class);
        assertTrue(splash.isFinishing());

        // Building MainActivity from the splash's intent keeps any extras the splash passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        assertEquals(R.id.bottom_home, nav.getSelectedItemId());
        HomeFragment home = shown(main);
        await(() -> texts(home.binding.recyclerSubCategory).contains("Churches"));
        String categories = texts(home.binding.recyclerCategory);
        String subCategories = texts(home.binding.recyclerSubCategory);
        // Printed for reading in the test output only. The assertions below don't depend on it.
        System.out.println("Home tab categories:\n" + categories + "Sub-categories:\n" + subCategories);
        assertTrue(categories.contains("Holy Sites"));
        assertTrue(subCategories.contains("Monasteries"));
    }
}
