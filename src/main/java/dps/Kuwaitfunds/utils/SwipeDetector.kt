package dps.Kuwaitfunds.utils

import android.view.MotionEvent
import android.view.View

import kotlin.math.abs

/**
 * Becomes the view's touch listener and reports a swipe when the finger is lifted at least
 * MIN_DISTANCE pixels away; the larger of the two deltas decides the direction.
 */
class SwipeDetector(view: View?) : View.OnTouchListener {
    enum class SwipeTypeEnum { LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP }

    private var listener: ((View?, SwipeTypeEnum) -> Unit)? = null
    private var startX = Float.NaN
    private var startY = Float.NaN

    init {
        view?.setOnTouchListener(this)
    }

    fun setOnSwipeListener(listener: (View?, SwipeTypeEnum) -> Unit) {
        this.listener = listener
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> start(event)
            // A view that took the gesture over from a child gets no down event, so its first move
            // starts the swipe.
            MotionEvent.ACTION_MOVE -> if (startX.isNaN()) start(event)
            MotionEvent.ACTION_UP -> {
                val dx = event.x - startX
                val dy = event.y - startY
                val type = when {
                    abs(dx) >= abs(dy) && abs(dx) >= MIN_DISTANCE ->
                        if (dx > 0) SwipeTypeEnum.LEFT_TO_RIGHT else SwipeTypeEnum.RIGHT_TO_LEFT
                    abs(dy) > abs(dx) && abs(dy) >= MIN_DISTANCE ->
                        if (dy > 0) SwipeTypeEnum.TOP_TO_BOTTOM else SwipeTypeEnum.BOTTOM_TO_TOP
                    else -> null
                }
                type?.let { listener?.invoke(v, it) }
                startX = Float.NaN
            }
            MotionEvent.ACTION_CANCEL -> startX = Float.NaN
        }
        // The view still handles every event itself (clicks, scrolling), and keeping the gesture
        // here makes the up event arrive even on a view that takes no touches.
        v.onTouchEvent(event)
        return true
    }

    private fun start(event: MotionEvent) {
        startX = event.x
        startY = event.y
    }

    private companion object {
        const val MIN_DISTANCE = 100
    }
}
