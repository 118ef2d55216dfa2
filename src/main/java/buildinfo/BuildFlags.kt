package buildinfo

/**
 * Build-time flags: a release build; its host list holds one environment, the stub server
 * (stubs/server) run alone on this machine's loopback at port 8080.
 */
object BuildFlags {
    /**
     * False marks this as a release build.
     */
    const val isDebugMode = false

    /** JSON array of HostEntity */
    const val hosts =
        """[{"name":"本机测试服","apiHost":"http://127.0.0.1:8080","webHost":"http://127.0.0.1:8080","miniHost":"http://127.0.0.1:8080","wealHost":"http://127.0.0.1:8080","userHost":"http://127.0.0.1:8080","reportHost":"http://127.0.0.1:8080","bladeHost":"http://127.0.0.1:8080","taskWebHost":"http://127.0.0.1:8080","configHost":"http://127.0.0.1:8080","appHost":"http://127.0.0.1:8080"}]"""
}
