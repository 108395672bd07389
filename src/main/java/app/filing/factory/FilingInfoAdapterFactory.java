/*
 * Supplies FilingInfoAdapter objects to Dagger through one shared factory instance, obtained from
 * create(), whose get() delegates to the static newInstance().
 */
package app.filing.factory;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.elvivan.implement_module_servicecenter.mine.adapter.FilingInfoAdapter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FilingInfoAdapterFactory implements Factory<FilingInfoAdapter> {
  @Override
  public FilingInfoAdapter get() {
    // No caching here: each get() builds a separate adapter.
    return newInstance();
  }

  public static FilingInfoAdapterFactory create() {
    return InstanceHolder.getInstance();
  }

  public static FilingInfoAdapter newInstance() {
    return new FilingInfoAdapter();
  }

  /**
   * Holds the single factory; because it sits in a nested class, it is created only when create()
   * first touches InstanceHolder.
   */
  public static final class InstanceHolder {
    public static final FilingInfoAdapterFactory INSTANCE = new FilingInfoAdapterFactory();

    public static FilingInfoAdapterFactory getInstance() {
      return INSTANCE;
    }
  }
}
