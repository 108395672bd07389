package callback

/**
 * Outcome of a function-auth or reward-video request (IUserOperateService.makeAuthBeforeUse,
 * startToAuthWithParams). One method is called per request; each does nothing unless overridden,
 * so a caller overrides only the outcomes it acts on.
 */
interface AuthCallback {
    /** The function may be used (already authorised or free). */
    fun onAuthSuccess() {}

    /** The user opened VIP on the page the auth led to. */
    fun onVipResultSuccess() {}

    /** The use was exchanged for a watched reward video or points. */
    fun onRewardExChangeSuccess() {}

    /** The auth ended any other way. */
    fun otherError() {}
}
