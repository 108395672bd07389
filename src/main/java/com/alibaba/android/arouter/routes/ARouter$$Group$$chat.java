/*
 * Registers every route of the "chat" group into ARouter's route map. Each path key maps to a
 * RouteMeta giving the route kind, destination class, the same path, the group, a parameter type
 * map, priority -1 and extras Integer.MIN_VALUE, the @Route defaults. ARouter calls loadInto only
 * when a path of this group is first navigated to, after ARouter$$Root$$chat has mapped "chat" to
 * this class. Every path here starts with /chat/, matching the group argument.
 */
package com.alibaba.android.arouter.routes;

import com.ai.chat.creation.activity.AiCreationTemplateActivity;
import com.ai.chat.creation.activity.MyOneKeyVideoPlayActivity;
import com.ai.chat.creation.activity.OneKeyVideoActivity;
import com.ai.chat.creation.activity.OneKeyVideoCustomActivity;
import com.ai.chat.creation.activity.OneKeyVideoMakeResultPopupActivity;
import com.ai.chat.creation.activity.OneKeyVideoProActivity;
import com.ai.chat.creation.fragment.AiCreationFragment;
import com.ai.chat.creation.fragment.AiCreationListFragment;
import com.ai.chat.creation.fragment.ChoiceParamFragment;
import com.ai.chat.creation.fragment.ContentStoryboardFragment;
import com.ai.chat.creation.fragment.EnterArticleFragment;
import com.ai.chat.dialogue.AiDialogueFragment;
import com.ai.chat.main.activity.MainActivity;
import com.ai.chat.mine.MineFragment;
import com.ai.chat.mine.activity.AiChatVipCenterActivity;
import com.ai.chat.mine.activity.OneKeyVideoManageActivity;
import com.ai.chat.painting.AiPaintingModelFragment;
import com.ai.chat.painting.activity.AiPaintingActivity;
import com.ai.chat.painting.activity.AiPaintingPreviewActivity;
import com.ai.chat.video.AiVideoFragment;
import com.ai.chat.video.AiVideoListFragment;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * Routes of group "chat", in the form ARouter's annotation processor writes them.
 */
