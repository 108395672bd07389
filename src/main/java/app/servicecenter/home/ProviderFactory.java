/*
 * Supplies ServiceCenterHomePresenter objects through the Provider interface. One shared factory
 * lives in a nested holder, and every get call builds a new presenter with the no-argument
 * constructor, so nothing is cached between calls.
 */
package app.servicecenter.home;

import javax.inject.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ProviderFactory implements Provider<ServiceCenterHomePresenter> {
    public static final class SingletonHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();

        public static ProviderFactory instance() {
            return INSTANCE;
        }
    }

    public static ProviderFactory getInstance() {
        return SingletonHolder.instance();
    }

    /**
     * Static route that get uses, so callers can build a presenter without the factory.
     */
    public static ServiceCenterHomePresenter newInstance() {
        return new ServiceCenterHomePresenter();
    }

    @Override
    public ServiceCenterHomePresenter get() {
        ServiceCenterHomePresenter instance = newInstance();
        return instance;
    }
}
