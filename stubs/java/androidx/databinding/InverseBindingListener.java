// Stand-in for the androidx data binding runtime, written for this project (the runtime is not
// served by any registry the build reaches). Only what the project's code uses is here.
package androidx.databinding;

/** Told when a view's value changed by the user, so the binding can write it back (two-way). */
public interface InverseBindingListener {
    /** The bound attribute of the view changed. */
    void onChange();
}
