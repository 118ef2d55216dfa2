package observer

import io.reactivex.Observer

/**
 * Observer of a single result: each value goes to onSuccess; completion needs no handling.
 */
abstract class EventObserver<T> : Observer<T> {
    abstract fun onSuccess(t: T)

    /**
     * T & Any means onSuccess is never handed null, which RxJava does not emit.
     */
    override fun onNext(t: T & Any) {
        onSuccess(t)
    }

    override fun onComplete() {
    }
}
