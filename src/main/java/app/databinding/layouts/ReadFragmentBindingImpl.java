/*
 * Binds the read screen. The constructor maps the inflated views into an array, stores them, tags
 * the root with this binding and schedules a first pass that puts one click listener on the back
 * button. A click calls addContact on whichever view model is set at that moment, so setViewModel
 * only records the model and never needs to touch the listener.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.PositionClickListener;
import app.dradavio.read.ReadDradavioFragment;
import com.beltarex.dradavio.R;

public class ReadFragmentBindingImpl extends ReadFragmentBinding implements PositionClickListener.PositionClickCallback {
  /**
   * The toolbar and data views take slots 2 and 3 of the array that mapBindings fills; slot 0 is
   * the root layout and slot 1 the back button, as cast in the constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.data, 3);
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
      // Assigns bit 2 rather than OR-ing it in; called from the constructor, this replaces the -1
      // left by the field initializer, so only bit 2 remains.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until executeBindings zeroes the mask, and again after each
      // setViewModel or invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and no change can arrive here.
    return false;
  }

  @Override
  public void setViewModel(ReadDradavioFragment viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // The rebind requested below therefore runs without touching a view; the listener already
      // attached picks up the new model on its next click.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public ReadFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ReadFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (Button) bindings[1]
        , (Toolbar) bindings[2]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backButton.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback = new PositionClickListener(this, 1);
    // Schedules the first pass, which attaches mCallback to the back button.
    markDirty();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and zeroed under the lock, so a change that arrives during the pass sets
    // a fresh bit and gets a pass of its own.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.backButton.setOnClickListener(mCallback);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int position, View view) {
    // localize variables for thread safety
    // viewModel
    ReadDradavioFragment viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // mViewModel is read once into a local, so a click before setViewModel, or after it is set to
    // null, does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.addContact();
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
      setViewModel((ReadDradavioFragment) variable);
      return true;
    }
    return false;
  }
}
