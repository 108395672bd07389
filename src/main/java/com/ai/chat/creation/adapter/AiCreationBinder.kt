/*
 * Function object that turns an item_ai_creation row view into ItemAiCreationBinding, for
 * AiCreationAdapter's getBinding call.
 */
package com.ai.chat.creation.adapter

import android.view.View
import com.ai.chat.databinding.ItemAiCreationBinding

object AiCreationBinder:(View)->ItemAiCreationBinding{
    override fun invoke(p1: View): ItemAiCreationBinding {
        return ItemAiCreationBinding.bind(p1)
    }

}
