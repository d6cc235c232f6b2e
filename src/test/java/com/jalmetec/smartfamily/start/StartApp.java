/*
 * Runs the app by hand under Robolectric. session registers each service's binder, seeds photos
 * and sounds, and opens the starting activity. It then feeds commands from a script or standard
 * input to run. The stack list is the back stack; open, close and restart change it, and pause and
 * resume keep each Screen's resumed flag in step with its controller. After each command that does
 * not throw, settle advances the main looper in real time and follow starts what the app asked
 * for, closes finishing activities and answers permission prompts until nothing changes.
 * showIfChanged prints the view tree of the window a finger would reach whenever that window
 * differs from the last one printed.
 */
package com.jalmetec.smartfamily.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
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
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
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
import java.lang.reflect.Field;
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
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (bash .ci/start): runs the app under Robolectric the way a phone does and lets a person use it
 * by commands from standard input or from -Dstart.script. Not a test: surefire's default includes skip this name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Printed by run for any command word it does not know.
     */
    private static final String HELP = "commands: click <id|text>[#n] | type <id> <text> | enter | scroll <id> <n> | seek <id> <value>"
            + " | swipe <id> left|right|up|down | back | open <Activity> [k=v,...] | restart | wait [ms] | show | png <file> | toast | quit";

    /** One activity of the back stack, with the request code it was started for (-1: none). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        /**
         * Starts true because open adds a Screen only after setup() has taken the activity to
         * resumed.
         */
        boolean resumed = true;

        Screen(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    /**
     * Index 0 is the oldest activity; the last entry is the one on screen, read by top().
     */
    private final List<Screen> stack = new ArrayList<>();
    private Application app;
    /**
     * Number of toasts already reported, so settle prints a toast only once.
     */
    private int toastsSeen;
    /**
     * Last permission request answered, compared by identity so the same request is not answered
     * again on a later follow pass.
     */
    private Object permissionRequestSeen;
    /**
     * Root view last printed by showIfChanged; setting it to null forces the next call to print
     * again.
     */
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
            // The binder comes from a service instance created here, so each service's onCreate
            // runs once before any activity opens.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, cn,
                    Robolectric.buildService(cls).create().get().onBind(bind));
        }
        // Photos and sounds are in place before the first activity, so its first queries already
        // find them.
        photos();
        sounds();
        // An empty start.activity opens the launcher activity; -1 means no result is expected.
        open(intentFor(System.getProperty("start.activity", ""), System.getProperty("start.extras", "")), -1);
        // Lets the first screen's startup work run, then follow handles any activity it starts at
        // once.
        settle(300);
        follow();
        showIfChanged();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // null means interactive: commands come from standard input.
        List<String> script = script();
        while (true) {
            String line;
            if (script != null) {
                // In script mode each command is echoed after a prompt, so the output reads like a
                // typed session.
                if (script.isEmpty()) break;
                line = script.remove(0);
                System.out.println("> " + line);
            } else {
                System.out.print("> ");
                System.out.flush();
                // End of input ends the session just as quit does.
                if ((line = in.readLine()) == null) break;
            }
            // One line may hold several commands split by ';'. A false from run (quit) returns at
            // once and drops the rest of the line.
            for (String command : line.split(";")) {
                if (command.trim().isEmpty() || command.trim().startsWith("#")) continue;
                if (!run(command.trim())) return;
                // After the last activity closes, window() would fail on an empty stack, so
                // nothing is printed.
                if (!stack.isEmpty()) showIfChanged();
            }
        }
    }

    private static List<String> script() throws Exception {
        // The property is either a file path or the commands themselves. For example, "click
        // Login; wait 500" gives two commands.
        String s = System.getProperty("start.script", "");
        if (s.trim().isEmpty()) return null;
        File f = new File(s);
        List<String> lines = f.isFile() ? Files.readAllLines(f.toPath()) : Arrays.asList(s.split(";"));
        List<String> commands = new ArrayList<>();
        // Every line is split again on ';'; empty parts and parts starting with '#' are dropped.
        for (String l : lines) for (String c : l.split(";")) if (!c.trim().isEmpty() && !c.trim().startsWith("#")) commands.add(c.trim());
        return commands;
    }

    /** An activity of the manifest (empty: the launcher's) with extras "k=v,k:int=3,k:boolean=true" (types int, long, float, double, boolean; else String). */
    private Intent intentFor(String name, String extras) throws Exception {
        // An empty name resolves to the first launcher activity, a leading dot gets the package
        // name put in front, and a name with no dot is matched against the end of each manifest
        // activity's name. Any other name is used as a full class name. For example, ".ui.Main"
        // becomes the package plus ".ui.Main".
        name = name.trim();
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) throw new IllegalStateException("the manifest names no launcher activity");
            name = found.get(0).activityInfo.name;
        } else if (name.startsWith(".")) {
            name = app.getPackageName() + name;
        } else if (!name.contains(".")) {
            for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                // The loop does not stop at a match, so when several activities end in the same
                // name the last one in manifest order wins.
                if (a.name.endsWith("." + name)) name = a.name;
            }
        }
        Intent intent = new Intent().setClassName(app, name);
        // Example: "a=1,b:int=3" puts String "1" under a and int 3 under b. Entries with no '=' or
        // an empty key are skipped, a value cannot hold a comma, and a bad number throws
        // NumberFormatException out of intentFor.
        for (String kv : extras.split(",")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            String[] key = kv.substring(0, eq).trim().split(":");
            // Only the key is trimmed; the value keeps any spaces after '='.
            String v = kv.substring(eq + 1);
            // A key with no type, or an unknown type, is stored as a String.
            switch (key.length > 1 ? key[1] : "") {
                case "int": intent.putExtra(key[0], Integer.parseInt(v)); break;
                case "long": intent.putExtra(key[0], Long.parseLong(v)); break;
                case "float": intent.putExtra(key[0], Float.parseFloat(v)); break;
                case "double": intent.putExtra(key[0], Double.parseDouble(v)); break;
                case "boolean": intent.putExtra(key[0], Boolean.parseBoolean(v)); break;
                default: intent.putExtra(key[0], v);
            }
        }
        return intent;
    }

    /** Runs one command; false ends the session. */
    private boolean run(String line) throws Exception {
        String[] w = line.split("\\s+", 2);
        String arg = w.length > 1 ? w[1].trim() : "";
        // Once the app has closed, only commands that need no screen are run; any other command
        // just prints a hint.
        if (stack.isEmpty() && !w[0].matches("restart|open|wait|quit|exit")) {
            System.out.println("(the app is closed: restart or open starts it)");
            return true;
        }
        try {
            switch (w[0]) {
                case "click": click(arg); break;
                case "type": type(arg); break;
                case "enter": enter(); break;
                case "scroll": scroll(arg); break;
                case "seek": seek(arg); break;
                case "swipe": swipe(arg); break;
                case "back": back(); break;
                // The first word names the activity and the rest of the argument is its extras.
                case "open": open(intentFor(arg.split("\\s+")[0], arg.contains(" ") ? arg.substring(arg.indexOf(' ') + 1) : ""), -1); break;
                case "restart": restart(); break;
                // With no argument, waits 3000 ms.
                case "wait": settle(arg.isEmpty() ? 3000 : Long.parseLong(arg)); break;
                case "show": windowShown = null; break;
                case "png": png(arg.isEmpty() ? "screen.png" : arg); break;
                case "toast": System.out.println("toast: " + ShadowToast.getTextOfLatestToast()); break;
                case "quit": case "exit": return false;
                default: System.out.println(HELP);
            }
            // Runs only when the command did not throw: 100 ms for its effects, then follow for
            // what it started or finished.
            settle(100);
            follow();
        } catch (Throwable t) {
            // Any Throwable is printed with its cause chain instead of ending the session. Only
            // frames of classes starting "com." are kept, minus this class's own.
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
        // Callers must make sure the stack is not empty.
        return stack.get(stack.size() - 1);
    }

    /**
     * Walks the shown dialogs from newest to oldest and takes the first still showing whose
     * context leads to the top activity. Dialogs of activities lower in the stack are ignored.
     */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && activityOf(d.getContext()) == top().activity()) return d;
        }
        return null;
    }

    /**
     * Only the latest popup is checked. It counts when it is showing, has content, and its
     * content's context leads to the top activity or to no activity at all.
     */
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
        // Compares by identity, so a different dialog or popup, or a newly opened activity, prints
        // again.
        View win = window();
        if (win == windowShown) return;
        windowShown = win;
        PopupWindow p = popup();
        Dialog d = dialog();
        String what = p != null ? "popup" : d != null ? "dialog " + name(d.getClass()) : "";
        System.out.println("== " + name(top().activity().getClass()) + (what.isEmpty() ? "" : " / " + what));
        View content = win.findViewById(android.R.id.content);
        StringBuilder sb = new StringBuilder();
        // For an activity or dialog the dump starts at the content view, which skips the window's
        // decor; a popup is dumped from its root.
        dump(p == null && content != null ? content : win, "", sb);
        System.out.print(sb);
    }

    private static String name(Class<?> c) {
        // Anonymous classes have an empty simple name, so the part after the last dot is used:
        // com.a.Main$1 gives "Main$1".
        return c.getSimpleName().isEmpty() ? c.getName().substring(c.getName().lastIndexOf('.') + 1) : c.getSimpleName();
    }

    private String idName(View v) {
        // A view without an id gives null, and so does an id the resources cannot name, because
        // getResourceEntryName throws for it.
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void dump(View v, String indent, StringBuilder sb) {
        // A view that is invisible or gone is skipped together with everything under it.
        if (v.getVisibility() != View.VISIBLE) return;
        // Each line is indented two spaces per tree level and shows the class, #id, text or hint,
        // check state, URL and whether the view is disabled.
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
        // List.sort is stable, so views with some part on screen come first and both groups keep
        // tree order; false sorts before true, which is why the comparator negates.
        all.sort(Comparator.comparing(v -> !v.getGlobalVisibleRect(new Rect())));
        int hash = what.lastIndexOf('#');
        // "Save#2" means the second view whose id name or text is "Save". A leading '#' or a
        // non-numeric suffix is not an index, and an index out of range falls through, so the
        // whole string is then matched as a name.
        if (hash > 0 && what.substring(hash + 1).matches("\\d+")) {
            String name = what.substring(0, hash);
            List<View> same = new ArrayList<>();
            for (View v : all) if (name.equals(idName(v)) || name.equals(text(v))) same.add(v);
            int n = Integer.parseInt(what.substring(hash + 1));
            if (n >= 1 && n <= same.size()) return same.get(n - 1);
        }
        // Exact id name wins over exact text, and exact text wins over a text containing the
        // string.
        for (View v : all) if (what.equals(idName(v))) return v;
        for (View v : all) if (what.equals(text(v))) return v;
        for (View v : all) if (text(v) != null && text(v).contains(what)) return v;
        throw new IllegalArgumentException("nothing on screen is called \"" + what + "\"");
    }

    private static String text(View v) {
        // Text comes first, then the hint, then the content description, all trimmed; a view with
        // none of them gives null.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString().trim();
        if (v instanceof TextView && ((TextView) v).getHint() != null) return ((TextView) v).getHint().toString().trim();
        return v.getContentDescription() == null ? null : v.getContentDescription().toString().trim();
    }

    private static void collect(View v, List<View> out) {
        // Pre-order, so a parent comes before its children; invisible subtrees are left out.
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    // ---- commands

    /**
     * A tap at the centre of the named view lands where a finger's does: on the topmost clickable view there (a banner's
     * slide, a cover over a check box) or the list row there; off screen, on the clickable view or list row around the
     * named one where a scrolling view on screen holds it (a user would scroll there). A view set not clickable or of
     * zero width or height takes no tap.
     */
    private void click(String what) {
        View target = find(what);
        Rect r = new Rect();
        if (target.getGlobalVisibleRect(r)) {
            View named = target;
            // The tap point is the centre of the named view's visible part, found again from the
            // root the way a touch would find it.
            target = hit(target.getRootView(), r.exactCenterX(), r.exactCenterY());
            if (target == null) throw new IllegalStateException("\"" + what + "\" takes no tap");
            // When the view hit neither contains the named view nor lies inside it, a note is
            // printed and the covering view still gets the tap.
            if (!holds(target, named) && !holds(named, target)) {
                System.out.println("(the tap lands on " + (idName(target) != null ? idName(target) : name(target.getClass())) + ", which covers it)");
            }
            if (target instanceof AbsListView) {
                AbsListView list = (AbsListView) target;
                int[] at = new int[2];
                list.getLocationInWindow(at);
                // Turns the tap point into list coordinates. The row's child index is its position
                // minus the first visible position: first visible 5 and position 7 give child 2.
                int position = list.pointToPosition(r.centerX() - at[0], r.centerY() - at[1]);
                if (position == AdapterView.INVALID_POSITION) throw new IllegalStateException("no row of the list is at \"" + what + "\"");
                list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
                return;
            }
        } else if (target.getWidth() == 0 || target.getHeight() == 0) {
            throw new IllegalStateException("\"" + what + "\" takes no tap");
        } else if (!scrolledTo(target)) {
            throw new IllegalStateException("\"" + what + "\" is off screen and nothing scrolls to it");
        }
        // Climbs from the target to its parents. The first clickable view gets performClick, and a
        // disabled one stops with an error. Failing that, a view whose parent is an AdapterView is
        // clicked as that list's row. Because clickability is tested first, a button inside a row
        // takes the tap, not the row.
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
        throw new IllegalStateException("\"" + what + "\" takes no tap");
    }

    /** Whether a scrolling view on screen holds v. */
    private static boolean scrolledTo(View v) {
        // Any ancestor able to scroll in any direction, if it is itself partly on screen, counts.
        for (View p = v; p.getParent() instanceof View; ) {
            p = (View) p.getParent();
            if ((p.canScrollVertically(1) || p.canScrollVertically(-1) || p.canScrollHorizontally(1) || p.canScrollHorizontally(-1)) && p.getGlobalVisibleRect(new Rect())) return true;
        }
        return false;
    }

    private static boolean holds(View outer, View v) {
        while (v != null && v != outer) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v != null;
    }

    /** The topmost clickable view at (x, y) in the coordinates of v's parent, as a touch there finds it. */
    private static View hit(View v, float x, float y) {
        // Moves the point into v's own coordinates by taking away v's position and translation:
        // left 100 and x 150 leave 50 inside v.
        x -= v.getLeft() + v.getTranslationX();
        y -= v.getTop() + v.getTranslationY();
        // A point outside v's bounds, or an invisible v, gives no hit.
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) return null;
        // Children are tried from last to first, since later children draw on top. Each child gets
        // the point shifted by v's scroll, and the first hit wins.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View h = hit(((ViewGroup) v).getChildAt(i), x + v.getScrollX(), y + v.getScrollY());
            if (h != null) return h;
        }
        // A view that is not clickable can only pass on a hit from a clickable child.
        return v.isClickable() ? v : null;
    }

    private void type(String arg) {
        String[] w = arg.split("\\s+", 2);
        View v = find(w[0]);
        if (!(v instanceof EditText)) throw new IllegalArgumentException(w[0] + " is not a text field");
        v.requestFocus(); // as a tap does
        ((EditText) v).setText(w.length > 1 ? w[1] : "");
        focus();
    }

    /** The activity's getCurrentFocus() tells the view that has the focus in its window, as on a phone. */
    private void focus() {
        // findFocus gives null when nothing in the window has focus, and null is then stored as
        // the current focus.
        if (!stack.isEmpty()) shadowOf(top().activity()).setCurrentFocus(top().activity().getWindow().getDecorView().findFocus());
    }

    /** The keyboard's Enter on the field that has the focus: its action key where the field names one, else the Enter key. */
    private void enter() {
        View f = window().findFocus();
        if (!(f instanceof TextView)) throw new IllegalStateException("no field has the focus (type into one first)");
        TextView t = (TextView) f;
        // Takes the action from imeOptions. A single-line field with a real action gets
        // onEditorAction, which reaches the app's editor-action listener. A multi-line field or
        // one with no action gets an Enter key press and release at its root.
        int action = t.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        if ((t.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0 && action != EditorInfo.IME_ACTION_UNSPECIFIED && action != EditorInfo.IME_ACTION_NONE) {
            t.onEditorAction(action);
        } else {
            f.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            f.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
    }

    /** A finger flicks the list or scroll view that holds the named view by n times 3/4 of its height (negative: back). */
    private void scroll(String arg) {
        String[] w = arg.split("\\s+");
        // n defaults to 1, and its sign picks the direction: positive moves content up, showing
        // what is below.
        int n = w.length > 1 ? Integer.parseInt(w[1]) : 1;
        View v = find(w[0]);
        while (v != null && !v.canScrollVertically(n)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new IllegalStateException("\"" + w[0] + "\" can't scroll further that way");
        for (int i = 0; i < Math.abs(n); i++) {
            // Example: n = 2 on an 800 px list gives two steps of 600 px each.
            int dy = Integer.signum(n) * v.getHeight() * 3 / 4;
            if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(dy);
            else v.scrollBy(0, dy);
        }
        // Rows have moved, so the next dump must print even though the window is the same.
        windowShown = null;
    }

    /**
     * A finger moves a seek bar to a value (presses its thumb, slides until the bar shows the value, lets go), or turns a
     * wheel picker until its row number value (from 0) is in the middle.
     */
    private void seek(String arg) {
        String[] w = arg.split("\\s+");
        View v = onScreen(w[0]);
        int value = Integer.parseInt(w[1]);
        // Every touch is on the view's vertical middle.
        float y = v.getHeight() / 2f;
        if (v instanceof AbsSeekBar) {
            AbsSeekBar s = (AbsSeekBar) v;
            float lo = s.getPaddingLeft(), hi = s.getWidth() - s.getPaddingRight();
            // The press starts on the thumb's centre. Thumb bounds are taken relative to the
            // padded track, so the thumb offset is subtracted.
            float x = s.getThumb() == null ? lo : lo - s.getThumbOffset() + s.getThumb().getBounds().centerX();
            touch(s, MotionEvent.ACTION_DOWN, x, y);
            // Bisects the track between its padded ends. Each move goes to the middle of lo and hi
            // and narrows toward the value by comparing progress, for at most 30 moves. A value
            // that cannot be reached ends at the nearest one, which the printed progress shows.
            for (int i = 0; i < 30 && s.getProgress() != value; i++) {
                touch(s, MotionEvent.ACTION_MOVE, x = (lo + hi) / 2, y);
                if (s.getProgress() < value) lo = x;
                else hi = x;
            }
            touch(s, MotionEvent.ACTION_UP, x, y);
            System.out.println("(" + w[0] + " at " + s.getProgress() + ")");
            return;
        }
        // Reads these fields by reflection up the class chain; without itemHeight the view is not
        // treated as a wheel.
        Object rowHeight = field(v, "itemHeight"), current = field(v, "currentItem"); // the wheels of the app and its pickers
        if (!(rowHeight instanceof Number)) throw new IllegalArgumentException(w[0] + " is neither a seek bar nor a wheel");
        float row = ((Number) rowHeight).floatValue();
        // Rows to move times row height. With current 5, value 2 and rows 40 px high, dy is 120,
        // so the finger drags down 120 px and earlier rows come to the middle. Without
        // currentItem, the current row is scrollY divided by row height, rounded.
        float dy = ((current instanceof Integer ? (Integer) current : Math.round(v.getScrollY() / row)) - value) * row;
        // A drag only starts moving content once it passes the touch slop, so the slop is added in
        // the same direction; with dy 0 nothing is added and the finger does not move.
        dy += Math.signum(dy) * ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
        touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, y);
        touch(v, MotionEvent.ACTION_MOVE, v.getWidth() / 2f, y + dy);
        touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, y + dy);
    }

    /** A finger drags across the named view from one side to the other: a row's swipe menu, a pager, a wheel. */
    private void swipe(String arg) {
        String[] w = arg.split("\\s+");
        View v = onScreen(w[0]);
        String way = w.length > 1 ? w[1] : "left";
        // Any other word leaves dx and dy at 0, so the finger presses and lifts in one place.
        float dx = way.equals("left") ? -1 : way.equals("right") ? 1 : 0, dy = way.equals("up") ? -1 : way.equals("down") ? 1 : 0;
        // The drag crosses 3/4 of the view through its centre: for a left swipe on a 400 px view
        // dx is -150, so it runs from x 350 to 50.
        dx *= v.getWidth() * 3 / 8f;
        dy *= v.getHeight() * 3 / 8f;
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        touch(v, MotionEvent.ACTION_DOWN, x - dx, y - dy);
        // Ten moves of one fifth of dx each: move 10 reaches x + dx, where the finger lifts.
        for (int i = 1; i <= 10; i++) touch(v, MotionEvent.ACTION_MOVE, x - dx + dx * i / 5, y - dy + dy * i / 5);
        touch(v, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    private View onScreen(String what) {
        View v = find(what);
        if (!v.getGlobalVisibleRect(new Rect())) throw new IllegalStateException("\"" + what + "\" is off screen: scroll first");
        return v;
    }

    /**
     * Down time of the current gesture and time of its last event; fingerTime only grows, so event
     * times keep rising across gestures.
     */
    private long fingerDown, fingerTime;

    /** One touch event at (x, y) of the view, sent into its window as the screen sends it. */
    private void touch(View v, int action, float x, float y) {
        // The main looper's clock can stand still between commands, so a new gesture never starts
        // before the last event of the previous one.
        if (action == MotionEvent.ACTION_DOWN) fingerDown = fingerTime = Math.max(fingerTime, SystemClock.uptimeMillis());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Events are 20 ms apart, which gives scrollers and pagers a speed to work with. Window
        // coordinates are the view's position plus the local point.
        MotionEvent e = MotionEvent.obtain(fingerDown, fingerTime += 20, action, at[0] + x, at[1] + y, 0);
        // Sent to the root so parents can intercept the touch as they would on a phone.
        v.getRootView().dispatchTouchEvent(e);
        e.recycle();
    }

    private static Object field(Object o, String name) {
        // Returns the first field of this name going up from the object's class, or null when no
        // class declares it or it cannot be read.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (ReflectiveOperationException e) {
                // not declared here: the superclass may
            }
        }
        return null;
    }

    private void back() {
        // A popup is closed first, then a dialog, and only then does the activity get the back
        // key.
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
        // Sleeps about 20 ms at a time and moves the paused main looper on by the real time that
        // passed, so posted delays fall due at real speed while background threads run. With ms of
        // 0 the loop still runs one pass. Each pass also runs a scroll frame on the activity and
        // on any overlay window.
        long last = System.currentTimeMillis(), end = last + ms, now;
        do {
            Thread.sleep(20);
            now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            if (!stack.isEmpty()) {
                View decor = top().activity().getWindow().getDecorView(), win = window();
                frame(decor);
                if (win != decor) frame(win);
            }
        } while (now < end);
        focus();
        // Several toasts in one wait print only the newest text, and the counter still catches up
        // to all of them.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("(toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    /** A phone draws a frame now and then, which moves what scrolls by itself (pagers, swipe menus, wheels): computeScroll. */
    private static void frame(View v) {
        v.computeScroll();
        // Depth-first, children last to first; invisible views are included.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) frame(((ViewGroup) v).getChildAt(i));
    }

    private void png(String file) throws Exception {
        // a phone's screen a moment later: the pictures being decoded have come, and what starts when first drawn
        // (image cross-fades, check marks) has run its course on the frames' clock
        for (long end = System.currentTimeMillis() + 5000; loading() && System.currentTimeMillis() < end; ) settle(0);
        // The first draw starts what begins on drawing, 500 ms of looper time lets it finish, and
        // the second draw is the one saved.
        draw();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Bitmap bitmap = draw();
        File f = new File(file).getAbsoluteFile();
        // Missing parent folders are created so any path works.
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("(saved " + f + ", " + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /** The app's image loader is still decoding a picture it was asked for. */
    private boolean loading() {
        // Reads the image loader's private job map by reflection; pending jobs mean a decode is
        // still running.
        return !((java.util.Map<?, ?>) field(field(com.bumptech.glide.Glide.get(app), "engine"), "jobs")).isEmpty();
    }

    private Bitmap draw() {
        View root = top().activity().getWindow().getDecorView();
        // The bitmap has the activity window's size. A popup is drawn at its place on screen; a
        // dialog is drawn centred over a half-dark layer.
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
        return bitmap;
    }

    // ---- activities: the phone's part

    /** Starts, finishes and answers what the app asked for, until nothing changes. */
    private void follow() throws Exception {
        // Repeats until a pass changes nothing, since each step may start, finish or ask for more.
        for (boolean changed = true; changed && !stack.isEmpty(); ) {
            changed = false;
            ShadowActivity.IntentForResult next;
            // Only the top activity's started activities are read; each one is opened with its
            // request code.
            while ((next = shadowOf(top().activity()).getNextStartedActivityForResult()) != null) {
                open(next.intent, next.requestCode);
                changed = true;
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                startService(service);
                changed = true;
            }
            // At most one finishing activity is closed per pass, because close shifts the indices;
            // the next pass finds the rest.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().isFinishing()) {
                    close(i);
                    changed = true;
                    break;
                }
            }
            changed |= !stack.isEmpty() && answerPermissions();
            // A change lets the new state's posted work run before the next pass.
            if (changed) settle(0);
        }
    }

    private void open(Intent intent, int requestCode) throws Exception {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return; // the prompt: answerPermissions()
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && requestCode >= 0) { // the camera takes a picture
            Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // A 64x64 yellow picture is written to the EXTRA_OUTPUT uri, or put in the "data"
            // extra when there is none. The caller is paused and resumed around onActivityResult,
            // as when coming back from a camera app.
            Bitmap shot = picture(Color.YELLOW);
            Intent data = new Intent();
            if (out == null) data.putExtra("data", shot);
            else try (OutputStream o = app.getContentResolver().openOutputStream(out)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, o);
            }
            System.out.println("(camera: a picture" + (out == null ? "" : " into " + out) + ", answered RESULT_OK)");
            pause(top());
            shadowOf(top().activity()).callOnActivityResult(requestCode, Activity.RESULT_OK, data);
            resume(top());
            return;
        }
        ComponentName cn = intent.getComponent();
        // An intent with no component is resolved through the package manager.
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null) cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        // Unresolved or other-package intents print a note, and when a result was asked for, the
        // caller gets RESULT_CANCELED at once.
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) {
            System.out.println("(outside the app: " + intent + (requestCode >= 0 ? ", answered RESULT_CANCELED" : "") + ")");
            if (requestCode >= 0) shadowOf(top().activity()).callOnActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        Class<? extends Activity> cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
        // CLEAR_TOP finishes the newest activity of the same class and every activity above it;
        // follow closes them later, and the new instance goes on top.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().getClass() == cls) {
                    for (int j = i; j < stack.size(); j++) stack.get(j).activity().finish();
                    break;
                }
            }
        }
        // The caller is paused and stopped before the new activity is set up.
        if (!stack.isEmpty()) pause(top());
        System.out.println("(start " + name(cls) + (requestCode >= 0 ? " for result " + requestCode : "") + ")");
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent.setComponent(cn));
        boolean opened = false;
        // setup() creates, starts and resumes. If it throws, no Screen is added, the caller is
        // resumed and the error reaches run's catch.
        try {
            c.setup();
            opened = true;
        } finally {
            if (opened) stack.add(new Screen(c, requestCode));
            else if (!stack.isEmpty()) resume(top()); // it failed to open: the caller stays
        }
        windowShown = null;
    }

    /** The app opened again from the launcher in the same process: its activities end, settings and the host's state stay. */
    private void restart() throws Exception {
        // Pops from the top down, finishing, pausing and destroying each activity with no results
        // delivered, then opens the launcher activity.
        while (!stack.isEmpty()) {
            Screen s = stack.remove(stack.size() - 1);
            s.activity().finish();
            pause(s);
            s.controller.destroy();
        }
        System.out.println("(restart)");
        open(intentFor("", ""), -1);
        settle(300);
    }

    /** Photos as a phone keeps them: a camera, and a few pictures in the media store that albums list. */
    private void photos() throws Exception {
        // The app sees a camera, and DCIM/Camera holds IMG_1 to IMG_3 as 64x64 PNGs in red, green
        // and blue.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < colours.length; i++) {
            try (OutputStream o = new FileOutputStream(new File(dir, "IMG_" + (i + 1) + ".png"))) {
                picture(colours[i]).compress(Bitmap.CompressFormat.PNG, 100, o);
            }
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Every query, whatever its uri, selection or order, gets one row per file in the
                // folder. DATA is the path, _ID is the listing order from 1, DISPLAY_NAME is the
                // file name, and any other column is null; with no projection only DATA is
                // returned.
                MatrixCursor c = new MatrixCursor(projection != null ? projection : new String[] {MediaStore.Images.Media.DATA});
                File[] files = dir.listFiles();
                for (int i = 0; i < files.length; i++) {
                    Object[] row = new Object[c.getColumnCount()];
                    for (int k = 0; k < row.length; k++) {
                        String column = c.getColumnName(k);
                        row[k] = column.equals(MediaStore.Images.Media.DATA) ? files[i].getPath() : column.equals(MediaStore.Images.Media._ID) ? i + 1
                                : column.equals(MediaStore.Images.Media.DISPLAY_NAME) ? files[i].getName() : null;
                    }
                    c.addRow(row);
                }
                return c;
            }

            // The provider accepts no changes: insert returns null and delete and update report 0
            // rows.
            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    private static Bitmap picture(int colour) {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        return b;
    }

    /** The phone's speaker: any sound the app plays lasts two seconds and ends, which the app hears as its completion. */
    private static void sounds() {
        // Each data source gets a 2000 ms sound with no preparation delay; its private dataSource
        // field is read only to print it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            Object url = field(source, "dataSource");
            System.out.println("(sound: " + url + ", 2 s)");
            ShadowMediaPlayer.MediaInfo sound = new ShadowMediaPlayer.MediaInfo(2000, 0);
            sound.scheduleEventAtOffset(2000, (mp, smp) -> System.out.println("(sound: " + url + " played to its end)"));
            return sound;
        });
    }

    private static void pause(Screen s) {
        // Does nothing when already paused, so callers need not check.
        if (!s.resumed) return;
        s.controller.pause().stop();
        s.resumed = false;
    }

    private static void resume(Screen s) {
        if (s.resumed) return;
        // Back to stopped, then started and resumed, and marked as the top resumed activity.
        s.controller.restart().resume().topActivityResumed(true);
        s.resumed = true;
    }

    private void close(int index) {
        Screen s = stack.remove(index);
        System.out.println("(" + name(s.activity().getClass()) + " finished" + (stack.isEmpty() ? "; the app has closed)" : ")"));
        pause(s);
        // Only when the finished activity was the top one and something remains does its caller
        // get the result and resume. For example, with stack [A, B] and B started for result 4,
        // B's removal leaves index 1 equal to size 1, so A receives result 4. A finished activity
        // lower down is just destroyed.
        if (index == stack.size() && !stack.isEmpty()) {
            Screen caller = top();
            if (s.requestCode >= 0) {
                ShadowActivity r = shadowOf(s.activity());
                shadowOf(caller.activity()).callOnActivityResult(s.requestCode, r.getResultCode(), r.getResultIntent());
            }
            // A caller that is finishing itself is not resumed; follow closes it on a later pass.
            if (!caller.activity().isFinishing()) resume(caller);
        }
        s.controller.destroy();
        windowShown = null;
    }

    private void startService(Intent intent) throws Exception {
        ComponentName cn = intent.getComponent();
        // Only explicit intents for the app's own package start anything here.
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) return;
        System.out.println("(service " + cn.getShortClassName() + " started)");
        Class<? extends android.app.Service> cls = Class.forName(cn.getClassName()).asSubclass(android.app.Service.class);
        // Each start builds a new service instance and runs onCreate, then onStartCommand with
        // flags 0 and start id 1.
        Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    /** The person taps "Allow" on the permission prompt, for permissions the manifest asks for. */
    private boolean answerPermissions() throws Exception {
        // Looks only at the top activity's last request; the same request object is answered once.
        ShadowActivity.PermissionsRequest req = shadowOf(top().activity()).getLastRequestedPermission();
        if (req == null || req == permissionRequestSeen) return false;
        permissionRequestSeen = req;
        String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        List<String> manifest = declared == null ? new ArrayList<>() : Arrays.asList(declared);
        int[] results = new int[req.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            // A permission is granted when the manifest asks for it and denied otherwise; the
            // results go straight to onRequestPermissionsResult.
            boolean ok = manifest.contains(req.requestedPermissions[i]);
            if (ok) shadowOf(app).grantPermissions(req.requestedPermissions[i]);
            results[i] = ok ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            System.out.println("(permission prompt: " + req.requestedPermissions[i] + (ok ? " allowed)" : " denied: not in the manifest)"));
        }
        top().activity().onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        // True makes follow run another pass, since the answer may start or finish activities.
        return true;
    }
}
