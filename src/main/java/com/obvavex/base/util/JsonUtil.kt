package com.obvavex.base.util

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * One shared Gson for the app.
 */
object JsonUtil {

    /**
     * Gson is thread-safe, so a single instance serves every caller.
     */
    private val gson = Gson()

    fun gson(): Gson = gson

    fun getGson(): Gson = gson

    fun toJson(value: Any?): String = gson.toJson(value)

    fun getUserInfoJson(user: Any?): String = toJson(user)

    /**
     * Malformed JSON gives null instead of throwing; null or empty input also gives null.
     */
    fun <T> fromJson(json: String?, type: Type): T? = try {
        gson.fromJson<T>(json, type)
    } catch (e: Exception) {
        null
    }

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = fromJson(json, clazz as Type)

    /** The result type an observer is declared with: the first concrete type argument up its class chain. */
    fun getType(observer: Any): Type {
        var c: Class<*>? = observer.javaClass
        while (c != null) {
            val t = c.genericSuperclass
            if (t is ParameterizedType) {
                // Only the first type argument is used; an observer of List<X> yields List<X>.
                val arg = t.actualTypeArguments[0]
                // A type variable means the subclass forwards its own parameter, so the search
                // moves up the class chain.
                if (arg !is TypeVariable<*>) return arg
            }
            c = c.superclass
        }
        // Falls back to Any when no concrete argument exists anywhere in the chain.
        return Any::class.java
    }
}
