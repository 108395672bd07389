package com.elvivan.lib_common_new.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.navigation.RouteNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import me.charity.core.base.activity.BaseBindingActivity;

/**
 * A material of a scene (/open/common/scene/material/list): its picture and the route it opens.
 * The route may carry query parameters ("/path?k=v"); they are passed on as extras.
 */
public class ReloadingBean implements Parcelable {

    private long id;
    private String title;
    private String showImage = "";
    private String imageDesPath;
    private long functionId;
    private String routePath;

    public ReloadingBean() {
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getShowImage() { return showImage == null ? "" : showImage; }
    public void setShowImage(String showImage) { this.showImage = showImage; }
    /** Local copy of showImage once downloaded. */
    public String getImageDesPath() { return imageDesPath; }
    public void setImageDesPath(String imageDesPath) { this.imageDesPath = imageDesPath; }
    public long getFunctionId() { return functionId; }
    public void setFunctionId(long functionId) { this.functionId = functionId; }
    public String getRoutePath() { return routePath; }
    public void setRoutePath(String routePath) { this.routePath = routePath; }

    /** The route without its query part; null when the material opens nothing. */
    public String getRealRoutePath() {
        if (TextUtils.isEmpty(routePath)) return null;
        int q = routePath.indexOf('?');
        return q < 0 ? routePath : routePath.substring(0, q);
    }

    /** The query parameters of the route, added to [extras]. */
    private Bundle routeExtras(Bundle extras) {
        Bundle bundle = extras == null ? new Bundle() : new Bundle(extras);
        int q = routePath == null ? -1 : routePath.indexOf('?');
        if (q >= 0) {
            for (String pair : routePath.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) bundle.putString(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return bundle;
    }

    public void jumpToAnyWhereWithRoute(Context context) {
        jumpToAnyWhereWithRoute(context, null, false);
    }

    public void jumpToAnyWhereWithRoute(Context context, Bundle bundle) {
        jumpToAnyWhereWithRoute(context, bundle, false);
    }

    /** Opens the material's route; [finishCurrent] closes the calling activity. */
    public void jumpToAnyWhereWithRoute(Context context, Bundle bundle, boolean finishCurrent) {
        String path = getRealRoutePath();
        if (path == null) return;
        RouteNavigator.INSTANCE.navigate(context, path, routeExtras(bundle),
                finishCurrent && context instanceof Activity);
    }

    /**
     * Opens the material's route for a result: [callback] gets the page's result code and data.
     * The page is started through the activity's launcher (a {@link BaseBindingActivity}); from
     * any other activity it is opened without a result.
     */
    public void jumpToAnyWhereWithRoute(Activity activity, Bundle bundle, boolean finishCurrent,
                                        Function2<? super Integer, ? super Intent, Unit> callback) {
        String path = getRealRoutePath();
        if (path == null) return;
        if (activity instanceof BaseBindingActivity) {
            RouteNavigator.INSTANCE.navigateForResult(activity, path,
                    ((BaseBindingActivity<?>) activity).mStartActivityLauncher,
                    (code, data) -> callback.invoke(code, data), routeExtras(bundle));
            if (finishCurrent) activity.finish();
        } else {
            jumpToAnyWhereWithRoute(activity, bundle, finishCurrent);
        }
    }

    protected ReloadingBean(Parcel in) {
        id = in.readLong();
        title = in.readString();
        showImage = in.readString();
        imageDesPath = in.readString();
        functionId = in.readLong();
        routePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(showImage);
        dest.writeString(imageDesPath);
        dest.writeLong(functionId);
        dest.writeString(routePath);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<ReloadingBean> CREATOR = new Creator<ReloadingBean>() {
        @Override
        public ReloadingBean createFromParcel(Parcel in) { return new ReloadingBean(in); }

        @Override
        public ReloadingBean[] newArray(int size) { return new ReloadingBean[size]; }
    };

    @Override
    public String toString() {
        return "ReloadingBean{id=" + id + ", title=" + title + ", routePath=" + routePath + "}";
    }
}
