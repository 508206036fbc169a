/*
 * Resolves a data-binding object for an inflated layout. getDataBinder turns the layout id into a
 * local index from 1 to 4 through layoutIds, checks that the root view's tag equals the tag string
 * for that layout, and builds the matching binding class. getLayoutId works the other way, from
 * tag string to layout id, through tagLayoutIds. Both maps are filled in static blocks when the
 * class loads and are only read afterwards.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.layout.CarouselBinding;
import app.binding.layout.DummyItemBinding;
import app.binding.layout.SingleFragmentFullscreenBinding;
import app.binding.layout.ViewChainBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Keys are layout ids and values are the local index that the switch in getDataBinder uses; 4
     * is only the initial capacity.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(LayoutIds.activity_single_fragment_fullscreen, 1);
        layoutIds.put(LayoutIds.dummy_item_generic_adapter, 2);
        layoutIds.put(LayoutIds.fragment_carousel, 3);
        layoutIds.put(LayoutIds.fragment_view_chain, 4);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layout_id) {

        // SparseIntArray.get returns 0 for a key it does not hold, so a layout missing from the
        // map skips the block and yields null.
        final int localizedId = layoutIds.get(layout_id);
        if (localizedId > 0) {
            final Object tag = view.getTag();
            // A mapped layout must carry a tag on its root view; a missing tag is an error, not a
            // null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // For example, a layout_id equal to LayoutIds.fragment_carousel maps to 3, and the tag
            // must equal "layout/fragment_carousel_0" for a CarouselBinding to be returned; any
            // other tag throws IllegalArgumentException.
            switch (localizedId) {
                case 1: {
                    if ("layout/activity_single_fragment_fullscreen_0".equals(tag)) {
                        return new SingleFragmentFullscreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_single_fragment_fullscreen is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/dummy_item_generic_adapter_0".equals(tag)) {
                        return new DummyItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dummy_item_generic_adapter is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/fragment_carousel_0".equals(tag)) {
                        return new CarouselBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_carousel is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/fragment_view_chain_0".equals(tag)) {
                        return new ViewChainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_view_chain is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layout_id) {
        if (views == null || views.length == 0) {
            return null;
        }

        // For a known layout this form only checks that the first view carries a tag, then returns
        // null, as it also does for an unknown layout.
        final int localizedId = layoutIds.get(layout_id);
        if (localizedId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Supplies the base adapters library's mapper as the only dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /** The layout whose root view carries {@code tag}, or 0 when it is none of these layouts. */
    @Override
    public int getLayoutId(String tag) {
        // An unknown or null tag gets null from the HashMap, which is returned as 0.
        Integer layoutId = tagLayoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /** These layouts declare no variables; 0 stands for all of them. */
    @Override
    public String convertBrIdToString(int brId) {
        return brId == 0 ? "_all" : null;
    }

    private static final Map<String, Integer> tagLayoutIds = new HashMap<>();

    static {
        tagLayoutIds.put("layout/activity_single_fragment_fullscreen_0", LayoutIds.activity_single_fragment_fullscreen);
        tagLayoutIds.put("layout/dummy_item_generic_adapter_0", LayoutIds.dummy_item_generic_adapter);
        tagLayoutIds.put("layout/fragment_carousel_0", LayoutIds.fragment_carousel);
        tagLayoutIds.put("layout/fragment_view_chain_0", LayoutIds.fragment_view_chain);
    }
}
