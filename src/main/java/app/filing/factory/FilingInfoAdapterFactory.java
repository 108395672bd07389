package app.filing.factory;

import SYxxqxq9.J9YSJ9_2;
import SYxxqxq9.JJJYJ9_2;
import SYxxqxq9.YxM999_2;
import SYxxqxq9.x99xM9Y_2;

import com.elvivan.implement_module_servicecenter.mine.adapter.FilingInfoAdapter;

@JJJYJ9_2
@YxM999_2
@x99xM9Y_2
public final class FilingInfoAdapterFactory implements J9YSJ9_2<FilingInfoAdapter> {
  /**
   * Each call to get() builds a new adapter; nothing is cached.
   */
  @Override
  public FilingInfoAdapter get() {
    return newInstance();
  }

  public static FilingInfoAdapterFactory create() {
    return InstanceHolder.getInstance();
  }

  public static FilingInfoAdapter newInstance() {
    return new FilingInfoAdapter();
  }

  /**
   * create() always returns this one shared factory instance.
   */
  public static final class InstanceHolder {
    public static final FilingInfoAdapterFactory INSTANCE = new FilingInfoAdapterFactory();

    public static FilingInfoAdapterFactory getInstance() {
      return INSTANCE;
    }
  }
}
