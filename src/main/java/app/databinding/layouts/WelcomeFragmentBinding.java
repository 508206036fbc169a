/*
 * Declares the binding type for the welcome layout. It keeps the start and login buttons and a
 * LoginViewModel reference, leaves setting the view model to the subclass, and inflates
 * R.layout.fragment_welcome.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.welcome.LoginViewModel;
import com.beltarex.dradavio.R;

public abstract class WelcomeFragmentBinding extends ViewDataBinding {
  public LoginViewModel mViewModel;

  public final Button startButton;

  public final Button loginButton;

  /**
   * The two image views and the text view are accepted but not stored, so only the two buttons are
   * reachable as fields.
   */
  public WelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button startButton, Button loginButton, ImageView imageView, TextView textView,
      ImageView texture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
    this.loginButton = loginButton;
  }

  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; attachToRoot decides whether the new view is
   * added to root.
   */
  public static WelcomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (WelcomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
