package animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** The "agree / start" button's pulse: a repeating scale up and back, started at once. */
object AgreeAnimatorFactory {

    /** Starts the pulse on [view]; the caller cancels the returned set when the view goes. */
    fun create(view: View): AnimatorSet {
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.08f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.08f, 1f)
        listOf(scaleX, scaleY).forEach {
            it.repeatCount = ValueAnimator.INFINITE
            it.duration = 1000L
        }
        return AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            start()
        }
    }

    fun startAnimator(view: View) {
        create(view)
    }
}
