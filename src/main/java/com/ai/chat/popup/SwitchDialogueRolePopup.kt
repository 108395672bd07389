/*
 * A side drawer popup that lists dialogue roles and hands the one the user taps back to the
 * caller. Callers pass roles through setDialogueRoleData, which fills roleList and gives it to the
 * lazily built adapter, while onCreate binds the layout and attaches that same adapter to the
 * RecyclerView. A tap marks the row selected in the adapter. switchRoleCallback then dismisses the
 * drawer, and only after that it invokes the listener set with setOnRoleItemClickListener, which
 * onDestroy clears.
 */
package com.ai.chat.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.bean.AiDialogueRoleBean
import com.ai.chat.databinding.PopupSwitchDialogueRoleBinding
import com.ai.chat.popup.adapter.SwitchDialogueRoleAdapter
import com.lxj.xpopup.core.DrawerPopupView
import me.charity.core.frame.decoration.SpacesItemDecoration

class SwitchDialogueRolePopup(context: Context): DrawerPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_switch_dialogue_role

    override fun getMaxWidth() = 0

    override fun onCreate() {
        super.onCreate()
        binding = PopupSwitchDialogueRoleBinding.bind(popupImplView).apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = switchDialogueRoleAdapter
            recyclerView.addItemDecoration(
                SpacesItemDecoration(context).apply {
                    setParam(
                        R.color.transparent,
                        me.charity.core.R.dimen.dp_8,
                        me.charity.core.R.dimen.dp_8,
                        me.charity.core.R.dimen.dp_8
                    )
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener means a destroyed popup no longer holds the caller's lambda.
        setOnRoleItemClickListener(onRoleItemClickListener = null)
    }

    private var binding: PopupSwitchDialogueRoleBinding? = null

    private var roleList: MutableList<AiDialogueRoleBean> = ArrayList()

    fun setDialogueRoleData(aiDialogueRoleBeanList: List<AiDialogueRoleBean>) {
        // The list is cleared before copying, so repeated calls replace the roles rather than
        // appending them.
        roleList.clear()
        roleList.addAll(aiDialogueRoleBeanList)
        switchDialogueRoleAdapter.setList(roleList)
    }

    /**
     * Lazy creation gives setDialogueRoleData and onCreate the same adapter, whichever of them
     * runs first.
     */
    private val switchDialogueRoleAdapter: SwitchDialogueRoleAdapter by lazy {
        SwitchDialogueRoleAdapter().apply {
            setOnItemClickListener { _, _, position ->
                switchDialogueRoleAdapter.setItemSelected(position)
                switchRoleCallback(switchDialogueRoleAdapter.selectedItem)
            }
        }
    }

    private var onRoleItemClickListener: ((AiDialogueRoleBean)-> Unit)? = null

    fun setOnRoleItemClickListener(onRoleItemClickListener: ((AiDialogueRoleBean)-> Unit)? = null) {
        this.onRoleItemClickListener = onRoleItemClickListener
    }

    @ClickGuard
    fun switchRoleCallback(aiDialogueRoleBean: AiDialogueRoleBean) {
        // The listener runs in the dismiss callback, so the caller only reacts once the drawer has
        // closed.
        dismissWith {
            onRoleItemClickListener?.invoke(aiDialogueRoleBean)
        }
    }
}
