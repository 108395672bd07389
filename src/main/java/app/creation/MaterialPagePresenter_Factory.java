package app.creation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

/**
 * Dagger-style factory. Lets DaggerHiltComponents create this presenter by a name that does not
 * clash with app.chat.onekeyvideo.MaterialPagePresenter (the packages under "app" cannot be
 * spelt out there: the Application class is named "app").
 */
@DaggerGenerated
public final class MaterialPagePresenter_Factory implements Factory<MaterialPagePresenter> {
  @Override
  public MaterialPagePresenter get() {
    return newInstance();
  }

  public static MaterialPagePresenter newInstance() {
    return new MaterialPagePresenter();
  }
}
