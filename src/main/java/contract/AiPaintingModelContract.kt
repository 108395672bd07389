package contract

import com.ai.chat.bean.AiPaintingModelBean
import me.charity.core.base.mvp.BaseListener

/**
 * Ai绘画风格列表
 */
interface AiPaintingModelContract {

    interface View : BaseListener {
        /** The styles loaded; empty when the request failed. */
        fun onDataLoaded(models: List<AiPaintingModelBean>)
    }
}
