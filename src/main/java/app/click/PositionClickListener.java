/*
 * A click listener that keeps a fixed position given at construction and, on each click, passes
 * that position and the clicked view to the callback.
 */
package app.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final PositionClickCallback listener;
    public final int                   position;

    public PositionClickListener(PositionClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onPositionClick(position, view);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }
}
