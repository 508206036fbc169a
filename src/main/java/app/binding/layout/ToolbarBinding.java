/*
 * Abstract base for bindings with a Toolbar and a FrameLayout container; the subclass passes both
 * in after mapping, and they are stored in final public fields.
 */
package app.binding.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final Toolbar toolbar;

    public ToolbarBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout container, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }
}
