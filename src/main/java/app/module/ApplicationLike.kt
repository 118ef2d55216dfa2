/*
 * Lifecycle contract that ModuleRegistry creates by class name and starts with onCreate.
 */
package app.module

interface ApplicationLike {

    fun onCreate()

    fun onStop()
}
