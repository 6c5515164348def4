package com.shop.mdy;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): runs the app in Robolectric from its launcher, prints the screen it
 * settles on with its visible texts, and saves target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity screen = AppHost.start();
        System.out.println("SCREEN " + (screen == null ? "none" : screen.getClass().getName()));
        if (screen != null) {
            for (String text : AppHost.texts(screen)) {
                System.out.println("  " + text);
            }
            AppHost.screenshot(screen, new File("target/screen.png"));
        }
    }
}
