package com.meituan.android.train.front;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.traffic.homepage.TrafficHomepageActivity;
import com.meituan.android.train.Screens;

import java.util.function.BooleanSupplier;

/** Opens the homepage by its link as the host does, and waits for the API stand-in's answers. */
public final class FrontScreens {
    private FrontScreens() {
    }

    /** The homepage host, opened by its link. */
    public static TrafficHomepageActivity openHomepage() {
        return Screens.open(TrafficHomepageActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("ishopapp://www.shopapp.example/traffic/homepage")));
    }

    /** The fragment the homepage shows for a module (moduleinterface class below "moduleinterface."). */
    static Fragment module(TrafficHomepageActivity home, String module) {
        return home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("com.meituan.android.train.moduleinterface." + module);
    }

    /**
     * A first visit: the record stores (singletons that outlive a test, holding the preferences of
     * an earlier test's application) are made again from this test's empty preferences.
     */
    static void firstVisit(Class<?>... stores) {
        try {
            for (Class<?> store : stores) {
                java.lang.reflect.Field instance = store.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void await(BooleanSupplier done) {
        Screens.await(5000, done);
    }
}
