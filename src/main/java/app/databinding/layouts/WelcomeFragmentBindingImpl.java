/*
 * Binds the welcome screen with two click listeners that share one callback. Each
 * PositionClickListener carries a position, and onPositionClick routes position 1 to
 * showVerifyScreen and position 2 to startSignIn on the current view model. The constructor
 * creates both listeners and schedules a first pass, which attaches them. Setting the view model
 * afterwards only stores it, because each click reads it when it happens.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.PositionClickListener;
import app.welcome.LoginViewModel;
import com.beltarex.dradavio.R;

public class WelcomeFragmentBindingImpl extends WelcomeFragmentBinding implements PositionClickListener.PositionClickCallback {
  /**
   * The texture, image view and text view take slots 3 to 5; slot 0 is the root layout, and slots
   * 1 and 2 are the start and login buttons.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.texture, 3);
    sViewsWithIds.put(R.id.imageView, 4);
    sViewsWithIds.put(R.id.textView, 5);
  }

  /**
   * Bit 1 marks the view model and bit 2 the click listeners. executeBindings() acts only on bit 2.
   */
  public long mDirtyFlags = -1;

  public final CoordinatorLayout rootLayout;

  // OnClick Listeners
  public final View.OnClickListener mCallback1;

  public final View.OnClickListener mCallback2;

  // Marks every binding as dirty and schedules a rebind
  public void markDirty() {
    synchronized (this) {
      // Assigns bit 2 instead of OR-ing it in; from the constructor this replaces the initial -1,
      // so only the listener bit remains.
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
    return false;
  }

  @Override
  public void setViewModel(LoginViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 1 alone gives executeBindings nothing to do; the listeners already attached read
      // mViewModel on each click.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public WelcomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private WelcomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        );
    this.startButton.setTag(null);
    this.loginButton.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback1 = new PositionClickListener(this, 2);
    // mCallback1 above carries position 2 and this one position 1, so the name suffix does not
    // match the position that reaches onPositionClick.
    mCallback2 = new PositionClickListener(this, 1);
    markDirty();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so any change during the pass sets a new bit
    // for a later pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 2 comes only from markDirty, so the listeners are attached on the first pass and again
    // after invalidateAll: startButton gets position 1 and loginButton position 2.
    if ((dirtyFlags & 0x2L) != 0) {
      this.startButton.setOnClickListener(mCallback2);
      this.loginButton.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int position, View view) {
    // Worked path: tapping startButton sends position 1, skips this branch and calls
    // showVerifyScreen; tapping loginButton sends position 2 and calls startSignIn. Any other
    // position does nothing.
    if (position != 1) {
      if (position == 2) {
        // localize variables for thread safety
        // viewModel
        LoginViewModel viewModel1 = mViewModel;
        // viewModel != null
        boolean viewModel1JavaLangObjectNull = false;



        viewModel1JavaLangObjectNull = (viewModel1) != (null);
        // A null view model turns the tap into a no-op.
        if (viewModel1JavaLangObjectNull) {



          viewModel1.startSignIn();
        }
      }
    } else {
      // localize variables for thread safety
      // viewModel
      LoginViewModel viewModel2 = mViewModel;
      // viewModel != null
      boolean viewModel2JavaLangObjectNull = false;



      viewModel2JavaLangObjectNull = (viewModel2) != (null);
      if (viewModel2JavaLangObjectNull) {



        viewModel2.showVerifyScreen();
      }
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
      setViewModel((LoginViewModel) variable);
      return true;
    }
    return false;
  }
}
