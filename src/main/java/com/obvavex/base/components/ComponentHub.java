/*
 * Routes integer-keyed events to callbacks on the main thread. Observers are registered per id,
 * dispatch calls each callback listed under that id in the order it was added, and the remove
 * methods take callbacks out again. All of them share one SparseArray of lists inside the instance
 * returned by getInstance. Every method except clearObservers compares the current thread with the
 * looper thread of AppContext's main handler and throws a RuntimeException on a mismatch.
 */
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
    private static volatile ComponentHub instance = null;
    /**
     * Maps an event id to its callbacks; a list can stay present but empty after removals, while
     * clearObservers drops the key itself.
     */
    private final SparseArray<ArrayList<ObserverCallback>> observers = new SparseArray<>();
    /**
     * Ids run from 1 up, each one more than the one before. Names on one line after the first are
     * other names of the same event: the first is sent, the others are observed.
     */
    public final static int EVENT_USER_INFO_CHANGED = 1, LOGIN_CHANGED = 1, CLEAR_AND_RELOAD = 1, EVENT_REFRESH_B = 1;
    public final static int EVENT_MEMBER_INFO_CHANGED = 2, VIP_CHANGED = 2, EVENT_REFRESH_A = 2;
    public final static int REFRESH_BALANCE = 3, BALANCE_CHANGED = 3, MARK_RELOAD_FLAG = 3;
    public final static int EVENT_NEW_TASK_CLAIMED = 4, CASH_CHANGED = 4, SET_RELOAD_FLAG = 4;
    public final static int TASK_CHANGE = 5, WEB_RELOAD = 5, RELOAD_EVENT = 5;
    public final static int OPEN_BOX_SUCCESS = 6, REFRESH_EVENT = 6;
    public final static int TASK_COMPONENT = 7, EVENT_EARN_FLOAT_REFRESH = 7;
    public final static int TEEN_CLOSED = 8, EVENT_FINISH = 8, POPUP_EVENT = 8;
    public final static int TEEN_VERIFIED = 9, EVENT_SESSION_TICK = 9;
    public final static int SIGN_SUCCESS = 10, EVENT_TASK_SIGN = 10;
    public final static int SEND_BOX_TIME = 11, EVENT_TASK_BOX_TICK = 11;
    public final static int OPEN_BOX_FINISH = 12, EVENT_TASK_BOX_CANCEL = 12;
    public final static int EVENT_SHARE = 13, REFRESH_ON_RESUME = 13;
    public final static int SCROLL_IDLE = 14;
    public final static int SCROLLING = 15;
    public final static int SHOW_ROLLBACK = 16;
    public final static int RESUME_PLAYBACK = 17;
    public final static int PAUSE_PLAYBACK = 18;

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
        if (Thread.currentThread() != AppContext.INSTANCE.getMainHandler().getLooper().getThread()) {
            throw new RuntimeException("addObserver allowed only from MAIN thread");
        }

        ArrayList<ObserverCallback> callbacks = this.observers.get(id);
        if (callbacks == null) {
            this.observers.put(id, (callbacks = new ArrayList<>()));
        }

        // contains uses equals, so adding the same callback twice for one id keeps a single entry,
        // and it is called once per dispatch.
        if (callbacks.contains(observerCallback)) {
            return;
        }

        callbacks.add(observerCallback);
    }

    @UiThread
    public void dispatch(int id, Object... args) {
        if (Thread.currentThread() != AppContext.INSTANCE.getMainHandler().getLooper().getThread()) {
            throw new RuntimeException("dispatch allowed only from MAIN thread");
        }

        ArrayList<ObserverCallback> callbacks = this.observers.get(id);
        if (callbacks != null && !callbacks.isEmpty()) {
            // The size is read on each pass, so a callback added for this id during dispatch is
            // also called in the same pass.
            for (int i = 0; i < callbacks.size(); i++) {
                // The same args array goes to every callback; when dispatch is called with no
                // extra arguments it is an empty array.
                callbacks.get(i).onNotification(id, args);
            }
        }
    }

    /**
     * Unlike the other mutators this does not check the calling thread; it empties the list and
     * removes the id, so a later addObserver starts a fresh list.
     */
    public void clearObservers(int id) {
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
            // Removes the first equal entry, which is the only one because addObserver rejects
            // duplicates; an unknown callback or id leaves everything as it was.
            callbacks.remove(observerCallback);
        }
    }

    public void removeObservers(int id, List<ObserverCallback> callbackList) {
        if (Thread.currentThread() != AppContext.INSTANCE.getMainHandler().getLooper().getThread()) {
            throw new RuntimeException("removeObserver allowed only from MAIN thread");
        }

        ArrayList<ObserverCallback> callbacks = this.observers.get(id);
        // A null list or an id with no observers is ignored; removeAll drops every callback equal
        // to one in callbackList.
        if (callbacks != null && callbackList != null) {
            callbacks.removeAll(callbackList);
        }
    }

    /**
     * Runs on the main thread with the id and the arguments passed to dispatch.
     */
    public interface ObserverCallback {
        void onNotification(int id, Object... args);
    }
}
