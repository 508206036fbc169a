/*
 * Slides a BottomNavigationView off the bottom edge while content scrolls down and back while it
 * scrolls up. onLayoutChild records the bar's height, onStartNestedScroll accepts vertical
 * scrolls, and onNestedScroll animates translationY by that height.
 */
package com.beltarex.ducklib.base.ui.bottom_nav;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Hides and shows the child on vertical nested scrolls. The child must be a BottomNavigationView, or the casts
 * below throw ClassCastException.
 */
public class BottomNavigationViewBehavior extends CoordinatorLayout.Behavior {

  /**
   * Distance the bar travels; it is set on every layout pass and read by slideBar.
   */
  public int height;

  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      return captureHeight(parent, (BottomNavigationView)child, layoutDirection);
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                                     View directTargetChild, View target, int axes, int type) {

      return isVerticalScroll(axes);
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target,
                             int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                             int type) {
      slideBar((BottomNavigationView)child, dyConsumed);
  }

  public boolean captureHeight(CoordinatorLayout parent, BottomNavigationView child, int layoutDirection) {
      height = child.getHeight();
      // Returning false leaves the child's layout to CoordinatorLayout.
      return false;
  }

  // Slides the bar out while scrolling down and back in while scrolling up.
  public void slideBar(BottomNavigationView child, int dyConsumed) {
      if (dyConsumed > 0) {
          child.clearAnimation();
          // For a 56-pixel bar, any positive consumed delta animates translationY to 56 over 200
          // ms; a zero delta changes nothing.
          child.animate().translationY(height).setDuration(200);
      } else if (dyConsumed < 0) {
          child.clearAnimation();
          child.animate().translationY(0).setDuration(200);
      }
  }

  public boolean isVerticalScroll(int axes) {
      // Only the exact vertical axis is accepted; returning false means no nested scroll events
      // reach onNestedScroll for that scroll.
      return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
  }
}
