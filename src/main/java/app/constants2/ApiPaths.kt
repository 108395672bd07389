package app.constants2

/**
 * @desc : 接口路径常量集合
 */
object ApiPaths {
    /** 公共场景分类列表 */
    const val CategoryList: String = "/open/common/scene/category/list"

    /** 按分页获取分类下素材列表 */
    const val MaterialCategoryPage: String = "/open/common/scene/category/material/page"

    /** 素材列表 */
    const val MaterialList: String = "/open/common/scene/material/list"

    /** 素材列表 */
    const val MaterialListAlias: String = "/open/common/scene/material/list"

    /** 内容审核 */
    const val ContentAudit: String = "/open/face/content/audit"

    /** 对话模板 */
    const val DialogueTemplate: String = "/open/chat/dialogue/get/template"

    /** 对话 - 新建 */
    const val DialogueCreate: String = "/open/chat/dialogue/create"

    /** 对话 - 存储聊天记录 */
    const val DialogueStore: String = "/open/chat/dialogue/store"

    /** 对话 - 保存消息 */
    const val DialogueSaveMsg: String = "/open/chat/dialogue/saveMsg"

    /** 对话 - 查询聊天记录 */
    const val DialogueRecordQuery: String = "/open/chat/dialogue/record/query"

    /** 停止对话 */
    const val DialogueStop: String = "/open/chat/dialogue/stop"

    /** 对话 - 新对话 */
    const val DialogueNew: String = "/open/chat/dialogue/new"

    /** 清除对话 */
    const val DialogueClear: String = "/open/chat/dialogue/clear"

    /** 文案审核 */
    const val TextReview: String = "/open/common/tool/textReview"

    /** AI 绘画 - 生成任务 */
    const val PaintingMaking: String = "/open/painting/sd/task/making"

    /** 提示词组列表 */
    const val PromptGroupList: String = "/open/painting/faka/making/prompt/group/list"

    /** 清除绘画任务 */
    const val PaintingTaskClear: String = "/open/painting/sd/task/clear"

    /** 绘画任务 candle */
    const val PaintingCandle: String = "/open/painting/sd/task/candle"

    /** 获取绘画任务结果 */
    const val PaintingResult: String = "/open/painting/sd/task/result"

    /** 查询绘画任务记录 */
    const val PaintingRecord: String = "/open/painting/sd/task/record"

    /** 绘画制作 - 创建 */
    const val PaintingMakingCreate: String = "/open/painting/faka/making/create"

    /** 绘画-保存图片 */
    const val PaintingStore: String = "/open/painting/store"

    /** 绘画-自由创作 */
    const val PaintingFreeCreation: String = "/open/painting/sd/task/free/creation"

    /** 图片超分处理接口 */
    const val SuperResolution: String = "/open/painting/sd/task/super/resolution"

    /** 提交一键视频制作任务 */
    const val OneClickSubmit: String = "/open/box/open/onect/task/SubmitOneClickMake"

    /** 查询一键视频制作任务状态 */
    const val OneClickQueryStatus: String = "/open/box/open/onect/task/QueryTaskStatus"

    /** 取消一键视频制作任务 */
    const val OneClickCancel: String = "/open/box/open/onect/task/CancelTask"

    /** 一键视频列表 */
    const val OneClickVideoList: String = "/open/box/open/onect/task/VideoList"

    /** 一键视频任务 */
    const val OneClickTask: String = "/open/box/open/onect/task"

    /** 配音列表 */
    const val DubbingList: String = "open/box/open/dubbinglist/get/list"

    /** 曲谱列表 */
    const val MusicScoreList: String = "open/box/open/musicscore/get/list"
}
