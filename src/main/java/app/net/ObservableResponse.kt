/*
 * Wraps one HTTP call as an Observable. Each subscription makes a fresh Call through newCall and
 * runs it on the RxJava IO scheduler. The Response and a progress reporter go to read, and one
 * value plus completion, or one error, is delivered on the main looper. Disposing cancels the call
 * in flight and suppresses delivery.
 */
package app.net

import android.os.Handler
import android.os.Looper
import download.DownloadProgress
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Call
import okhttp3.Response

/**
 * 一次网络请求：每次订阅在 IO 线程发出请求，结果（和下载进度）回到主线程；dispose 时取消请求
 */
class ObservableResponse<T : Any>(
    private val newCall: () -> Call,
    private val read: (Response, (DownloadProgress) -> Unit) -> T
) : Observable<T>() {

    /**
     * Read at each progress report, so it is shared by every subscription of this instance.
     */
    private var progressListener: ((DownloadProgress) -> Unit)? = null

    /** Download progress, on the main thread. */
    fun onProgress(listener: (DownloadProgress) -> Unit): ObservableResponse<T> {
        progressListener = listener
        return this
    }

    fun withProgress(listener: (DownloadProgress) -> Unit): ObservableResponse<T> = onProgress(listener)

    override fun subscribeActual(observer: Observer<in T>) {
        val task = CallTask()
        // onSubscribe comes first so the observer can dispose before any request is made.
        observer.onSubscribe(task)
        Schedulers.io().scheduleDirect {
            if (task.isDisposed) return@scheduleDirect
            val result = try {
                val call = newCall()
                task.call = call
                // Catches a dispose that ran after the first check but before task.call was set,
                // so the call is cancelled and execute fails.
                if (task.isDisposed) call.cancel()
                // use closes the Response when read returns, so read has to consume the body
                // before then.
                Result.success(call.execute().use { read(it, ::reportProgress) })
            } catch (e: Exception) {
                Result.failure(e)
            }
            onMain {
                // Checked again on the main thread, because disposal can happen while the result
                // is queued.
                if (!task.isDisposed) {
                    result.onSuccess {
                        observer.onNext(it)
                        observer.onComplete()
                    }.onFailure { observer.onError(it) }
                }
            }
        }
    }

    private fun reportProgress(progress: DownloadProgress) {
        val listener = progressListener ?: return
        onMain { listener(progress) }
    }

    private fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    private class CallTask : Disposable {
        @Volatile
        var call: Call? = null

        @Volatile
        private var disposed = false

        override fun dispose() {
            disposed = true
            call?.cancel()
        }

        override fun isDisposed(): Boolean = disposed
    }
}
