package app.binding;

import com.beltarex.dradavio.R;

/**
 * Layout resource ids of the library layouts that AppDataBinderMapper binds.
 */
final class LayoutIds {
    static final int activity_single_fragment_fullscreen = R.layout.activity_single_fragment_fullscreen;
    static final int dummy_item_generic_adapter = R.layout.dummy_item_generic_adapter;
    static final int fragment_carousel = R.layout.fragment_carousel;
    static final int fragment_view_chain = R.layout.fragment_view_chain;
}
