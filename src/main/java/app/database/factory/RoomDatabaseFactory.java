/*
 * Supplies the ElviVanRoomDatabase for dependency injection by asking applicationProvider for the
 * Application and passing it to ElviVanRoomModule.INSTANCE.database.
 */
package app.database.factory;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.app.Application;

import com.elvivan.module.common.room.data.ElviVanRoomDatabase;
import com.elvivan.module.common.room.data.ElviVanRoomModule;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class RoomDatabaseFactory implements Factory<ElviVanRoomDatabase> {
  public final Provider<Application> applicationProvider;

  public RoomDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Keeps no instance of its own, so two get() calls invoke database(...) twice; the Singleton
   * scope recorded on the class is left to the code that holds this factory.
   */
  @Override
  public ElviVanRoomDatabase get() {
    return provideDatabase(applicationProvider.get());
  }

  public static RoomDatabaseFactory create(Provider<Application> applicationProvider) {
    return new RoomDatabaseFactory(applicationProvider);
  }

  /**
   * A null from database(application) makes checkNotNullFromProvides throw rather than return
   * null.
   */
  public static ElviVanRoomDatabase provideDatabase(Application application) {
    return Preconditions.checkNotNullFromProvides(ElviVanRoomModule.INSTANCE.database(application));
  }
}
