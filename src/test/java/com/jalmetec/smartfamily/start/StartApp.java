package com.jalmetec.smartfamily.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (bash .ci/start): runs the app under Robolectric the way a phone does and lets a person use it
 * by commands from standard input or from -Dstart.script. Not a test: surefire's default includes skip this name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final String HELP = "commands: click <id|text>[#n] | type <id> <text> | back | wait [ms] | show | png <file> | toast | quit";

    /** One activity of the back stack, with the request code it was started for (-1: none). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        boolean resumed = true;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private Application app;
    private int toastsSeen;
    private Object permissionRequestSeen;
    private Object windowShown;

    @Test
    public void session() throws Exception {
        stubs.host.StandInHost.ensureStarted();
        app = RuntimeEnvironment.getApplication();
        // the system's part for bound services: bindService reaches the app's service and hands its binder back
        for (android.content.pm.ServiceInfo si : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            ComponentName cn = new ComponentName(app.getPackageName(), si.name);
            Class<? extends android.app.Service> cls = Class.forName(si.name).asSubclass(android.app.Service.class);
            Intent bind = new Intent().setComponent(cn);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, cn,
                    Robolectric.buildService(cls).create().get().onBind(bind));
        }
        Intent launch = launchIntent();
        String extras = System.getProperty("start.extras", "");
        for (String kv : extras.split(",")) {
            int eq = kv.indexOf('=');
            if (eq > 0) launch.putExtra(kv.substring(0, eq).trim(), kv.substring(eq + 1));
        }
        open(launch, -1);
        settle(300);
        follow();
        showIfChanged();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        List<String> script = script();
        while (!stack.isEmpty()) {
            String line;
            if (script != null) {
                if (script.isEmpty()) break;
                line = script.remove(0);
                System.out.println("> " + line);
            } else {
                System.out.print("> ");
                System.out.flush();
                if ((line = in.readLine()) == null) break;
            }
            for (String command : line.split(";")) {
                if (command.trim().isEmpty() || command.trim().startsWith("#")) continue;
                if (!run(command.trim())) return;
                if (!stack.isEmpty()) showIfChanged();
            }
        }
        if (stack.isEmpty()) System.out.println("(the app has closed)");
    }

    private static List<String> script() throws Exception {
        String s = System.getProperty("start.script", "");
        if (s.trim().isEmpty()) return null;
        File f = new File(s);
        List<String> lines = f.isFile() ? Files.readAllLines(f.toPath()) : Arrays.asList(s.split(";"));
        List<String> commands = new ArrayList<>();
        for (String l : lines) for (String c : l.split(";")) if (!c.trim().isEmpty() && !c.trim().startsWith("#")) commands.add(c.trim());
        return commands;
    }

    private Intent launchIntent() throws Exception {
        String name = System.getProperty("start.activity", "").trim();
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) throw new IllegalStateException("the manifest names no launcher activity");
            name = found.get(0).activityInfo.name;
        } else if (name.startsWith(".")) {
            name = app.getPackageName() + name;
        } else if (!name.contains(".")) {
            for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (a.name.endsWith("." + name)) name = a.name;
            }
        }
        return new Intent().setClassName(app, name);
    }

    /** Runs one command; false ends the session. */
    private boolean run(String line) throws Exception {
        String[] w = line.split("\\s+", 2);
        String arg = w.length > 1 ? w[1].trim() : "";
        try {
            switch (w[0]) {
                case "click": click(arg); break;
                case "type": type(arg); break;
                case "back": back(); break;
                case "wait": settle(arg.isEmpty() ? 3000 : Long.parseLong(arg)); break;
                case "show": windowShown = null; break;
                case "png": png(arg.isEmpty() ? "screen.png" : arg); break;
                case "toast": System.out.println("toast: " + ShadowToast.getTextOfLatestToast()); break;
                case "quit": case "exit": return false;
                default: System.out.println(HELP);
            }
            settle(100);
            follow();
        } catch (Throwable t) {
            for (Throwable c = t; c != null; c = c.getCause()) {
                System.out.println("! " + c);
                for (StackTraceElement e : c.getStackTrace()) {
                    if (!e.getClassName().startsWith("com.") || e.getClassName().startsWith(StartApp.class.getName())) continue;
                    System.out.println("!   at " + e);
                }
            }
        }
        return true;
    }

    // ---- what is on screen

    private Screen top() {
        return stack.get(stack.size() - 1);
    }

    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && activityOf(d.getContext()) == top().activity()) return d;
        }
        return null;
    }

    private PopupWindow popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        Activity owner = p == null || p.getContentView() == null ? null : activityOf(p.getContentView().getContext());
        boolean mine = p != null && p.isShowing() && p.getContentView() != null && (owner == top().activity() || owner == null);
        return mine ? p : null;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The window a finger reaches: a popup, else a dialog, else the activity. */
    private View window() {
        PopupWindow p = popup();
        if (p != null) return p.getContentView().getRootView();
        Dialog d = dialog();
        if (d != null) return d.getWindow().getDecorView();
        return top().activity().getWindow().getDecorView();
    }

    private void showIfChanged() {
        View win = window();
        if (win == windowShown) return;
        windowShown = win;
        PopupWindow p = popup();
        Dialog d = dialog();
        String what = p != null ? "popup" : d != null ? "dialog " + name(d.getClass()) : "";
        System.out.println("== " + name(top().activity().getClass()) + (what.isEmpty() ? "" : " / " + what));
        View content = win.findViewById(android.R.id.content);
        StringBuilder sb = new StringBuilder();
        dump(p == null && content != null ? content : win, "", sb);
        System.out.print(sb);
    }

    private static String name(Class<?> c) {
        return c.getSimpleName().isEmpty() ? c.getName().substring(c.getName().lastIndexOf('.') + 1) : c.getSimpleName();
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void dump(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append(indent).append(name(v.getClass()));
        String id = idName(v);
        if (id != null) sb.append(" #").append(id);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) sb.append(" \"").append(oneLine(t.getText())).append('"');
            else if (t.getHint() != null && t.getHint().length() > 0) sb.append(" hint=\"").append(oneLine(t.getHint())).append('"');
        }
        if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
        if (v instanceof WebView && ((WebView) v).getUrl() != null) sb.append(" url=").append(((WebView) v).getUrl());
        if (!v.isEnabled()) sb.append(" (disabled)");
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", sb);
        }
    }

    private static String oneLine(CharSequence s) {
        return s.toString().replace('\n', ' ');
    }

    /** First visible view (on screen before scrolled or paged away) with this id name, else whose text (hint, description) equals, else contains it. "name#n": the n-th (from 1). */
    private View find(String what) {
        List<View> all = new ArrayList<>();
        collect(window(), all);
        all.sort(Comparator.comparing(v -> !v.getGlobalVisibleRect(new Rect())));
        int hash = what.lastIndexOf('#');
        if (hash > 0 && what.substring(hash + 1).matches("\\d+")) {
            String name = what.substring(0, hash);
            List<View> same = new ArrayList<>();
            for (View v : all) if (name.equals(idName(v)) || name.equals(text(v))) same.add(v);
            int n = Integer.parseInt(what.substring(hash + 1));
            if (n >= 1 && n <= same.size()) return same.get(n - 1);
        }
        for (View v : all) if (what.equals(idName(v))) return v;
        for (View v : all) if (what.equals(text(v))) return v;
        for (View v : all) if (text(v) != null && text(v).contains(what)) return v;
        throw new IllegalArgumentException("nothing on screen is called \"" + what + "\"");
    }

    private static String text(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString().trim();
        if (v instanceof TextView && ((TextView) v).getHint() != null) return ((TextView) v).getHint().toString().trim();
        return v.getContentDescription() == null ? null : v.getContentDescription().toString().trim();
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    // ---- commands

    /** A tap lands on the innermost clickable view around the one named, or on the list row that holds it. */
    private void click(String what) {
        View target = find(what);
        for (View v = target; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            ViewParent parent = v.getParent();
            if (v.isClickable()) {
                if (!v.isEnabled()) throw new IllegalStateException("\"" + what + "\" is disabled");
                v.performClick();
                return;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        target.performClick();
    }

    private void type(String arg) {
        String[] w = arg.split("\\s+", 2);
        View v = find(w[0]);
        if (!(v instanceof EditText)) throw new IllegalArgumentException(w[0] + " is not a text field");
        v.requestFocus();
        ((EditText) v).setText(w.length > 1 ? w[1] : "");
    }

    private void back() {
        PopupWindow p = popup();
        Dialog d = dialog();
        if (p != null) p.dismiss();
        else if (d != null) d.onBackPressed();
        else { // the back key, as the phone sends it (the app's own onKeyDown sees it)
            Activity a = top().activity();
            a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }
    }

    /** Lets time pass: the main looper runs what falls due, background threads (network) get real time to answer. */
    private void settle(long ms) throws InterruptedException {
        long last = System.currentTimeMillis(), end = last + ms, now;
        do {
            Thread.sleep(20);
            now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        } while (now < end);
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    private void png(String file) throws Exception {
        View root = top().activity().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        PopupWindow p = popup();
        Dialog d = dialog();
        View over = p != null ? p.getContentView().getRootView() : d != null ? d.getWindow().getDecorView() : null;
        if (over != null) {
            int[] at = new int[2];
            over.getLocationOnScreen(at);
            if (d != null && p == null) {
                canvas.drawColor(Color.argb(120, 0, 0, 0));
                at[0] = (root.getWidth() - over.getWidth()) / 2;
                at[1] = (root.getHeight() - over.getHeight()) / 2;
            }
            canvas.translate(at[0], at[1]);
            over.draw(canvas);
        }
        File f = new File(file).getAbsoluteFile();
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("(saved " + f + ", " + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    // ---- activities: the phone's part

    /** Starts, finishes and answers what the app asked for, until nothing changes. */
    private void follow() throws Exception {
        for (boolean changed = true; changed && !stack.isEmpty(); ) {
            changed = false;
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top().activity()).getNextStartedActivityForResult()) != null) {
                open(next.intent, next.requestCode);
                changed = true;
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                startService(service);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().isFinishing()) {
                    close(i);
                    changed = true;
                    break;
                }
            }
            changed |= !stack.isEmpty() && answerPermissions();
            if (changed) settle(0);
        }
    }

    private void open(Intent intent, int requestCode) throws Exception {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return; // the prompt: answerPermissions()
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            System.out.println("(outside the app: " + intent + (requestCode >= 0 ? ", answered RESULT_CANCELED" : "") + ")");
            if (requestCode >= 0) shadowOf(top().activity()).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().getClass() == cls) {
                    for (int j = i; j < stack.size(); j++) stack.get(j).activity().finish();
                    break;
                }
            }
        }
        if (!stack.isEmpty()) pause(top());
        System.out.println("(start " + name(cls) + (requestCode >= 0 ? " for result " + requestCode : "") + ")");
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent.setComponent(cn));
        boolean opened = false;
        try {
            c.setup();
            opened = true;
        } finally {
            if (opened) stack.add(new Screen(c, requestCode));
            else if (!stack.isEmpty()) resume(top()); // it failed to open: the caller stays
        }
        windowShown = null;
    }

    private static void pause(Screen s) {
        if (!s.resumed) return;
        s.controller.pause().stop();
        s.resumed = false;
    }

    private static void resume(Screen s) {
        if (s.resumed) return;
        s.controller.restart().resume().topActivityResumed(true);
        s.resumed = true;
    }

    private void close(int index) {
        Screen s = stack.remove(index);
        System.out.println("(" + name(s.activity().getClass()) + " finished)");
        pause(s);
        if (index == stack.size() && !stack.isEmpty()) {
            Screen caller = top();
            if (s.requestCode >= 0) {
                ShadowActivity r = shadowOf(s.activity());
                shadowOf(caller.activity()).callOnActivityResult(s.requestCode, r.getResultCode(), r.getResultIntent());
            }
            if (!caller.activity().isFinishing()) resume(caller);
        }
        s.controller.destroy();
        windowShown = null;
    }

    private void startService(Intent intent) throws Exception {
        ComponentName cn = intent.getComponent();
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) return;
        System.out.println("(service " + cn.getShortClassName() + " started)");
        Class<? extends android.app.Service> cls = Class.forName(cn.getClassName()).asSubclass(android.app.Service.class);
        Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    /** The person taps "Allow" on the permission prompt, for permissions the manifest asks for. */
    private boolean answerPermissions() throws Exception {
        ShadowActivity.PermissionsRequest req = shadowOf(top().activity()).getLastRequestedPermission();
        if (req == null || req == permissionRequestSeen) return false;
        permissionRequestSeen = req;
        String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        List<String> manifest = declared == null ? new ArrayList<>() : Arrays.asList(declared);
        int[] results = new int[req.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            boolean ok = manifest.contains(req.requestedPermissions[i]);
            if (ok) shadowOf(app).grantPermissions(req.requestedPermissions[i]);
            results[i] = ok ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            System.out.println("(permission prompt: " + req.requestedPermissions[i] + (ok ? " allowed)" : " denied: not in the manifest)"));
        }
        top().activity().onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        return true;
    }
}
