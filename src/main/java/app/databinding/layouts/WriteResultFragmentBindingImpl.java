/*
 * Binds the write result screen to a ResultViewModel. Each pass reads the success LiveData to show
 * either the success group or the failure group, copies the message LiveData into the status text,
 * and on full invalidation attaches the retry and back listeners. LiveData changes reach the
 * binding through onFieldChange, which sets a dirty bit so that the library schedules
 * executeBindings. Clicks go through onPositionClick, which routes position 1 to navigateToMain
 * and position 2 to back on the view model current at click time.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.layout.ViewBindingAdapters;
import app.click.PositionClickListener;
import app.dradavio.write.result.ResultViewModel;
import com.beltarex.dradavio.R;

public class WriteResultFragmentBindingImpl extends WriteResultFragmentBinding implements PositionClickListener.PositionClickCallback {
  /**
   * The toolbar, success icon, success text and failure icon take slots 6 to 9. Slots 1 to 5 hold
   * the status text, retry button, back button, failure group and success group, matching the
   * constructor's casts.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.success_icon, 7);
    sViewsWithIds.put(R.id.success_text, 8);
    sViewsWithIds.put(R.id.failure_icon, 9);
  }

  // Bits: 1 result, 2 status, 4 view model, 8 listeners
  public long mDirtyFlags = -1;

  public final CoordinatorLayout rootLayout;

  // OnClick Listeners
  public final View.OnClickListener mCallback1;

  public final View.OnClickListener mCallback2;

  // Marks every binding as dirty and schedules a rebind
  public void markDirty() {
    synchronized (this) {
      // Bit 8 is in every mask of the pass, so this one bit re-reads both LiveData values and
      // reattaches both listeners.
      mDirtyFlags = 8;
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
    // Local field 0 holds the result LiveData and 1 the status LiveData, as set in the pass. A
    // change sets bit 1 or bit 2.
    switch (localFieldId) {
      case 0 :
        MutableLiveData viewModelResult = (MutableLiveData) object;
        return onChangeViewModelResult(fieldId);
      case 1 :
        MutableLiveData viewModelStatus = (MutableLiveData) object;
        return onChangeViewModelStatus(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelResult(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Returning true tells the library that the change matters, and it then requests a rebind.
        mDirtyFlags |= 1;
        return true;
      }
    }
    return false;
  }
  public final boolean onChangeViewModelStatus(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2;
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(ResultViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 4 is in both read masks, 0xd and 0xe, so the next pass re-reads both LiveData from the
      // new model and moves the registrations to them; the listeners are not reattached.
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public WriteResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 10 slots, indexes 0 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private WriteResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, 0 and 1, which match the cases in onFieldChange(int, Object, int).
    super(bindingComponent, root, 2
        , (Button) bindings[2]
        , (Group) bindings[5]
        , (ImageView) bindings[9]
        , (TextView) bindings[1]
        , (Button) bindings[3]
        , (Group) bindings[4]
        , (ImageView) bindings[7]
        , (TextView) bindings[8]
        , (Toolbar) bindings[6]
        );
    this.retryButton.setTag(null);
    this.successGroup.setTag(null);
    this.statusText.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backButton.setTag(null);
    this.failureGroup.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    mCallback2 = new PositionClickListener(this, 2);
    markDirty();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking the mask and zeroing it under the lock means a LiveData change during the pass sets a
    // new bit and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResultViewModel viewModel = mViewModel;
    boolean viewModelResultLiveNotValue = false;
    String viewModelStatusLiveGetValue = null;
    boolean viewModelResultLiveGetValue;
    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd covers the result, the view model or full invalidation. Registering slot 0 with
      // whatever LiveData the current model returns keeps case 0 of onFieldChange tied to that
      // model.
      if ((dirtyFlags & 0xdL) != 0) {
        LiveData viewModelResultLive;
        if (viewModel != null) {
          // read viewModel.resultLive
          viewModelResultLive = viewModel.isSuccess();
        } else {
          viewModelResultLive = null;
        }
        updateLiveDataRegistration(0, viewModelResultLive);
        // A missing view model, a missing LiveData or a null value all unbox to false. Example: a
        // null value gives success false and its negation true, so the failure group shows.
        viewModelResultLiveGetValue = ViewDataBinding.safeUnbox(viewModelResultLive != null ? (Boolean) viewModelResultLive.getValue() : null);
        // read !viewModel.resultLive.getValue()
        viewModelResultLiveNotValue = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelResultLiveGetValue));
      } else {
        viewModelResultLiveGetValue = false;
      }
      // 0xe covers the status, the view model or full invalidation; the text becomes null when the
      // model or its LiveData is missing.
      if ((dirtyFlags & 0xeL) != 0) {
        LiveData viewModelStatusLive;
        if (viewModel != null) {
          // read viewModel.statusLive
          viewModelStatusLive = viewModel.getMessage();
        } else {
          viewModelStatusLive = null;
        }
        updateLiveDataRegistration(1, viewModelStatusLive);
        if (viewModelStatusLive != null) {
          // read viewModel.statusLive.getValue()
          viewModelStatusLiveGetValue = (String) viewModelStatusLive.getValue();
        }
      }
    } else {
      viewModelResultLiveGetValue = false;
    }
    // Only markDirty sets bit 8: retry gets position 1 and back gets position 2.
    if ((dirtyFlags & 0x8L) != 0) {
      this.retryButton.setOnClickListener(mCallback1);
      this.backButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The two groups get opposite values here, so exactly one of them is visible after this
      // step.
      ViewBindingAdapters.setVisible(this.successGroup, viewModelResultLiveGetValue);
      ViewBindingAdapters.setVisible(this.failureGroup, viewModelResultLiveNotValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.statusText, (CharSequence) viewModelStatusLiveGetValue);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int position, View view) {
    // Retry sends position 1 and lands in the else branch, which calls navigateToMain; back sends
    // position 2 and calls back. Other positions do nothing.
    if (position != 1) {
      if (position == 2) {
        // localize variables for thread safety
        // viewModel
        ResultViewModel viewModel1 = mViewModel;
        // viewModel1 != null
        boolean viewModel1JavaLangObjectNull = false;



        viewModel1JavaLangObjectNull = (viewModel1) != (null);
        // With no view model set, the tap is ignored.
        if (viewModel1JavaLangObjectNull) {



          viewModel1.back();
        }
      }
    } else {
      // localize variables for thread safety
      // viewModel
      ResultViewModel viewModel2 = mViewModel;
      // viewModel2 != null
      boolean viewModel2JavaLangObjectNull = false;



      viewModel2JavaLangObjectNull = (viewModel2) != (null);
      if (viewModel2JavaLangObjectNull) {



        viewModel2.navigateToMain();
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
      setViewModel((ResultViewModel) variable);
      return true;
    }
    return false;
  }
}
