/*
 * Wraps the full list of channels, each a GroupEntity, as one entity.
 */
package com.obvavex.base.model.entity

data class GroupTotalEntity(var channels: List<GroupEntity>) : IEntity
