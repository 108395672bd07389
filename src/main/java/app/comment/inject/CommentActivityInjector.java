package app.comment.inject;

import SSYS9S.YxM999_2;

import SqSqS.MSJqxY9_2;

import com.elvivan.implement_module_servicecenter.comment.activity.CustomUserCommentActivity;

@YxM999_2
@MSJqxY9_2(topLevelClass = CustomUserCommentActivity.class)
@xMJYYJ.YxM999_2(MYqYYx.MSJqxY9_2.class)
public interface CommentActivityInjector {
    /**
     * Fills the injected members of the given activity instance in place.
     */
    void injectMembers(CustomUserCommentActivity instance);
}
