/*
 * Supplies the ApiRequests DAO for dependency injection: each get() asks databaseProvider for the
 * ElviVanRoomDatabase and hands it to ElviVanRoomModule.INSTANCE.dao, so the DAO is built from
 * whatever database instance that provider returns.
 */
package app.database.factory;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.elvivan.module.common.room.data.ElviVanRoomDatabase;
import com.elvivan.module.common.room.data.ElviVanRoomModule;

import dao.ApiRequests;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DatabaseDaoFactory implements Factory<ApiRequests> {
  public final Provider<ElviVanRoomDatabase> databaseProvider;

  public DatabaseDaoFactory(Provider<ElviVanRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ApiRequests get() {
    return provideDao(databaseProvider.get());
  }

  public static DatabaseDaoFactory create(Provider<ElviVanRoomDatabase> databaseProvider) {
    return new DatabaseDaoFactory(databaseProvider);
  }

  /**
   * Static form that works without a factory instance; a null from dao(database) makes
   * checkNotNullFromProvides throw instead of passing null on.
   */
  public static ApiRequests provideDao(ElviVanRoomDatabase database) {
    return Preconditions.checkNotNullFromProvides(ElviVanRoomModule.INSTANCE.dao(database));
  }
}
