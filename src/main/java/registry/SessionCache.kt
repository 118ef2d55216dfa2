package registry

/**
 * In-memory state of the logged-in session; init() starts a new, empty one.
 */
object SessionCache {
    /**
     * Nothing is held here, so calling init() has no effect.
     */
    fun init() {
    }
}
