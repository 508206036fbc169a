/*
 * Declares the binding type for the write result layout. It holds a ResultViewModel reference and
 * the views the subclass updates: the retry and back buttons, the success and failure groups, the
 * status text and the toolbar. Setting the view model is left to the subclass, and inflate loads
 * R.layout.fragment_dradavio_write_result with the default binding component.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dradavio.write.result.ResultViewModel;
import com.beltarex.dradavio.R;

/**
 * Binding for R.layout.fragment_dradavio_write_result. It keeps both buttons, both groups, the
 * status text and the toolbar. The icons and success text passed in are not stored.
 */
public abstract class WriteResultFragmentBinding extends ViewDataBinding {
  /**
   * Set only by the subclass's setViewModel; the subclass reads it in each pass and at click time.
   */
  public ResultViewModel mViewModel;

  public final Button retryButton;

  public final Group successGroup;

  public final TextView statusText;

  public final Button backButton;

  public final Group failureGroup;

  public final Toolbar toolbar;

  /**
   * The parameter order must match the casts in the subclass constructor, which takes each view
   * from its mapped slot; reordering one side alone puts views in the wrong fields or fails a
   * cast.
   */
  public WriteResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, Group successGroup, ImageView failureIcon, TextView statusText,
      Button backButton, Group failureGroup, ImageView successIcon, TextView successText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.successGroup = successGroup;
    this.statusText = statusText;
    this.backButton = backButton;
    this.failureGroup = failureGroup;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ResultViewModel viewModel);

  public ResultViewModel getViewModel() {
    return mViewModel;
  }

  public static WriteResultFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (WriteResultFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dradavio_write_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
