// Stand-in for the androidx data binding runtime, written for this project (the runtime is not
// served by any registry the build reaches). Only what the project's code uses is here.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Base of the generated bindings. A subclass keeps dirty flags: {@link #hasPendingBindings()} says
 * whether any is set and {@link #executeBindings()} writes the views for them. This class schedules
 * those passes: {@link #requestRebind()} asks for one, LiveData put in the local field slots
 * ({@link #updateLiveDataRegistration(int, LiveData)}) asks for one when it changes, and a
 * lifecycle owner holds passes back until it is started.
 */
public abstract class ViewDataBinding {

    private static final String LAYOUT_TAG = "layout/";
    private static final String BINDING_TAG = "binding_";

    private final Object bindingComponent;
    private final View root;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The LiveData each local field slot watches (null: none). */
    private LiveDataSlot[] slots;

    private LifecycleOwner lifecycleOwner;

    /** A pass is posted to the main thread and has not run yet. */
    private boolean passPosted;

    /** A pass ({@link #executeBindings()}) is running now. */
    private boolean inPass;

    /** Runs the pending pass once the owner starts (again). */
    private final LifecycleEventObserver startObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                executePendingBindings();
            }
        }
    };

    private final Runnable postedPass = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                passPosted = false;
            }
            // An owner that is not started yet runs it from ON_START instead.
            if (ownerStarted(lifecycleOwner)) {
                executePendingBindings();
            }
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
        this.slots = new LiveDataSlot[Math.max(localFieldCount, 0)];
    }

    /** The root view of the bound layout. */
    public View getRoot() {
        return root;
    }

    /** The lifecycle owner LiveData is observed through, or null. */
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Sets the owner LiveData in the slots is observed through (without one, LiveData is not
     * observed). Passes wait until the owner is at least STARTED, and the pending one runs when it
     * starts.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        for (LiveDataSlot slot : slots) {
            if (slot != null) {
                slot.observe(owner);
            }
        }
        if (owner != null) {
            // Added to a started owner, this is told ON_START at once and runs what is pending.
            owner.getLifecycle().addObserver(startObserver);
        }
    }

    /** Runs the pass now when bindings are pending (a pass asked for during one is posted). */
    public void executePendingBindings() {
        synchronized (this) {
            if (inPass) {
                schedulePass();
                return;
            }
            inPass = true;
        }
        try {
            if (hasPendingBindings()) {
                executeBindings();
            }
        } finally {
            synchronized (this) {
                inPass = false;
            }
        }
    }

    /** Writes the views for the dirty flags and clears them. */
    protected abstract void executeBindings();

    /** True when some flag is dirty, so a pass has work. */
    public abstract boolean hasPendingBindings();

    /**
     * The object watched in local field slot {@code localFieldId} changed ({@code fieldId} 0: as a
     * whole). Returns true when it set a dirty flag, so a pass is needed.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Asks for a pass. With a started owner on the main thread and no pass running, it runs at
     * once; with an owner not started yet it runs when the owner starts; otherwise it is posted to
     * the main thread.
     */
    protected void requestRebind() {
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && !ownerStarted(owner)) {
            return;
        }
        boolean now;
        synchronized (this) {
            now = owner != null && !inPass && Looper.myLooper() == Looper.getMainLooper();
        }
        if (now) {
            executePendingBindings();
        } else {
            schedulePass();
        }
    }

    /**
     * Property {@code fieldId} of this binding changed. Nothing here can listen for that, so there
     * is no one to tell; the callers ask for a pass themselves.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Makes local field slot {@code localFieldId} watch {@code liveData} (null: nothing), dropping
     * what it watched before. The LiveData is observed through the lifecycle owner; a change calls
     * {@link #onFieldChange(int, Object, int)} with field id 0 and asks for a pass when that
     * returns true. Returns true when the slot changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (localFieldId >= slots.length) {
            LiveDataSlot[] grown = new LiveDataSlot[localFieldId + 1];
            System.arraycopy(slots, 0, grown, 0, slots.length);
            slots = grown;
        }
        LiveDataSlot slot = slots[localFieldId];
        if (slot != null && slot.liveData == liveData) {
            return false;
        }
        if (slot != null) {
            slot.observe(null);
            slots[localFieldId] = null;
        }
        if (liveData == null) {
            return slot != null;
        }
        slot = new LiveDataSlot(localFieldId, liveData);
        slots[localFieldId] = slot;
        slot.observe(lifecycleOwner);
        return true;
    }

    /** The value, or false when null. */
    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    /**
     * Finds the layout's views: the root tagged "layout/..._N" goes to index N (0), a view tagged
     * "binding_N" to index N, and a view whose id is a key of {@code viewsWithIds} (may be null)
     * to that key's value. Returns the {@code numBindings} slots; missing views stay null.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collectViews(root, true, bindings, viewsWithIds);
        return bindings;
    }

    /** Inflates the layout and returns its binding (null when no mapper knows the layout). */
    protected static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    private static void collectViews(View view, boolean isRoot, Object[] bindings,
            SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith(LAYOUT_TAG)) {
                int underscore = text.lastIndexOf('_');
                index = underscore < 0 ? -1 : parseIndex(text, underscore + 1);
                if (index < 0) {
                    index = 0;
                }
            } else if (text.startsWith(BINDING_TAG)) {
                index = parseIndex(text, BINDING_TAG.length());
            }
        }
        if (index >= 0 && index < bindings.length) {
            bindings[index] = view;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int byId = viewsWithIds.get(view.getId(), -1);
            if (byId >= 0 && byId < bindings.length && bindings[byId] == null) {
                bindings[byId] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    /** The non-negative number that ends {@code text} from {@code start}, or -1. */
    private static int parseIndex(String text, int start) {
        if (start >= text.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch < '0' || ch > '9') {
                return -1;
            }
            value = value * 10 + (ch - '0');
        }
        return value;
    }

    private static boolean ownerStarted(LifecycleOwner owner) {
        return owner == null
                || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private void schedulePass() {
        synchronized (this) {
            if (passPosted) {
                return;
            }
            passPosted = true;
        }
        mainHandler.post(postedPass);
    }

    /** One local field slot: the LiveData it watches and the observer it watches it with. */
    private final class LiveDataSlot implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> liveData;
        private LifecycleOwner observedWith;
        private boolean observing;
        /** Set while observe() runs: LiveData hands its current value over at once then. */
        private boolean registering;

        LiveDataSlot(int localFieldId, LiveData<?> liveData) {
            this.localFieldId = localFieldId;
            this.liveData = liveData;
        }

        /** Observes through {@code owner} from now on (null: stops observing). */
        void observe(LifecycleOwner owner) {
            if (observing) {
                liveData.removeObserver(this);
                observing = false;
            }
            observedWith = owner;
            if (owner != null) {
                registering = true;
                try {
                    liveData.observe(owner, this);
                } finally {
                    registering = false;
                }
                observing = true;
            }
        }

        @Override
        public void onChanged(Object value) {
            // The value handed over while registering is the one the running pass reads anyway.
            if (registering || observedWith == null) {
                return;
            }
            if (ViewDataBinding.this.onFieldChange(localFieldId, liveData, 0)) {
                requestRebind();
            }
        }
    }
}
