/*
 * Abstract base for bindings whose layout has a CoordinatorLayout; after the ViewDataBinding
 * setup, the constructor stores the given coordinator in the public coordinatorLayout field.
 */
package app.binding.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding extends ViewDataBinding {

    // views
    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout root, CoordinatorLayout coordinator) {
        super(bindingComponent, view, localFieldCount);
        coordinatorLayout = coordinator;
    }
}
