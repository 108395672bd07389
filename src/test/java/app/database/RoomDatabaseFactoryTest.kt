/*
 * Builds the database through RoomDatabaseFactory.create and through provideDatabase, and expects
 * the same instance both times. It then checks the opened database's version and file path against
 * DatabaseConstants, and that the DAO built from it points back to that database.
 */
package app.database

import app.database.factory.DatabaseDaoFactory
import app.database.factory.RoomDatabaseFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Dagger factories build one app database, ELVIVAN.db version 1, and its DAO. */
@RunWith(RobolectricTestRunner::class)
class RoomDatabaseFactoryTest {

    @Test
    fun factoriesBuildOneDatabaseAndItsDao() {
        val app = RuntimeEnvironment.getApplication()
        // The lambda serves as the application provider, and get() builds the database from it.
        val database = RoomDatabaseFactory.create { app }.get()
        assertSame(database, RoomDatabaseFactory.provideDatabase(app))

        val db = database.writableDatabase
        assertEquals(DatabaseConstants.DATABASE_VERSION, db.version)
        assertEquals(app.getDatabasePath(DatabaseConstants.DATABASE_NAME).path, db.path)

        val dao = DatabaseDaoFactory.create { database }.get()
        assertSame(database, dao.database)
    }
}
