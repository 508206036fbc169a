/*
 * Binds the activity_single_fragment_fullscreen layout: mapBindings fills two slots, the
 * CoordinatorLayout in slot 0 and the FrameLayout with id container in slot 1, and both are handed
 * to CoordinatorBinding. Construction ends with markAllDirty. Because the layout has no variables
 * or observed fields, executeBindings only clears dirtyFlags.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewIds;

import androidx.databinding.DataBindingComponent;

public class SingleFragmentFullscreenBinding extends CoordinatorBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The container id fills slot 1 of the bindings array.
        viewIds.put(ViewIds.container, 1);
    }

    // Dirty Flags and State
    public long dirtyFlags = -1;

    public SingleFragmentFullscreenBinding(DataBindingComponent bindingComponent, View root) {
        // The array is mapped once and passed to the private constructor, which lets super receive
        // its casts as its first statement.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private SingleFragmentFullscreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (CoordinatorLayout) bindings[0]);
        this.coordinatorLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markAllDirty();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction, or from any invalidateAll call, until
            // executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The flag is set under the lock, and requestRebind() runs only after the lock is released.
     */
    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field id falls to the default branch and reports no change.
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    /** The layout declares no variables, so there is nothing to set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
