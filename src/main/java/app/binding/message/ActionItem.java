package app.binding.message;

import android.view.View;

/**
 * Simple object to represent an action item on a {@link View}.
 */
public class ActionItem {

    /**
     * Both fields are public and stay null until a caller sets them.
     */
    public String title;
    public View.OnClickListener clickListener;
}
