/*
 * Checks two pieces taken from the library: the binder mapper for four library layouts and the
 * scroll behaviour of the bottom bar. Both tests start MainActivity through AppDriver only to get
 * a themed activity, then replace its content. The mapper test goes through DataBindingUtil, so it
 * covers the chain from the app's merged mapper down to AppDataBinderMapper. The behaviour test
 * lays out a CoordinatorLayout by hand and feeds it nested-scroll events.
 */
package com.beltarex.dradavio

import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat.*
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.AppDataBinderMapper
import app.binding.layout.*
import com.beltarex.ducklib.base.ui.bottom_nav.BottomNavigationViewBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.os.Looper.getMainLooper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {

    @Test
    fun mapperBindsItsFourLayoutsAndRejectsAWrongTag() {
        val activity = AppDriver().start().activity
        // Through DataBindingUtil, which reaches AppDataBinderMapper behind the app's own mapper.
        for ((layout, type) in mapOf(R.layout.activity_single_fragment_fullscreen to SingleFragmentFullscreenBinding::class.java,
                R.layout.dummy_item_generic_adapter to DummyItemBinding::class.java,
                R.layout.fragment_carousel to CarouselBinding::class.java, R.layout.fragment_view_chain to ViewChainBinding::class.java)) {
            // setContentView inflates the layout into the activity and asks the mapper chain for
            // its binding; the binding class must match the layout, and its root must be the first
            // child of the content view.
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, layout)
            assertEquals(type, binding.javaClass)
            assertSame(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0), binding.root)
            // Only layouts with id-bearing views are checked field by field; the view chain's
            // container field is bound to the child_container id.
            when (binding) {
                is ViewChainBinding -> listOf(R.id.toolbar to binding.toolbar, R.id.child_container to binding.container)
                is CarouselBinding -> listOf(R.id.image to binding.image)
                else -> emptyList()
            }.forEach { (id, view) -> assertSame(activity.findViewById<View>(id), view) }
        }
        // The mapper picks a binding from the root's tag, so tagging this root with another
        // layout's name must be refused with IllegalArgumentException rather than bound as the
        // wrong type.
        val view = LayoutInflater.from(activity).inflate(R.layout.dummy_item_generic_adapter, null)
        view.tag = "layout/fragment_carousel_0"
        assertThrows(IllegalArgumentException::class.java) { AppDataBinderMapper().getDataBinder(null, view, R.layout.dummy_item_generic_adapter) }
    }

    @Test
    fun behaviourSlidesTheBarOutOnScrollDownAndBackOnScrollUp() {
        val activity = AppDriver().start().activity
        val coordinator = CoordinatorLayout(activity)
        val target = View(activity)
        val bar = BottomNavigationView(activity)
        coordinator.addView(target, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // The bar is 56 px high and carries the behaviour under test.
        coordinator.addView(bar, CoordinatorLayout.LayoutParams(MATCH_PARENT, 56).apply { behavior = BottomNavigationViewBehavior() })
        activity.setContentView(coordinator)
        // Laid out twice: the behaviour keeps the bar's height from the pass before.
        repeat(2) {
            coordinator.requestLayout()
            coordinator.measure(makeMeasureSpec(400, EXACTLY), makeMeasureSpec(800, EXACTLY))
            coordinator.layout(0, 0, 400, 800)
        }
        // Only vertical nested scrolls are accepted; a horizontal start is refused.
        assertFalse(coordinator.onStartNestedScroll(target, target, SCROLL_AXIS_HORIZONTAL, TYPE_TOUCH))
        assertTrue(coordinator.onStartNestedScroll(target, target, SCROLL_AXIS_VERTICAL, TYPE_TOUCH))
        // Each pair is a scroll delta and the bar's expected translation: scrolling down by 10
        // moves the bar out by its full 56 px height, a zero delta leaves it out, and scrolling up
        // by 10 brings it back to 0.
        for ((dy, y) in listOf(10 to 56f, 0 to 56f, -10 to 0f)) {
            coordinator.onNestedScroll(target, 0, dy, 0, 0, TYPE_TOUCH)
            // Advancing the clock by 500 ms lets the slide animation finish before the translation
            // is read.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(y, bar.translationY, 0f)
        }
    }
}
