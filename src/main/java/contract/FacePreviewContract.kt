package contract

import com.elvivan.lib_common_new.bean.ReloadingBean
import me.charity.core.base.mvp.BaseListener

/** The face-swap material preview: the materials of the collection it was opened from, page by page. */
interface FacePreviewContract {

    interface View : BaseListener {
        /** A page of the collection's materials; [hasMore] while further pages are left. */
        fun showCollectionMaterials(page: Int, list: List<ReloadingBean>, hasMore: Boolean)
    }

    interface Presenter {
        fun loadCollectionMaterials(specialId: String, page: Int)
    }
}
