/*
 * A two-value closed or open state that can also be passed as an entity.
 */
package com.obvavex.base.model.entity

enum class StateEnum : IEntity {

    CLOSE,
    OPEN;
}
