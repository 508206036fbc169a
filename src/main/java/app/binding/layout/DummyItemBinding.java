/*
 * Binds the dummy_item_generic_adapter layout, whose only mapped view is the FrameLayout in slot
 * 0. The layout has no variables or observed fields, so a rebind only clears dirtyFlags.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class DummyItemBinding extends BaseBinding {

    public static final SparseIntArray viewIds;

    static {
        // No view is mapped by id, so the constructor asks mapBindings for a single slot.
        viewIds = null;
    }

    // views
    public final FrameLayout container;

    // Dirty Flags and State
    public long dirtyFlags = -1;

    public DummyItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout)  mapBindings(bindingComponent, root, 1, null, viewIds)[0];
        this.container.setTag(null);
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
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void markAllDirty() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it to 0.
            dirtyFlags = 8L;
        }
        // requestRebind() is called only after the lock is released.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a count of 0), so every
        // change report returns false.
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
