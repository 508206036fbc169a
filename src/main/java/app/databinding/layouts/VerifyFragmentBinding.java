/*
 * Declares the binding type for the verify layout. It holds a VerifyDradavioViewModel reference
 * and the views the subclass updates: the retry and back buttons, the success and failure groups,
 * the progress bar and the status text, along with the toolbar. Setting the view model is left to
 * the subclass, and inflate loads R.layout.fragment_dradavio_verify with the default binding
 * component.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dradavio.verify.VerifyDradavioViewModel;
import com.beltarex.dradavio.R;

/**
 * Binding for R.layout.fragment_dradavio_verify. Only the buttons, both groups, the progress bar,
 * the status text and the toolbar are kept. The circles, icons, texts and constraintLayout passed
 * in are not stored.
 */
public abstract class VerifyFragmentBinding extends ViewDataBinding {
  /**
   * Assigned only in the subclass's setViewModel; each pass and each click read it from here.
   */
  public VerifyDradavioViewModel mViewModel;

  public final Button retryButton;

  public final Group successGroup;

  public final ProgressBar progressBar;

  public final Button backButton;

  public final TextView statusText;

  public final Group failureGroup;

  public final Toolbar toolbar;

  /**
   * The parameter order must line up with the casts in the subclass constructor, which takes each
   * view from its mapped slot; changing one without the other puts views in the wrong fields or
   * fails a cast.
   */
  public VerifyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, ConstraintLayout constraintLayout, Group successGroup,
      ImageView failureCircle, ImageView failureIcon, TextView failureText,
      ProgressBar progressBar, Button backButton, TextView statusText, Group failureGroup,
      ImageView successCircle, ImageView successIcon, TextView successText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.successGroup = successGroup;
    this.progressBar = progressBar;
    this.backButton = backButton;
    this.statusText = statusText;
    this.failureGroup = failureGroup;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(VerifyDradavioViewModel viewModel);

  public VerifyDradavioViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root.
   */
  public static VerifyFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (VerifyFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dradavio_verify, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