public class ARouter$$Group$$chat implements IRouteGroup {
  /**
   * Fills atlas with put, so a repeated key would keep only the last RouteMeta; the keys below are
   * distinct.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means the route declares no @Autowired keys for ARouter to convert.
    atlas.put("/chat/creation/AiCreationFragment", RouteMeta.build(RouteType.FRAGMENT, AiCreationFragment.class, "/chat/creation/AiCreationFragment", "chat", null, -1, -2147483648));
    // Parameter map values are ARouter TypeKind ordinals; 8 is STRING, so a tabId query parameter
    // from a URI is put into the Bundle as a String.
    atlas.put("/chat/creation/AiCreationListFragment", RouteMeta.build(RouteType.FRAGMENT, AiCreationListFragment.class, "/chat/creation/AiCreationListFragment", "chat", new java.util.HashMap<String, Integer>() {{ put("tabId", 8); }}, -1, -2147483648));
    // 10 is TypeKind.PARCELABLE, the kind declared for the "bean" key of this activity.
    atlas.put("/chat/creation/AiCreationTemplateActivity", RouteMeta.build(RouteType.ACTIVITY, AiCreationTemplateActivity.class, "/chat/creation/AiCreationTemplateActivity", "chat", new java.util.HashMap<String, Integer>() {{ put("bean", 10); }}, -1, -2147483648));
    atlas.put("/chat/creation/ChoiceParamFragment", RouteMeta.build(RouteType.FRAGMENT, ChoiceParamFragment.class, "/chat/creation/ChoiceParamFragment", "chat", null, -1, -2147483648));
    atlas.put("/chat/creation/EnterArticleFragment", RouteMeta.build(RouteType.FRAGMENT, EnterArticleFragment.class, "/chat/creation/EnterArticleFragment", "chat", null, -1, -2147483648));
    atlas.put("/chat/creation/MyOneKeyVideoPlayActivity", RouteMeta.build(RouteType.ACTIVITY, MyOneKeyVideoPlayActivity.class, "/chat/creation/MyOneKeyVideoPlayActivity", "chat", new java.util.HashMap<String, Integer>() {{ put("bean", 10); }}, -1, -2147483648));
    // Two keys of different kinds: bean as PARCELABLE (10) and aiPaintingModelId as STRING (8);
    // OneKeyVideoCustomActivity below declares the same pair.
    atlas.put("/chat/creation/OneKeyVideoActivity", RouteMeta.build(RouteType.ACTIVITY, OneKeyVideoActivity.class, "/chat/creation/OneKeyVideoActivity", "chat", new java.util.HashMap<String, Integer>() {{ put("bean", 10); put("aiPaintingModelId", 8); }}, -1, -2147483648));
    atlas.put("/chat/creation/OneKeyVideoCustomActivity", RouteMeta.build(RouteType.ACTIVITY, OneKeyVideoCustomActivity.class, "/chat/creation/OneKeyVideoCustomActivity", "chat", new java.util.HashMap<String, Integer>() {{ put("bean", 10); put("aiPaintingModelId", 8); }}, -1, -2147483648));
    // 0 is TypeKind.BOOLEAN, so an isSuccess query value is parsed as a boolean.
    atlas.put("/chat/creation/OneKeyVideoMakeResultPopupActivity", RouteMeta.build(RouteType.ACTIVITY, OneKeyVideoMakeResultPopupActivity.class, "/chat/creation/OneKeyVideoMakeResultPopupActivity", "chat", new java.util.HashMap<String, Integer>() {{ put("isSuccess", 0); }}, -1, -2147483648));
    atlas.put("/chat/creation/OneKeyVideoProActivity", RouteMeta.build(RouteType.ACTIVITY, OneKeyVideoProActivity.class, "/chat/creation/OneKeyVideoProActivity", "chat", null, -1, -2147483648));
    // The path ends in StoryboardFragment while the class is ContentStoryboardFragment; callers
    // must use the path exactly as written here.
    atlas.put("/chat/creation/StoryboardFragment", RouteMeta.build(RouteType.FRAGMENT, ContentStoryboardFragment.class, "/chat/creation/StoryboardFragment", "chat", null, -1, -2147483648));
    atlas.put("/chat/dialogue/AiDialogueFragment", RouteMeta.build(RouteType.FRAGMENT, AiDialogueFragment.class, "/chat/dialogue/AiDialogueFragment", "chat", null, -1, -2147483648));
    atlas.put("/chat/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/chat/main/MainActivity", "chat", null, -1, -2147483648));
    atlas.put("/chat/mine/AiChatVipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, AiChatVipCenterActivity.class, "/chat/mine/AiChatVipCenterActivity", "chat", null, -1, -2147483648));
    atlas.put("/chat/mine/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/chat/mine/MineFragment", "chat", null, -1, -2147483648));
    atlas.put("/chat/mine/OneKeyVideoManageActivity", RouteMeta.build(RouteType.ACTIVITY, OneKeyVideoManageActivity.class, "/chat/mine/OneKeyVideoManageActivity", "chat", null, -1, -2147483648));
    // Four String (8) keys; their order carries no meaning because the map is a HashMap.
    atlas.put("/chat/painting/AiPaintingActivity", RouteMeta.build(RouteType.ACTIVITY, AiPaintingActivity.class, "/chat/painting/AiPaintingActivity", "chat", new java.util.HashMap<String, Integer>() {{ put("promptGroupId", 8); put("styleName", 8); put("styleTemplateId", 8); put("coverImage", 8); }}, -1, -2147483648));
    atlas.put("/chat/painting/AiPaintingModelFragment", RouteMeta.build(RouteType.FRAGMENT, AiPaintingModelFragment.class, "/chat/painting/AiPaintingModelFragment", "chat", null, -1, -2147483648));
    atlas.put("/chat/painting/AiPaintingPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, AiPaintingPreviewActivity.class, "/chat/painting/AiPaintingPreviewActivity", "chat", new java.util.HashMap<String, Integer>() {{ put("paintingPicUrl", 8); }}, -1, -2147483648));
    atlas.put("/chat/video/AiVideoFragment", RouteMeta.build(RouteType.FRAGMENT, AiVideoFragment.class, "/chat/video/AiVideoFragment", "chat", null, -1, -2147483648));
    // Agrees with AiVideoListFragment$$ARouter$$Autowired, which reads tabId with getString, so
    // the declared String kind (8) and the injector match.
    atlas.put("/chat/video/AiVideoListFragment", RouteMeta.build(RouteType.FRAGMENT, AiVideoListFragment.class, "/chat/video/AiVideoListFragment", "chat", new java.util.HashMap<String, Integer>() {{ put("tabId", 8); }}, -1, -2147483648));
  }
}
