package contract

import me.charity.core.base.mvp.BaseListener

/** The report / feedback H5 page: an image the user picked is uploaded and its URL handed back to the page. */
interface UserReportContract {
    interface SpecialListener : BaseListener {
        /** The uploaded image's URL. */
        fun onSpecialSelected(url: String)
    }

    interface Presenter {
        fun uploadImage(path: String)
    }
}
