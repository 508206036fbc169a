/*
 * Binds the write screen. The constructor maps the inflated views, tags the root with this binding
 * and schedules a first pass that puts one click listener on the back button. A click calls submit
 * on the view model set at that time, so setViewModel only records the model and needs no listener
 * update.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.PositionClickListener;
import app.dradavio.write.WriteViewModel;
import com.beltarex.dradavio.R;

public class WriteFragmentBindingImpl extends WriteFragmentBinding implements PositionClickListener.PositionClickCallback {
  /**
   * The toolbar, body and data views fill slots 2 to 4; slot 0 is the root layout and slot 1 the
   * back button.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.body, 3);
    sViewsWithIds.put(R.id.data, 4);
  }

  /**
   * Bit 1 marks the view model and bit 2 the click listener. executeBindings() acts only on bit 2.
   */
  public long mDirtyFlags = -1;

  public final CoordinatorLayout rootLayout;

  // OnClick Listeners
  public final View.OnClickListener mCallback;

  // Marks every binding as dirty and schedules a rebind
  public void markDirty() {
    synchronized (this) {
      // Assigns bit 2 rather than OR-ing it in; from the constructor this replaces the initial -1.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable changes arrive here.
    return false;
  }

  @Override
  public void setViewModel(WriteViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // The pass requested below changes no view; the back button's listener reads the new model
      // when it is next tapped.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public WriteFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private WriteFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (FrameLayout) bindings[4]
        , (Button) bindings[1]
        , (Toolbar) bindings[2]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backButton.setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this binding later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback = new PositionClickListener(this, 1);
    markDirty();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen under one lock, so a change during the pass is kept for the next
    // one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Set only by markDirty, so the listener is attached on the first pass and again after
    // invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
      this.backButton.setOnClickListener(mCallback);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int position, View view) {
    // localize variables for thread safety
    // viewModel
    WriteViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // The back button's tap lands here and calls submit; with no view model set, the tap does
    // nothing.
    if (viewModelJavaLangObjectNull) {



      viewModel.submit();
    }
  }

  @Override
  public void invalidateAll() {
    markDirty();
  }

  /** Variable 2 is viewModel, the property setViewModel notifies. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 2) {
      setViewModel((WriteViewModel) variable);
      return true;
    }
    return false;
  }
}
