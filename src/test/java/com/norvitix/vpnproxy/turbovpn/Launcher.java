package com.norvitix.vpnproxy.turbovpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.AdsBackend;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as the host would: the stub ad-data backend, then the manifest's launcher
 * activity; runs the main looper through the splash and prints the screen in front and its texts.
 * Run with: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void run() throws Exception {
        HttpServer backend = AdsBackend.start(18080);
        try {
            ActivityController<? extends Activity> front = launch();
            // 20 s of app time; the real sleep lets the background fetch answer.
            for (int step = 0; step < 40; step++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Intent next = shadowOf(front.get()).getNextStartedActivity();
                if (next != null) {
                    front.pause();
                    ActivityController<? extends Activity> started = start(next);
                    front.stop();
                    if (front.get().isFinishing()) {
                        front.destroy();
                    }
                    front = started;
                }
            }
            System.out.println("Screen in front: " + front.get().getClass().getName());
            printTexts(front.get().getWindow().getDecorView());
        } finally {
            backend.stop(0);
        }
    }

    /**
     * Installs the manifest's content providers (Robolectric leaves them out; Android installs
     * them when the process starts, e.g. the one that sets up ProcessLifecycleOwner), then starts
     * the activity the manifest marks as launcher.
     */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                    provider.authority);
        }
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
