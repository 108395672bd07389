package dao

import com.elvivan.module.common.room.data.ElviVanRoomDatabase

/**
 * Data access of the app database.
 */
class ApiRequests(val database: ElviVanRoomDatabase)
