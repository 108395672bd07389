package me.charity.core.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the view binding a screen names as a type argument of its base class, through the
 * binding class's static {@code inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class ViewBindingInflater {

    private ViewBindingInflater() {
    }

    /**
     * Walks up from {@code owner}'s class and takes the first type argument that is a
     * {@link ViewBinding} class, so {@code MainActivity : Hilt_MainActivity<ActivityMainBinding>}
     * gives ActivityMainBinding.
     */
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> Class<VB> bindingClassOf(Object owner) {
        for (Class<?> c = owner.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                    return (Class<VB>) argument;
                }
            }
        }
        throw new IllegalStateException(owner.getClass().getName() + " names no ViewBinding class as a type argument");
    }

    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflate(Object owner, LayoutInflater inflater, ViewGroup parent) {
        Class<VB> bindingClass = bindingClassOf(owner);
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (VB) inflate.invoke(null, inflater, parent, false);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("inflating " + bindingClass.getName() + " failed", cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(bindingClass.getName() + " has no inflate(LayoutInflater, ViewGroup, boolean)", e);
        }
    }
}
