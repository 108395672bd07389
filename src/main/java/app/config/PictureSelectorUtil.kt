/*
 * Opens the PictureSelector library's gallery or camera screens for an Activity or Fragment and
 * hands the chosen image or video back as local file paths. Each public start method passes
 * straight to a private open method. That method builds the picker and attaches a callback class
 * matching the entry point. On result, each callback turns the first item, or every item in the
 * multi-select case, into a readable file path; content URIs are converted to files first.
 * Cancelling runs an empty onCancel, so the caller gets neither a toast nor a callback. The object
 * keeps no state between calls.
 */
package app.config

import android.Manifest
import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import permission.PermissionRequest
import app.toast.ToastUtils2

/**
 * Every entry point shows a toast on failure and calls resultBlock only with paths that passed
 * FileUtils.isFileExists.
 */
object PictureSelectorUtil {
    /**
     * 从相册选择图片
     */
    @PermissionRequest(
        value = [
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ]
    )
    /**
     * Single-image gallery with no camera tile; the result is handled by GalleryImageCallback.
     */
    fun startGallery(activity: android.app.Activity?, resultBlock: (String) -> Unit) {
        openImageGalleryNoCamera(activity,resultBlock)
    }

    /**
     * 从fragment相册选择图片
     */
    @PermissionRequest(
        value = [
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ]
    )
    /**
     * Fragment form of the single-image gallery without a camera tile; the picker is created from
     * the fragment and the result goes through FragmentGalleryImageCallback.
     */
    fun startGallery(fragment: Fragment?, resultBlock: (String) -> Unit) {
        openFragmentImageGalleryNoCamera(fragment,resultBlock)
    }

    /**
     * 从相册选择图片（显示拍照入口）
     */
    @PermissionRequest(
        value = [
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ]
    )
    /**
     * Single-image gallery that also shows a camera tile, so the user can pick an existing image
     * or take a new one; handled by ActivityCameraImageCallback.
     */
    fun startCameraGallery(activity: android.app.Activity?, resultBlock: (String) -> Unit) {
        openImageGalleryWithCamera(activity,resultBlock)
    }

    /**
     * Fragment form of the gallery with a camera tile, routed to FragmentCameraImageCallback; the
     * CAMERA permission is listed because the tile can start a capture.
     */
    @PermissionRequest(
        value = [
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ]
    )
    fun startCameraGallery(fragment: Fragment?, resultBlock: (String) -> Unit) {
        openFragmentImageGallery(fragment,resultBlock)
    }

    @PermissionRequest(
        value = [
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ]
    )
    /**
     * Goes straight to the camera with no gallery grid; the captured image comes back through
     * CameraCaptureCallback.
     */
    fun startCamera(activity: android.app.Activity?, resultBlock: (String) -> Unit) {
       openImageCamera(activity,resultBlock)
    }
    @PermissionRequest(
        value = [
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ]
    )
    /**
     * Multi-select overload: it shares its name with the single-image startCameraGallery but takes
     * a non-null Activity and a limit, and returns a list of paths instead of one.
     */
    fun startCameraGallery(
        activity: Activity,
            maxSelectNum: Int,
        resultBlock: (List<String>) -> Unit
    ) {
        openImageGalleryMaxSelect(activity, maxSelectNum, resultBlock)
    }

    /**
     * 选择视频（返回路径、时长、宽、高）
     */
    @PermissionRequest(
        value = [
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ]
    )
    /**
     * Single-video gallery; the callback gets the path together with the item's duration, width
     * and height as reported by LocalMedia.
     */
    fun startVideoGallery(activity: android.app.Activity?, resultBlock: (String, Long, Int, Int) -> Unit) {
      openVideoGallery(activity,resultBlock)
    }



    /**
     * Activity 无相机单图选择
     */
    private fun openImageGalleryNoCamera(
        activity: android.app.Activity?,
        resultBlock: (String) -> Unit
    ) {
        // SINGLE mode with isDirectReturnSingle returns as soon as one image is chosen; the grid
        // shows 4 columns, and isDisplayCamera(false) hides the capture tile.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngineProvider.createImageEngine())
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isPreviewImage(true)
            .isDisplayCamera(false)
            .forResult(GalleryImageCallback(resultBlock))
    }

