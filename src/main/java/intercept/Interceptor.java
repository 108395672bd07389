package intercept;

import app.net.call.Response2;

/** One step of a call: may change the request, then hands it on with chain.proceed. */
public interface Interceptor {
    Response2<?> intercept(InterceptorChain chain) throws Exception;
}
