/*
 * Binding for activity_main, a layout with no variables and no observed data. It maps the root and
 * the container view, passes the container to BaseFrameBinding, and its binding pass only clears
 * the pending flag.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltarex.dradavio.R;

public class ActivityMainBinding extends BaseFrameBinding {

  public static final SparseIntArray VIEW_ID_LOOKUP;
  static {
    VIEW_ID_LOOKUP = new SparseIntArray();
    VIEW_ID_LOOKUP.put(R.id.container, 1);
  }
  // views
  public final FrameLayout rootLayout;

  // Outstanding Pending Binding Updates
  public long dirtyFlags = 0xffffffffffffffffL;


  public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
    // Two binding slots: slot 0 is the root, and slot 1 is the view with id R.id.container, as
    // VIEW_ID_LOOKUP maps it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_ID_LOOKUP));
  }

  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the flag and schedules the first pass, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
            dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
        requestRebind();
}

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observed fields were declared in the constructor, so no change is ever recorded.
    return false;
  }

  /** The layout declares no variables, so there is nothing to set. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
