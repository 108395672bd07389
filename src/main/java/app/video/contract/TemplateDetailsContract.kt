/*
 * MVP contract for template details: the presenter, observing a TemplateDetailsView, loads
 * parameters, lists, categories and details, submits parameter lists under a folder and file name,
 * and deletes by video URL; the view gets the nullable details bean, progress with message and
 * status, and error or warning text.
 */
package app.video.contract

import com.ai.chat.bean.TemplateDetailsBean
import com.ai.chat.bean.TemplateDetailsParamBean

/**
 * 模板详情相关回调
 */
class TemplateDetailsContract {
    /**
     * 模板详情监听器
     */
    interface TemplateDetailsView : me.charity.core.base.mvp.BaseListener {
        /**
         * 显示模板详情
         */
        fun showTemplateDetails(templateDetailsBean: TemplateDetailsBean?)

        fun showError(message: String)
        fun showWarning(message: String)
        fun hideLoading2()

        /**
         * 显示模板进度
         */
        fun showTemplateProgress(progress: Int, message: String, status: String)
    }

    /**
     * 模板详情可观察接口
     */
    interface TemplateDetailsPresenter : me.charity.core.base.mvp.BaseObservable<TemplateDetailsView> {
        /**
         * 加载模板参数
         */
        fun loadTemplateParams(presenter: String, category: String)

        /**
         * The only loader taking no argument; the others take a category pair, an id or a path.
         */
        fun loadTemplateList()

        /**
         * 加载模板详情
         */
        fun loadTemplateCategory(templateId: String?)

        /**
         * 提交模板参数
         */
        fun submitTemplateParams(folderPath: String?, param: List<TemplateDetailsParamBean>, fileName: String)

        /**
         * 加载模板详情
         */
        fun fetchTemplateDetails(videoPath: String?)

        /**
         * 删除模板
         */
        fun deleteTemplate(videoUrl: String)
    }
}
