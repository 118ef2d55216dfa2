/*
 * Moves subscription onto the io scheduler and delivery of results onto the Android main thread,
 * for both Observable and Single streams.
 */
package transform

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Work runs on the io scheduler, results arrive on the main thread.
 */
open class SchedulerTransformer<T> : ObservableTransformer<T, T> {
    override fun apply(upstream: Observable<T>): ObservableSource<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * Applies the same scheduling as SchedulerTransformer, only under its own name.
 */
class ApiTransformer<T> : SchedulerTransformer<T>()

/**
 * Does the same for Single: subscribeOn sets where the work starts, and observeOn sets where the
 * single result or the error is delivered.
 */
class TaskTransformer<T> : SingleTransformer<T, T> {
    override fun apply(upstream: Single<T>): SingleSource<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
