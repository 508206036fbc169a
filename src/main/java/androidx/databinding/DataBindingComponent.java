package androidx.databinding;

/**
 * The component bindings are created with. No binding adapter of the app needs an instance, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
