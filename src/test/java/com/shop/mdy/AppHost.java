package com.shop.mdy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TabHost;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part under Robolectric: launches the launcher intent, answers permission prompts as a
 * user tapping "allow", starts each activity the app starts, hands results back, and runs the main
 * looper (its clock in step with real time, so network callbacks arrive) until the screen settles.
 */
public final class AppHost {
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the app as the launcher does and returns the screen it settles on. */
    public static Activity start() throws Exception {
        // an earlier test's screens end with it, as a new process would; so do their subscriptions
        for (ActivityController<? extends Activity> c : stack) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already stopped or destroyed by the app
            }
        }
        stack.clear();
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // what Robolectric's activity thread lacks for embedded (tab) activities
        ReflectionHelpers.setField(ActivityThread.currentActivityThread(), "mSystemContext", app().getBaseContext());
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return open(launch);
    }

    /** Opens an intent as if the app had started it, then settles. */
    public static Activity open(Intent intent) throws Exception {
        launch(intent);
        return settle();
    }

    /** Runs the app until nothing has happened for a while; returns the top activity. */
    public static Activity settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 30000;
        while (System.currentTimeMillis() < deadline) {
            boolean busy = step();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 1500 && !dueSoon()) {
                break;
            }
        }
        return top();
    }

    /** A task of the main looper is due within 2.5 s (e.g. a splash delay). */
    private static boolean dueSoon() {
        return shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis() < 2500
                && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0;
    }

    /** Posts a form to a server address and returns the answer's text, as the app's HTTP client would. */
    public static String post(String url, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    public static Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private static boolean step() throws Exception {
        boolean busy = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next != null) {
            launch(next);
            busy = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                if (i > 0 && i == stack.size()) {
                    Activity below = stack.get(i - 1).get();
                    ShadowActivity gone = shadowOf(c.get());
                    if (gone.getResultIntent() != null || gone.getResultCode() != Activity.RESULT_CANCELED) {
                        shadowOf(below).receiveResult(new Intent(c.get().getIntent()), gone.getResultCode(), gone.getResultIntent());
                    }
                    stack.get(i - 1).resume();
                }
                c.pause().stop().destroy();
                busy = true;
            }
        }
        return busy;
    }

    @SuppressWarnings("unchecked")
    private static void launch(Intent intent) throws Exception {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) && top() != null) {
            // the user taps "allow" on the system's permission prompt
            String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            ShadowActivity.IntentForResult asked = shadowOf(top()).getNextStartedActivityForResult();
            shadowOf(app()).grantPermissions(names);
            top().onRequestPermissionsResult(asked == null ? 0 : asked.requestCode, names, new int[names.length]);
            return;
        }
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app().getPackageName())) {
            System.out.println("AppHost: not opened (outside the app): " + intent);
            return;
        }
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        c.setup();
        if (c.get() instanceof TabActivity) {
            show((TabActivity) c.get()); // the tab it shows first
        }
    }

    /** Signs in from the launcher with the seed's manager account; returns the main tabs. */
    public static Activity signIn() throws Exception {
        MdyContext.getInstance().getSharedPreferences().edit().putBoolean("isFirstUse", false).commit();
        Activity login = start();
        ((TextView) login.findViewById(R.id.userName)).setText("13800000000");
        ((TextView) login.findViewById(R.id.userPwd)).setText("123456");
        ((CompoundButton) login.findViewById(R.id.check_privacy_protocol)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        return settle();
    }

    /** The seed's manager account signs in on another phone, which ends this session (its token is answered with 40015). */
    public static void signInElsewhere() throws Exception {
        post("http://mobile.shop.example/admin/ws/index/index", "typeclass=login_v2&loginname=13800000000&password=123456");
    }

    /** Taps a tab of the main tabs (R.id.maintab1, 2, 3 or 5) and returns the activity it shows. */
    public static Activity tab(int tabId) throws Exception {
        TabActivity main = (TabActivity) top();
        main.findViewById(tabId).performClick();
        Activity shown = show(main);
        settle();
        return shown;
    }

    /**
     * Robolectric's TabHost keeps the tabs without starting their embedded activities, so the host
     * does the platform TabHost's part: hides the tab shown before, starts (or resumes, or for a
     * FLAG_ACTIVITY_CLEAR_TOP intent restarts) the current tab's activity and shows its window.
     */
    @SuppressWarnings("deprecation")
    private static Activity show(TabActivity main) {
        TabHost tabs = main.getTabHost();
        String tag = tabs.getCurrentTabTag();
        LocalActivityManager manager = main.getLocalActivityManager();
        ViewGroup content = main.findViewById(android.R.id.tabcontent);
        for (int i = 0; i < content.getChildCount(); i++) {
            content.getChildAt(i).setVisibility(View.GONE);
        }
        Activity before = manager.getActivity(tag);
        Intent intent = shadowOf(shadowOf(tabs).getSpecByTag(tag)).getContentAsIntent();
        View decor = manager.startActivity(tag, intent).getDecorView();
        if (before != null && before.getWindow().getDecorView() != decor) {
            content.removeView(before.getWindow().getDecorView());
        }
        if (decor.getParent() == null) {
            content.addView(decor, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        decor.setVisibility(View.VISIBLE);
        return manager.getActivity(tag);
    }

    /**
     * Taps the first visible view showing exactly this text (a list or grid row through its
     * AdapterView, else the view or its nearest clickable parent), then lets the app settle.
     */
    public static Activity tap(Activity activity, String text) throws Exception {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null && menuItem(activity.getWindow().getDecorView(), text)) {
            return settle();
        }
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\" in " + activity.getClass().getSimpleName() + ": " + texts(activity));
        }
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                return settle();
            }
            if (c.isClickable()) {
                c.performClick();
                return settle();
            }
        }
        v.performClick();
        return settle();
    }

    /** Selects a drawer (NavigationView) menu item with this title, as a tap on its row does. */
    private static boolean menuItem(View v, String text) {
        if (v instanceof NavigationView) {
            Menu menu = ((NavigationView) v).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (text.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                    return menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (menuItem(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Texts of the visible TextViews (buttons and edit fields included), in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
