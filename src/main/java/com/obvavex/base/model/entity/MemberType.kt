/*
 * Lists the membership kinds a user can hold.
 */
package com.obvavex.base.model.entity

enum class MemberType {
    COMMON, CONTINUOUS, PERMANENT
}
