/*
 * Drives the app under Robolectric from its launcher through a scripted list of user inputs, then
 * reports the final screen as text and as a PNG. start() points the app at a BackendServer
 * (started here unless server.url names one) and restores saved preferences. It then calls
 * settle(), which starts activities and follows each one a screen launches, keeping paused
 * controllers in the static current and back fields. Each step of the input property goes through
 * act(), which answers a pending permission prompt or finds a view in the screen's windows via
 * windows() and find(), and settle() runs again after every step. Preferences are written back
 * after the screenshot, so the next run starts from them.
 */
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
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
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Output directory: the buildDir system property, or target relative to the working directory;
     * the screenshot and the saved preferences both live under it.
     */
    private static final String OUT = System.getProperty("buildDir", "target");
    /**
     * Serialized map from preference file name to that file's key/value map, read by loadPrefs
     * before launch and rewritten by savePrefs at the end of the run.
     */
    private static final File DATA = new File(OUT, "app-data/prefs.bin");
    /**
     * Controller of the activity now in front; settle replaces it on each start and act reads the
     * screen from it.
     */
    private static ActivityController<?> current;
    /**
     * Controllers of covered activities that were not finishing, newest on top; settle pops one
     * when the front screen finishes.
     */
    private static final java.util.Deque<ActivityController<?>> back = new java.util.ArrayDeque<>();

    @Test
    public void start() throws Exception {
        // Stays null when server.url is given, so only a server started here is stopped at the
        // end.
        server.BackendServer backend = null;
        String url = System.getProperty("server.url");
        if (url == null) {
            // Port 0 lets the server bind any free port; port() then reports the one it got.
            backend = new server.BackendServer(0);
            backend.start();
            url = "http://127.0.0.1:" + backend.port();
        }
        // Copies the settings BackendServer derives from the URL into system properties before any
        // screen starts, so the launched activities see them.
        System.getProperties().putAll(server.BackendServer.appSettings(url));
        Context app = RuntimeEnvironment.getApplication();
        // Restored before the launcher starts, so the first screen already reads the values left
        // by the previous run.
        loadPrefs(app);
        // The launcher property picks a launcher activity by class name; unset, the first one the
        // package manager lists is used.
        Activity screen = settle(launcher(app, System.getProperty("launcher")), null);
        String input = System.getProperty("input", "");
        // Steps are separated by semicolons, e.g. -Dinput=name=abc;登录 types abc into the view with
        // id name, then taps the view showing 登录; the empty check matters because splitting an
        // empty string would yield one empty step.
        for (String step : input.isEmpty() ? new String[0] : input.split(";")) {
            act(step.trim());
            // A step may start or finish an activity, so the screen is settled again and the new
            // front activity carries into the next step.
            screen = settle(null, screen);
        }
        // Prints the front activity's class, then every visible non-empty text of its windows,
        // bottom window first.
        System.out.println("==== " + screen.getClass().getName() + " ====");
        for (View root : windows(screen)) {
            printText(root);
        }
        // The system's permission prompt is not a window of the activity, so a request the script
        // has not answered is printed as its own line.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = pendingPermissions(screen);
        if (asked != null) {
            System.out.println("[权限请求] " + String.join(", ", asked.requestedPermissions) + "：允许 / 拒绝");
        }
        for (android.service.notification.StatusBarNotification n : notifications()) {
            System.out.println("[通知栏] " + n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + " | " + n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
        // The decor is drawn first; dialogs and popups are painted over it below.
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size, which the configured qualifiers set (360dp
        // by 640dp at xhdpi).
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View root : windows(screen)) {
            // The decor is already painted and hidden windows are skipped, so only visible dialogs
            // and popups are added.
            if (root == decor || root.getVisibility() != View.VISIBLE) {
                continue;
            }
            // a dialog or popup window: lay it out as its window asks, centred, over a dimmed screen
            android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) root.getLayoutParams();
            // MATCH_PARENT and WRAP_CONTENT are negative, so a window without a fixed width gets
            // 90% of the decor, e.g. 648 pixels of 720; without a fixed height it may grow up to
            // the decor's height but no taller.
            int w = lp.width > 0 ? lp.width : decor.getWidth() * 9 / 10;
            int h = lp.height > 0 ? lp.height : decor.getHeight();
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, lp.height > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
            // Laid out at the origin; the centring comes from translating the canvas, not from the
            // window's position.
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            // Each extra window first darkens everything painted so far with half-opaque black, so
            // stacked dialogs dim the ones below them.
            canvas.drawARGB(0x80, 0, 0, 0);
            // save and restore keep one window's translation from adding onto the next one's.
            canvas.save();
            canvas.translate((decor.getWidth() - root.getMeasuredWidth()) / 2f, (decor.getHeight() - root.getMeasuredHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        // FileOutputStream fails when the directory is missing, so it is created first.
        new File(OUT).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(OUT, "screen.png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + new File(OUT, "screen.png"));
        // Saved after the steps have run, so whatever they changed carries into the next start.
        savePrefs(app);
        if (backend != null) {
            backend.stop();
        }
    }

    /** The manifest's launcher activity of that name (a class name), or the package's first launcher when none is named. */
    private static Intent launcher(Context app, String name) {
        // Restricted to this package, so only the app's own launcher activities are listed.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (android.content.pm.ResolveInfo r : app.getPackageManager().queryIntentActivities(main, 0)) {
            // A name must equal the fully qualified class name exactly; the package manager's
            // order decides which launcher is first.
            if (name == null || name.equals(r.activityInfo.name)) {
                return main.setClassName(app, r.activityInfo.name);
            }
        }
        // Reached when the name matches nothing or the package has no launcher; with no name given
        // the message shows null.
        throw new IllegalArgumentException("no launcher activity named " + name);
    }

    /** Starts the intent's activity (or keeps the current one), lets the main looper run, and follows each activity a screen starts. */
    private static Activity settle(Intent intent, Activity screen) throws Exception {
        // Follows at most six starts per call, so a chain of screens that keeps starting others
        // stops after the sixth.
        for (int hop = 0; hop < 6; hop++) {
            if (intent != null) {
                // The covered activity is paused and stopped before the new one is built; if it
                // already called finish it is destroyed, otherwise it is kept on back for a later
                // return.
                if (current != null) {
                    current.pause().stop();
                    if (screen.isFinishing()) {
                        current.destroy();
                    } else {
                        back.push(current);
                    }
                }
                // The intent must name an explicit class: launcher() sets one, and the loop below
                // stops on any intent without a component.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() runs create, start, post-create, resume and visible, so the new screen
                // is laid out before the looper is idled.
                current = Robolectric.buildActivity(cls, intent).setup();
                screen = (Activity) current.get();
            }
            // Idles the main looper in 100 ms slices, with short real sleeps so background threads
            // such as network replies can post back, until the screen starts something or 40
            // rounds pass (4 s of looper time, 1 s of real sleep).
            for (int i = 0; i < 40 && Shadows.shadowOf(screen).peekNextStartedActivity() == null; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(25);
            }
            // getNextStartedActivity consumes the intent, so the same start is never followed
            // twice.
            intent = Shadows.shadowOf(screen).getNextStartedActivity();
            if (intent == null) {
                break;
            }
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                // the system's permission dialog: the user answers it with a step 允许 or 拒绝
                break;
            }
            // An intent without a component leaves the app (a browser link, for example); it is
            // printed, and the current screen stays in front.
            if (intent.getComponent() == null) {
                System.out.println("started outside the app: " + intent);
                break;
            }
        }
        // Checked after the loop, so a screen that finished itself during the wait reveals the one
        // under it; with an empty back stack the finishing screen is returned as it is.
        if (screen.isFinishing() && !back.isEmpty()) {
            // a screen that closes shows the one under it again, with its result
            current.pause().stop().destroy();
            Activity closed = screen;
            // restart() brings the stopped activity under it back to started; the result is
            // delivered next and the activity is resumed last.
            current = back.pop().restart();
            try {
                // receiveResult looks up a matching startActivityForResult call by the closed
                // screen's intent and throws when there was none; that is swallowed, so a plain
                // start still returns normally.
                Shadows.shadowOf((Activity) current.get()).receiveResult(closed.getIntent(), Shadows.shadowOf(closed).getResultCode(), Shadows.shadowOf(closed).getResultIntent());
            } catch (RuntimeException notStartedForResult) {
            }
            current.resume();
            // The revealed screen is settled the same way, so whatever it starts or finishes once
            // resumed is followed too.
            return settle(null, (Activity) current.get());
        }
        String push = System.getProperty("push");
        // The pushed flag stops a second delivery when a later step settles on MainActivity again;
        // push.title defaults to 推送消息.
        if (push != null && !pushed && screen instanceof MainActivity) {
            // one push (-Dpush=LINK, -Dpush.title=TITLE) arrives once the main screen is up
            pushed = true;
            com.mob.pushsdk.MobPush.deliver(screen.getApplicationContext(),
                    new com.mob.pushsdk.MobPushNotifyMessage(1, "push1", System.getProperty("push.title", "推送消息"), push), push);
        }
        return screen;
    }

    /**
     * Set when the push from the push property has been delivered.
     */
    private static boolean pushed;

    /**
     * Active notifications of the app's NotificationManager; act matches steps against their
     * titles and start prints them.
     */
    private static android.service.notification.StatusBarNotification[] notifications() {
        Context app = RuntimeEnvironment.getApplication();
        return ((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications();
    }

    /** One user input on the top window: "id=text" types into the view with that id, anything else taps the view showing that text (or with that id). */
    private static void act(String step) {
        // Steps act on the front controller's activity, which settle keeps in current.
        Activity screen = (Activity) current.get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = pendingPermissions(screen);
        // 允许 and 拒绝 answer the prompt only while one is pending; otherwise they are matched
        // against the screen like any other step.
        if (asked != null && (step.equals("允许") || step.equals("拒绝"))) {
            // the system's permission prompt: 允许 grants what the screen asked for, 拒绝 refuses it
            System.out.println("> " + step);
            // Marks this request as answered, so pendingPermissions stops reporting it until the
            // screen asks again.
            answered = asked;
            // A new int array holds zeros, and PERMISSION_GRANTED is 0, so on 允许 every entry
            // already reads granted.
            int[] results = new int[asked.requestedPermissions.length];
            if (step.equals("允许")) {
                // Granting at application level as well makes later permission checks agree with
                // the result delivered below.
                Shadows.shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
            } else {
                java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
            }
            // Delivered straight to the activity with the request's own code, in the form the
            // activity receives once the system prompt is answered.
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            return;
        }
        // Splits at the first equals sign only, so the text may contain more of them: note=a=b
        // types a=b into the view with id note.
        String[] typed = step.split("=", 2);
        java.util.List<View> roots = windows(screen);
        // windows() lists bottom first, so reversing searches the topmost window first, e.g. a
        // dialog's button before a view with the same text on the screen under it.
        java.util.Collections.reverse(roots);
        for (View root : roots) {
            // A typing step matches by id only; a tap step matches a visible TextView's text or an
            // id.
            View v = find(root, typed[0], typed.length == 2);
            if (v != null) {
                System.out.println("> " + step);
                if (typed.length == 2) {
                    ((TextView) v).setText(typed[1]);
                } else {
                    // A tap on a view that is not clickable climbs to the nearest clickable
                    // ancestor; inside an AdapterView it stops at the item, because list items are
                    // clicked through the list itself.
                    while (!v.isClickable() && v.getParent() instanceof View) {
                        if (v.getParent() instanceof android.widget.AdapterView) {
                            // an item of a list or grid: a tap clicks the item
                            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                            int position = list.getPositionForView(v);
                            list.performItemClick(v, position, list.getItemIdAtPosition(position));
                            return;
                        }
                        v = (View) v.getParent();
                    }
                    // When no ancestor is clickable the climb ends at the window root, and tap()
                    // then clicks that root.
                    tap(v);
                }
                return;
            }
        }
        // Notification titles are tried only after no window has a matching view.
        for (android.service.notification.StatusBarNotification n : notifications()) {
            // a tap on a notification's title opens it
            if (step.contentEquals(n.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE))) {
                System.out.println("> " + step);
                com.mob.pushsdk.MobPush.open(RuntimeEnvironment.getApplication(), n.getId());
                return;
            }
        }
        // A step that matches nothing stops the run, so a mistyped input fails instead of being
        // skipped.
        throw new IllegalArgumentException("nothing on the screen matches: " + step);
    }

    /** A user's tap: a view that listens for clicks is clicked; one that follows the finger itself gets a finger down and up. */
    private static void tap(View v) {
        // A ViewGroup is clicked even without a listener, so an ancestor reached by climbing
        // always gets performClick.
        if (v instanceof ViewGroup || v.hasOnClickListeners()) {
            v.performClick();
            return;
        }
        long now = android.os.SystemClock.uptimeMillis();
        // Down then up at the view's centre with the same timestamps, so the view sees an instant
        // press; the final 0 means no meta keys are held.
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
            v.dispatchTouchEvent(touch);
            // Each event goes back to MotionEvent's pool once it has been dispatched.
            touch.recycle();
        }
    }

    /**
     * The last request act answered, compared by identity, so a new request object from the screen
     * counts as unanswered even when it asks for the same permissions.
     */
    private static Object answered;

    /** The screen's runtime permission request that the user has not answered yet (the system's prompt), or null. */
    private static org.robolectric.shadows.ShadowActivity.PermissionsRequest pendingPermissions(Activity screen) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(screen).getLastRequestedPermission();
        // The shadow keeps returning its last request after it has been answered, hence the
        // identity check against answered.
        return asked == answered ? null : asked;
    }

    /** The windows of this screen: its own and its dialogs', bottom first. */
    private static java.util.List<View> windows(Activity screen) {
        java.util.List<View> out = new java.util.ArrayList<>();
        // WindowManagerGlobal lists every window root in the process in the order the windows were
        // added, which is taken as bottom to top.
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            Context c = root.getContext();
            // Unwraps ContextWrapper layers, such as a dialog's themed context, until the activity
            // itself or a context that is not a wrapper is reached; windows built on another
            // activity or on the application context do not match.
            while (c instanceof android.content.ContextWrapper && c != screen) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            // The decor is matched directly as well, whatever its context unwraps to.
            if (root == screen.getWindow().getDecorView() || c == screen) {
                out.add(root);
            }
        }
        return out;
    }

    /**
     * Depth-first search, parent before its children and children in index order, skipping
     * invisible subtrees; returns the first view whose id entry name equals the key or, unless
     * byIdOnly, a TextView whose text equals it.
     */
    private static View find(View view, String key, boolean byIdOnly) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        String id = null;
        try {
            // Ids of 0 or less (NO_ID is -1) have no entry name; an id with no resource behind it
            // throws Resources.NotFoundException, a RuntimeException, and is treated as no id.
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        } catch (RuntimeException ignored) {
        }
        if (key.equals(id) || (!byIdOnly && view instanceof TextView && key.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key, byIdOnly);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Prints each visible non-empty TextView's text, one line each, in the same depth-first order
     * find uses; buttons and edit fields are TextViews too, so their text is printed as well.
     */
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

    /**
     * Writes each saved file's entries back through an Editor: Boolean, Integer, Long and Float
     * keep their type, and any other value, a string set included, is stored as its String.valueOf
     * text.
     */
    @SuppressWarnings("unchecked")
    private static void loadPrefs(Context app) throws Exception {
        // With no saved data, on the first run for example, the preferences are left untouched.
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
                // commit writes synchronously, so each file is complete before the launcher
                // starts.
                editor.commit();
            }
        }
    }

    /**
     * File names come from the shared_prefs directory on disk and values from
     * getSharedPreferences, so each file's current in-memory contents are saved.
     */
    private static void savePrefs(Context app) throws Exception {
        File dir = new File(app.getDataDir(), "shared_prefs");
        HashMap<String, Map<String, Object>> all = new HashMap<>();
        // list returns null when the directory is absent (an app that stored nothing), and that
        // counts as no files.
        String[] names = dir.list();
        for (String name : names == null ? new String[0] : names) {
            // Strips the suffix to get the name getSharedPreferences expects, e.g. settings.xml
            // becomes settings.
            String file = name.replace(".xml", "");
            // Copied into a HashMap, which is serializable, before writing.
            all.put(file, new HashMap<>(app.getSharedPreferences(file, Context.MODE_PRIVATE).getAll()));
        }
        // Creates app-data under the output directory if needed.
        DATA.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(DATA))) {
            out.writeObject(all);
        }
    }
}
