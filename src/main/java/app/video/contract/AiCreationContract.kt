package app.video.contract

import com.ai.chat.bean.AiCreationBean
import me.charity.core.base.mvp.BasePagingBean

/**
 * AI创作相关回调
 */
class AiCreationContract {
    /**
     * AI创作监听器
     */
    interface AiCreationView : me.charity.core.base.mvp.BaseListener {
        /**
         * 显示创作列表
         */
        fun showCreations(beans: BasePagingBean<AiCreationBean>?)
    }

    /**
     * AI创作可观察接口
     */
    interface AiCreationPresenter : me.charity.core.base.mvp.BaseObservable<AiCreationView> {
        /**
         * 加载创作列表
         */
        fun loadCreations(url: String, page: Int)
    }
}
