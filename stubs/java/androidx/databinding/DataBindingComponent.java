// Stand-in for the androidx data binding runtime, written for this project (the runtime is not
// served by any registry the build reaches). Only what the project's code uses is here.
package androidx.databinding;

/**
 * The component a binding is created with. The project declares no binding adapters of its own
 * that need one, so it carries nothing; bindings only pass it along (the default component is
 * null).
 */
public interface DataBindingComponent {
}
