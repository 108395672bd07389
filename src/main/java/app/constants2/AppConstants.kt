/*
 * Holds shared compile-time constants: the success code for response bodies, codes that tag
 * requests and screens, paging and request limits, a default image ratio, tab keys and a fallback
 * error text. The code types differ: some are String, most numeric ones are Long, and
 * CodeCancelTask and CodeSuccess are Int, so a comparison must use the matching type. Because each
 * is a const val, its value is inlined where it is used, so changing one means recompiling every
 * caller.
 */
package app.constants2

/**
 * @desc : 常量类
 */
object AppConstants {
    /**
     * 返回体的code码
     * 正常响应
     */
    const val CodeSuccess: Int = 0

    /**
     * 未授权
     */
    const val ErrorCodeAuth: String = "1007"

    /**
     * 保存消息
     */
    const val CodeSaveMsg: String = "1040"

    /**
     * 制作结果
     */
    const val CodeMakeResult: String = "1041"

    /**
     * 自由创作
     */
    const val CodeFreeCreation: String = "1084"

    /**
     * 输入文章
     */
    const val CodeEnterArticle: String = "1085"

    /**
     * 分镜
     */
    const val CodeStoryboard: String = "1086"

    /**
     * 参数选择
     */
    const val CodeChoiceParam: String = "2000"

    /**
     * 绘画模型
     */
    const val CodePaintingModel: String = "2001"

    /**
     * 绘画预览页面
     */
    const val CodePaintingPreview: String = "1096"

    /** 列表分页上限 */
    const val ListPageLimit: Int = 500

    /**
     * 图片尺寸比例
     */
    const val ImageSizeRatio: String = "768:512"

    /** 保存图片 */
    const val CodePaintingStore: Long = 1065

    /** 获取素材列表 */
    const val CodeMaterialList: Long = 1066

    /** 提交一键视频 */
    const val CodeSubmitOneClick: Long = 1067

    /** 查询一键视频状态 */
    const val CodeQueryStatus: Long = 1068

    /** 资源内容审计 */
    const val CodeContentAudit: Long = 1069

    /** 取消一键视频 */
    const val CodeCancelTask: Int = 1000

    /** 我的任务视频 */
    const val CodeMineTask: Long = 1063

    /** 配音任务 */
    const val CodeDubbingTask: Long = 1061

    /** 视频任务 */
    const val CodeVideoTask: Long = 1060

    /** 音乐任务 */
    const val CodeMusicTask: Long = 1062

    /** 大分页尺寸 */
    const val PageSizeLarge: Int = 800

    /** 小分页尺寸 */
    const val PageSizeSmall: Int = 50

    /** AI 创作 Tab 标识 */
    const val TabCreation: String = "tab_ai_creation"

    /**
     * Tab key for the AI painting tab, following the same tab_ai_ prefix as TabCreation.
     */
    const val TabPainting: String = "tab_ai_painting"

    /**
     * 请求数量上限
     */
    const val RequestLimit: Int = 500
    /**
     * Tab key for the AI video tab.
     */
    const val TabVideo: String = "tab_ai_video"
    /**
     * Tab key for the AI dialogue tab.
     */
    const val TabDialogue: String = "tab_ai_dialogue"
    /**
     * Tab key for the personal tab; unlike the others above, it has no ai segment.
     */
    const val TabMine: String = "tab_mine"

    /**
     * 服务器连接失败，请重新提问
     */
    const val ServerErrorText: String = "服务器连接失败，请重新提问"
}
