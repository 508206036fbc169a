/*
 * Binds the fragment_view_chain layout: mapBindings fills three slots, the CoordinatorLayout in
 * slot 0, the toolbar in slot 1 and the child_container view in slot 2. The toolbar and child
 * container go to ToolbarBinding, which exposes the child container as container, while the
 * coordinator is kept here. Construction ends with markAllDirty; with no variables or observed
 * fields, executeBindings only clears dirtyFlags.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewIds;

import androidx.databinding.DataBindingComponent;

public class ViewChainBinding extends ToolbarBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.toolbar, 1);
        // These slot numbers must match the indexes the private constructor reads: slot 1 is cast
        // to Toolbar and slot 2 to FrameLayout.
        viewIds.put(ViewIds.child_container, 2);
    }

    // views
    public final CoordinatorLayout coordinatorLayout;

    // Dirty Flags and State
    public long dirtyFlags = -1;

    public ViewChainBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 3 covers slot 0 and the two id entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ViewChainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Attaches this binding to the root view, so the view can be mapped back to it.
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
            dirtyFlags = 1L;
        }
        // requestRebind() runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
