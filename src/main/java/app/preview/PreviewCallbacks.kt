/*
 * Pairs a listener that receives loaded previews with an observable bound to it, which takes
 * preview load, start, progress and cache-clear calls.
 */
package app.preview

import me.charity.core.base.mvp.BaseListener
import me.charity.core.base.mvp.BaseObservable
import com.elvivan.lib_common_new.bean.PreviewInfoBean

class PreviewCallbacks {
    interface PreviewListener : BaseListener {
        /**
         * The list may be null, and its source and success are passed as separate flags.
         */
        fun onPreviewsLoaded(previews: List<PreviewInfoBean>?, fromDatabase: Boolean, success: Boolean)
    }

    interface PreviewObserver : BaseObservable<PreviewListener> {
        fun loadPreview(previewUrl: String?, templateId: Long, downloadType: Int)
        fun updateProgress(downloaded: Long, total: Long, progress: Int)
        fun startPreview(previewUrl: String?, templateId: Long, downloadType: Int)
        fun onClearCache(templateId: Long, type: Int, remaining: Long)
    }
}
