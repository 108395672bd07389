/*
 * Centered popup showing one image. Tapping the image reports true through startPayClickBolck and
 * leaves the popup open, while tapping close reports false and then dismisses it.
 */
package com.elvivan.lib_vip.widget.dialog

import android.content.Context
import android.view.View
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.databinding.CsvipXpopupExperienceBinding
import com.lxj.xpopup.core.CenterPopupView
import imageloader.loadImage

class ExperienceXpopup(context: Context) : CenterPopupView(context) {

    private var binding: CsvipXpopupExperienceBinding? = null

    private var imageUrl: String? = null

    var startPayClickBolck: ((Boolean) -> Unit)? = null

    private fun onCancelClick(view: View) {
        startPayClickBolck?.invoke(false)
        dismiss()
    }

    /**
     * Does not dismiss the popup itself.
     */
    private fun onConfirmClick(view: View) {
        startPayClickBolck?.invoke(true)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.csvip_xpopup_experience
    }

    override fun onCreate() {
        super.onCreate()
        binding = CsvipXpopupExperienceBinding.bind(popupImplView).apply {
            image.setOnClickListener { onConfirmClick(it) }
            close.setOnClickListener { onCancelClick(it) }
        }
        updateUI()
    }

    /**
     * Can be called before or after creation. Before onCreate the binding is null, so the URL is
     * only stored and is loaded when onCreate calls updateUI.
     */
    fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
        updateUI()
    }

    fun updateUI() {
        binding?.image?.loadImage(imageUrl)
    }
}
