/*
 * Declares the binding type for the read screen layout. It holds a ReadDradavioFragment reference
 * and the back button and toolbar views, leaves setting that reference to the generated subclass,
 * and inflates the layout through the data binding library.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dradavio.read.ReadDradavioFragment;
import com.beltarex.dradavio.R;

/**
 * Binding for R.layout.fragment_dradavio_read. Of the views passed in, only backButton and toolbar
 * are kept as fields; the data FrameLayout is not stored.
 */
public abstract class ReadFragmentBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel, and getViewModel returns it as is, so it is null
   * until a view model is set.
   */
  public ReadDradavioFragment mViewModel;

  public final Button backButton;

  public final Toolbar toolbar;

  public ReadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout data, Button backButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ReadDradavioFragment viewModel);

  public ReadDradavioFragment getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates R.layout.fragment_dradavio_read with the default binding component; attachToRoot
   * decides whether the new view is added to root.
   */
  public static ReadFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ReadFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dradavio_read, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
