/*
 * Launches MainActivity through the package's launch intent and prints its visible view tree as
 * indented text. Buttons print in brackets, other non-empty text prints as is, and each pager or
 * grid prints its class name as a header. Each level is indented two spaces further than its
 * parent.
 */
package com.ixtero.travelapp;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixtero.travelapp.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the app's start on Robolectric, the host here. It opens the launcher and prints what
 * the screen shows. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixtero.travelapp");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        print(main.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Skips hidden views and views clipped off screen, with their whole subtree, so pager
        // pages not on screen are not printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Button is checked before TextView because Button extends TextView; in the other order,
        // buttons would print without brackets.
        if (view instanceof Button) {
            System.out.println(indent + "[" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewPager || view instanceof RecyclerView) {
            System.out.println(indent + view.getClass().getSimpleName() + ":");
        }
        // The recursion comes after printing, so a container's header appears above its children.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
