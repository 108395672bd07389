/*
 * Uploads one picked image. The file is read and Base64-encoded on an IO thread, then posted as
 * JSON with its name. The URL string in the response data goes to the view through
 * onSpecialSelected. The loading dialog closes on both outcomes.
 */
package presenter

import android.util.Base64
import app.http.errorMsg
import com.rxjava.rxlife.life
import contract.UserReportContract
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import me.charity.core.base.mvp.BasePresenter
import rxhttp.wrapper.param.RxHttp as ApiRequests
import java.io.File
import javax.inject.Inject
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** Uploads an image picked on the report page; the server answers the image's URL. */
@OptIn(ExperimentalStdlibApi::class)
class UserReportPresenter @Inject constructor() :
    BasePresenter<UserReportContract.SpecialListener>(), UserReportContract.Presenter {

    override fun uploadImage(path: String) {
        val file = File(path)
        view.showLoading("上传中")
        // Reading inside fromCallable means a missing or unreadable file fails the stream and
        // reaches showFailed instead of throwing here. NO_WRAP keeps line breaks out of the JSON
        // string.
        Observable.fromCallable { Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) }
            .subscribeOn(Schedulers.io())
            .flatMap { content ->
                ApiRequests.postJson("/open/common/file/upload")
                    .add("fileName", file.name)
                    .add("content", content)
                    .toObservableResponse<String>(typeOf<String>().javaType)
            }
            .life(view.bindLifecycleOwner())
            .subscribe({
                view.hideLoading()
                view.onSpecialSelected(it)
            }, {
                view.hideLoading()
                view.showFailed(it.errorMsg())
            })
    }
}
