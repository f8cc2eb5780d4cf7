package com.galnobex.winktv.korea.tv;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the app; this is not a test. Robolectric hosts the app and runs only through its JUnit
 * runner, so `mvn -q test -Dtest=StartApp` runs this class: it launches the manifest's
 * MAIN/LAUNCHER activity as Android would and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no MAIN/LAUNCHER activity, which then fails on
        // getComponent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws unless the launcher is an AppCompatActivity, which getSupportActionBar
        // needs.
        Class<? extends AppCompatActivity> launcher = Class.forName(
                launch.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
        // ListView lays out only rows that fit, so the 800dp height decides how many rows print.
        AppCompatActivity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println(activity.getSupportActionBar().getTitle());
        print(activity.findViewById(android.R.id.content));
    }

    /** Prints each text shown below the action bar, top to bottom. */
    private static void print(View view) {
        // isShown is false if this view or any ancestor is not visible, so hidden text is skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
