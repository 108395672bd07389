/*
 * Lets the user build a list of storyboard entries, each holding a subtitle text and an image,
 * then checks them and passes them on to the presenter for saving. The adapter holds the entries.
 * Picking an image sends a compressed file to the presenter, and the resulting URL comes back
 * through onIllustrationLoaded for the same position. Saving comes back through showIllustrations,
 * which hands the result to the activity callback. The imageAuto flag is shared by the toggle,
 * newly added entries, the image check and the final callback.
 */
package com.ai.chat.creation.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import aspect.ClickGuard
import com.ai.chat.R
import com.ai.chat.bean.ContentStoryboardBean
import com.ai.chat.bean.VideoIllustrationBean
import com.ai.chat.creation.activity.OneKeyVideoProActivity
import com.ai.chat.creation.adapter.ContentStoryboardAdapter
import com.ai.chat.databinding.FragmentContentStoryboardBinding
import com.ai.chat.databinding.ItemContentStoryboardFootBinding
import com.ai.chat.popup.ContentStoryboardEditPopup
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import app.video.contract.VideoIllustrationContract
import resources.ColorResolver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.charity.core.frame.XRecyclerView
import me.charity.core.frame.decoration.SpacesItemDecoration
import app.config.PictureSelectorUtil
import picture.compressImage
import picture.releasePictureResources
import com.lxj.xpopup.XPopup
import app.chat.onekeyvideo.ContentReviewPresenter
import app.toast.ToastUtils2

