package app.binding;

import com.beltarex.dradavio.R;

/**
 * View ids that the library layout bindings look up.
 */
public final class ViewIds {
    public static final int container = R.id.container;
    public static final int image = R.id.image;
    public static final int toolbar = R.id.toolbar;
    public static final int child_container = R.id.child_container;
}
