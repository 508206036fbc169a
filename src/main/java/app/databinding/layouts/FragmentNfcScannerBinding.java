/*
 * Abstract binding for fragment_nfc_scanner that keeps the toolbar and an NfcScannerPresenter
 * variable. inflate builds the concrete binding.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.mode.NfcScannerPresenter;
import com.beltarex.dradavio.R;

public abstract class FragmentNfcScannerBinding extends ViewDataBinding {

  // views
  public final Toolbar toolbar;

  public NfcScannerPresenter mViewModel;

  public FragmentNfcScannerBinding(Object bindingComponent, View root
      , int localFieldCount
      , ImageView imageView2
      , TextView textView2
      , Toolbar toolbar
  ) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * This only stores the presenter: no dirty flag is set and no rebind is requested, and the
   * binding pass reads no variables.
   */
  public void setViewModel(NfcScannerPresenter viewModel) {
    this.mViewModel = viewModel;
  }

  public NfcScannerPresenter getViewModel() {
    return mViewModel;
  }

  public static FragmentNfcScannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The cast throws ClassCastException if R.layout.fragment_nfc_scanner yields another binding
    // type.
    return (FragmentNfcScannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nfc_scanner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

}
