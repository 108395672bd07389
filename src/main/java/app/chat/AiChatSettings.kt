/*
 * Persists chat choices in the MMKV store com.ai.chat; each property reads and writes through its
 * delegate, and the warning popup flag defaults to true.
 */
package app.chat

import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvString
import com.dylanc.mmkv.MMKVOwner

object AiChatSettings: MMKVOwner("com.ai.chat") {
    var usingDialogueTemplateId: String? by mmkvString()
    var usingDialogueRoleAvatar: String? by mmkvString()
    var usingDialogueRoleName: String? by mmkvString()
    var isShowAiChatWarningPopup: Boolean by mmkvBool(true)
}
