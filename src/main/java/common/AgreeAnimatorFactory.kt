package common

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/** The "agree / start" buttons' breathing pulse. */
object AgreeAnimatorFactory {

    /** Starts a pulse on [view] (scale 1 to 1.08 and back, endless); cancel the returned set to stop it. */
    fun startAnimator(view: View): AnimatorSet {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.08f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.08f, 1f)
        for (animator in listOf(scaleX, scaleY)) {
            animator.repeatCount = ValueAnimator.INFINITE
        }
        return AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = 1000
            start()
        }
    }
}
