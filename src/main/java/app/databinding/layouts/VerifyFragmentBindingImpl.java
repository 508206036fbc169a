/*
 * Binds the verify screen to a VerifyDradavioViewModel. Each pass reads three LiveData values: the
 * serial number for the status text, the loading flag for the progress bar, and the valid flag. It
 * shows the success or failure group only once loading is over. LiveData changes arrive through
 * onFieldChange, which sets one dirty bit per value, while setViewModel and invalidateAll set
 * wider bits, and executeBindings tests masks of these bits to redo only the affected reads and
 * views. The retry button routes through onPositionClick to navigateToScan, and the back button
 * gets a reusable VerifyClickListener that calls sendEmail.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.layout.ViewBindingAdapters;
import app.click.PositionClickListener;
import app.dradavio.verify.VerifyDradavioViewModel;
import com.beltarex.dradavio.R;

public class VerifyFragmentBindingImpl extends VerifyFragmentBinding implements PositionClickListener.PositionClickCallback {
  /**
   * Slots 7 to 14 hold the toolbar, the constraint layout, the circles, the icons and the texts.
   * Slots 1 to 6 hold the status text, retry button, back button, failure group, success group and
   * progress bar, as cast in the constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.constraintLayout, 8);
    sViewsWithIds.put(R.id.success_circle, 9);
    sViewsWithIds.put(R.id.success_icon, 10);
    sViewsWithIds.put(R.id.success_text, 11);
    sViewsWithIds.put(R.id.failure_circle, 12);
    sViewsWithIds.put(R.id.failure_icon, 13);
    sViewsWithIds.put(R.id.failure_text, 14);
  }

  /**
   * Created on the first pass that has a view model and reused after that; each pass with bit 8 or
   * 16 points its value at the current model.
   */
  public VerifyClickListener mViewModelClickListener;

  // Bits: 1 serial number, 2 loading, 4 valid, 8 view model, 16 listeners,
  // 0x20-0x100 branches that depend on the loading state
  public long mDirtyFlags = -1;

  public final CoordinatorLayout rootLayout;

  // OnClick Listeners
  public final View.OnClickListener mCallback;

  // Marks every binding as dirty and schedules a rebind
  public void markDirty() {
    synchronized (this) {
      // Bit 16 is in every mask of the pass, so this one bit re-reads all three LiveData values and
      // reattaches both listeners.
      mDirtyFlags = 16;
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
    // Local field 0 holds the serial number LiveData, 1 the loading LiveData and 2 the valid
    // LiveData, as set in the pass. Each change sets its own dirty bit. Changes with a nonzero
    // fieldId are not handled.
    switch (localFieldId) {
      case 0 :
        MutableLiveData resultLive = (MutableLiveData) object;
        return onChangeResultLive(fieldId);
      case 1 :
        MutableLiveData loadingLive = (MutableLiveData) object;
        return onChangeLoadingLive(fieldId);
      case 2 :
        MutableLiveData enabledLive = (MutableLiveData) object;
        return onChangeEnabledLive(fieldId);
    }
    return false;
  }
  public final boolean onChangeResultLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Returning true lets the library request a rebind; bit 1 on its own redoes only the
        // serial number read and the status text.
        mDirtyFlags |= 1;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeLoadingLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Bit 2 falls in masks 0x1e and 0x1a, so a loading change re-reads the loading flag and
        // recomputes both groups and the progress bar.
        mDirtyFlags |= 2;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeEnabledLive(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Bit 4 is in 0x1e, so a valid change also re-reads the loading flag and redoes the
        // groups.
        mDirtyFlags |= 4;
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(VerifyDradavioViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // The next pass re-reads the serial number and loading flag from the new model, re-reads the
      // valid flag when not loading, and rebuilds the back listener; the retry listener, tied to
      // bit 16 only, stays as it is.
      mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public VerifyFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 15 slots, indexes 0 to 14.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private VerifyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, indexes 0 to 2, which match the cases in onFieldChange(int, Object, int).
    super(bindingComponent, root, 3
        , (Button) bindings[2]
        , (ConstraintLayout) bindings[8]
        , (Group) bindings[5]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (TextView) bindings[14]
        , (ProgressBar) bindings[6]
        , (Button) bindings[3]
        , (TextView) bindings[1]
        , (Group) bindings[4]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (TextView) bindings[11]
        , (Toolbar) bindings[7]
        );
    this.retryButton.setTag(null);
    this.successGroup.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    this.backButton.setTag(null);
    this.statusText.setTag(null);
    this.failureGroup.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback = new PositionClickListener(this, 1);
    // The first pass, driven by bit 16, reads every value and attaches both listeners.
    markDirty();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and reset share one lock, so a change during the pass sets a new bit for a
    // later pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VerifyDradavioViewModel viewModel = mViewModel;
    Boolean viewModelIsValidLiveGetValue = null;
    String viewModelSerialNumberGetValue;
    boolean viewModelIsLoadingGetValue;
    boolean notLoading;
    VerifyClickListener viewModelClickListener;

    if ((dirtyFlags & 0x1fL) != 0) {
      // 0x19 covers the serial number, the view model or full invalidation.
      if ((dirtyFlags & 0x19L) != 0) {
        LiveData viewModelSerialNumber;
        if (viewModel != null) {
          // read viewModel.serialNumber
          viewModelSerialNumber = viewModel.getSerialNumber();
        } else {
          viewModelSerialNumber = null;
        }
        // Slot 0 is bound to whatever LiveData the current model returns, null included, so case 0
        // of onFieldChange follows the model.
        updateLiveDataRegistration(0, viewModelSerialNumber);
        if (viewModelSerialNumber != null) {
          // read viewModel.serialNumber.getValue()
          viewModelSerialNumberGetValue = (String) viewModelSerialNumber.getValue();
        } else {
          viewModelSerialNumberGetValue = null;
        }
      } else {
        viewModelSerialNumberGetValue = null;
      }
      // 0x1e covers loading, valid, the view model or full invalidation; valid is included because
      // the group visibility computed later also needs the loading flag.
      long loadingFlags = dirtyFlags & 0x1eL;
      if (loadingFlags != 0) {
        LiveData viewModelIsLoadingLive;
        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoadingLive = viewModel.isLoading();
        } else {
          viewModelIsLoadingLive = null;
        }
        updateLiveDataRegistration(1, viewModelIsLoadingLive);
        // A missing model, a missing LiveData or a null value all count as not loading.
        viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingLive != null ? (Boolean) viewModelIsLoadingLive.getValue() : null);
        notLoading = !viewModelIsLoadingGetValue;
        if (loadingFlags != 0) {
          // When not loading, 0x40 and 0x100 enable the valid read below; when loading, 0x20 and
          // 0x80 are set instead, so the valid flag is not read.
          if (notLoading) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
          }
        }
      } else {
        notLoading = false;
        viewModelIsLoadingGetValue = false;
      }
      // 0x18 covers the view model or full invalidation; with no view model the listener stays
      // null, and the back button loses its click handler below.
      if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
        viewModelClickListener = mViewModelClickListener;
        if (viewModelClickListener == null) {
          viewModelClickListener = new VerifyClickListener();
          mViewModelClickListener = viewModelClickListener;
        }
        // One listener object is kept and only its target changes when the model changes.
        viewModelClickListener.value = viewModel;
      } else {
        viewModelClickListener = null;
      }
    } else {
      viewModelSerialNumberGetValue = null;
      viewModelClickListener = null;
      notLoading = false;
      viewModelIsLoadingGetValue = false;
    }
    boolean notValid;
    // The valid LiveData is read and registered in slot 2 only in passes where loading is false,
    // so while loading, slot 2 keeps its earlier registration.
    if ((dirtyFlags & 0x140L) != 0) {
      LiveData viewModelIsValidLive;
      if (viewModel != null) {
        // read viewModel.isValidLive
        viewModelIsValidLive = viewModel.isValid();
      } else {
        viewModelIsValidLive = null;
      }
      updateLiveDataRegistration(2, viewModelIsValidLive);
      if (viewModelIsValidLive != null) {
        // read viewModel.isValidLive.getValue()
        viewModelIsValidLiveGetValue = (Boolean) viewModelIsValidLive.getValue();
      }
      if ((dirtyFlags & 0x40L) != 0) {
        notValid = !ViewDataBinding.safeUnbox(viewModelIsValidLiveGetValue);
      } else {
        notValid = false;
      }
    } else {
      notValid = false;
    }
    long groupFlags = dirtyFlags & 0x1eL;
    boolean successGroupVisible;
    boolean failureGroupVisible;
    // groupFlags uses the same mask as the loading read, so the groups are only updated in passes
    // that also set the branch bits.
    if (groupFlags != 0) {
      // Worked cases: while loading, both groups are hidden. Not loading with valid true shows
      // only the success group. Not loading with valid false or null shows only the failure group,
      // since null unboxes to false for success and its negation makes notValid true.
      boolean notLoadingAndNotValid = !notLoading ? false : notValid;
      Boolean notLoadingAndValid = notLoading ? viewModelIsValidLiveGetValue : Boolean.FALSE;
      successGroupVisible = ViewDataBinding.safeUnbox(notLoadingAndValid);
      failureGroupVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notLoadingAndNotValid));
    } else {
      failureGroupVisible = false;
      successGroupVisible = false;
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Only full invalidation reattaches mCallback; its position 1 reaches onPositionClick, which
      // calls navigateToScan.
      this.retryButton.setOnClickListener(mCallback);
    }
    if (groupFlags != 0) {
      ViewBindingAdapters.setVisible(this.successGroup, successGroupVisible);
      ViewBindingAdapters.setVisible(this.failureGroup, failureGroupVisible);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // 0x1a covers loading, the view model or full invalidation; a valid change alone leaves the
      // progress bar untouched.
      ViewBindingAdapters.setVisible(this.progressBar, viewModelIsLoadingGetValue);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.backButton.setOnClickListener(viewModelClickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // When the model or its LiveData is missing, the serial number passed here is null.
      TextViewBindingAdapter.setText(this.statusText, (CharSequence) viewModelSerialNumberGetValue);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int position, View view) {
    // localize variables for thread safety
    // viewModel
    VerifyDradavioViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // No view model set means the retry tap does nothing.
    if (viewModelJavaLangObjectNull) {



      viewModel.navigateToScan();
    }
  }
  // Listener Stub Implementations
  public static class VerifyClickListener implements View.OnClickListener {
    public VerifyDradavioViewModel value;

    @Override
    public void onClick(View arg0) {
      // The listener is attached only when a view model exists and value has been set, so any
      // click on the back button has a target.
      this.value.sendEmail(arg0);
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
      setViewModel((VerifyDradavioViewModel) variable);
      return true;
    }
    return false;
  }
}
