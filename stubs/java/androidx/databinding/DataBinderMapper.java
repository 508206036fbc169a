// Stand-in for the androidx data binding runtime, written for this project (the runtime is not
// served by any registry the build reaches). Only what the project's code uses is here.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Turns an inflated layout into its binding; one per module that has bound layouts. */
public abstract class DataBinderMapper {

    /** The binding for the layout whose root is {@code view}, or null when this mapper lacks it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId);

    /** The binding for a layout inflated as several top-level views (a merge), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId);

    /** The mappers of the modules this one depends on, asked when this one has no answer. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
