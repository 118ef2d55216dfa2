/*
 * Separates optional from forced updates; only FORCE lets UpdateEntity.needForceUpdate become
 * true.
 */
package com.obvavex.base.model.entity

enum class UpdateEnum:IEntity {
    /**
     * 可选更新
     */
    OPTIONAL,

    /**
     * 强制更新
     */
    FORCE
}
