/*
 * Function object that turns an item_content_storyboard row view into its binding, used by
 * ContentStoryboardAdapter's full bind.
 */
package com.ai.chat.creation.adapter

import android.view.View
import com.ai.chat.databinding.ItemContentStoryboardBinding

object ContentStoryboardBinder:(View)->ItemContentStoryboardBinding{
    override fun invoke(p1: View): ItemContentStoryboardBinding {
        return ItemContentStoryboardBinding.bind(p1)
    }

}
