package com.dorsavik.chudachu.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AbsListView;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.view.KeyEvent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Drives the app as a device would: a stack of activities, started and finished by the app itself,
 * with results of startActivityForResult delivered to the caller. Used by the start command and
 * by the tests.
 */
public class AppDriver {
    public static final String PKG = "com.dorsavik.chudachu";

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    public final List<Intent> external = new ArrayList<>();

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** Starts the launcher activity of the manifest. */
    public void launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG);
        ActivityInfo info = app().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
        start(main.setComponent(new ComponentName(PKG, info.name)), -1);
    }

    /** Starts an activity, or a fragment in {@link FragmentHost}, as an explicit intent would. */
    public void open(String name, Intent extras) {
        Class<?> cls = findClass(name);
        Intent intent = new Intent(extras);
        if (Activity.class.isAssignableFrom(cls)) {
            intent.setComponent(new ComponentName(PKG, cls.getName()));
        } else {
            intent.setComponent(new ComponentName(PKG, FragmentHost.class.getName()));
            intent.putExtra(FragmentHost.EXTRA_FRAGMENT, cls.getName());
        }
        start(intent, -1);
    }

    private void start(Intent intent, int requestCode) {
        Activity top = top();
        String cls = intent.getComponent().getClassName();
        int launchMode = launchMode(intent.getComponent());
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            boolean sameClass = e.controller.get().getClass().getName().equals(cls);
            boolean reuse = launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || (launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && i == stack.size() - 1)
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
            if (sameClass && reuse) {
                while (stack.size() > i + 1) {
                    Entry gone = stack.remove(stack.size() - 1);
                    takeDown(gone, gone.controller.get() == top);
                }
                e.controller.newIntent(intent);
                if (top != e.controller.get()) e.controller.restart();
                e.controller.resume();
                return;
            }
        }
        if (top != null) stack.get(stack.size() - 1).controller.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(load(cls), intent).create();
        if (!c.get().isFinishing()) c.start().postCreate(null).resume().visible();
        stack.add(new Entry(c, intent, requestCode));
        if (top != null && stack.indexOf(entryOf(top)) >= 0) entryOf(top).controller.stop();
    }

    /** Takes an activity down from the state it is in: only the top one is resumed, those beneath are stopped. */
    private static void takeDown(Entry e, boolean wasTop) {
        if (e.controller.get().isDestroyed()) return;
        if (wasTop) e.controller.pause().stop();
        e.controller.destroy();
    }

    private Entry entryOf(Activity a) {
        for (Entry e : stack) if (e.controller.get() == a) return e;
        return null;
    }

    private int launchMode(ComponentName cn) {
        try {
            return app().getPackageManager().getActivityInfo(cn, 0).launchMode;
        } catch (Exception e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> load(String cls) {
        try {
            return (Class<? extends Activity>) Class.forName(cls);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no class " + cls);
        }
    }

    /** Runs the main looper until no activity is started or finished any more. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (View root : roots()) finishSwipes(root);
            boolean changed = false;
            Activity top = top();
            if (top != null) {
                ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
                if (next != null) {
                    changed = true;
                    ComponentName cn = next.intent.getComponent();
                    if (cn == null) cn = next.intent.resolveActivity(app().getPackageManager());
                    if (cn != null && cn.getPackageName().equals(PKG) && exists(cn.getClassName())) {
                        start(next.intent.setComponent(cn), next.requestCode);
                    } else {
                        external.add(next.intent);
                        System.out.println("(external intent: " + next.intent + ")");
                    }
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry e = stack.get(i);
                if (e.controller.get().isFinishing() || e.controller.get().isDestroyed()) {
                    changed = true;
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    takeDown(e, wasTop);
                    if (wasTop && !stack.isEmpty()) {
                        Entry below = stack.get(stack.size() - 1);
                        if (e.requestCode >= 0) {
                            ShadowActivity child = shadowOf(e.controller.get());
                            shadowOf(below.controller.get()).receiveResult(e.intent,
                                    child.getResultCode(), child.getResultIntent());
                        }
                        below.controller.restart().resume();
                    }
                }
            }
            if (!changed) return;
        }
    }

    /** Swipe menus open and close by a Scroller that each drawn frame moves on (Robolectric draws none): move them on. */
    private static void finishSwipes(View v) {
        if (v instanceof SwipeMenuLayout) v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) finishSwipes(((ViewGroup) v).getChildAt(i));
    }

    private static boolean exists(String cls) {
        try {
            Class.forName(cls);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Lets replies of the server arrive: real time passes while the main looper is run. */
    public void waitForReplies(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            settle();
            try {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                return;
            }
        }
        settle();
    }

    public void back() {
        Activity top = top();
        if (top != null) top.onBackPressed();
        settle();
    }

    /** The top activity's windows' root views (its own, its dialogs and pop-ups), the topmost first. */
    @SuppressWarnings("unchecked")
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            roots.addAll((List<View>) f.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        View decor = top() == null ? null : top().getWindow().getDecorView();
        List<View> shown = new ArrayList<>();
        for (View v : roots) if (v != decor && v.isShown() && onTop(v, roots)) shown.add(0, v);
        if (decor != null) shown.add(decor);
        return shown;
    }

    /** Whether a window is the top activity's: a dialog of it, or a pop-up over one of its windows. */
    private boolean onTop(View root, List<View> roots) {
        Activity top = top();
        if (top == null || root == top.getWindow().getDecorView()) return top != null;
        for (Context c = root.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) return c == top;
        }
        IBinder token = ((WindowManager.LayoutParams) root.getLayoutParams()).token;
        for (View r : roots) if (r != root && r.getWindowToken() == token) return onTop(r, roots);
        return token != null && token == top.getWindow().getAttributes().token;
    }

    public String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() < 0x7f000000) return null;
        try {
            return app().getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return null;
        }
    }

    /** The visible views with this id name, topmost window first. */
    public List<View> find(String idName) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) collect(root, idName, found);
        return found;
    }

    /** Not on screen: not visible, or the swipe menu of a list row that is closed. */
    private static boolean hidden(View v) {
        return v.getVisibility() != View.VISIBLE
                || v instanceof SwipeMenuView && v.getParent() instanceof SwipeMenuLayout && !((SwipeMenuLayout) v.getParent()).isMenuOpen();
    }

    private void collect(View v, String idName, List<View> out) {
        if (hidden(v)) return;
        if (idName.startsWith("=") ? v instanceof TextView && idName.substring(1).equals(String.valueOf(((TextView) v).getText()))
                : idName.equals(idName(v))) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), idName, out);
        }
    }

    public View view(String idName, int n) {
        List<View> all = find(idName);
        if (all.size() <= n) throw new IllegalArgumentException("no visible view '" + idName + "' #" + n);
        return all.get(n);
    }

    /** Clicks the view; a view that takes no clicks passes it to the nearest ancestor that does, or to its list row. */
    public void click(String idName, int n) {
        View v = view(idName, n);
        View child = v;
        while (!v.hasOnClickListeners() && !(child.getParent() instanceof AdapterView) && child.getParent() instanceof View) {
            child = (View) child.getParent();
            if (child.hasOnClickListeners()) v = child;
        }
        if (!v.hasOnClickListeners() && child.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) child.getParent();
            int pos = list.getPositionForView(child);
            list.performItemClick(child, pos, list.getItemIdAtPosition(pos));
        } else if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            // A widget that reacts to touch only (e.g. a switch): a tap in its middle.
            long t = android.os.SystemClock.uptimeMillis();
            float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        }
        settle();
    }

    public void type(String idName, String text) {
        ((TextView) focus(idName)).setText(text);
        settle();
    }

    /** A tap on a text field: it takes the focus (Robolectric's activity keeps its own record of the focus). */
    private View focus(String idName) {
        View v = view(idName, 0);
        v.requestFocus();
        if (v.getRootView() == top().getWindow().getDecorView()) shadowOf(top()).setCurrentFocus(v);
        return v;
    }

    /** The screen as text: the top activity, then each visible text with its view id name. */
    public String show() {
        StringBuilder sb = new StringBuilder();
        Activity top = top();
        sb.append("== ").append(top == null ? "(no activity)" : top.getClass().getName()).append('\n');
        for (View root : roots()) describe(root, sb);
        List<Toast> toasts = shadowOf(app()).getShownToasts();
        for (int i = toastsShown; i < toasts.size(); i++) sb.append("toast: ").append(textOf(toasts.get(i))).append('\n');
        toastsShown = toasts.size();
        return sb.toString();
    }

    private void describe(View v, StringBuilder sb) {
        if (hidden(v)) return;
        String id = idName(v);
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (id != null || (t != null && t.length() > 0)) {
                sb.append(id == null ? "-" : id).append(": ").append(t).append('\n');
            }
        } else if (id != null && v.isClickable()) {
            sb.append(id).append(" [").append(v.getClass().getSimpleName()).append("]\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), sb);
        }
    }

    private int toastsShown;

    private static String textOf(Toast t) {
        View v = t.getView();
        if (v == null) return String.valueOf((Object) ReflectionHelpers.getField(shadowOf(t), "text"));
        StringBuilder sb = new StringBuilder();
        List<View> all = new ArrayList<>();
        all.add(v);
        for (int i = 0; i < all.size(); i++) {
            View x = all.get(i);
            if (x instanceof TextView) sb.append(((TextView) x).getText()).append(' ');
            if (x instanceof ViewGroup) for (int j = 0; j < ((ViewGroup) x).getChildCount(); j++) all.add(((ViewGroup) x).getChildAt(j));
        }
        return sb.toString().trim();
    }

    /**
     * Shows page n of a ViewPager, as a swipe would, or turns a picker's wheel (named by its id name
     * or by =TEXT of the item it shows) to its item n.
     */
    public void page(String idName, int n) {
        View v = view(idName, 0);
        while (v.getParent() instanceof NumberPicker) v = (View) v.getParent();
        if (v instanceof NumberPicker) {
            ReflectionHelpers.callInstanceMethod(v, "setValueInternal", ReflectionHelpers.ClassParameter.from(int.class, n),
                    ReflectionHelpers.ClassParameter.from(boolean.class, true));
        } else {
            ((ViewPager) v).setCurrentItem(n);
        }
        settle();
    }

    /** Scrolls the view to its end, as a fling would (a refresh layout: its content); lists then load more. */
    public void scroll(String idName) {
        View v = scroller(view(idName, 0));
        if (v instanceof RecyclerView) {
            v.scrollBy(0, 100000);
        } else if (v instanceof AbsListView) {
            ((AbsListView) v).setSelection(((AbsListView) v).getCount() - 1);
            ((AbsListView) v).scrollListBy(100000);
        } else if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) {
            // A fling passes the places between, a frame each, whose drawing tells the tree's scroll listeners.
            int end = ((ViewGroup) v).getChildAt(0).getHeight() - v.getHeight(), step = Math.max(1, Math.min(v.getHeight(), end / 2));
            for (int y = v.getScrollY(); y < end; ) {
                v.scrollTo(0, y = Math.min(end, y + step));
                ReflectionHelpers.callInstanceMethod(v.getViewTreeObserver(), "dispatchOnScrollChanged");
            }
        }
        settle();
    }

    /** The view when it scrolls, else the nearest scrolling view inside it. */
    private static View scroller(View v) {
        List<View> all = new ArrayList<>(Collections.singletonList(v));
        for (int i = 0; i < all.size(); i++) {
            View x = all.get(i);
            if (x instanceof RecyclerView || x instanceof AbsListView || x instanceof ScrollView || x instanceof NestedScrollView) return x;
            for (int j = 0; x instanceof ViewGroup && j < ((ViewGroup) x).getChildCount(); j++) all.add(((ViewGroup) x).getChildAt(j));
        }
        return v;
    }

    /** Opens the swipe menu of the list row that holds the n-th view with that id name. */
    public void swipe(String idName, int n) {
        View v = view(idName, n);
        while (!(v instanceof SwipeMenuLayout) && v.getParent() instanceof View) v = (View) v.getParent();
        if (!(v instanceof SwipeMenuLayout)) throw new IllegalArgumentException("'" + idName + "' is in no row with a swipe menu");
        ((SwipeMenuLayout) v).smoothOpenRightMenu(0);
        settle();
    }

    /**
     * Answers the latest request that left the app (a photo or video picker, the camera, a crop) with
     * these files, as the gallery would: the first as the result's data (and written to the request's
     * output, if it names one), all of them as its clip data.
     */
    public void pick(String... files) throws IOException {
        if (external.isEmpty()) throw new IllegalArgumentException("no request left the app");
        Intent request = external.get(external.size() - 1);
        Uri first = Uri.fromFile(new File(files[0]).getAbsoluteFile());
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            try (OutputStream o = app().getContentResolver().openOutputStream(out)) {
                Files.copy(new File(files[0]).toPath(), o);
            }
        }
        Intent result = new Intent().setData(out != null ? out : first);
        if (files.length > 1) {
            ClipData clip = ClipData.newRawUri(null, first);
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(new File(files[i]).getAbsoluteFile())));
            result.setClipData(clip);
        }
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, result);
        settle();
    }

    /** The Enter key on a text field (search fields start their search on it). */
    public void enter(String idName) {
        View v = focus(idName);
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    public void shot(String file) throws IOException {
        View decor = roots().get(0);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(new File(file))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** An activity or fragment class of the app: a full name, or a simple name found in the build. */
    public static Class<?> findClass(String name) {
        for (String n : new String[]{name, PKG + "." + name, PKG + name}) {
            if (exists(n)) {
                try {
                    return Class.forName(n);
                } catch (ClassNotFoundException ignored) {
                }
            }
        }
        try {
            for (java.net.URL pkg : Collections.list(ClassLoader.getSystemResources(PKG.replace('.', '/')))) {
                File dir = new File(pkg.toURI());
                File hit = search(dir, name + ".class");
                if (hit != null) {
                    String rel = dir.toURI().relativize(hit.toURI()).getPath();
                    return Class.forName(PKG + "." + rel.substring(0, rel.length() - 6).replace('/', '.'));
                }
            }
        } catch (Exception ignored) {
        }
        throw new IllegalArgumentException("no activity or fragment " + name);
    }

    private static File search(File dir, String file) {
        File[] list = dir.listFiles();
        if (list == null) return null;
        for (File f : list) {
            if (f.isDirectory()) {
                File hit = search(f, file);
                if (hit != null) return hit;
            } else if (f.getName().equals(file)) {
                return f;
            }
        }
        return null;
    }
}
