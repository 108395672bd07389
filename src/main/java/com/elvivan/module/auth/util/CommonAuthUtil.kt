/*
 * Builder-style front end for the general authorization check. The setters collect the function
 * id, reward id, bundle, tags and listener. makeCommonAuth passes these values to a lazily created
 * CommonAuthImplement, which calls back through this class's ICommonAuthCallback methods. Each of
 * those methods forwards to the listener if one is set. Call the setters before makeCommonAuth,
 * because it reads the fields when it runs.
 */
package com.elvivan.module.auth.util

import com.dylanc.activityresult.launcher.StartActivityLauncher

import android.app.Activity
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment

import com.elvivan.module.auth.impl.CommonAuthImplement
import com.elvivan.module.auth.interfaces.auth.ICommonAuth
import com.elvivan.module.auth.interfaces.auth.ICommonAuthCallback
import com.elvivan.module.auth.interfaces.auth.ICommonAuthListener

import java.lang.ref.WeakReference

class CommonAuthUtil : ICommonAuthCallback {

    /**
     * Holds the Activity weakly so that this helper does not keep it alive.
     */
    constructor(activity: Activity) {
        mActivity = WeakReference(activity)
    }

    /**
     * Uses the fragment's host Activity; requireActivity throws if the fragment is not attached.
     */
    constructor(fragment: Fragment) : this(fragment.requireActivity()) {
    }

    //当前Activity
    private var mActivity: WeakReference<Activity>? = null


    //调用者想要的参数
    private var mFunctionId: Long = 0
    private var mRewardVideoId: String? = null
    private var mBundle: Bundle? = null
    private var mTags: String? = null

    //回调监听
    private var mListener: ICommonAuthListener? = null

    private var mStartActivityLauncher: StartActivityLauncher? = null

    //通用判权实现
    private val mCommAuthImpl: ICommonAuth by lazy {
        // Created on the first makeCommonAuth call, with this object as the callback.
        CommonAuthImplement(this)
    }

    /*----------------------------------必要参数---------------------------------------------------*/

    fun setFunctionId(functionId: Long): CommonAuthUtil {
        this.mFunctionId = functionId
        return this
    }

    fun setRewardVideoId(rewardId: String?): CommonAuthUtil {
        this.mRewardVideoId = rewardId
        return this
    }

    fun setBundle(bundle: Bundle?): CommonAuthUtil {
        this.mBundle = bundle
        return this
    }

    fun setTags(tags: String?): CommonAuthUtil {
        this.mTags = tags
        return this
    }

    fun setListener(listener: ICommonAuthListener): CommonAuthUtil {
        this.mListener = listener
        return this
    }

    fun setStartActivityLauncher(startActivityLauncher: StartActivityLauncher): CommonAuthUtil {
        this.mStartActivityLauncher = startActivityLauncher
        return this
    }

    /*----------------------------------使用方法---------------------------------------------------*/

    /**
     * 发起通用判权
     * @param authTime 判权时机，默认before
     */
    fun makeCommonAuth(authTime: String = "before") {
        // Values set after this call apply only to later calls; mFunctionId stays 0 if it was
        // never set.
        mCommAuthImpl.makeCommonAuth(mFunctionId, mRewardVideoId, authTime, mBundle, mTags)
    }


    /*----------------------------------回调---------------------------------------------------*/

    override fun getActivity(): Activity {
        // Both constructors set mActivity, so the failing case is a collected Activity, where
        // get() returns null and the !! throws.
        val activity = mActivity ?: throw NullPointerException("activity can't be null")
        return activity.get()!!
    }


    /**
     * This callback and the three after it do nothing when no listener was set.
     */
    override fun makeCommonAuthSuccess() {
        mListener?.authSuccess()
    }

    override fun otherError() {
        mListener?.otherError()
    }

    override fun vipResult(result: ActivityResult) {
        mListener?.vipResult(result)
    }

    override fun rewardExChangeSuccess() {
        mListener?.rewardExChangeSuccess()
    }
}
