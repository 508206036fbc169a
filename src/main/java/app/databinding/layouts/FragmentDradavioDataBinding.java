/*
 * Abstract binding for the fragment_dradavio_data layout. It holds the DradavioViewModel variable
 * and three TextInputLayout views, and inflate builds the concrete binding through the data
 * binding library.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltarex.dradavio.R;
import com.google.android.material.textfield.TextInputLayout;

import app.dradavio.detail.DradavioViewModel;

public abstract class FragmentDradavioDataBinding extends ViewDataBinding {

  // variables
  public DradavioViewModel mViewModel;
  // views
  public final TextInputLayout thirdLayout;
  public final TextInputLayout secondLayout;
  public final TextInputLayout fourthLayout;

  /**
   * Views arrive by position, and all five are TextInputLayout, so a subclass passing them in the
   * wrong order still compiles but binds the wrong views.
   */
  public FragmentDradavioDataBinding(Object bindingComponent, View root
      , int localFieldCount
      , TextInputLayout firstLayout
      , TextInputLayout thirdLayout
      , TextInputLayout secondLayout
      , TextInputLayout fifthLayout
      , TextInputLayout fourthLayout
  ) {
    super(bindingComponent, root, localFieldCount);
    this.thirdLayout = thirdLayout;
    this.secondLayout = secondLayout;
    this.fourthLayout = fourthLayout;
  }

  public static FragmentDradavioDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The cast assumes R.layout.fragment_dradavio_data yields this binding type. Any other result
    // throws ClassCastException.
    return (FragmentDradavioDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dradavio_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(DradavioViewModel viewModel);

  /**
   * Returns mViewModel, which is null until a model is set.
   */
  public DradavioViewModel getViewModel() {
    return mViewModel;
  }

}
