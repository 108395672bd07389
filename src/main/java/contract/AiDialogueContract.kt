/*
 * Declares the two sides of an MVP pair for an AI chat screen. The Presenter takes requests, most
 * keyed by a template id: sending, stopping and saving messages, loading examples, tips, roles and
 * paged records, and clearing or starting a dialogue. The View receives the results through its
 * callbacks.
 */
package contract

import com.ai.chat.bean.AiDialogueMessageBean
import com.ai.chat.bean.AiDialogueRoleBean
import com.ai.chat.bean.AiDialogueTipBean
import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BaseObservable
import me.charity.core.base.mvp.BasePagingBean

/**
 * Ai对话：角色、示例、历史记录、流式回复、停止、清空与重置
 */
interface AiDialogueContract {

    interface View : BaseListener {
        /** 回复到目前为止的全文 */
        fun updateReplyContent(content: String)

        /** 回复结束（code 0）或出错，errorData 为出错时服务端带回的数据 */
        fun onDialogueError(code: Int, errorContent: String, errorData: String)

        fun onSwitchDialogueRole(isRole: Boolean)

        fun onSwitchDialogueRoleError()

        fun showDialogueRoleList(showRolePopup: Boolean, aiDialogueRoleBeanList: List<AiDialogueRoleBean>)

        fun showDialogueTipList(aiDialogueTipBeanList: List<AiDialogueTipBean>)

        /**
         * Both lists may be null.
         */
        fun showExampleDialogue(messages: MutableList<AiDialogueMessageBean>?, contents: MutableList<AiDialogueMessageBean>?)

        /**
         * The paging bean may be null.
         */
        fun showDialogueMessages(bean: BasePagingBean<AiDialogueMessageBean>?)

        fun onMessagesCleared()
    }

    interface Presenter : BaseObservable<View> {
        fun createDialogue(templateId: String?, roleAvatar: String?, roleName: String?)

        fun loadExample(templateId: String?)

        fun saveMessage(templateId: String?, requestId: String?, reqContent: String?, replyContent: String?)

        /**
         * Takes the same four values as saveMessage: the request id, the request text and the
         * reply received so far.
         */
        fun stopDialogue(templateId: String?, requestId: String?, reqContent: String?, replyContent: String?)

        fun sendMessage(templateId: String?, bean: AiDialogueMessageBean)

        fun cancel()

        fun loadTips()

        fun clearDialogue(templateId: String?)

        fun loadRoles(requestTips: Boolean)

        fun newDialogue(templateId: String?)

        /**
         * nextId is passed through to select which page of records to load.
         */
        fun loadRecords(templateId: String?, nextId: Int)
    }
}
