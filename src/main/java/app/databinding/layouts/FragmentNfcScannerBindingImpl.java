/*
 * Concrete binding for fragment_nfc_scanner. It maps the root and three views by id and stores the
 * binding on the root. Its passes bind nothing and only clear the pending flags.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mode.NfcScannerPresenter;
import com.beltarex.dradavio.R;

public class FragmentNfcScannerBindingImpl extends FragmentNfcScannerBinding {

  public static final SparseIntArray VIEW_ID_LOOKUP;
  static {
    VIEW_ID_LOOKUP = new SparseIntArray();
    // Slots 1 to 3 of the bindings array come from these ids, and slot 0 is the root, so
    // mapBindings is asked for 4 slots.
    VIEW_ID_LOOKUP.put(R.id.toolbar, 1);
    VIEW_ID_LOOKUP.put(R.id.imageView2, 2);
    VIEW_ID_LOOKUP.put(R.id.textView2, 3);
  }
  // views
  public final CoordinatorLayout rootLayout;

  // Outstanding Pending Binding Updates
  public long dirtyFlags = 0xffffffffffffffffL;


  public FragmentNfcScannerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_LOOKUP));
  }

  private FragmentNfcScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields means nothing is registered, which is why onFieldChange never records a
    // change.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (Toolbar) bindings[1]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Attaching this binding to the root under the library's dataBinding id makes it retrievable
    // from the view; invalidateAll then schedules the first pass.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        // The pass reads no bit; any nonzero value makes hasPendingBindings() report work until it
        // runs.
        dirtyFlags = 0x2L;
    }
        requestRebind();
}

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  /** Variable 2 is viewModel, the property setViewModel notifies. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // setViewModel only stores the presenter. Returning true tells the caller that variable 2
    // belongs to this layout, and any other id returns false.
    if (variableId == 2) {
      setViewModel((NfcScannerPresenter) variable);
      return true;
    }
    return false;
  }
}
