/*
 * Tracks objects that can hold off the process being killed, and a list of quit callbacks. The
 * objects are held weakly, so registering one does not keep it alive. Static methods forward to
 * one installed instance under the class lock, and do nothing when no instance is installed.
 * Instance methods change the weak maps under mLock, then notify the Callback after releasing it.
 * isAllKillable polls every IKillable through isKillable and every IdleHandler through queueIdle,
 * recording a refuser so reportStatus can name it.
 */
package com.cydetec.framework.base;

import android.os.MessageQueue.IdleHandler;

import com.cydetec.common.api.runtime.Report;
import com.cydetec.env.LogUtils;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class KillableMonitor {
    /**
     * Each register or unregister callback runs after the matching map has changed. onUpdate is
     * only forwarded from update().
     */
    public interface Callback {
        public void onRegisterKillable(IKillable killable);
        public void onUnRegisterKillable(IKillable killable);
        public void onUpdate();
        public void onRegisterKillable(IdleHandler killable);
        public void onUnRegisterKillable(IdleHandler killable);
    }

    /**
     * Written under the class lock. getKillableMonitor reads it without that lock.
     */
    private static KillableMonitor sInstance;
    private final Object mLock = new Object();
    private final Callback mCallback;
    private String mLastKillableName;

    /**
     * cb may be null, and every notifying method checks for that.
     */
    public KillableMonitor(Callback cb) {
        mCallback = cb;
    }

    /* default */
    WeakHashMap<IKillable, Boolean> mKillableSet = new WeakHashMap<IKillable, Boolean>();
    /* default */
    WeakHashMap<IdleHandler, Boolean> mKillableSet2 = new WeakHashMap<IdleHandler, Boolean>();
    /* default */
    ArrayList<Runnable> mQuitCallbacks = new ArrayList<Runnable>();

    /**
     * Registrations live in each instance's maps, so installing a new instance starts with empty
     * sets.
     */
    public static void setKillableMonitorInstance(KillableMonitor instance) {
        synchronized (KillableMonitor.class) {
            sInstance = instance;
        }
    }

    public static KillableMonitor getKillableMonitor() {
        return sInstance;
    }

    /**
     * Calls made while no instance is installed are dropped, not queued.
     */
    public static void registerKillable(IKillable killable) {
        synchronized (KillableMonitor.class) {
            if (sInstance != null) {
                sInstance.registerKillableImpl(killable);
            }
        }
    }

    public static void registerKillable(IdleHandler killable) {
        synchronized (KillableMonitor.class) {
            if (sInstance != null) {
                sInstance.registerKillableImpl(killable);
            }
        }
    }

    public static void unregisterKillable(IKillable killable) {
        synchronized (KillableMonitor.class) {
            if (sInstance != null) {
                sInstance.unregisterKillableImpl(killable);
            }
        }
    }

    public static void unregisterKillable(IdleHandler killable) {
        synchronized (KillableMonitor.class) {
            if (sInstance != null) {
                sInstance.unregisterKillableImpl(killable);
            }
        }
    }

    /**
     * Runnables are held strongly and duplicates are kept. Nothing shown removes them.
     */
    public static void registerQuitCallback(Runnable runnable) {
        synchronized (KillableMonitor.class) {
            if (sInstance != null) {
                sInstance.registerQuitCallbackImpl(runnable);
            }
        }
    }

    public final static void update() {
        synchronized (KillableMonitor.class) {
            if (sInstance != null) {
                sInstance.updateImpl();
            }
        }
    }

    /**
     * Reports the name recorded by the last isAllKillable call. That is "" when everything was
     * killable, and "name: null" if isAllKillable has never run.
     */
    public final static void reportStatus() {
        synchronized (KillableMonitor.class) {
            if (sInstance != null) {
                Report.reportStatus(3, "name: " + sInstance.mLastKillableName);
            }
        }
    }

    /**
     * Runs the callbacks on the caller's thread while holding the class lock.
     */
    public final static void callQuit() {
        synchronized (KillableMonitor.class) {
            if (sInstance != null) {
                sInstance.callQuitImpl();
            }
        }
    }

    /* default */
    void registerKillableImpl(IKillable killable) {
        // The Boolean value is always true, so the map serves as a weak set. An object already
        // present is not added twice.
        synchronized (mLock) {
            mKillableSet.put(killable, true);
        }
        if (mCallback != null) {
            mCallback.onRegisterKillable(killable);
        }
    }

    /* default */
    void updateImpl() {
        if (mCallback != null) {
            mCallback.onUpdate();
        }
    }

    /* default */
    void unregisterKillableImpl(IKillable killable) {
        synchronized (mLock) {
            mKillableSet.remove(killable);
        }
        if (mCallback != null) {
            mCallback.onUnRegisterKillable(killable);
        }
    }

    /* default */
    void registerKillableImpl(IdleHandler killable) {
        synchronized (mLock) {
            mKillableSet2.put(killable, true);
        }
        if (mCallback != null) {
            mCallback.onRegisterKillable(killable);
        }
    }

    /* default */
    void unregisterKillableImpl(IdleHandler killable) {
        synchronized (mLock) {
            mKillableSet2.remove(killable);
        }
        if (mCallback != null) {
            mCallback.onUnRegisterKillable(killable);
        }
    }

    public void registerQuitCallbackImpl(Runnable runnable) {
        synchronized (mLock) {
            mQuitCallbacks.add(runnable);
        }
    }

    /* default */
    void callQuitImpl() {
        // Runs in registration order. A callback that throws stops the ones after it.
        for (Runnable r : mQuitCallbacks) {
            if (r != null) {
                r.run();
            }
        }
    }

    /**
     * The first loop stops at the first IKillable that refuses, but the second loop still runs. If
     * an IKillable "A" and an IdleHandler "B" both refuse, the result is false and the recorded
     * name is B's. queueIdle is called for its return value, so any work it does runs during this
     * check. Null keys are skipped.
     */
    public boolean isAllKillable() {
        boolean isAllkillable = true;
        mLastKillableName = "";
        synchronized (mLock) {
            for (IKillable killable : mKillableSet.keySet()) {
                if (killable != null && !killable.isKillable()) {
                    isAllkillable = false;
                    mLastKillableName = killable.toString();
                    break;
                }
            }
            for (IdleHandler killable : mKillableSet2.keySet()) {
                if (killable != null && !killable.queueIdle()) {
                    isAllkillable = false;
                    mLastKillableName = killable.toString();
                    break;
                }
            }
            LogUtils.logDebug("ws000",
                    "k=" + isAllkillable + " killable.size=" + mKillableSet.size() + " idles.size=" + mKillableSet2.size());
        }
        return isAllkillable;
    }
}