    /**
     * Activity 带相机单图选择
     */
    private fun openImageGalleryWithCamera(
        activity: android.app.Activity?,
        resultBlock: (String) -> Unit
    ) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngineProvider.createImageEngine())
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isPreviewImage(true)
            .isDisplayCamera(true)
            .forResult(ActivityCameraImageCallback(resultBlock))
    }

    /**
     * Activity 相机拍照
     */
    private fun openImageCamera(
        activity: android.app.Activity?,
        resultBlock: (String) -> Unit
    ) {
        // No image engine or grid options are set here because openCamera shows only the capture
        // screen, not a grid.
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .forResult(CameraCaptureCallback(resultBlock))
    }

    /**
     * 相机拍照回调
     */
    private class CameraCaptureCallback(
        private val resultBlock: (String) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        /**
         * Resolves the path inline rather than through resolvePath, but follows the same rule: a
         * content URI is converted to a file, and any other value is used as it is.
         */
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) {
                ToastUtils2.showToast("图片获取失败")
                return
            }
            val path = result[0].availablePath
            val finalPath = if (PictureMimeType.isContent(path)) {
                // uri2File can yield null; finalPath then stays null and is rejected by the
                // existence check below.
                UriUtils.uri2File(Uri.parse(path))?.absolutePath
            } else {
                path
            }
            if (!FileUtils.isFileExists(finalPath)) {
                ToastUtils2.showToast("图片获取失败")
                return
            }
            // The !! relies on the isFileExists check above having turned away a null finalPath.
            resultBlock(finalPath!!)
        }

        override fun onCancel() {

        }
    }

    /**
     * Activity 多图选择
     */

    private fun openImageGalleryMaxSelect(
        activity: android.app.Activity,
        maxSelectNum: Int,
        resultBlock: (List<String>) -> Unit
    ) {
        // maxSelectNum caps the selection, and isMaxSelectEnabledMask greys out further items once
        // the cap is reached; at least 1 item is required.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngineProvider.createImageEngine())
            .setMinSelectNum(1)
            .setMaxSelectNum(maxSelectNum)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isPreviewImage(true)
            .isDisplayCamera(true)
            .isMaxSelectEnabledMask(true)
            .forResult(MultiImageCallback(resultBlock))
    }

    /**
     * 多图选择回调
     */
    private class MultiImageCallback(
        private val resultBlock: (List<String>) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        /**
         * Unlike the single-image callbacks, the list parameter is declared non-null, so only
         * emptiness is checked.
         */
        override fun onResult(result: java.util.ArrayList<LocalMedia>) {
            if (result.isEmpty()) {
                ToastUtils2.showToast("图片获取失败")
                return
            }
            val paths = mutableListOf<String>()
            // Items that cannot be resolved are dropped silently, so the result can be partial: if
            // 3 images are chosen and one URI has no backing file, resultBlock receives 2 paths.
            result.forEach { media ->
                val path = resolvePath(media)
                if (!path.isNullOrEmpty()) {
                    paths.add(path)
                }
            }
            // Fails only when no item at all could be resolved.
            if (paths.isEmpty()) {
                ToastUtils2.showToast("图片获取失败")
                return
            }
            resultBlock(paths)
        }

        override fun onCancel() {

        }
    }

    private fun openFragmentImageGalleryNoCamera(
        fragment: Fragment?,
        resultBlock: (String) -> Unit
    ) {
        // Same settings as openImageGalleryNoCamera; the only differences are that the picker is
        // created from a Fragment and a different callback class is used.
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngineProvider.createImageEngine())
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isPreviewImage(true)
            .isDisplayCamera(false)
            .forResult(FragmentGalleryImageCallback(resultBlock))
    }

    /**
     * 图库单图回调
     */
    private class GalleryImageCallback(
        private val resultBlock: (String) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) {
                ToastUtils2.showToast("图片获取失败")
                return
            }
            // resolvePath already returns null for a missing file, so the check below mainly
            // rejects that null before the !! dereference.
            val path = resolvePath(result[0])
            if (!FileUtils.isFileExists(path)) {
                ToastUtils2.showToast("图片获取失败")
                return
            }
            resultBlock(path!!)
        }

        override fun onCancel() {

        }
    }

    private class FragmentGalleryImageCallback(
        private val resultBlock: (String) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        /**
         * Same body as GalleryImageCallback; each entry point simply has its own callback class.
         */
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) {
                ToastUtils2.showToast("图片获取失败")
                return
            }
            val path = resolvePath(result[0])
            if (!FileUtils.isFileExists(path)) {
                ToastUtils2.showToast("图片获取失败")
                return
            }
            resultBlock(path!!)
        }

        override fun onCancel() {

        }
    }

    private fun openFragmentImageGallery(
        fragment: Fragment?,
        resultBlock: (String) -> Unit
    ) {
        // Same settings as openImageGalleryWithCamera, but created from a Fragment.
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngineProvider.createImageEngine())
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isPreviewImage(true)
            .isDisplayCamera(true)
            .forResult(FragmentCameraImageCallback(resultBlock))
    }

    private class FragmentCameraImageCallback(
        private val resultBlock: (String) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) {
                ToastUtils2.showToast("图片获取失败")
                return
            }
            // The first item is used; the SINGLE selection mode set by the opener means there
            // should be only one.
            val path = resolvePath(result[0])
            if (!FileUtils.isFileExists(path)) {
                ToastUtils2.showToast("图片获取失败")
                return
            }
            resultBlock(path!!)
        }

        override fun onCancel() {

        }
    }

    /**
     * 活动拍照回调（单图模式带拍照）
     */
    private class ActivityCameraImageCallback(
        private val resultBlock: (String) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        /**
         * Handles both a picked image and one captured through the camera tile, since both arrive
         * as the first LocalMedia.
         */
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) {
                ToastUtils2.showToast("图片获取失败")
                return
            }
            val path = resolvePath(result[0])
            if (!FileUtils.isFileExists(path)) {
                ToastUtils2.showToast("图片获取失败")
                return
            }
            resultBlock(path!!)
        }

        override fun onCancel() {

        }
    }

    /**
     * 视频选择回调
     */
    private class VideoResultCallback(
        private val resultBlock: (String, Long, Int, Int) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) {
                ToastUtils2.showToast("视频获取失败")
                return
            }
            // The path is resolved and checked before the metadata is read, so a missing file is
            // reported even when its duration is valid.
            val path = resolvePath(result[0])
            if (!FileUtils.isFileExists(path)) {
                ToastUtils2.showToast("视频获取失败")
                return
            }

            val duration = result[0].duration
            val width = result[0].width
            val height = result[0].height
            // A video with a non-positive duration is treated as a failure, while width and height
            // are passed on without any check.
            if (duration <= 0) {
                ToastUtils2.showToast("视频获取失败")
                return
            }
            resultBlock(path!!, duration, width, height)
        }

        override fun onCancel() {
        }
    }


    //解析文件路径，无法取得文件时返回 null
    fun resolvePath(localMedia: LocalMedia): String? {
        var path = localMedia.availablePath
        if (PictureMimeType.isContent(path)) {
            // If the URI cannot be mapped to a file, this returns null at once instead of checking
            // the raw URI string.
            val file = UriUtils.uri2File(Uri.parse(path)) ?: return null
            path = file.absolutePath
        }
        return if (FileUtils.isFileExists(path)) path else null
    }

    private fun openVideoGallery(
        activity: android.app.Activity?,
        resultBlock: (String, Long, Int, Int) -> Unit
    ) {

        // Video picker with the same single-pick settings as the image galleries; it uses ofVideo,
        // so only videos are listed, and it shows no camera tile.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(ImageEngineProvider.createImageEngine())
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isPreviewImage(true)
            .isDisplayCamera(false)
            .forResult(VideoResultCallback(resultBlock))
    }




}
