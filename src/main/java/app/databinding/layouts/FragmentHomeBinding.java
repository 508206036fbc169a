/*
 * Abstract binding for fragment_home that holds the HomeViewModel variable, the toolbar and three
 * buttons. inflate builds the concrete binding from R.layout.fragment_home.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltarex.dradavio.R;

import app.home.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {

  // variables
  public HomeViewModel mViewModel;
  // views
  public final Button secondButton;
  public final Toolbar toolbar;
  public final Button thirdButton;
  public final Button firstButton;

  /**
   * Views arrive by position; the three buttons share a type, so swapping them compiles but
   * rewires which button triggers which click.
   */
  public FragmentHomeBinding(Object bindingComponent, View root
      , int localFieldCount
      , ImageView imageView
      , Button secondButton
      , ImageView texture
      , Toolbar toolbar
      , Button thirdButton
      , Button firstButton
  ) {
    super(bindingComponent, root, localFieldCount);
    this.secondButton = secondButton;
    this.toolbar = toolbar;
    this.thirdButton = thirdButton;
    this.firstButton = firstButton;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The cast throws ClassCastException if the layout yields another binding type.
    return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public abstract void setViewModel(HomeViewModel viewModel);

  /**
   * Returns mViewModel, which stays null until a model is set.
   */
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

}
