/*
 * Maps screen and service names to path strings, with no logic of its own. Each path starts with
 * "/changeFace/" or "/theme/changeFace/", then has one or more folder segments and a final
 * segment. No two constants share a value, because every final segment differs. Matching on these
 * strings is exact and case-sensitive, so keep the segment casing ("callshow" versus "CallShow",
 * "Ai" versus "AI") when copying a path or adding a new one.
 */
package app.changeface

object RoutePaths {
    /**
     * Every path that starts with "/theme/changeFace/" ends in a Fragment segment. Other
     * fragments, such as CallShowMyPurchaseListFragment, use the plain "/changeFace/" start, so
     * you cannot tell a path's start just from its being a fragment.
     */
    const val AI_PICTURE_FACE_FRAGMENT_PATH: String = "/theme/changeFace/face/AiPictureFaceFragment"
    /**
     * Call-show screens are spread across the "callshow", "reloading" and "mine" folders: this
     * one, CallShowMakeSuccessActivity and CallShowManageEntranceActivity respectively. Read the
     * folder from the string rather than guessing it from the constant name.
     */
    const val CALL_SHOW_ACTIVITY_PATH: String = "/changeFace/callshow/CallShowActivity"
    const val INS_CAMERA_ACTIVITY_PATH: String = "/changeFace/ins/InsCameraActivity"
    const val CALL_SHOW_MY_PURCHASE_LIST_FRAGMENT_PATH: String = "/changeFace/callshow/CallShowMyPurchaseListFragment"
    /**
     * This is the only path in the "main" folder, and CHANGE_FACE_HOT_SPLASH_ACTIVITY_PATH is the
     * only one in "splash".
     */
    const val MAIN_ACTIVITY_PATH: String = "/changeFace/main/MainActivity"
    const val INS_PHOTO_PREVIEW_ACTIVITY_PATH: String = "/changeFace/ins/InsPhotoPreviewActivity"
    const val PIC_PREVIEW_FRAGMENT_PATH: String = "/changeFace/preview/PicPreviewFragment"
    /**
     * The final segment repeats the constant name in camel case, but abbreviations vary in casing:
     * "AIPhoto" here, "AiPicture" in AI_PICTURE_FACE_FRAGMENT_PATH.
     */
    const val AI_PHOTO_MAKE_RESULT_POP_ACTIVITY_PATH: String = "/changeFace/photo/AIPhotoMakeResultPopActivity"
    const val MY_AI_PHOTO_DETAILS_BROWSE_ACTIVITY_PATH: String = "/changeFace/photo/MyAIPhotoDetailsBrowseActivity"
    const val AI_PHOTO_ALL_STYLES_ACTIVITY_PATH: String = "/changeFace/photo/AIPhotoAllStylesActivity"
    const val WALL_PAGER_MANAGE_ACTIVITY_PATH: String = "/changeFace/reloading/WallPagerManageActivity"
    const val SET_WALL_PAGER_SUCCESS_ACTIVITY_PATH: String = "/changeFace/reloading/SetWallPagerSuccessActivity"
    const val CALL_SHOW_MAKE_SUCCESS_ACTIVITY_PATH: String = "/changeFace/reloading/CallShowMakeSuccessActivity"
    const val AI_VIDEO_FACE_LIST_FRAGMENT_PATH: String = "/theme/changeFace/face/AiVideoFaceListFragment"
    const val RELOADING_PICTURE_MAKE_SUCCESS_ACTIVITY_PATH: String = "/changeFace/reloading/ReloadingPictureMakeSuccessActivity"
    const val CALL_SHOW_MAKING_ACTIVITY_PATH: String = "/changeFace/reloading/CallShowMakingActivity"
    const val COLLECTION_VIDEO_FACE_LIST_FRAGMENT_PATH: String = "/changeFace/mine/CollectionVideoFaceListFragment"
    const val SHARE_USER_ACTIVITY_PATH: String = "/changeFace/reloading/ShareUserActivity"
    /**
     * This differs from RELOADING_VIDEO_MAKE_SUCCESS_ACTIVITY_PATH only in "Save" versus "Make",
     * so one mistyped word sends a caller to the other screen.
     */
    const val RELOADING_VIDEO_SAVE_SUCCESS_ACTIVITY_PATH: String = "/changeFace/reloading/ReloadingVideoSaveSuccessActivity"
    const val CHANGE_FACE_HOT_SPLASH_ACTIVITY_PATH: String = "/changeFace/splash/ChangeFaceHotSplashActivity"
    const val SET_CALL_SHOW_PAY_ACTIVITY_PATH: String = "/changeFace/reloading/SetCallShowPayActivity"
    const val EQUITY_CODE_CENTER_ACTIVITY_PATH: String = "/changeFace/mine/EquityCodeCenterActivity"
    const val MINE_FRAGMENT_PATH: String = "/theme/changeFace/mine/MineFragment"
    const val COMBINE_MULTIPLE_IMAGES_ACTIVITY_PATH: String = "/changeFace/image/CombineMultipleImagesActivity"
    const val CALL_SHOW_PREVIEW_ACTIVITY_PATH: String = "/changeFace/reloading/CallShowPreviewActivity"
    /**
     * This path has a third folder level, "reloading/face", which
     * RELOADING_SEARCH_RESULT_ACTIVITY_PATH shares. CALL_SHOW_LIST_FRAGMENT_PATH and
     * CALL_SHOW_RECOMMEND_LIST_FRAGMENT_PATH sit under "reloading/extra". The constant names show
     * none of these extra folders.
     */
    const val RELOADING_SEARCH_ACTIVITY_PATH: String = "/changeFace/reloading/face/ReloadingSearchActivity"
    const val EMPTY_ROUTE_PATH_ACTIVITY_PATH: String = "/changeFace/route/EmptyRoutePathActivity"
    const val EFFECT_PICTURE_MAKE_SUCCESS_ACTIVITY_PATH: String = "/changeFace/effect/EffectPictureMakeSuccessActivity"
    const val REMAKE_WALL_PAGER_ACTIVITY_PATH: String = "/changeFace/mine/RemakeWallPagerActivity"
    /**
     * Effect screens use two starts: fragments, here and in EFFECT_AVATAR_FRAGMENT_PATH, sit under
     * "/theme/changeFace/effect", while activities such as EFFECT_PICTURE_VIDEO_ACTIVITY_PATH sit
     * under "/changeFace/effect".
     */
    const val EFFECT_FRAGMENT_PATH: String = "/theme/changeFace/effect/EffectFragment"
    const val CALL_SHOW_MANAGE_ENTRANCE_ACTIVITY_PATH: String = "/changeFace/mine/CallShowManageEntranceActivity"
    const val CALL_SHOW_LIST_FRAGMENT_PATH: String = "/changeFace/reloading/extra/CallShowListFragment"
    const val MY_WALL_PAGER_PREVIEW_ACTIVITY_PATH: String = "/changeFace/mine/MyWallPagerPreviewActivity"
    const val CALL_SHOW_MY_COLLECTION_LIST_FRAGMENT_PATH: String = "/changeFace/callshow/CallShowMyCollectionListFragment"
    const val MY_AI_PHOTO_ACTIVITY_PATH: String = "/changeFace/photo/MyAIPhotoActivity"
    const val AI_PHOTO_CONFIRM_ACTIVITY_PATH: String = "/changeFace/photo/AIPhotoConfirmActivity"
    const val AI_PHOTO_TAB_DETAILS_LIST_FRAGMENT_PATH: String = "/changeFace/photo/AIPhotoTabDetailsListFragment"
    const val EFFECT_AVATAR_LIST_FRAGMENT_PATH: String = "/theme/changeFace/effect/EffectAvatarListFragment"
    const val RELOADING_SPECIAL_LIST_ACTIVITY_PATH: String = "/changeFace/reloading/ReloadingSpecialListActivity"
    const val RELOADING_SPECIAL_DETAILS_ACTIVITY_PATH: String = "/changeFace/reloading/ReloadingSpecialDetailsActivity"
    const val HOME_FRAGMENT_PATH: String = "/theme/changeFace/home/HomeFragment"
    const val RELOADING_PREVIEW_ACTIVITY_PATH: String = "/changeFace/reloading/ReloadingPreviewActivity"
    const val AI_FACE_FRAGMENT_PATH: String = "/theme/changeFace/face/AiFaceFragment"
    const val RELOADING_PICTURE_MAKING_ACTIVITY_PATH: String = "/changeFace/reloading/ReloadingPictureMakingActivity"
    const val INS_START_ACTIVITY_PATH: String = "/changeFace/ins/InsStartActivity"
    const val AI_PICTURE_FACE_LIST_FRAGMENT_PATH: String = "/theme/changeFace/face/AiPictureFaceListFragment"
    const val AI_PHOTO_ACTIVITY_PATH: String = "/changeFace/photo/AIPhotoActivity"
    const val DIVERSION_AD_ACTIVITY_PATH: String = "/changeFace/reloading/DiversionADActivity"
    const val SET_CALL_SHOW_SUCCESS_ACTIVITY_PATH: String = "/changeFace/reloading/SetCallShowSuccessActivity"
    const val ADD_PHOTO_ACTIVITY_PATH: String = "/changeFace/photo/AddPhotoActivity"
    /**
     * This path and CHANGE_FACE_SERVICE_IMPL_PATH are the only ones that end in a ServiceImpl
     * segment under "service" instead of an Activity or Fragment.
     */
    const val INIT_SERVICE_IMPL_PATH: String = "/changeFace/service/ChangeFaceInitServiceImpl"
    const val RELOADING_VIDEO_MAKING_ACTIVITY_PATH: String = "/changeFace/reloading/ReloadingVideoMakingActivity"
    /**
     * Collection screens sit under "mine" here and in COLLECTION_VIDEO_FACE_LIST_FRAGMENT_PATH,
     * but CALL_SHOW_MY_COLLECTION_LIST_FRAGMENT_PATH sits under "callshow".
     */
    const val MY_COLLECTION_ACTIVITY_PATH: String = "/changeFace/mine/MyCollectionActivity"
    const val CALL_SHOW_RECOMMEND_LIST_FRAGMENT_PATH: String = "/changeFace/reloading/extra/CallShowRecommendListFragment"
    const val REPLACE_BACKGROUND_ACTIVITY_PATH: String = "/changeFace/image/ReplaceBackgroundActivity"
    const val CALL_SHOW_MY_RELOADING_LIST_FRAGMENT_PATH: String = "/changeFace/callshow/CallShowMyReloadingListFragment"
    const val REPLACE_BACKGROUND_LIST_FRAGMENT_PATH: String = "/changeFace/image/ReplaceBackgroundListFragment"
    const val IMAGE_SPLIT_PREVIEW_ACTIVITY_PATH: String = "/changeFace/image/ImageSplitPreviewActivity"
    const val REMAKE_CALL_SHOW_ACTIVITY_PATH: String = "/changeFace/mine/RemakeCallShowActivity"
    const val RELOADING_VIDEO_MAKE_SUCCESS_ACTIVITY_PATH: String = "/changeFace/reloading/ReloadingVideoMakeSuccessActivity"
    const val CALL_SHOW_MANAGE_ACTIVITY_PATH: String = "/changeFace/reloading/CallShowManageActivity"
    const val CHANGE_FACE_SERVICE_IMPL_PATH: String = "/changeFace/service/ChangeFaceServiceImpl"
    const val RELOADING_SEARCH_RESULT_ACTIVITY_PATH: String = "/changeFace/reloading/face/ReloadingSearchResultActivity"
    const val AI_VIDEO_FACE_FRAGMENT_PATH: String = "/theme/changeFace/face/AiVideoFaceFragment"
    const val CALL_SHOW_SPECIAL_DETAILS_ACTIVITY_PATH: String = "/changeFace/reloading/CallShowSpecialDetailsActivity"
    const val MY_AI_PHOTO_DETAILS_ACTIVITY_PATH: String = "/changeFace/photo/MyAIPhotoDetailsActivity"
    const val EFFECT_AVATAR_FRAGMENT_PATH: String = "/theme/changeFace/effect/EffectAvatarFragment"
    const val VIDEO_PREVIEW_FRAGMENT_PATH: String = "/changeFace/preview/VideoPreviewFragment"
    const val EFFECT_PICTURE_VIDEO_ACTIVITY_PATH: String = "/changeFace/effect/EffectPictureVideoActivity"
    /**
     * The pay and success screens come in pairs, SET_WALL_PAGER_PAY and SUCCESS and
     * SET_CALL_SHOW_PAY and SUCCESS, and all four sit in the same "reloading" folder.
     */
    const val SET_WALL_PAGER_PAY_ACTIVITY_PATH: String = "/changeFace/reloading/SetWallPagerPayActivity"
}
