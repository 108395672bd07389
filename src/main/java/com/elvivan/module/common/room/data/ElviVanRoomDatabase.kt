/*
 * Opens the app's SQLite file through SQLiteOpenHelper and hands out one ApiRequests built on this
 * helper. getInstance creates the single instance with double-checked locking on the companion.
 */
package com.elvivan.module.common.room.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.database.DatabaseConstants
import dao.ApiRequests

/**
 * The app database file (DatabaseConstants.DATABASE_NAME, version DATABASE_VERSION).
 */
class ElviVanRoomDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, DatabaseConstants.DATABASE_NAME, null, DatabaseConstants.DATABASE_VERSION) {

    /**
     * Built on the first dao call and reused after that.
     */
    private val dao by lazy { ApiRequests(this) }

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun dao(): ApiRequests = dao

    companion object {
        @Volatile
        private var instance: ElviVanRoomDatabase? = null

        fun getInstance(context: Context): ElviVanRoomDatabase =
            instance ?: synchronized(this) {
                // The application context is kept so that the singleton holds no activity.
                instance ?: ElviVanRoomDatabase(context.applicationContext).also { instance = it }
            }
    }
}
