/*
 * Declares the binding type for the write screen layout: a WriteViewModel reference plus the back
 * button and toolbar. Setting the view model is left to the subclass, and
 * R.layout.fragment_dradavio_write is inflated through the data binding library.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dradavio.write.WriteViewModel;
import com.beltarex.dradavio.R;

/**
 * Binding for R.layout.fragment_dradavio_write. Only backButton and toolbar are kept as fields;
 * body and data are passed in but not stored.
 */
public abstract class WriteFragmentBinding extends ViewDataBinding {
  /**
   * Assigned only by the subclass's setViewModel, so it is null until a model is set.
   */
  public WriteViewModel mViewModel;

  public final Button backButton;

  public final Toolbar toolbar;

  public WriteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, FrameLayout data, Button backButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(WriteViewModel viewModel);

  public WriteViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is true the new view is added
   * to root.
   */
  public static WriteFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (WriteFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dradavio_write, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