@AndroidEntryPoint
@Route(path = "/chat/creation/StoryboardFragment")
class ContentStoryboardFragment :
    Hilt_ContentStoryboardFragment<FragmentContentStoryboardBinding, VideoIllustrationContract.VideoIllustrationView, ContentReviewPresenter>(),
    VideoIllustrationContract.VideoIllustrationView {

    /**
     * Set only through getInstance; if the fragment is created any other way it stays null, and
     * resetStoryboards and showIllustrations then do nothing.
     */
    private var listener: OneKeyVideoProActivity.StoryboardCallbacks? = null
    /**
     * When true, every entry uses an automatic image, so the image check is skipped and no image
     * is attached to the saved entries.
     */
    private var imageAuto = false

    @Inject
    lateinit var mContentStoryboardAdapter: ContentStoryboardAdapter
    /**
     * Inflated once, on first use, with the recycler view as parent but not attached;
     * resetStoryboards attaches it as the adapter footer. Its click is routed to onClick under the
     * add_storyboard id.
     */
    private val mAddStoryboardFoot by lazy {
        ItemContentStoryboardFootBinding.inflate(
            LayoutInflater.from(requireContext()),
            mBinding.recyclerView,
            false
        ).apply {
            setOnClickListener(addStoryboard)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateAddStoryboardFootView() {
        mAddStoryboardFoot.addStoryboard.text = "新增分镜(${mContentStoryboardAdapter.data.size}/15)"
    }

    /**
     * Built once and reused for every edit, so the position must be set through updateContent
     * before each show.
     */
    private val mEditPopup by lazy {
        ContentStoryboardEditPopup(requireActivity()).apply {
            // The popup writes edited text back to the adapter by the position given in
            // updateContent.
            setOnStartNextStepClickListener { position, content ->
                mContentStoryboardAdapter.updateVideoContent(position, content)
            }
        }
    }

    /**
     * Sets dark status-bar text for this fragment after the base setup.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            ImmersionBar.with(this@ContentStoryboardFragment, false).apply {
                statusBarDarkFont(true)
            }.init()
        }.init()
    }

    companion object {
        /**
         * The only place the activity callback is attached, so the activity must create the
         * fragment through this method.
         */
        fun getInstance(listener: OneKeyVideoProActivity.StoryboardCallbacks) = ContentStoryboardFragment().apply {
            this.listener = listener
        }
    }

    override fun initView() {
        super.initView()
        mBinding.run {
            setOnClickListener(autoVideoPic, startNextStep)
        }
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Child clicks from rows go through onAdapterItemChildClick, which keys on the view id
            // and the row position.
            mContentStoryboardAdapter.setOnItemChildClickListener { _, view, position ->
                onAdapterItemChildClick(view, position)
            }
            adapter = mContentStoryboardAdapter
            addItemDecoration(SpacesItemDecoration(requireContext()).apply {
                setParam(
                    me.charity.core.R.color.transparent,
                    me.charity.core.R.dimen.dp_6,
                    me.charity.core.R.dimen.dp_6,
                    me.charity.core.R.dimen.dp_6
                )
            })
        }
    }

    /**
     * Rebuilds the list from scratch and turns the auto-image toggle off. In one mode it starts
     * with two blank entries and the add footer. Otherwise it fills one entry per article
     * paragraph, with surrounding whitespace trimmed, and shows no footer.
     */
    fun resetStoryboards() {
        imageAuto = false
        mBinding.autoVideoPic.isSelected = imageAuto
        listener?.run {
            if (isAutoVideoPicEnabled()) {
                // The footer count check stops a second copy of the footer being added when this
                // runs more than once.
                if (mContentStoryboardAdapter.footerLayoutCount == 0) {
                    mContentStoryboardAdapter.addFooterView(mAddStoryboardFoot.root)
                }
                mContentStoryboardAdapter.setList(
                    arrayListOf(
                        ContentStoryboardBean(),
                        ContentStoryboardBean(isAdd = true)
                    )
                )
                // Refreshes the label after setList so it reads "(2/15)" for the two starting
                // entries.
                updateAddStoryboardFootView()
            } else {
                if (mContentStoryboardAdapter.footerLayoutCount != 0) {
                    mContentStoryboardAdapter.removeAllFooterView()
                }
                mContentStoryboardAdapter.setList(
                    getArticleParagraphs().map {
                        ContentStoryboardBean(
                            videoContent = it.trim()
                        )
                    }
                )
            }
        }
    }

    override fun onIllustrationLoaded(
        position: Int,
        picUrl: String
    ) {
        // Called once an uploaded image has a URL; it fills the image of the entry at the position
        // chosen in pickStoryboardImage.
        mContentStoryboardAdapter.updateVideoPic(position, picUrl)
    }

    override fun showIllustrations(
        contentStoryboard: String,
        contentStoryboardServerBeanList: List<VideoIllustrationBean>
    ) {
        // Passes the current imageAuto flag along with the joined text and the entry list.
        listener?.run {
            onStoryboardConfirmed(imageAuto, contentStoryboard, contentStoryboardServerBeanList)
        }
    }

    @ClickGuard
    override fun onClick(v: View) {
        when (v.id) {
            R.id.auto_video_pic -> { // 全部使用自动生图
                // Reads the toggle's current state and flips it, then applies the new value to
                // every existing entry.
                imageAuto = !mBinding.autoVideoPic.isSelected
                mBinding.autoVideoPic.isSelected = imageAuto
                mContentStoryboardAdapter.setAllAutoVideoPic(imageAuto)
            }

            R.id.add_storyboard -> { // 新增分镜
                // Adds only while fewer than 15 entries exist; the new entry inherits the current
                // auto-image setting.
                if (mContentStoryboardAdapter.data.size != 15) {
                    mContentStoryboardAdapter.addData(ContentStoryboardBean(imageAuto = imageAuto, isAdd = true))
                    updateAddStoryboardFootView()
                    scrollToNewStoryboard()
                } else {
                    ToastUtils2.show("最多只能添加15个内容分镜")
                }
            }

            // Checks run in a fixed order: empty text first, then text over 50 characters, then a
            // missing image when auto-image is off. The first failing entry is reported with a
            // 1-based number and scrolled into view. For example, if the third entry is empty,
            // index 2 gives "第3个".
            R.id.start_next_step -> { // 确认开始下一步
                mContentStoryboardAdapter.data.run {
                    indexOfFirst {
                        it.videoContent.isNullOrEmpty()
                    }.run {
                        if (this != -1) {
                            ToastUtils2.show("第${this + 1}个分镜内容不能为空，请修改")
                            mBinding.recyclerView.scrollToPosition(this)
                            return
                        }
                    }
                    indexOfFirst {
                        // The force-unwrap holds only because the empty-text check above has
                        // already returned for any null or empty content.
                        it.videoContent!!.length > 50
                    }.run {
                        if (this != -1) {
                            ToastUtils2.show("第${this + 1}个分镜内容超过50个字符，请修改")
                            mBinding.recyclerView.scrollToPosition(this)
                            return
                        }
                    }
                    if (!imageAuto) {
                        indexOfFirst {
                            it.videoPic.isNullOrEmpty()
                        }.run {
                            if (this != -1) {
                                ToastUtils2.show("第${this + 1}个分镜图片不能为空，请上传")
                                mBinding.recyclerView.scrollToPosition(this)
                                return
                            }
                        }
                    }
                    // Each entry's text is followed by a blank line, so entries "A" and "B" give
                    // "A\n\nB\n\n".
                    val illustrationList = ArrayList<VideoIllustrationBean>()
                    val mStringBuffer = StringBuffer()
                    this.forEach {
                        val videoIllustrationBean = VideoIllustrationBean()
                        if (!imageAuto) {
                            videoIllustrationBean.setImage(it.videoPic ?: "")
                        }
                        videoIllustrationBean.setSubtitle(it.videoContent ?: "")
                        illustrationList.add(videoIllustrationBean)
                        mStringBuffer.append("${it.videoContent ?: ""}\n\n")
                    }
                    // Reached only with an empty list, because indexOfFirst returns -1 on an empty
                    // list and every earlier check passes.
                    if (illustrationList.isEmpty()) {
                        ToastUtils2.show("分镜图片和分镜内容不能为空，请确认")
                        return
                    }
                    mPresenter.saveIllustrations(
                        mStringBuffer.toString(),
                        illustrationList
                    )
                }
            }
        }
    }

    @ClickGuard
    private fun onAdapterItemChildClick(v: View, position: Int) {
        when (v.id) {
            R.id.storyboard_pic -> { // 上传图片
                pickStoryboardImage(position)
            }

            R.id.storyboard_pic_del -> { // 清空图片
                mContentStoryboardAdapter.clearVideoPic(position)
            }

            R.id.storyboard_content -> { // 编辑内容
                val data = mContentStoryboardAdapter.getItem(position)
                showContentEditPopup(position, data.videoContent)
            }

            R.id.storyboard_content_del -> { // 删除分镜
                // The footer label is refreshed after removal so the count stays in step with the
                // data.
                mContentStoryboardAdapter.removeAt(position)
                updateAddStoryboardFootView()
            }
        }
    }

    /**
     * 上传图片
     */
    private fun pickStoryboardImage(position: Int) { // 选择图片
        // The picked file is compressed to JPEG before upload. The position is captured now, and
        // the URL comes back later through onIllustrationLoaded for that same position.
        PictureSelectorUtil.startCameraGallery(this) {
            mPresenter.loadIllustration(
                position,
                compressImage(requireContext(), it, Bitmap.CompressFormat.JPEG)
            )
        }
    }

    /**
     * 修改文字内容弹窗
     */
    private fun showContentEditPopup(position: Int, content: String?) {
        mEditPopup.updateContent(position, content)
        XPopup.Builder(requireActivity())
            .asCustom(mEditPopup)
            .show()
    }

    /**
     * 滑动到新增的分镜
     */
    private fun scrollToNewStoryboard() {
        // Posted so the scroll runs after the new row has been laid out; before that,
        // findViewByPosition cannot find it.
        val position = mContentStoryboardAdapter.data.lastIndex
        if (position != -1) {
            val linearLayoutManager = mBinding.recyclerView.layoutManager as LinearLayoutManager

            mBinding.recyclerView.run {
                post { // 增加了一个layout，滚动获取不到view
                    scrollToLastStoryboard(linearLayoutManager, this)
                }
            }
        }
    }

    private fun scrollToLastStoryboard(linearLayoutManager: LinearLayoutManager, recyclerView: XRecyclerView) {
        val position = mContentStoryboardAdapter.data.lastIndex
        val view = linearLayoutManager.findViewByPosition(position)
        // Posted again on the row so its measured height is known before the offset is worked out.
        // If the row is not laid out, nothing scrolls.
        view?.post {
            scrollItemWithOffset(recyclerView, view, position, linearLayoutManager)
        }
    }

    private fun scrollItemWithOffset(
        recyclerView: XRecyclerView,
        view: View,
        position: Int,
        linearLayoutManager: LinearLayoutManager
    ) {
        // The offset places the new row just above the footer at the bottom of the list. For
        // example, a 1000 px list, a 200 px row, a 100 px footer and 18 px spacing give
        // 1000-200-100-18 = 682.
        linearLayoutManager.scrollToPositionWithOffset(
            position,
            recyclerView.measuredHeight - view.measuredHeight - mAddStoryboardFoot.root.measuredHeight - ColorResolver.getDimensionPixel(recyclerView, me.charity.core.R.dimen.dp_6)
        )
    }

    override fun onDestroyView() {
        // Frees the image selector's resources when the view is torn down.
        super.onDestroyView()
        releasePictureResources()
    }
}
