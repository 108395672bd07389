/*
 * Declares a face-change service contract, looked up through ARouter's IProvider, whose entry
 * points take an Activity or Fragment with ids, image paths and optional Bundle extras.
 */
package com.elvivan.export_module_changeface.service

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.task.TaskCallback
import com.alibaba.android.arouter.facade.template.IProvider
import com.elvivan.lib_common_new.bean.ReloadingBean
import permission.WallPaperInfo

interface IChangeFaceService : IProvider {
    fun prepareFaceData()
    fun clearFaceCache()
    fun getFaceResultPath(): String?
    fun setFaceImagePath(imagePath: String)
    fun setFaceEditable(isEditable: Boolean)
    
    /**
     * The editor and reloading entry points return nothing and report their outcome later through
     * the TaskCallback.
     */
    fun openFaceEditor(activity: Activity, newFaceId: Long, imagePath: String, extras: Bundle?, callback: TaskCallback)
    fun startFaceReloading(activity: Activity, bean: ReloadingBean, newFaceIds: List<String>, extras: Bundle?, callback: TaskCallback)
    /**
     * The callback defaults to null, so a caller can set the wallpaper without asking to be told
     * when it is done.
     */
    fun setFaceWallPaper(wallPaper: WallPaperInfo, callback: (() -> Unit)? = null)
    fun isFaceEnabled(): Boolean
    fun startChangeFaceFragment(fragment: Fragment, containerViewId: Int)
}
