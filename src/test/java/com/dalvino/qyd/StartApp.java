package com.dalvino.qyd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's start on its host (Robolectric): starts the backend stand-in, launches the manifest's
 * launcher activity, lets the main looper run, follows the activity each screen starts, prints what
 * the screen shows and writes target/screen.png. The app's SharedPreferences are kept in
 * target/app-data between starts, as a device keeps them. Run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final File DATA = new File("target/app-data/prefs.bin");

    @Test
    public void start() throws Exception {
        server.BackendServer backend = null;
        if (System.getProperty("qyd.server") == null) {
            backend = new server.BackendServer(Integer.getInteger("server.port", 0));
            backend.start();
            System.getProperties().putAll(backend.appSettings());
        }
        Context app = RuntimeEnvironment.getApplication();
        loadPrefs(app);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        for (int hop = 0; intent != null && hop < 5; hop++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, intent).setup().get();
            for (int i = 0; i < 50 && Shadows.shadowOf(screen).peekNextStartedActivity() == null; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            intent = Shadows.shadowOf(screen).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                System.out.println("started outside the app: " + intent);
                intent = null;
            }
        }
        System.out.println("==== " + screen.getClass().getName() + " ====");
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            printText(root);
        }
        View top = screen.getWindow().getDecorView();
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getVisibility() == View.VISIBLE && root.getWidth() > 0) {
                top = root;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWindow().getDecorView().getWidth(), screen.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.getWindow().getDecorView().draw(canvas);
        if (top != screen.getWindow().getDecorView()) {
            int[] at = new int[2];
            top.getLocationOnScreen(at);
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate(at[0], at[1]);
            top.draw(canvas);
        }
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
        savePrefs(app);
        if (backend != null) {
            backend.stop();
        }
    }

    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void loadPrefs(Context app) throws Exception {
        if (!DATA.exists()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(DATA))) {
            Map<String, Map<String, Object>> all = (Map<String, Map<String, Object>>) in.readObject();
            for (Map.Entry<String, Map<String, Object>> file : all.entrySet()) {
                SharedPreferences.Editor editor = app.getSharedPreferences(file.getKey(), Context.MODE_PRIVATE).edit();
                for (Map.Entry<String, Object> e : file.getValue().entrySet()) {
                    Object v = e.getValue();
                    if (v instanceof Boolean) editor.putBoolean(e.getKey(), (Boolean) v);
                    else if (v instanceof Integer) editor.putInt(e.getKey(), (Integer) v);
                    else if (v instanceof Long) editor.putLong(e.getKey(), (Long) v);
                    else if (v instanceof Float) editor.putFloat(e.getKey(), (Float) v);
                    else editor.putString(e.getKey(), String.valueOf(v));
                }
                editor.commit();
            }
        }
    }

    private static void savePrefs(Context app) throws Exception {
        File dir = new File(app.getDataDir(), "shared_prefs");
        HashMap<String, Map<String, Object>> all = new HashMap<>();
        String[] names = dir.list();
        for (String name : names == null ? new String[0] : names) {
            String file = name.replace(".xml", "");
            all.put(file, new HashMap<>(app.getSharedPreferences(file, Context.MODE_PRIVATE).getAll()));
        }
        DATA.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(DATA))) {
            out.writeObject(all);
        }
    }
}
