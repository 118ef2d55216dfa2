/*
 * Room database for the BaseUser entity at schema version 1, with a companion that closes a shared
 * instance.
 */
package com.obvavex.base.model

import androidx.room.Database
import androidx.room.RoomDatabase
import com.obvavex.base.model.entity.BaseUser

@Database(entities = [BaseUser::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        private var database: RoomDatabase? = null

        /**
         * 关闭数据库
         */
        fun closeDatabase() {
            database?.close()
            // Nulling the reference makes a repeat call skip close.
            database = null
        }
    }
}
