// Stands in for the B4A runtime (anywheresoftware.b4a.BA): a module's context and its event mechanism.
// Events are delivered by name to the module's subs ("_" + lower-case event name): the static subs of an
// activity module, or the instance subs of a class module.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Application applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    /** Runs posted work on the main thread. */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** The sender of the event that is being handled (the Sender keyword). */
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public final Context context;
    public final Activity activity;
    /** The activity's root layout (null for the process BA). */
    public final BALayout vg;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public final String className;
    /** The class-module instance whose subs are called; null for the static subs of an activity module. */
    private final Object eventTarget;
    /** The BA that owns the subs, the waiting resumable subs and the pause state: the process BA of an
     * activity, or this BA itself. */
    private final BA owner;
    private final HashMap<String, ArrayList<Waiter>> waiters = new HashMap<String, ArrayList<Waiter>>();

    /** Process BA (processBA == null) or activity BA of an activity module. */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        if (context != null) {
            applicationContext = (Application) context.getApplicationContext();
            BA.packageName = packageName != null ? packageName : context.getPackageName();
        }
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.className = className;
        this.eventTarget = null;
        if (processBA == null) {
            owner = this;
            sharedProcessBA = new SharedProcessBA();
        } else {
            owner = processBA.owner;
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    /** BA of a class module instance, made inside the BA of the module that creates it. */
    public BA(BA parentBA, Object eventTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parentBA.context;
        this.activity = parentBA.activity;
        this.vg = parentBA.vg;
        this.sharedProcessBA = parentBA.sharedProcessBA;
        this.eventTarget = eventTarget;
        this.htSubs = htSubs;
        this.className = className;
        this.owner = this;
    }

    /** Collects the subs of a module class: its methods named "_" + sub name. */
    public void loadHtSubs(Class<?> cls) {
        HashMap<String, Method> subs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            String name = m.getName();
            if (name.length() > 1 && name.charAt(0) == '_' && !m.isSynthetic()) {
                m.setAccessible(true);
                subs.put(name.substring(1).toLowerCase(cul), m);
            }
        }
        htSubs = subs;
    }

    public boolean subExists(String sub) {
        HashMap<String, Method> subs = owner.htSubs;
        return subs != null && subs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub of the event now. A resumable sub that waits for this event (Common.WaitFor) gets it
     * first, and then the plain sub is not called. A missing sub is skipped, or an error when
     * throwErrorIfMissingSub. While the activity is paused the event is dropped unless allowDuringPause.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        if (owner != this)
            return owner.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        if (params == null)
            params = new Object[0];
        String key = event.toLowerCase(cul);
        if (!allowDuringPause && sharedProcessBA.isActivityPaused) {
            LogInfo("event " + key + " dropped: the activity is paused");
            return null;
        }
        ResumableSub waiting = takeWaiter(key, sender);
        if (waiting != null) {
            resumeSub(waiting, this, params);
            return null;
        }
        Method m = htSubs == null ? null : htSubs.get(key);
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + key + " was not found.");
            return null;
        }
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventTarget, params);
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (IllegalArgumentException e) {
            throw new RuntimeException("Sub " + key + " cannot take the event's " + params.length + " argument(s)", e);
        } finally {
            senderHolder.set(previous);
        }
    }

    /** Raised by a UI listener: the sub runs after the listener has returned. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    /** Raised from any thread: the sub runs on the main thread. */
    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
            }
        });
    }

    /** A hook is a sub of the module named after the lifecycle call (e.g. "onresume"); false when there is none. */
    public boolean runHook(String hook, Object target, Object[] args) {
        HashMap<String, Method> subs = owner.htSubs;
        Method m = subs == null ? null : subs.get(hook.toLowerCase(cul));
        if (m == null)
            return false;
        try {
            Object r = m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, args == null ? new Object[0] : args);
            return Boolean.TRUE.equals(r);
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    // ---- resumable subs (Sleep / Wait For) ----

    /** A sub compiled into a state machine; resume() runs it on until its next Sleep / Wait For. */
    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    private static final class Waiter {
        final ResumableSub sub;
        final Object sender;

        Waiter(ResumableSub sub, Object sender) {
            this.sub = sub;
            this.sender = sender;
        }
    }

    /** Makes the sub wait for the next event of that name raised on this BA (from that sender if not null). */
    public void waitFor(String event, ResumableSub sub, Object sender) {
        if (owner != this) {
            owner.waitFor(event, sub, sender);
            return;
        }
        String key = event.toLowerCase(cul);
        ArrayList<Waiter> list = waiters.get(key);
        if (list == null)
            waiters.put(key, list = new ArrayList<Waiter>());
        list.add(new Waiter(sub, sender));
    }

    private ResumableSub takeWaiter(String key, Object sender) {
        ArrayList<Waiter> list = waiters.get(key);
        if (list == null)
            return null;
        for (Iterator<Waiter> it = list.iterator(); it.hasNext();) {
            Waiter w = it.next();
            if (w.sender == null || w.sender == sender) {
                it.remove();
                return w.sub;
            }
        }
        return null;
    }

    /** Runs the sub on from where it stopped, with the event's arguments (or none after Sleep). */
    public static void resumeSub(ResumableSub sub, BA ba, Object[] result) {
        try {
            sub.resume(ba, result);
        } catch (Exception e) {
            throw asRuntime(e);
        }
    }

    private static RuntimeException asRuntime(Throwable t) {
        if (t instanceof RuntimeException)
            return (RuntimeException) t;
        if (t instanceof Error)
            throw (Error) t;
        return new RuntimeException(t);
    }

    // ---- process state ----

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        /** Set by the activity module while it is not in the foreground. */
        public boolean isActivityPaused;
        public Exception lastException;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.isActivityPaused = paused;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    /** No library of this app starts an activity for a result through BA, so there is nobody to tell. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** No debugger shell here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    // ---- conversions and logs ----

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static String NumberToString(int n) {
        return Integer.toString(n);
    }

    /** "[field=value, ...]" of a type's fields. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic())
                continue;
            f.setAccessible(true);
            if (sb.length() > 1)
                sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                sb.append(f.getName()).append("=?");
            }
        }
        return sb.append(']').toString();
    }

    /** Index of the first value equal to test (numbers by value), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (test == null ? v == null : test.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    // ---- annotations of the libraries' wrappers ----

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ActivityObject {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
    public @interface Hide {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface RaisesSynchronousEvents {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Version {
        float value();
    }

    /** A module that runs its subs itself (CallSub). */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }
}
