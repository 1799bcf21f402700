/*
 * Shows a bottom app bar that starts hidden below the screen and slides in and out through its own
 * CoordinatorLayout behavior. The behavior records whether the bar is down or up, recomputes the
 * hidden offset on every layout and animates translationY between that offset and zero. It cancels
 * any running animation before starting the next one.
 */
package io.welsabex.glamour.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.bottomappbar.BottomAppBar

class HiddenByDefaultBottomAppBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BottomAppBar(context, attrs, defStyleAttr) {
    /**
     * The behavior is created on first request and the same instance is returned afterwards, so
     * its visibility state survives later layouts.
     */
    override fun getBehavior() = behavior ?: HiddenByDefaultBehavior().also { behavior = it }
    private var behavior: HiddenByDefaultBehavior? = null

    class HiddenByDefaultBehavior : BottomAppBar.Behavior() {
        companion object {
            private const val STATE_SCROLLED_DOWN = 1
            private const val STATE_SCROLLED_UP = 2
            private const val DURATION_ENTER = 225L
            private const val DURATION_EXIT = 175L
        }

        /**
         * Starting in the down state keeps the bar hidden until slideUp is first called.
         */
        private var visibilityState = STATE_SCROLLED_DOWN
        private var hiddenOffset = 0
        private var currentAnimator: ViewPropertyAnimator? = null
        private fun animateTranslation(child: BottomAppBar, targetY: Int, duration: Long, interpolator: TimeInterpolator) {
            currentAnimator = child.animate()
                    .translationY(targetY.toFloat())
                    .setInterpolator(interpolator)
                    .setDuration(duration)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Clearing the reference lets the next slide skip the cancel step.
                            currentAnimator = null
                        }
                    })
        }

        override fun onLayoutChild(parent: CoordinatorLayout, child: BottomAppBar, layoutDirection: Int): Boolean {
            val params = child.layoutParams as ViewGroup.MarginLayoutParams
            // For example, a height of 56 and a bottom margin of 16 give 72, which pushes the bar
            // and its margin fully off the bottom.
            hiddenOffset = child.measuredHeight + params.bottomMargin
            // While the bar is hidden, each layout re-applies the offset with zero duration, so a
            // size change keeps it fully offscreen.
            if (visibilityState == STATE_SCROLLED_DOWN) {
                // initial offscreen
                animateTranslation(child, hiddenOffset, 0, AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR)
            }
            return super.onLayoutChild(parent, child, layoutDirection)
        }

        override fun slideDown(child: BottomAppBar) {
            // A repeated call in the same direction is ignored, so a running slide is not
            // restarted.
            if (visibilityState == STATE_SCROLLED_DOWN)
                return
            if (currentAnimator != null) {
                currentAnimator?.cancel()
                child.clearAnimation()
            }
            visibilityState = STATE_SCROLLED_DOWN
            animateTranslation(child, hiddenOffset, DURATION_EXIT, AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR)
        }

        override fun slideUp(child: BottomAppBar) {
            if (visibilityState == STATE_SCROLLED_UP) {
                return
            }
            if (currentAnimator != null) {
                currentAnimator?.cancel()
                child.clearAnimation()
            }
            visibilityState = STATE_SCROLLED_UP
            // Entering takes 225 ms on a decelerating curve, while leaving takes 175 ms on an
            // accelerating one.
            animateTranslation(child, 0, DURATION_ENTER, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR)
        }
    }
}
