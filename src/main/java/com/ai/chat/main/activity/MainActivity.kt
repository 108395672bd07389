/*
 * Hosts the app's five main sections: a bottom grid of tabs drives a ViewPager2 that cannot be
 * swiped. initView builds the tab list and the fragment list in the same order, so a tab's
 * position also serves as its page index. Back presses open an exit confirmation popup. An event
 * bus message with code "1" passes its Boolean to the tab bar's setVisible.
 */
package com.ai.chat.main.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ai.chat.R
import com.ai.chat.bean.MainBottomNavigationBean
import com.ai.chat.databinding.ActivityMainBinding
import com.ai.chat.main.adapter.MainBottomNavigationAdapter
import com.ai.chat.popup.AiChatMessagePopup
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.RouteNavigator
import viewext.setGone as setVisible
import javax.inject.Inject
import me.charity.core.adapter.InnerPagerState2Adapter
import me.charity.core.bean.EventBusMessageEvent
import com.lxj.xpopup.XPopup

@Route(path = "/chat/main/MainActivity")
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    @Inject
    lateinit var mMainBottomNavigationAdapter: MainBottomNavigationAdapter

    private val pagerAdapterLazy: InnerPagerState2Adapter by lazy {
        InnerPagerState2Adapter(this)
    }

    /**
     * Built once and reused on every back press. The left button (isRightClick false) finishes all
     * activities, and the right button triggers no action here.
     */
    private val popupLazy: AiChatMessagePopup by lazy {
        val popup = AiChatMessagePopup(this)
        popup.setMessageTitle("提示")
        popup.setMessageContent("确认要退出应用吗？")
        popup.setLeftContent("退出")
        popup.setRightContent("留下")
        popup.setOnMessageClickListener { isRightClick ->
            if (!isRightClick) {
                ActivityUtils.finishAllActivities()
            }
        }
        popup
    }

    /**
     * Both overrides invert whatever the base class returns instead of returning a fixed value.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    override fun isRegisterEventBus(): Boolean {
        return !super.isRegisterEventBus()
    }

    /**
     * Only eventCode "1" carrying a Boolean is acted on; other codes or data types are ignored.
     */
    override fun messageEventBusMain(messageEvent: EventBusMessageEvent) {
        val eventCode = messageEvent.eventCode
        if (eventCode == "1") {
            val data = messageEvent.data
            if (data is Boolean) {
                mBinding.tabRecyclerView.setVisible(data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate, so this newest activity stays while all earlier ones are
        // finished.
        ActivityUtils.finishAllActivitiesExceptNewest()

        initView()
        initData()
    }

    fun initData() {
    }

    fun initView() {
        // The callback is enabled from the start, so back never closes this screen directly and
        // only shows the popup.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitPopup()
            }
        })
        val binding = mBinding
        val list = java.util.ArrayList<MainBottomNavigationBean>()
        // Only this first tab is built with the selected flag set, which matches page 0 that the
        // pager shows first.
        list.add(
            MainBottomNavigationBean(
                "tab_ai_dialogue",
                R.mipmap.ic_tab_dialogue_selected,
                R.mipmap.ic_tab_dialogue_unselected,
                "对话",
                true
            )
        )
        list.add(
            MainBottomNavigationBean(
                "tab_ai_video",
                R.mipmap.ic_tab_ai_video_selected,
                R.mipmap.ic_tab_ai_video_unselected,
                "AI视频"
            )
        )
        list.add(
            MainBottomNavigationBean(
                "tab_ai_creation",
                R.mipmap.ic_tab_creation_selected,
                R.mipmap.ic_tab_creation_unselected,
                "创作"
            )
        )
        list.add(
            MainBottomNavigationBean(
                "tab_ai_painting",
                R.mipmap.ic_tab_ai_painting_selected,
                R.mipmap.ic_tab_ai_painting_unselected,
                "绘画"
            )
        )
        list.add(
            MainBottomNavigationBean(
                "tab_mine",
                R.mipmap.ic_tab_mine_selected,
                R.mipmap.ic_tab_mine_unselected,
                "我的"
            )
        )
        val tabRecyclerView = binding.tabRecyclerView
        // One grid column per tab puts all five tabs in a single row.
        tabRecyclerView.layoutManager = GridLayoutManager(this, list.size)
        val data = mMainBottomNavigationAdapter
        data.setList(list)
        data.setOnItemClickListener { _, _, position ->
            if (position == mMainBottomNavigationAdapter.getSelectedPosition()) {
                return@setOnItemClickListener
            }
            mMainBottomNavigationAdapter.selectPosition(position)
            val navigationId = mMainBottomNavigationAdapter.getItem(position).navigationIdName
            selectTabByNavigationId(navigationId)
        }
        tabRecyclerView.adapter = data
        
        // This order must match the tab list, because selectTabByNavigationId uses the tab
        // position as the page index.
        val list1 = java.util.ArrayList<Fragment>()
        list1.add(RouteNavigator.getFragment(this, "/chat/dialogue/AiDialogueFragment"))
        list1.add(RouteNavigator.getFragment(this, "/chat/video/AiVideoFragment"))
        list1.add(RouteNavigator.getFragment(this, "/chat/creation/AiCreationFragment"))
        list1.add(RouteNavigator.getFragment(this, "/chat/painting/AiPaintingModelFragment"))
        list1.add(RouteNavigator.getFragment(this, "/chat/mine/MineFragment"))
        val viewPager = binding.viewPager
        viewPager.isUserInputEnabled = false
        val pagerAdapter = getPagerAdapter()
        pagerAdapter.setFragments(list1)
        viewPager.adapter = pagerAdapter
        // A limit equal to the page count keeps every created fragment alive across tab switches.
        viewPager.offscreenPageLimit = list1.size
    }

    fun getPagerAdapter(): InnerPagerState2Adapter {
        return pagerAdapterLazy
    }

    fun getMessagePopup(): AiChatMessagePopup {
        return popupLazy
    }

    private fun showExitPopup() {
        XPopup.Builder(this)
            .asCustom(getMessagePopup())
            .show()
    }

    fun selectTabByNavigationId(
        navigationId: String
    ) {
        // A linear search where the first match wins; an unknown id returns with nothing changed.
        // For "tab_ai_creation" the loop stops at 2, so it selects the third tab and jumps to the
        // third page without animation.
        var targetPosition = -1
        val each = mMainBottomNavigationAdapter.data.iterator()
        var position = 0
        while (each.hasNext()) {
            if (each.next().navigationIdName == navigationId) {
                targetPosition = position
                break
            }
            position++
        }
        if (targetPosition == -1) {
            return
        }
        mMainBottomNavigationAdapter.selectPosition(targetPosition)
        mBinding.viewPager.setCurrentItem(targetPosition, false)
    }
}
