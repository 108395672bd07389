package mvpactivity

/** A splash screen that holds its own presenter besides the main one of its MVP base. */
interface SplashPresenterHolder<P> {
    var mSplashPresenter: P
}
