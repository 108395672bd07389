/*
 * A draggable floating image widget that inflates a layout with an image and a close button,
 * follows the finger by setting its own x and y, and glides to a resting edge on release.
 * onTouchEvent moves the view once movement passes a small slop, then calls snapToEdge on
 * ACTION_UP. snapToEdge picks one axis, records it in snapToSide and starts a ValueAnimator, whose
 * update listener reads that flag to decide whether to write x or y. A new ACTION_DOWN cancels a
 * running animation, so the finger and the animator never both move the view.
 */
package com.elvivan.lib_common_new.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import com.blankj.utilcode.util.ScreenUtils
import com.elvivan.module.common_new.databinding.LayoutFloatImageViewBinding

import me.charity.core.R

import resources.ColorResolver
import viewext.setVisible
import imageloader.ImageBinder

@Suppress("unused")
class FloatImageView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private var lastRawX = 0
    private var lastRawY = 0
    private val touchSlop: Int
    private var isDragging = false
    // Shared between snapToEdge and applySnapPosition: true means the running animation drives x,
    // false means it drives y.
    private var snapToSide = false // x 方向/y 方向动画 贴边
    private val binding: LayoutFloatImageViewBinding
    private val screenWidth: Int
    private val screenHeight: Int
    private val edgeMargin: Int
    private val verticalMargin: Int
    private var moveAnimator: ValueAnimator? = null

    init {
        binding = LayoutFloatImageViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Fixed 3-pixel threshold, also reused as a left and right tolerance in snapToEdge.
        touchSlop = 3
        edgeMargin = ColorResolver.getDimensionPixel(this,R.dimen.dp_11)
        verticalMargin = ColorResolver.getDimensionPixel(this,R.dimen.dp_100)
        // Screen size is read once at construction, and every bound below is measured against it.
        screenWidth = ScreenUtils.getScreenWidth()
        screenHeight = ScreenUtils.getScreenHeight()
        binding.removeFloatImage.setOnClickListener { _ ->
            this.setVisible(false)
        }
    }

    private fun snapToEdge() {
        var suggestedX = x.toInt()
        var suggestedY = y.toInt()
        snapToSide = false
        // The top and bottom cases apply only while the view is horizontally clear of both sides;
        // anywhere else it snaps sideways.
        if (y < height && x >= touchSlop && x <= screenWidth - width - touchSlop - edgeMargin) {
            // near the top edge: animate vertically to the top margin
            suggestedY = verticalMargin
        } else if (y > screenHeight - height * 2 && x >= touchSlop && x <= screenWidth - width - touchSlop - edgeMargin) {
            // near the bottom edge: animate vertically to the bottom margin
            suggestedY = screenHeight - height - verticalMargin
        } else {
            // otherwise animate horizontally to the nearer side
            snapToSide = true
            // Nearer side is judged by the view's left edge against the centre minus half its
            // width, e.g. screenWidth 1080 and width 200 give 440, so x 300 snaps left to
            // edgeMargin and x 600 snaps right.
            suggestedX = if (x < screenWidth / 2 - width / 2) edgeMargin else screenWidth - width - edgeMargin
        }
        val dis =
            if (snapToSide) (suggestedX - x).toInt()
            else (suggestedY - y).toInt()
        moveAnimator = if (snapToSide) ValueAnimator.ofInt(x.toInt(), suggestedX) else ValueAnimator.ofInt(y.toInt(), suggestedY)
        // Duration in milliseconds equals the pixel distance, e.g. a 300 px slide lasts 300 ms; no
        // distance means zero duration.
        moveAnimator?.duration = Math.abs(dis).toLong()
        moveAnimator?.addUpdateListener { animation: ValueAnimator ->
            applySnapPosition(this, animation)
        }
        moveAnimator?.interpolator = AccelerateInterpolator()
        moveAnimator?.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Without this cancel, the animator would keep overwriting x or y while the user
                // drags.
                if (moveAnimator != null && moveAnimator!!.isRunning) {
                    moveAnimator?.cancel()
                }
                isPressed = true
                isDragging = false
                lastRawX = event.rawX.toInt()
                lastRawY = event.rawY.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val rawXCoord: Float = event.rawX
                val rawYCoord: Float = event.rawY
                // Movement counts only when the finger has moved more than touchSlop since the
                // last event.
                if (Math.abs(lastRawX - rawXCoord) > touchSlop || Math.abs(lastRawY - rawYCoord) > touchSlop) {
                    isDragging = true //horizontal direction
                    if (rawXCoord - lastRawX > 0) {
                        x += (rawXCoord - lastRawX)
                        // Rightward moves are clamped to screenWidth - width - edgeMargin and
                        // leftward moves to edgeMargin.
                        if (x > screenWidth - width - edgeMargin) {
                            x = (screenWidth - width - edgeMargin).toFloat()
                        }
                    } else {
                        x -= (lastRawX - rawXCoord)
                        if (x < edgeMargin) {
                            x = edgeMargin.toFloat()
                        }
                    } //vertical direction
                    if (rawYCoord - lastRawY > 0) {
                        y += (rawYCoord - lastRawY)
                        // Vertical moves are clamped between verticalMargin and screenHeight -
                        // height - verticalMargin.
                        if (y > screenHeight - height - verticalMargin) {
                            y = (screenHeight - height - verticalMargin).toFloat()
                        }
                    } else {
                        y -= (lastRawY - rawYCoord)
                        if (y < verticalMargin) {
                            y = verticalMargin.toFloat()
                        }
                    }
                }
                // Updated on every move, so a finger creeping 3 px or less per event never starts
                // a drag.
                lastRawX = rawXCoord.toInt()
                lastRawY = rawYCoord.toInt()
            }
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    // The pressed state is cleared only after a drag; a plain tap leaves it to the
                    // superclass.
                    isPressed = false
                }
                snapToEdge()
            }
        }
        // Consuming the event during a drag stops the superclass from treating the gesture as a
        // click.
        return isDragging || super.onTouchEvent(event)
    }

    // Passing true hides the close button.
    fun setCloseViewVisible(isGone: Boolean) {
        binding.removeFloatImage.setVisible(!isGone)
    }

    fun setFloatImage(imageData: Any) {
        ImageBinder.loadImage(binding.floatImage, imageData)
    }

    companion object {
        /**
         * Called on each animation frame, with the animator producing integer positions from
         * ofInt.
         */
        private fun applySnapPosition(floatImageView: FloatImageView, animation: ValueAnimator) {
            val value = animation.animatedValue as Int
            if (floatImageView.snapToSide) {
                floatImageView.x = value.toFloat()
            } else {
                floatImageView.y = value.toFloat()
            }
        }
    }
}
