/*
 * Shows a full-screen rating-and-comment form, and on opening marks the comment as shown in
 * AppSettings and logs a "rating_form.show" event. The rating bar listener and the text watcher
 * apply the same rule, so the commit button is enabled when the rating is above zero or the text
 * is non-empty, whichever changed last. Commit passes the text and the integer rating to the
 * presenter. The presenter reports back through onSubmitSuccess, which shows a message and closes
 * the form. A soft-keyboard listener moves the panel and close button together and resets both
 * when the keyboard hides.
 */
package com.elvivan.implement_module_servicecenter.comment.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.elvivan.implement_module_servicecenter.databinding.CsActivityCommentBinding
import com.elvivan.module.common_new.R
import com.willy.ratingbar.BaseRatingBar
import dagger.hilt.android.AndroidEntryPoint
import app.servicecenter.ServiceCenterHelper
import app.settings.AppSettings
import presenter.CommentPresenter
import contract.CommentContract.CommentView

@AndroidEntryPoint
@Route(path = "/servicecenter/comment/CustomUserCommentActivity")
class CustomUserCommentActivity : Hilt_CustomUserCommentActivity<CsActivityCommentBinding, CommentView, CommentPresenter>(), CommentView {
    /**
     * Close logs its own analytics event before finishing; commit does not finish here and waits
     * for the presenter's success callback.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.elvivan.implement_module_servicecenter.R.id.close -> {
                ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(this, "rating_form.close")
                finish()
            }
            com.elvivan.implement_module_servicecenter.R.id.commit -> {
                submitComment()
            }
        }
    }
    fun submitComment() {
        // The float rating is truncated, so a 3.5-star value is sent as 3.
        presenter.commitComment(mBinding.commentInput.text.toString(), mBinding.ratingBar.rating.toInt())
    }
    override fun onSubmitSuccess() {
        showSuccess("提交成功")
        finish()
    }
    /**
     * Every exit (the close button or a successful submit) goes through here, so each one gets the
     * silent transition instead of the default animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_anim_silent, R.anim.activity_anim_silent)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
    fun initView() {
        AppSettings.setCommentShown(true)
        ServiceCenterHelper.getMobClickAgentService(this)?.onEvent(this, "rating_form.show")
        // Lift the panel and close button above the soft keyboard
        KeyboardUtils.registerSoftInputChangedListener(this) { height: Int ->
            if (height > 0) {
                // Example: if ScreenUtils.getScreenHeight() returns 2000 and the panel bottom is 1800,
                // offset is 200. An 800 px keyboard then lifts both views by 600.
                val offset = ScreenUtils.getScreenHeight() - mBinding.commentPanel.bottom
                // The same negative offset is applied to both views so the close button stays
                // aligned with the panel.
                mBinding.commentPanel.translationY =
                    (-(height - offset)).toFloat()
                mBinding.close.translationY =
                    (-(height - offset)).toFloat()
            } else {
                mBinding.commentPanel.translationY = 0f
                mBinding.close.translationY = 0f
            }
        }
        addOnClickListener(
            mBinding.close,
            mBinding.commit
        )
        mBinding.ratingBar.setOnRatingChangeListener { baseRatingBar: BaseRatingBar?, rating: Float, fromUser: Boolean ->
            if (rating > 0 || mBinding.commentInput.text.toString().isNotEmpty()) {
                mBinding.commit.isEnabled = true
            } else {
                mBinding.commit.isEnabled = false
            }
            val score = rating.toInt()
            var ratingText: String?
            ratingText = when (score) {
                1 -> "太差了！"
                2 -> "不好用！"
                3 -> "还可以！"
                4 -> "挺不错！"
                5 -> "非常给力！"
                else -> "点击星星评分"
            }
            mBinding.ratingHint.text = ratingText
        }
        mBinding.commentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Reads the field directly instead of the callback's argument, and also re-checks
                // the rating so clearing the text keeps commit enabled while stars are set.
                if (mBinding.commentInput.text.toString()
                        .isNotEmpty() || mBinding.ratingBar.rating > 0
                ) {
                    mBinding.commit.isEnabled = true
                } else {
                    mBinding.commit.isEnabled = false
                }
            }
        })
    }

    override fun isCreateBaseTitleBar(): Boolean {
        // Inverts whatever the base class returns by default for creating its title bar.
        return !super.isCreateBaseTitleBar()
    }

    /**
     * Back is swallowed, so the form closes only through the close button or a successful submit.
     */
    override fun onBackPressed() {

    }
}
