package me.charity.core.base;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills a screen's {@code @Autowired} fields from its intent or arguments through ARouter.
 */
public final class RouteExtras {

    private RouteExtras() {
    }

    /**
     * Before the router is started (a screen built on its own, without the app) the fields keep
     * their defaults.
     */
    public static void inject(Object target) {
        try {
            ARouter.getInstance().inject(target);
        } catch (InitException routerNotStarted) {
            // nothing to inject from
        }
    }
}
