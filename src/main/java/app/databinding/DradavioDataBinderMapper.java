/*
 * Resolves a layout resource id and an inflated root view to the binding object for that layout,
 * and a root-view tag back to its layout id. getDataBinder looks the layout id up in
 * LAYOUT_ID_LOOKUP to get a case number from 1 to 9. It then checks that the root's tag is the
 * exact tag string for that layout before constructing the matching binding. getLayoutId goes the
 * other way through TAG_LAYOUT_IDS, and collectDependencies returns two further mappers. Both
 * static tables are filled when the class initializes, so they are ready before any method runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.beltarex.dradavio.R;

import app.binding.AppDataBinderMapper;
import app.databinding.layouts.ActivityMainBinding;
import app.databinding.layouts.FragmentHomeBindingImpl;
import app.databinding.layouts.FragmentNfcScannerBindingImpl;
import app.databinding.layouts.FragmentDradavioDataBindingImpl;
import app.databinding.layouts.ReadFragmentBindingImpl;
import app.databinding.layouts.VerifyFragmentBindingImpl;
import app.databinding.layouts.WelcomeFragmentBindingImpl;
import app.databinding.layouts.WriteFragmentBindingImpl;
import app.databinding.layouts.WriteResultFragmentBindingImpl;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DradavioDataBinderMapper extends DataBinderMapper {

  /**
   * Maps each layout resource id to a case number from 1 to 9 for the getDataBinder switch.
   * SparseIntArray.get returns 0 for a missing key, so no layout is given 0; that value marks a
   * layout this mapper does not bind. Adding a layout needs an entry here, a case below and a tag
   * in TAG_LAYOUT_IDS.
   */
  public static final SparseIntArray LAYOUT_ID_LOOKUP;

  static {
      LAYOUT_ID_LOOKUP = new SparseIntArray(9);
      LAYOUT_ID_LOOKUP.put(R.layout.activity_main,1);
      LAYOUT_ID_LOOKUP.put(R.layout.fragment_home,2);
      LAYOUT_ID_LOOKUP.put(R.layout.fragment_nfc_scanner,3);
      LAYOUT_ID_LOOKUP.put(R.layout.fragment_dradavio_data,4);
      LAYOUT_ID_LOOKUP.put(R.layout.fragment_dradavio_read,5);
      LAYOUT_ID_LOOKUP.put(R.layout.fragment_dradavio_verify,6);
      LAYOUT_ID_LOOKUP.put(R.layout.fragment_dradavio_write,7);
      LAYOUT_ID_LOOKUP.put(R.layout.fragment_dradavio_write_result,8);
      LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome,9);
    }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_welcome yields 9, while an id absent from the table yields 0
    // and falls through to the null return.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws here, before the switch, so no case has to handle it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string ending in _0 for its layout. A root tagged
      // layout/fragment_home_0 but passed with R.layout.fragment_welcome ends in the
      // IllegalArgumentException of case 9.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_nfc_scanner_0".equals(tag)) {
            return new FragmentNfcScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nfc_scanner is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_dradavio_data_0".equals(tag)) {
            return new FragmentDradavioDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dradavio_data is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_dradavio_read_0".equals(tag)) {
            // Layout fragment_dradavio_read is bound by ReadFragmentBindingImpl, so the layout and
            // class names differ. Keep this pair together when renaming either one.
            return new ReadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dradavio_read is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_dradavio_verify_0".equals(tag)) {
            return new VerifyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dradavio_verify is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_dradavio_write_0".equals(tag)) {
            return new WriteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dradavio_write is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_dradavio_write_result_0".equals(tag)) {
            return new WriteResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dradavio_write_result is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_welcome_0".equals(tag)) {
            return new WelcomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids not in LAYOUT_ID_LOOKUP return null rather than throwing.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form returns null in every case. A null or empty array returns here, and for a
    // known layout only the first view's tag is checked, throwing when it is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The data binding library also consults the mappers returned here: the library's
    // base-adapters mapper first, then AppDataBinderMapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new AppDataBinderMapper());
    return result;
  }

  /** The layout whose root view carries {@code tag}, or 0 when it is none of these layouts. */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get returns null for an unknown or null tag, which becomes 0;
    // layout/fragment_welcome_0 returns R.layout.fragment_welcome.
    Integer layoutId = TAG_LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /** The name of variable id {@code brId}: 0 stands for all of them, 2 for viewModel. */
  @Override
  public String convertBrIdToString(int brId) {
    // Any id other than 0 and 2 returns null.
    return brId == 0 ? "_all" : brId == 2 ? "viewModel" : null;
  }

  /**
   * Maps each tag string to its layout id, the reverse of the tag checks in getDataBinder. Each
   * key must stay identical to the string in the matching case, or getLayoutId and getDataBinder
   * disagree about that layout.
   */
  private static final Map<String, Integer> TAG_LAYOUT_IDS = new HashMap<>();

  static {
    TAG_LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
    TAG_LAYOUT_IDS.put("layout/fragment_home_0", R.layout.fragment_home);
    TAG_LAYOUT_IDS.put("layout/fragment_nfc_scanner_0", R.layout.fragment_nfc_scanner);
    TAG_LAYOUT_IDS.put("layout/fragment_dradavio_data_0", R.layout.fragment_dradavio_data);
    TAG_LAYOUT_IDS.put("layout/fragment_dradavio_read_0", R.layout.fragment_dradavio_read);
    TAG_LAYOUT_IDS.put("layout/fragment_dradavio_verify_0", R.layout.fragment_dradavio_verify);
    TAG_LAYOUT_IDS.put("layout/fragment_dradavio_write_0", R.layout.fragment_dradavio_write);
    TAG_LAYOUT_IDS.put("layout/fragment_dradavio_write_result_0", R.layout.fragment_dradavio_write_result);
    TAG_LAYOUT_IDS.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
  }
}
