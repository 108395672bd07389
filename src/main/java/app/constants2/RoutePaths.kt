package app.constants2

/**
 * @desc : 路由路径常量集合
 */
object RoutePaths {
    /** AI 对话主页面 */
    const val Main: String = "/chat/main/MainActivity"

    /** AI 对话 Tab 内容页 */
    const val AiDialogue: String = "/chat/dialogue/AiDialogueFragment"

    /** AI 创作 Tab 容器页 */
    const val AiCreation: String = "/chat/creation/AiCreationFragment"

    /** AI 创作-输入文章页 */
    const val EnterArticle: String = "/chat/creation/EnterArticleFragment"

    /** AI 创作-AI创作列表页 */
    const val AiCreationList: String = "/chat/creation/AiCreationListFragment"

    /** AI 视频 Tab 容器页 */
    const val AiVideo: String = "/chat/video/AiVideoFragment"

    /** AI 视频-列表页 */
    const val AiVideoList: String = "/chat/video/AiVideoListFragment"

    /** AI 绘画页面 */
    const val AiPainting: String = "/chat/painting/AiPaintingActivity"

    /** AI 创作-参数选择页 */
    const val ChoiceParam: String = "/chat/creation/ChoiceParamFragment"

    /** 分镜页 */
    const val Storyboard: String = "/chat/creation/StoryboardFragment"

    /** 一键视频 Pro 页 */
    const val OneKeyVideoPro: String = "/chat/creation/OneKeyVideoProActivity"

    /** 一键视频-生成结果弹窗 */
    const val OneKeyVideoMakeResultPopup: String = "/chat/creation/OneKeyVideoMakeResultPopupActivity"

    /** 一键视频页 */
    const val OneKeyVideo: String = "/chat/creation/OneKeyVideoActivity"

    /** 一键视频-我的视频播放页 */
    const val MyOneKeyVideoPlay: String = "/chat/creation/MyOneKeyVideoPlayActivity"

    /** 一键视频页-自定义 */
    const val OneKeyVideoCustom: String = "/chat/creation/OneKeyVideoCustomActivity"

    /** AI 绘画模型选择页面 */
    const val AiPaintingModel: String = "/chat/painting/AiPaintingModelFragment"

    /** AI 绘画生成结果预览页 */
    const val AiPaintingPreview: String = "/chat/painting/AiPaintingPreviewActivity"

    /** AI 创作模板页 */
    const val AiCreationTemplate: String = "/chat/creation/AiCreationTemplateActivity"

    /** AI 对话“我的”Fragment */
    const val Mine: String = "/chat/mine/MineFragment"

    /** AI 对话-会员中心 */
    const val AiChatVipCenter: String = "/chat/mine/AiChatVipCenterActivity"

    /** 一键视频-我的视频管理 */
    const val OneKeyVideoManage: String = "/chat/mine/OneKeyVideoManageActivity"
}
