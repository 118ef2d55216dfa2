/*
 * Declares a Room data-access interface that has no query methods.
 */
package com.obvavex.base.model

import androidx.room.Dao

@Dao
interface AppDao
