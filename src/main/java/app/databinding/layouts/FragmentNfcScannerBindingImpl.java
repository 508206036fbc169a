package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltarex.dradavio.R;

public class FragmentNfcScannerBindingImpl extends FragmentNfcScannerBinding {

  /**
   * All three child views are found by id at slots 1 to 3, with the root at 0, which gives the
   * array size of 4 below.
   */
  public static final SparseIntArray VIEW_ID_LOOKUP;
  static {
    VIEW_ID_LOOKUP = new SparseIntArray();
    VIEW_ID_LOOKUP.put(R.id.toolbar, 1);
    VIEW_ID_LOOKUP.put(R.id.imageView2, 2);
    VIEW_ID_LOOKUP.put(R.id.textView2, 3);
  }
  // views
  public final CoordinatorLayout rootLayout;

  // Outstanding Pending Binding Updates
  public long dirtyFlags = 0xffffffffffffffffL;


  public FragmentNfcScannerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 4, VIEW_ID_LOOKUP));
  }

  private FragmentNfcScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (Toolbar) bindings[1]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    e();
  }

  @Override
  public void a() {
    synchronized(this) {
            dirtyFlags = 0L;
    }
  }

  @Override
  public boolean c() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void e() {
    synchronized(this) {
        // a() reads no bit, so any nonzero value just makes c() report pending work until a()
        // runs.
        dirtyFlags = 0x2L;
    }
        d();
}

  @Override
  public boolean a(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
