// Stand-in for the androidx data binding runtime, written for this project (the runtime is not
// served by any registry the build reaches). Only what the project's code uses is here.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.Map;
import java.util.WeakHashMap;

/** The android:text binding of TextView, both ways. */
public class TextViewBindingAdapter {

    /** Called from the installed watcher's beforeTextChanged. */
    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    /** Called from the installed watcher's onTextChanged. */
    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /** Called from the installed watcher's afterTextChanged. */
    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    /**
     * The watcher this adapter installed on each view, so a new one replaces it. Kept here rather
     * than in a view tag because the library has no id of its own for that tag.
     */
    private static final Map<TextView, TextWatcher> WATCHERS = new WeakHashMap<>();

    private TextViewBindingAdapter() {
    }

    /**
     * Shows {@code text}, but leaves the view alone when it already shows the same characters, so
     * the cursor does not jump and a two-way binding does not loop. Null counts as empty.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence shown = view.getText();
        if (text == shown) {
            return;
        }
        if (text == null && (shown == null || shown.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            // Styled text: equal only when its spans are equal too.
            if (text.equals(shown)) {
                return;
            }
        } else if (!differs(text, shown)) {
            return;
        }
        view.setText(text);
    }

    /** The text the view shows now, as a String (what a two-way binding writes back). */
    public static String getTextString(TextView view) {
        CharSequence text = view.getText();
        return text == null ? null : text.toString();
    }

    /**
     * Watches the view's text: each given callback is called from the matching TextWatcher method,
     * and {@code textAttrChanged} is told after each change. The watcher put there by an earlier
     * call for the same view is removed first; with all four null, none is left.
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before,
            final OnTextChanged on, final AfterTextChanged after,
            final InverseBindingListener textAttrChanged) {
        final TextWatcher watcher;
        if (before == null && on == null && after == null && textAttrChanged == null) {
            watcher = null;
        } else {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }
            };
        }
        TextWatcher previous;
        synchronized (WATCHERS) {
            previous = watcher == null ? WATCHERS.remove(view) : WATCHERS.put(view, watcher);
        }
        if (previous != null) {
            view.removeTextChangedListener(previous);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    /** True when the two texts do not hold the same characters (null is not "" here). */
    private static boolean differs(CharSequence a, CharSequence b) {
        if (a == null || b == null) {
            return a != b;
        }
        int length = a.length();
        if (length != b.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return true;
            }
        }
        return false;
    }
}
