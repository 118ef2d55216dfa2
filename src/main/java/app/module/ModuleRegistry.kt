/*
 * Keeps two registries: modules created by reflection from class names and started once, and named
 * HomeCallback services that receive broadcast init and home-changed events.
 */
package app.module

import app.home2.HomeCallback

object ModuleRegistry {
    val instance get() = this

    private val modules = mutableMapOf<String, ApplicationLike>()
    private val services = mutableMapOf<String, HomeCallback>()

    fun <T : HomeCallback> getService(serviceName: String): T? {
        return try {
            // An unregistered name yields null from the map lookup.
            return services[serviceName] as T
        } catch (e: Exception) {
            return null
        }
    }

    fun registerService(serviceName: String, serviceImpl: HomeCallback) {
        services[serviceName] = serviceImpl
    }

    fun unregisterService(serviceName: String) {
        services.remove(serviceName)
    }

    fun loadModules(vararg classNames: String) {
        classNames.forEach {
            // Each class name is created at most once. If construction, the cast or onCreate
            // throws, the error is printed and the name is not recorded, so a later call retries
            // it.
            if (!modules.containsKey(it)) {
                try {
                    val cls = Class.forName(it)
                    val applicationLike = cls.newInstance() as ApplicationLike
                    applicationLike.onCreate()
                    modules[it] = applicationLike
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun notifyInit() {
        services.forEach {
            it.value.onInit()
        }
    }

    fun notifyHomeChanged(inchina: Boolean) {
        services.forEach {
            it.value.onHomeChanged(inchina)
        }

    }
}
