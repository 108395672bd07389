/*
 * Collects page keys used as strings, integer style and mode codes, digit-string page codes, and a
 * lookup that turns a page key into a pair of display titles. Some keys are camelCase and others
 * snake_case, so each must be used exactly as written. getPageTitles switches on the same
 * constants, which keeps a key and its titles tied together.
 */
package app.constants

/**
 * 应用内页面常量工具类
 */
object PageConstants {
    /**
     * Case matters in these values: MINE is "mine" but MINE_BOTTOM is "MineBottom", and
     * QUIT_WINDOW also starts with an upper-case letter.
     */
    const val FACE_LIST: String = "faceList"
    const val COLLECTION_LIST = "collectionList"
    const val SPASH_CODE_LAUNCH: String = "spashCodeLaunch"
    const val ORDER_FROM: String = "orderFrom"
    const val SPLASH_ENTER_MAIN_PAGE: String = "splashEnterMainPage"
    const val SPLASH_HOT_LAUNCH: String = "splashHotLaunch"
    const val HOME: String = "home"
    const val FACE_PIC_MAKE_SUCCESS: String = "face_pic_make_success"
    const val FACE_MAKE_SUCCESS: String = "face_make_success"
    const val FACE_VIDEO: String = "face_video"
    const val IS_START_FROM_GUIDE: String = "isStartFromGuide"
    const val IS_CUSTOM_ANIM: String = "isCustomAnim"
    const val PHOTO_MOVE: String = "photo_move"
    const val FACE_MAKING = "face_making"
    const val HAIR_PAINT = "hair_paint"
    const val CALL_SHOW = "call_show"
    const val HOME_FLOAT = "home_float"
    const val MINE = "mine"
    const val MINE_BOTTOM = "MineBottom"
    const val SPECIAL_LIST: String = "specialList"
    const val VIDEO_TEMPLATE = "video_template"
    const val PREVIEW_LIST: String = "previewList"
    const val STORE_LIST: String = "storeList"
    /**
     * Style codes run from 1 to 3 and are Ints, unlike the String keys around them.
     */
    const val STYLE_ONE: Int = 1
    const val STYLE_TWO: Int = 2
    const val STYLE_THREE: Int = 3
    const val STYLE_TRANS: String = "style_trans"
    const val CALLSHOW_LIST: String = "callshowList"

    const val CHAT_GPT: String = "chat_gpt"
    const val AI_PHOTO: String = "ai_photo"
    const val FACE_MAKING_BOTTOM: String = "faceMakingBottom"
    const val FACE_SAVE_WINDOW: String = "faceSaveWindow"
    const val QUIT_WINDOW: String = "QuitWindow"
    const val KATONG: String = "katong"
    /**
     * Mode codes cover -6 to -1 and 1 to 5; none of these constants is 0.
     */
    const val MODE_MINUS_ONE: Int = -1
    const val MODE_MINUS_TWO: Int = -2
    const val MODE_MINUS_THREE: Int = -3
    const val MODE_MINUS_FOUR: Int = -4
    const val MODE_MINUS_FIVE: Int = -5
    const val MODE_MINUS_SIX: Int = -6
    const val MODE_ONE: Int = 1
    const val MODE_TWO: Int = 2
    const val MODE_THREE: Int = 3
    const val MODE_FOUR: Int = 4
    const val MODE_FIVE: Int = 5
    const val AGE_CHANGE: String = "age_change"
    const val GENDER_CHANGE: String = "gender_change"
    const val PICTURE_SEGMENTATION: String = "picture_segmentation"

    const val PHOTO_RESTORATION: String = "photo_restoration"
    const val FACE_CARTOON: String = "face_cartoon"
    const val PHOTO_COLOURATION: String = "photo_colouration"
    const val FACE_EFFECT: String = "face_effect"
    const val EQUITY_CODE_CENTER: String = "equity_code_center"
    const val GUIDE_PAGE: String = "guide_page"

    const val GROMORE_DRAW: String = "gromoreDraw"
    const val XINGXIANGZHAO: String = "xingxiangzhao"
    const val PAINT_FILTER: String = "paint_filter"
    const val AVATAR: String = "avatar"
    const val SPLASH_PAGE: String = "splash_page"
    const val AI_DM: String = "ai_dm"
    const val EMOTICONS: String = "emoticons"

