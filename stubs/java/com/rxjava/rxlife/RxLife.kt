// Stand-in for RxLife (com.rxjava.rxlife, not served): binds an Observable to a LifecycleOwner. Results come
// on the main thread; the subscription is disposed, without further calls, when the owner is destroyed.
package com.rxjava.rxlife

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference

/**
 * RxLife's own life keeps the upstream's threads and leaves main-thread delivery to lifeOnMain;
 * this life always moves results and terminal events to the main thread.
 */
private fun postToMain(block: Runnable) {
    Handler(Looper.getMainLooper()).post(block)
}

private val mainThread: Scheduler = Schedulers.from(::postToMain)

fun <T : Any> Observable<T>.life(owner: LifecycleOwner): Observable<T> = LifeObservable(this, owner.lifecycle)

private class LifeObservable<T : Any>(
    private val upstream: Observable<T>,
    private val lifecycle: Lifecycle
) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        upstream.observeOn(mainThread).subscribe(LifeObserver(observer, lifecycle))
    }
}

private class LifeObserver<T : Any>(
    private val downstream: Observer<in T>,
    private val lifecycle: Lifecycle
) : AtomicReference<Disposable>(), Observer<T>, Disposable, LifecycleEventObserver {

    override fun onSubscribe(d: Disposable) {
        if (!DisposableHelper.setOnce(this, d)) return
        onMain {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) dispose() else lifecycle.addObserver(this)
        }
        downstream.onSubscribe(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) dispose()
    }

    override fun onNext(t: T) {
        if (!isDisposed) downstream.onNext(t)
    }

    override fun onError(e: Throwable) {
        if (isDisposed) return
        lazySet(DisposableHelper.DISPOSED)
        removeObserver()
        downstream.onError(e)
    }

    override fun onComplete() {
        if (isDisposed) return
        lazySet(DisposableHelper.DISPOSED)
        removeObserver()
        downstream.onComplete()
    }

    override fun dispose() {
        if (DisposableHelper.dispose(this)) removeObserver()
    }

    override fun isDisposed(): Boolean = get() == DisposableHelper.DISPOSED

    private fun removeObserver() = onMain { lifecycle.removeObserver(this) }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else postToMain(block)
    }
}
