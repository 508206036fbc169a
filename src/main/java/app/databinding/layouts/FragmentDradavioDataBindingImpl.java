/*
 * Two-way binding between five text inputs of fragment_dradavio_data and the current
 * DradavioUiModel of a DradavioViewModel. The five LiveData registrations made in executeBindings
 * report changes through onFieldChange, each setting one dirty bit; setViewModel and invalidateAll
 * set their own bits. requestRebind later runs executeBindings, which reads and clears the bits
 * under the lock and updates only the views whose mask matches. Edits flow the other way through
 * the five InverseBindingListener fields, which each full pass attaches as text watchers and which
 * write plain fields of the current item.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.beltarex.dradavio.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.dradavio.model.DradavioUiModel;
import app.dradavio.detail.DradavioViewModel;

/**
 * Dirty bits: 0x1 to 0x10 are set by the five onChange handlers, 0x20 means a new view model, and
 * 0x40 means a full rebind from invalidateAll(). The pass's masks combine them, e.g. 0x61 = 0x40 |
 * 0x20 | 0x1.
 */
public class FragmentDradavioDataBindingImpl extends FragmentDradavioDataBinding {

  /**
   * Views found by id: last_name goes to binding slot 9 and company to slot 10.
   */
  public static final SparseIntArray VIEW_ID_LOOKUP;
  static {
    VIEW_ID_LOOKUP = new SparseIntArray();
    VIEW_ID_LOOKUP.put(R.id.last_name, 9);
    VIEW_ID_LOOKUP.put(R.id.company, 10);
  }
  // listeners that write the edited text back into the current item of the view model
  public InverseBindingListener firstEditListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Runs on each text change of firstInput once the watchers are attached. A plain field
        // assignment sends no notification, so the edit sets no dirty bit and does not start a
        // rebind that would overwrite the text being typed. If the view model, its LiveData or the
        // current item is null, the edit is dropped.
        String callbackArg0 = TextViewBindingAdapter.getTextString(FragmentDradavioDataBindingImpl.this.firstInput);
        // localize variables for thread safety
        DradavioViewModel viewModel = FragmentDradavioDataBindingImpl.this.mViewModel;
        if (viewModel != null) {
            LiveData viewModelGetDradavioLiveData = viewModel.getDradavioLiveData();
            if (viewModelGetDradavioLiveData != null) {
                DradavioUiModel dradavioRequest = (DradavioUiModel) viewModelGetDradavioLiveData.getValue();
                if (dradavioRequest != null) {
                    dradavioRequest.reference = callbackArg0;
                }
            }
        }
    }
  };
  public InverseBindingListener secondEditListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Follows the same path as firstEditListener, storing secondInput's text in owner.
        String callbackArg0 = TextViewBindingAdapter.getTextString(FragmentDradavioDataBindingImpl.this.secondInput);
        // localize variables for thread safety
        DradavioViewModel viewModel = FragmentDradavioDataBindingImpl.this.mViewModel;
        if (viewModel != null) {
            LiveData viewModelGetDradavioLiveData = viewModel.getDradavioLiveData();
            if (viewModelGetDradavioLiveData != null) {
                DradavioUiModel dradavioRequest = (DradavioUiModel) viewModelGetDradavioLiveData.getValue();
                if (dradavioRequest != null) {
                    dradavioRequest.owner = callbackArg0;
                }
            }
        }
    }
  };
  public InverseBindingListener thirdEditListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Follows the same path as firstEditListener, storing thirdInput's text in location.
        String callbackArg0 = TextViewBindingAdapter.getTextString(FragmentDradavioDataBindingImpl.this.thirdInput);
        // localize variables for thread safety
        DradavioViewModel viewModel = FragmentDradavioDataBindingImpl.this.mViewModel;
        if (viewModel != null) {
            LiveData viewModelGetDradavioLiveData = viewModel.getDradavioLiveData();
            if (viewModelGetDradavioLiveData != null) {
                DradavioUiModel dradavioRequest = (DradavioUiModel) viewModelGetDradavioLiveData.getValue();
                if (dradavioRequest != null) {
                    dradavioRequest.location = callbackArg0;
                }
            }
        }
    }
  };
  public InverseBindingListener fourthEditListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Follows the same path as firstEditListener, storing fourthInput's text in description.
        String callbackArg0 = TextViewBindingAdapter.getTextString(FragmentDradavioDataBindingImpl.this.fourthInput);
        // localize variables for thread safety
        DradavioViewModel viewModel = FragmentDradavioDataBindingImpl.this.mViewModel;
        if (viewModel != null) {
            LiveData viewModelGetDradavioLiveData = viewModel.getDradavioLiveData();
            if (viewModelGetDradavioLiveData != null) {
                DradavioUiModel dradavioRequest = (DradavioUiModel) viewModelGetDradavioLiveData.getValue();
                if (dradavioRequest != null) {
                    dradavioRequest.description = callbackArg0;
                }
            }
        }
    }
  };
  public InverseBindingListener fifthEditListener = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Follows the same path as firstEditListener, storing fifthInput's text in notes.
        String callbackArg0 = TextViewBindingAdapter.getTextString(FragmentDradavioDataBindingImpl.this.fifthInput);
        // localize variables for thread safety
        DradavioViewModel viewModel = FragmentDradavioDataBindingImpl.this.mViewModel;
        if (viewModel != null) {
            LiveData viewModelGetDradavioLiveData = viewModel.getDradavioLiveData();
            if (viewModelGetDradavioLiveData != null) {
                DradavioUiModel dradavioRequest = (DradavioUiModel) viewModelGetDradavioLiveData.getValue();
                if (dradavioRequest != null) {
                    dradavioRequest.notes = callbackArg0;
                }
            }
        }
    }
  };

  // Outstanding Pending Binding Updates
  public long dirtyFlags = 0xffffffffffffffffL;
  // views
  public final ConstraintLayout rootLayout;
  public final TextInputEditText firstInput;
  public final TextInputEditText secondInput;
  public final TextInputEditText thirdInput;
  public final TextInputEditText fourthInput;
  public final TextInputEditText fifthInput;


  public FragmentDradavioDataBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven slots, 0 to 10, matching the highest index the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_ID_LOOKUP));
  }

  private FragmentDradavioDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of LiveData registrations, ids 0 to 4, that executeBindings makes. The
    // base keeps thirdLayout from slot 6, secondLayout from slot 1 and fourthLayout from slot 4.
    super(bindingComponent, root, 5
        , (TextInputLayout) bindings[10]
        , (TextInputLayout) bindings[6]
        , (TextInputLayout) bindings[1]
        , (TextInputLayout) bindings[9]
        , (TextInputLayout) bindings[4]
        );
        // mapBindings has already located these views, so their tags are cleared.
        this.thirdLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstInput = (TextInputEditText) bindings[2];
    this.firstInput.setTag(null);
    this.secondInput = (TextInputEditText) bindings[3];
    this.secondInput.setTag(null);
    this.thirdInput = (TextInputEditText) bindings[5];
    this.thirdInput.setTag(null);
    this.fourthInput = (TextInputEditText) bindings[7];
    this.fourthInput.setTag(null);
    this.fifthInput = (TextInputEditText) bindings[8];
    this.fifthInput.setTag(null);
    this.fourthLayout.setTag(null);
    // Storing the binding on the root under the library's dataBinding id lets the library find
    // this binding from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the all-ones initial flags with 0x40, so the first pass reads every value and
    // attaches the text watchers.
    invalidateAll();
  }

  @Override
  public void setViewModel(DradavioViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x20 is in every mask except the watcher one, so the next pass re-registers and rereads
      // all LiveData of the new model without reattaching the watchers.
      dirtyFlags |= 0x20L;
    }
    // 2 is the viewModel id, as setVariable shows.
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

  public final boolean onChangeFirstField(int fieldId) {
    // Only fieldId 0 marks bit 0x1 and returns true; any other value returns false and records
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: 0x40 alone is enough because every mask in
        // executeBindings includes it.
        dirtyFlags = 0x40L;
    }
        requestRebind();
}

  public final boolean onChangeSecondField(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  public final boolean onChangeFifthField(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  public final boolean onChangeThirdField(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  public final boolean onChangeFourthField(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the first argument of the matching updateLiveDataRegistration call: 0
    // is the item LiveData, 1 referenceLiveData, 2 the enabled LiveData, 3 descriptionLiveData and
    // 4 ownerLiveData. Ids outside 0 to 4 return false.
    switch (localFieldId) {
      case 0 :
        return onChangeFirstField(fieldId);
      case 1 :
        return onChangeSecondField(fieldId);
      case 2 :
        return onChangeThirdField(fieldId);
      case 3 :
        return onChangeFourthField(fieldId);
      case 4 :
        return onChangeFifthField(fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlagsLocal;
    synchronized(this) {
      // Copying and clearing the flags together under the lock means a change that arrives during
      // the pass sets bits for the next pass instead of being lost.
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0L;
    }
    // localize variables for thread safety
    DradavioViewModel viewModel = mViewModel;
    String viewModelDradavioReference;
    String viewModelDradavioLocation;
    String viewModelDradavioOwner;
    String viewModelDradavioNotes;
    String viewModelDradavioDescription;
    String dradavioRequestReferenceLiveDataValue;
    String dradavioRequestDescriptionLiveDataValue;
    String dradavioRequestOwnerLiveDataValue;
    boolean inputsEnabled;

      // 0x7f covers every bit in use, so an all-zero snapshot skips all reading, and every view
      // update below fails its mask too.
      if ((dirtyFlagsLocal & 0x7fL) != 0L) {

          // 0x7b is every bit except 0x4, so the item LiveData and its three nested LiveData are
          // read unless only the enabled value changed.
          if ((dirtyFlagsLocal & 0x7bL) != 0L) {

            LiveData viewModelGetDradavioLiveData;
            if (viewModel != null) {
                viewModelGetDradavioLiveData = viewModel.getDradavioLiveData();
            } else {
                viewModelGetDradavioLiveData = null;
            }
            // Registration 0 follows the model's current item LiveData; passing null when there is
            // no model ends observation of the previous one.
            updateLiveDataRegistration(0, viewModelGetDradavioLiveData);

            DradavioUiModel dradavioRequest;
            if (viewModelGetDradavioLiveData != null) {
                dradavioRequest = (DradavioUiModel) viewModelGetDradavioLiveData.getValue();
            } else {
                dradavioRequest = null;
            }

            // Texts are read only when the item, the model or a full rebind is dirty (0x61) and an
            // item exists; otherwise the five values stay null.
            if ((dirtyFlagsLocal & 0x61L) != 0L && dradavioRequest != null) {
                viewModelDradavioReference = dradavioRequest.reference;
                viewModelDradavioLocation = dradavioRequest.location;
                viewModelDradavioOwner = dradavioRequest.owner;
                viewModelDradavioNotes = dradavioRequest.notes;
                viewModelDradavioDescription = dradavioRequest.description;
            } else {
                viewModelDradavioNotes = null;
                viewModelDradavioDescription = null;
                viewModelDradavioLocation = null;
                viewModelDradavioOwner = null;
                viewModelDradavioReference = null;
            }

            // Worked case: when only referenceLiveData changes, the snapshot is 0x2. It passes
            // 0x7f, 0x7b and 0x63 but not 0x61, 0x69, 0x71 or 0x64, so the pass rereads that value
            // and sets only the secondLayout error, leaving the typed text untouched.
            if ((dirtyFlagsLocal & 0x63L) != 0L) {
                LiveData dradavioRequestReferenceLiveData;
                if (dradavioRequest != null) {
                    dradavioRequestReferenceLiveData = dradavioRequest.referenceLiveData;
                } else {
                    dradavioRequestReferenceLiveData = null;
                }
                // Re-registering slot 1 against the current item's referenceLiveData moves
                // observation to the new item when the item changes, since bit 0x1 is part of
                // 0x63.
                updateLiveDataRegistration(1, dradavioRequestReferenceLiveData);
                if (dradavioRequestReferenceLiveData != null) {
                    dradavioRequestReferenceLiveDataValue = (String) dradavioRequestReferenceLiveData.getValue();
                } else {
                    dradavioRequestReferenceLiveDataValue = null;
                }
            } else {
                dradavioRequestReferenceLiveDataValue = null;
            }

            // 0x69 adds 0x8, the descriptionLiveData bit, to the item, model and full bits; the
            // value feeds thirdLayout's error.
            if ((dirtyFlagsLocal & 0x69L) != 0L) {
                LiveData dradavioRequestDescriptionLiveData;
                if (dradavioRequest != null) {
                    dradavioRequestDescriptionLiveData = dradavioRequest.descriptionLiveData;
                } else {
                    dradavioRequestDescriptionLiveData = null;
                }
                updateLiveDataRegistration(3, dradavioRequestDescriptionLiveData);
                if (dradavioRequestDescriptionLiveData != null) {
                    dradavioRequestDescriptionLiveDataValue = (String) dradavioRequestDescriptionLiveData.getValue();
                } else {
                    dradavioRequestDescriptionLiveDataValue = null;
                }
            } else {
                dradavioRequestDescriptionLiveDataValue = null;
            }

            // 0x71 adds 0x10, the ownerLiveData bit; the value feeds fourthLayout's error.
            if ((dirtyFlagsLocal & 0x71L) != 0L) {
                LiveData dradavioRequestOwnerLiveData;
                if (dradavioRequest != null) {
                    dradavioRequestOwnerLiveData = dradavioRequest.ownerLiveData;
                } else {
                    dradavioRequestOwnerLiveData = null;
                }
                updateLiveDataRegistration(4, dradavioRequestOwnerLiveData);
                if (dradavioRequestOwnerLiveData != null) {
                    dradavioRequestOwnerLiveDataValue = (String) dradavioRequestOwnerLiveData.getValue();
                } else {
                    dradavioRequestOwnerLiveDataValue = null;
                }
            } else {
                dradavioRequestOwnerLiveDataValue = null;
            }
          } else {
            dradavioRequestOwnerLiveDataValue = null;
            viewModelDradavioNotes = null;
            viewModelDradavioDescription = null;
            viewModelDradavioLocation = null;
            viewModelDradavioOwner = null;
            viewModelDradavioReference = null;
            dradavioRequestReferenceLiveDataValue = null;
            dradavioRequestDescriptionLiveDataValue = null;
          }

          // 0x64 is the enabled bit 0x4 plus the model and full bits, so a new item does not touch
          // the enabled state.
          if ((dirtyFlagsLocal & 0x64L) != 0L) {
            LiveData viewModelEnabledLiveData;
            if (viewModel != null) {
                viewModelEnabledLiveData = viewModel.getEnabledLiveData();
            } else {
                viewModelEnabledLiveData = null;
            }
            // safeUnbox turns a null value into false, so with no model or no value the negation
            // leaves the inputs enabled.
            updateLiveDataRegistration(2, viewModelEnabledLiveData);

            // The enabled LiveData value is negated before it reaches the inputs: it is true for a
            // card read from a tag, which shows read-only, and false for the write form.
            inputsEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelEnabledLiveData != null ? (Boolean) viewModelEnabledLiveData.getValue() : null)));
          } else {
            inputsEnabled = false;
          }
      } else {
          inputsEnabled = false;
          dradavioRequestOwnerLiveDataValue = null;
          viewModelDradavioNotes = null;
          viewModelDradavioDescription = null;
          viewModelDradavioLocation = null;
          viewModelDradavioOwner = null;
          viewModelDradavioReference = null;
          dradavioRequestReferenceLiveDataValue = null;
          dradavioRequestDescriptionLiveDataValue = null;
      }
      // A null value passed to setError clears the error, so an item without a description error
      // shows none.
      if ((dirtyFlagsLocal & 0x69L) != 0L) {

          this.thirdLayout.setError(dradavioRequestDescriptionLiveDataValue);
      }
      if ((dirtyFlagsLocal & 0x63L) != 0L) {

          this.secondLayout.setError(dradavioRequestReferenceLiveDataValue);
      }
      if ((dirtyFlagsLocal & 0x64L) != 0L) {

          // android:enabled
          this.firstInput.setEnabled(inputsEnabled);

          this.secondInput.setEnabled(inputsEnabled);

          this.thirdInput.setEnabled(inputsEnabled);

          this.fourthInput.setEnabled(inputsEnabled);

          this.fifthInput.setEnabled(inputsEnabled);
      }
      // The texts are set before the watchers are attached further down, so on the first pass
      // filling the inputs does not call the edit listeners.
      if ((dirtyFlagsLocal & 0x61L) != 0L) {

          // android:text
          TextViewBindingAdapter.setText((TextView) this.firstInput, (CharSequence) viewModelDradavioReference);

          TextViewBindingAdapter.setText((TextView) this.secondInput, (CharSequence) viewModelDradavioOwner);

          TextViewBindingAdapter.setText((TextView) this.thirdInput, (CharSequence) viewModelDradavioLocation);

          TextViewBindingAdapter.setText((TextView) this.fourthInput, (CharSequence) viewModelDradavioDescription);

          TextViewBindingAdapter.setText((TextView) this.fifthInput, (CharSequence) viewModelDradavioNotes);
      }
      // Watchers are attached only on a full rebind (0x40), so a new view model keeps the same
      // listeners, which read mViewModel at the moment of each edit.
      if ((dirtyFlagsLocal & 0x40L) != 0L) {

          TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstEditListener);

              TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondEditListener);

              TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, thirdEditListener);

              TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, fourthEditListener);

              TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, null, null, fifthEditListener);
      }
      if ((dirtyFlagsLocal & 0x71L) != 0L) {

          this.fourthLayout.setError(dradavioRequestOwnerLiveDataValue);
      }
  }

  /** Variable 2 is viewModel, the property setViewModel notifies. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId == 2) {
      setViewModel((DradavioViewModel) variable);
      return true;
    }
    // Any other variable id is not part of this layout and returns false.
    return false;
  }
}
