/*
 * Abstract base for bindings that expose one ImageView; the subclass passes in the view it mapped,
 * and it is stored in image.
 */
package app.binding.layout;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
    public final ImageView image;

    public ImageBaseBinding(Object bindingComponent, View view, int localFieldCount, ImageView image) {
        super(bindingComponent, view, localFieldCount);
        this.image = image;
    }
}
