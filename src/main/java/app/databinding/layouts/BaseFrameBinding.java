/*
 * Abstract binding base that hands the component, root view and observed-field count to the
 * ViewDataBinding constructor.
 */
package app.databinding.layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {
    public BaseFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
