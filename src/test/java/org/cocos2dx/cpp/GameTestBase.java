/*
 * Shared base for the tests. Before every test it assigns back to the listed classes' non-final
 * static fields the values captured when this class first loaded, clears the log and installs the
 * lifecycle provider. start then launches Game and keeps its controller, and after every test the
 * activity is destroyed and the looper run on. The static helpers move the main looper's clock
 * (idle), pass a message to the game and run what is due (send), and count log lines by tag (logs,
 * count, starting).
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.ironsource.mediationsdk.IronSource;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the program as Android does: Robolectric creates MyApplication from the manifest, the
 * host installs the lifecycle-process provider, and Game is launched with the manifest's
 * launcher intent. Each test begins as a fresh process: the program's static state is put back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * Read once, when GameTestBase is initialised. Reading each field also initialises its class,
     * so the values are those from class setup. Only references are restored, so an object changed
     * in place keeps its changes.
     */
    private static final Map<Field, Object> FRESH_PROCESS =
            staticsOf(AdConfig.class, CJni.class, AdsActivity.class, AppOpenManager.class,
                    IronSource.class);

    Application app;
    ActivityController<Game> controller;
    Game game;

    @Before
    public void freshProcess() throws Exception {
        for (Map.Entry<Field, Object> e : FRESH_PROCESS.entrySet()) {
            e.getKey().set(null, e.getValue());
        }
        ShadowLog.clear();
        app = RuntimeEnvironment.getApplication();
        // Registers the lifecycle-process provider under its authority, as an installed app would,
        // so ProcessLifecycleOwner reports foreground and background to observers such as the
        // app-open manager.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "m.bubble.shooter.pop.free.lifecycle-process");
    }

    Game start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes Game through create, start, resume and visible, which is when the tests
        // expect the splash, alarm and billing connection to be in place.
        controller = Robolectric.buildActivity(Game.class, launch).setup();
        game = controller.get();
        return game;
    }

    @After
    public void leaveProcessStopped() {
        // controller is null if start was never called, or if a test already destroyed and cleared
        // it.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // lets shown ads close and ProcessLifecycleOwner send its late ON_STOP
        idle(4000);
        // ProcessLifecycleOwner is process-wide, so this test's app-open manager is removed to
        // keep it from getting later tests' lifecycle events.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(((MyApplication) app).appOpenManager);
    }

    /**
     * Advances the looper clock by millis and runs every task falling due, including each
     * one-second tick in that span.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void send(int msg) {
        CJni.cocosSendMessage(msg);
        // idle() runs only tasks already due, without moving the clock, so anything the game posts
        // with a delay waits for a later idle(millis).
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Counts exact matches; starting counts lines with a given prefix.
     */
    static int count(String tag, String message) {
        int n = 0;
        for (String m : logs(tag)) {
            if (m.equals(message)) {
                n++;
            }
        }
        return n;
    }

    static long starting(String tag, String prefix) {
        return logs(tag).stream().filter(m -> m.startsWith(prefix)).count();
    }

    private static Map<Field, Object> staticsOf(Class<?>... classes) {
        Map<Field, Object> values = new HashMap<>();
        try {
            for (Class<?> c : classes) {
                for (Field f : c.getDeclaredFields()) {
                    // Final fields are skipped: set would throw on them, and they hold the same
                    // value in every test anyway.
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                        f.setAccessible(true);
                        values.put(f, f.get(null));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // Cannot normally happen after setAccessible, so it is turned into a test failure.
            throw new AssertionError(e);
        }
        return values;
    }
}
