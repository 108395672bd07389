/*
 * Hilt gives the singleton component the database from getInstance, so every injection gets the
 * same helper, and it derives ApiRequests from that helper.
 */
package com.elvivan.module.common.room.data

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dao.ApiRequests

/**
 * Provides the app database (one per process) and its DAO.
 */
@Module
@InstallIn(SingletonComponent::class)
object ElviVanRoomModule {

    @Provides
    fun database(application: Application): ElviVanRoomDatabase =
        ElviVanRoomDatabase.getInstance(application)

    /**
     * The DAO is the database's lazily built instance.
     */
    @Provides
    fun dao(database: ElviVanRoomDatabase): ApiRequests = database.dao()
}
