package com.obvavex.base.components;

import android.util.SparseArray;

import androidx.annotation.UiThread;

import com.obvavex.base.app.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件中心
 */
public class ComponentHub {
    /**
     * Main-thread event hub. Callbacks are kept in a list per id and run in registration order
     * when that id is posted.
     */
    private static volatile ComponentHub instance = null;
    private final SparseArray<ArrayList<ObserverCallback>> observers = new SparseArray<>();
    /**
     * Ids run from 1 to 24, each one more than the one before. A new id should continue from
     * notifyId24.
     */
    public final static int notifyId1 = 1;
    public final static int notifyId2 = notifyId1 + 1;
    public final static int notifyId3 = notifyId2 + 1;
    public final static int notifyId4 = notifyId3 + 1;
    public final static int notifyId5 = notifyId4 + 1;
    public final static int notifyId6 = notifyId5 + 1;
    public final static int notifyId7 = notifyId6 + 1;
    public final static int notifyId8 = notifyId7 + 1;
    public final static int notifyId9 = notifyId8 + 1;
    public final static int notifyId10 = notifyId9 + 1;
    public final static int notifyId11 = notifyId10 + 1;
    public final static int notifyId12 = notifyId11 + 1;
    public final static int notifyId13 = notifyId12 + 1;
    public final static int notifyId14 = notifyId13 + 1;
    public final static int notifyId15 = notifyId14 + 1;
    public final static int notifyId16 = notifyId15 + 1;
    public final static int notifyId17 = notifyId16 + 1;
    public final static int notifyId18 = notifyId17 + 1;
    public final static int notifyId19 = notifyId18 + 1;
    public final static int notifyId20 = notifyId19 + 1;
    public final static int notifyId21 = notifyId20 + 1;
    public final static int notifyId22 = notifyId21 + 1;
    public final static int notifyId23 = notifyId22 + 1;
    public static int notifyId24 = notifyId23 + 1;

    @UiThread
    public static ComponentHub getInstance() {
        if (instance == null) {
            synchronized (ComponentHub.class) {
                instance = new ComponentHub();
            }
        }
        return instance;
    }

    public void addObserver(int id, ObserverCallback observerCallback) {
        // Calls from any thread but the main Looper's fail fast, because the callback lists have
        // no synchronization.
        if (Thread.currentThread() != AppContext.INSTANCE.getMainHandler().getLooper().getThread()) {
            throw new RuntimeException("addObserver allowed only from MAIN thread");
        }

        ArrayList<ObserverCallback> callbacks = this.observers.get(id);
        if (callbacks == null) {
            this.observers.put(id, (callbacks = new ArrayList<>()));
        }

        // Registering the same callback twice for one id is ignored, so it runs once per post.
        if (callbacks.contains(observerCallback)) {
            return;
        }

        callbacks.add(observerCallback);
    }

    @UiThread
    public void postNotification(int id, Object... args) {
        if (Thread.currentThread() != AppContext.INSTANCE.getMainHandler().getLooper().getThread()) {
            throw new RuntimeException("postNotification allowed only from MAIN thread");
        }

        ArrayList<ObserverCallback> callbacks = this.observers.get(id);
        // Posting an id with no callbacks does nothing. The loop reads size() on each pass, so a
        // callback added during dispatch is also called in this pass.
        if (callbacks != null && !callbacks.isEmpty()) {
            for (int i = 0; i < callbacks.size(); i++) {
                callbacks.get(i).onNotification(id, args);
            }
        }
    }

    public void clearObservers(int id) {
        // Drops the id's whole list. A later addObserver creates a fresh one.
        ArrayList<ObserverCallback> callbacks = this.observers.get(id);
        if (callbacks != null) {
            callbacks.clear();
            this.observers.remove(id);
        }

    }

    public void removeObserver(int id, ObserverCallback observerCallback) {
        if (Thread.currentThread() != AppContext.INSTANCE.getMainHandler().getLooper().getThread()) {
            throw new RuntimeException("removeObserver allowed only from MAIN thread");
        }

        ArrayList<ObserverCallback> callbacks = this.observers.get(id);
        if (callbacks != null) {
            // Removing a callback that is not registered changes nothing, and the list stays in
            // place even when empty.
            callbacks.remove(observerCallback);
        }
    }

    public void removeObservers(int id, List<ObserverCallback> callbackList) {
        if (Thread.currentThread() != AppContext.INSTANCE.getMainHandler().getLooper().getThread()) {
            throw new RuntimeException("removeObserver allowed only from MAIN thread");
        }

        ArrayList<ObserverCallback> callbacks = this.observers.get(id);
        // A null callbackList is ignored. Otherwise every entry equal to one in callbackList is
        // removed.
        if (callbacks != null && callbackList != null) {
            callbacks.removeAll(callbackList);
        }
    }

    /**
     * Runs on the main thread with the id and the arguments passed to postNotification.
     */
    public interface ObserverCallback {
        void onNotification(int id, Object... args);
    }
}
