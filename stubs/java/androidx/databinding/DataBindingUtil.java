// Stand-in for the androidx data binding runtime, written for this project (the runtime is not
// served by any registry the build reaches). Only what the project's code uses is here.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.databinding.DradavioDataBinderMapper;

/** Inflates bound layouts and finds their bindings through the app's mapper. */
public class DataBindingUtil {

    /** The component bindings are made with when none is given: none. */
    private static DataBindingComponent sDefaultComponent = null;

    /** The app's mapper followed by every mapper it depends on, each once; built on first use. */
    private static List<DataBinderMapper> mappers;

    private DataBindingUtil() {
    }

    /** The component bindings are made with when none is given. */
    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    /**
     * Sets the activity's content to the layout and returns the binding of what it inflated (the
     * child of android.R.id.content), or null when no mapper knows the layout.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View decor = activity.getWindow().getDecorView();
        ViewGroup content = (ViewGroup) decor.findViewById(android.R.id.content);
        return (T) bindAdded(sDefaultComponent, content, 0, layoutId);
    }

    /**
     * Inflates the layout (into {@code parent} when {@code attach}) and returns its binding, or
     * null when no mapper knows the layout.
     */
    static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attach, DataBindingComponent component) {
        boolean intoParent = parent != null && attach;
        int before = intoParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attach);
        if (intoParent) {
            return bindAdded(component, parent, before, layoutId);
        }
        return bind(component, view, layoutId);
    }

    /** The binding already made for this root view, if any. */
    static ViewDataBinding bindingOf(View root) {
        if (root == null) {
            return null;
        }
        Object tag = root.getTag(androidx.databinding.library.R.id.dataBinding);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    /** Binds the views that inflating put into {@code parent} from index {@code from} on. */
    private static ViewDataBinding bindAdded(DataBindingComponent component, ViewGroup parent,
            int from, int layoutId) {
        int count = parent.getChildCount() - from;
        if (count == 1) {
            return bind(component, parent.getChildAt(from), layoutId);
        }
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            views[i] = parent.getChildAt(from + i);
        }
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /** The root's binding: the one it has already, else the first mapper's that knows the layout. */
    private static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding existing = bindingOf(root);
        if (existing != null) {
            return existing;
        }
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> all = new ArrayList<>();
            collect(new DradavioDataBinderMapper(), all, new HashSet<Class<?>>());
            mappers = all;
        }
        return mappers;
    }

    /** Adds the mapper, then its dependencies depth first, skipping classes already added. */
    private static void collect(DataBinderMapper mapper, List<DataBinderMapper> into,
            Set<Class<?>> seen) {
        if (mapper == null || !seen.add(mapper.getClass())) {
            return;
        }
        into.add(mapper);
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        if (dependencies != null) {
            for (DataBinderMapper dependency : dependencies) {
                collect(dependency, into, seen);
            }
        }
    }
}
