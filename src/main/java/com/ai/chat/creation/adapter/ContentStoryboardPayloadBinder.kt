/*
 * Binds the same item_content_storyboard layout as ContentStoryboardBinder; the adapter passes it
 * to getBinding only in the payload bind.
 */
package com.ai.chat.creation.adapter

import android.view.View
import com.ai.chat.databinding.ItemContentStoryboardBinding

object ContentStoryboardPayloadBinder:(View)->ItemContentStoryboardBinding{
    override fun invoke(p1: View): ItemContentStoryboardBinding {
        return ItemContentStoryboardBinding.bind(p1)
    }

}
