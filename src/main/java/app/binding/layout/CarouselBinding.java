/*
 * Binds the fragment_carousel layout: the constructor maps the view tree once, exposes the image
 * view and the container, and marks the binding dirty. The layout has no variables or observed
 * fields, so executeBindings only clears dirtyFlags, and hasPendingBindings reports whether that
 * has happened since the last markAllDirty.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.binding.ViewIds;

import androidx.databinding.DataBindingComponent;

public class CarouselBinding extends ImageBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Maps the image view id to slot 1 of the bindings array that mapBindings builds.
        viewIds.put(ViewIds.image, 1);
    }

    // views
    public final FrameLayout container;

    // Dirty Flags and State
    public long dirtyFlags = -1;

    public CarouselBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is cast to the FrameLayout container and slot 1 to the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private CarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        // Stores this binding on the root view under the data-binding tag, so it can be found from
        // the view later.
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