    /**
     * Page codes are Strings of digits whose constant names repeat the value, so they equal only
     * the same text, never an Int such as 1001.
     */
    const val PAGE_CODE_1001: String = "1001"
    const val PAGE_CODE_1011: String = "1011"
    const val PAGE_CODE_1056: String = "1056"
    const val PAGE_CODE_1057: String = "1057"
    const val PAGE_CODE_1003: String = "1003"

    const val PAGE_CODE_1004: String = "1004"
    const val PAGE_CODE_1028: String = "1028"
    const val PAGE_CODE_1020: String = "1020"
    const val PAGE_CODE_1007: String = "1007"
    const val PAGE_CODE_1025: String = "1025"
    const val PAGE_CODE_1087: String = "1087"

    const val GROMORE_SPLASH = "gromoreSplash"
    const val GROMORE_VER_FEED = "gromoreVerFeed"
    const val GROMORE_HOR_FEED = "gromoreHorFeed"
    const val GROMORE_REWARD_VIDEO = "gromoreRewardVideo"
    const val GROMORE_INTER_FULL = "gromoreInterFull"

    const val SUBSCRIBE_MANAGER = "subscribe_manager"
    const val FACE_SUCC_BACK_TO_MAIN_PAGE = "faceSuccBackToMainPage"

    /**
     * Declared without a type, these still infer String from their literals.
     */
    const val PAGE_CODE_1006 = "1006"
    const val PAGE_CODE_1017 = "1017"
    const val PAGE_CODE_1019 = "1019"
    const val PAGE_CODE_1013 = "1013"
    const val PAGE_CODE_1014 = "1014"
    const val PAGE_CODE_1018 = "1018"
    const val PAGE_CODE_1005 = "1005"
    const val PAGE_CODE_1029 = "1029"
    const val PAGE_CODE_1036 = "1036"
    const val PAGE_CODE_1035 = "1035"


    const val IS_CREATE_COUPON: String = "isCreateCoupon"


    /**
     * Returns a two-element list for every key: the first entry is a page title and the second a
     * feature label. For example, HOME_FLOAT gives 首页 and 悬浮球, sharing its first title with HOME.
     * The when compares the key by string equality against these constants. A null key, or any key
     * without a branch such as COLLECTION_LIST, falls to else and gets the same pair as MINE.
     */
    fun getPageTitles(key: String?): List<String> {
        when (key) {
            EMOTICONS -> return listOf("表情包页", "表情包制作")
            AI_DM -> return listOf("AI动画预览页", "AI动画制作")
            XINGXIANGZHAO -> return listOf("形象照页", "形象制作")
            PAINT_FILTER -> return listOf("名画滤镜页", "名画滤镜")
            GUIDE_PAGE -> return listOf("引导页", "引导页")
            MINE -> return listOf("我的", "会员铭牌")
            HOME -> return listOf("首页", "首页")
            SPLASH_PAGE -> return listOf("开屏页", "开屏页")
            HOME_FLOAT -> return listOf("首页", "悬浮球")
            AVATAR -> return listOf("人像特效页", "人像特效")
            FACE_EFFECT -> return listOf("特效预览页", "特效制作")
            PHOTO_COLOURATION -> return listOf("照片上色页", "照片上色")
            PHOTO_RESTORATION -> return listOf("老照片修复页", "老照片修复")
            // The two success pages differ in their second title: saving an image here, saving a
            // video for FACE_MAKE_SUCCESS.
            FACE_PIC_MAKE_SUCCESS -> return listOf(
                "图片换脸成功页",
                "保存图片"
            )
            FACE_VIDEO -> return listOf("AI换脸预览页", "换脸制作")
            AI_PHOTO -> return listOf("AI写真页", "写真制作")
            GENDER_CHANGE -> return listOf("异性的你页", "变换性别")
            AGE_CHANGE -> return listOf("时光相机页", "变换年龄")
            FACE_MAKE_SUCCESS -> return listOf(
                "AI换脸成功页",
                "保存视频"
            )
            FACE_MAKING -> return listOf("AI换脸制作中页", "换脸加速制作")
            HAIR_PAINT -> return listOf("换发型编辑页", "换发型编辑")

            // A new page key needs its own branch; without one it silently receives the MINE
            // titles.
            CALL_SHOW -> return listOf("来电秀预览页", "来电秀制作")
            KATONG -> return listOf("卡通头像页", "卡通头像")
            else -> return listOf("我的", "会员铭牌")
        }
    }
}
