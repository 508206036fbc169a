package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltarex.dradavio.R;

import app.click.PositionClickListener;
import app.home.HomeViewModel;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements PositionClickListener.PositionClickCallback {

  /**
   * Only views with nothing bound are looked up by id, at slots 4 to 6. Slots 1 to 3 hold the
   * buttons and slot 0 the root, which gives the array size of 7.
   */
  public static final SparseIntArray VIEW_ID_LOOKUP;
  static {
    VIEW_ID_LOOKUP = new SparseIntArray();
    VIEW_ID_LOOKUP.put(R.id.texture, 4);
    VIEW_ID_LOOKUP.put(R.id.toolbar, 5);
    VIEW_ID_LOOKUP.put(R.id.imageView, 6);
  }
  // views
  public final CoordinatorLayout rootLayout;
  // listeners
  public final View.OnClickListener firstClickListener;
  public final View.OnClickListener secondClickListener;
  public final View.OnClickListener thirdClickListener;

  // Outstanding Pending Binding Updates
  public long dirtyFlags = 0xffffffffffffffffL;


  public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_LOOKUP));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (Button) bindings[2]
        , (ImageView) bindings[4]
        , (Toolbar) bindings[5]
        , (Button) bindings[3]
        , (Button) bindings[1]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.firstButton.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // The listeners must exist before invalidateAll() runs, so the pass has them for the 0x2
      // flag. Position numbers 1 to 3 select the cases in onPositionClick.
      this.firstClickListener = new PositionClickListener(this, 1);
      this.secondClickListener = new PositionClickListener(this, 2);
      this.thirdClickListener = new PositionClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void setViewModel(HomeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Only 0x1 is set here, and the pass acts on 0x2 alone, so a new model does not reattach the
      // listeners. Clicks read mViewModel at the moment they happen, so the new model still takes
      // effect.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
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
        // This replaces the initial all-ones value with 0x2, the only bit executeBindings() checks.
        dirtyFlags = 0x2L;
    }
        requestRebind();
}

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal;
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0L;
    }
    // click listeners are attached only once, on the first full binding
    if ((dirtyFlagsLocal & 0x2L) != 0L) {
              this.secondButton.setOnClickListener(this.secondClickListener);
              this.thirdButton.setOnClickListener(this.thirdClickListener);
              this.firstButton.setOnClickListener(this.firstClickListener);
    }
  }

    @Override
    public final void onPositionClick(int position, View view) {
        // Position 1 is the first button (write), 2 the second (read), 3 the third (verify). Any
        // other position does nothing.
        switch(position) {

            case 1: {
                // If no view model has been set, the click is ignored.
                final HomeViewModel viewModel = this.mViewModel;
                // localize variables for thread safety
              boolean viewModelJavaLangObjectNull = false;
              viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateToWrite();
                }
                break;
            }
            case 2: {
                final HomeViewModel viewModel = this.mViewModel;
                // localize variables for thread safety
              boolean viewModelJavaLangObjectNull = false;
              viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateToRead();
                }
                break;
            }
            case 3: {
                final HomeViewModel viewModel = this.mViewModel;
                // localize variables for thread safety
              boolean viewModelJavaLangObjectNull = false;
              viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateToVerify();
                }
                break;
            }
        }
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so this always returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  /** Variable 2 is viewModel, the property setViewModel notifies. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 2) {
      setViewModel((HomeViewModel) variable);
      return true;
    }
    return false;
  }
}
