package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type for Gson: subclass it with the type argument, then read {@link #getType()}.
 */
public abstract class TypeHolder<T> {

    private final Type type;

    protected TypeHolder() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("TypeHolder needs a type argument");
        }
        type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
