package events

import ads.events.AppInitializer

/**
 * Entry point of the action reports; AppInitializer keeps the queue and sends them.
 */
object EventDispatcher {
    /**
     * Both members only forward to AppInitializer; this object holds no state.
     */
    fun recordAction(actionKind: Int, action: Any) = AppInitializer.recordAction(actionKind, action)

    fun retryFailedActions() = AppInitializer.retryFailedActions()
}
