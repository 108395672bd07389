package app.database.factory;

import SYxxqxq9.J9YSJ9_2;
import SYxxqxq9.JJJYJ9_2;
import SYxxqxq9.MxJ9q_2;
import SYxxqxq9.YxM999_2;
import SYxxqxq9.x99xM9Y_2;

import android.app.Application;

import com.elvivan.module.common.room.data.ElviVanRoomDatabase;

import xJx9Y.qYxJS99SJ_2;

@JJJYJ9_2
@YxM999_2
@x99xM9Y_2("javax.inject.Singleton")
public final class RoomDatabaseFactory implements J9YSJ9_2<ElviVanRoomDatabase> {
  public final qYxJS99SJ_2<Application> applicationProvider;

  public RoomDatabaseFactory(qYxJS99SJ_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ElviVanRoomDatabase get() {
    // The Application is fetched from the provider on each call rather than kept in this factory.
    return provideDatabase(applicationProvider.get());
  }

  public static RoomDatabaseFactory create(qYxJS99SJ_2<Application> applicationProvider) {
    return new RoomDatabaseFactory(applicationProvider);
  }

  /**
   * Static, so a caller that already holds an Application can build the database without a factory
   * instance.
   */
  public static ElviVanRoomDatabase provideDatabase(Application application) {
    return MxJ9q_2.xMqMxx9(DatabaseModule.module.database(application));
  }
}
