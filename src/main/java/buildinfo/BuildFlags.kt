package buildinfo

/**
 * Build-time flags: a release build, with no built-in host list.
 */
object BuildFlags {
    const val isDebugMode = false

    /** JSON array of HostEntity */
    const val hosts = "[]"
}
