// Stand-in for the PixelFree beauty UI kit's com.hapi.pixelfreeuikit.LiveBeautyManager (not served
// by Maven Central here). Plain stand-in: the beauty filters are a camera renderer feature that is
// not rebuilt, so the panel only tells the user they are not available.
package com.hapi.pixelfreeuikit;

import android.app.Activity;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import java.lang.ref.WeakReference;

public final class LiveBeautyManager implements DefaultLifecycleObserver {

    public static final LiveBeautyManager INSTANCE = new LiveBeautyManager();

    private WeakReference<Activity> host = new WeakReference<>(null);

    private LiveBeautyManager() {
    }

    /** Attaches the kit to the activity that hosts it until that activity is destroyed. */
    public void init(Activity activity) {
        host = new WeakReference<>(activity);
    }

    /** Opens the beauty panel over the screen of fragmentManager (nothing while no activity is attached). */
    public void showBeautyPanel(FragmentManager fragmentManager) {
        Activity activity = host.get();
        if (activity != null && !fragmentManager.isDestroyed()) {
            Toast.makeText(activity, "Beauty filters are not available on this device", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (host.get() == owner) {
            host = new WeakReference<>(null);
        }
    }
}
