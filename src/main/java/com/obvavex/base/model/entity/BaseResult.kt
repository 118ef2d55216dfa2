package com.obvavex.base.model.entity

/**
 * The server's answer envelope: code "200" is success, msg says why otherwise.
 */
open class BaseResult : IEntity {

    var code: String? = null

    var msg: String? = null

    /**
     * Any other code, including null, counts as failure.
     */
    val isSuccess: Boolean
        get() = code == "200"
}
