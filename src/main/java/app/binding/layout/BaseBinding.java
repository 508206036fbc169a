/*
 * Common superclass for layout bindings with no extra view fields; it only passes construction on
 * to ViewDataBinding.
 */
package app.binding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
