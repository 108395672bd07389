package app.database.factory;

import SYxxqxq9.J9YSJ9_2;
import SYxxqxq9.JJJYJ9_2;
import SYxxqxq9.MxJ9q_2;
import SYxxqxq9.YxM999_2;
import SYxxqxq9.x99xM9Y_2;

import com.elvivan.module.common.room.data.ElviVanRoomDatabase;

import dao.ApiRequests;
import xJx9Y.qYxJS99SJ_2;

@JJJYJ9_2
@YxM999_2
@x99xM9Y_2
public final class DatabaseDaoFactory implements J9YSJ9_2<ApiRequests> {
  public final qYxJS99SJ_2<ElviVanRoomDatabase> databaseProvider;

  public DatabaseDaoFactory(qYxJS99SJ_2<ElviVanRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ApiRequests get() {
    // The provider is asked for the database on every call, so whether instances are shared is up
    // to the provider.
    return provideDao(databaseProvider.get());
  }

  public static DatabaseDaoFactory create(qYxJS99SJ_2<ElviVanRoomDatabase> databaseProvider) {
    return new DatabaseDaoFactory(databaseProvider);
  }

  public static ApiRequests provideDao(ElviVanRoomDatabase database) {
    return MxJ9q_2.xMqMxx9(DatabaseModule.module.dao(database));
  }
}
