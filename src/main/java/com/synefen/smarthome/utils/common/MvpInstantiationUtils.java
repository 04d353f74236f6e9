package com.synefen.smarthome.utils.common;

import com.synefen.smarthome.utils.logs.LogTag;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * MVP 实例化：按泛型参数创建 Presenter / Model.
 */
public class MvpInstantiationUtils {

    /**
     * Creates the index-th type argument of the nearest parameterized superclass of owner, through
     * its no-argument constructor. For {@code XPresenter extends BasePresenter<XModel, XActivity>}
     * index 0 gives a new XModel; for {@code XActivity extends BaseActivity<XPresenter>} a new
     * XPresenter. Returns null when there is no such class argument or it cannot be created.
     */
    public static Object getInstantiation(Object owner, int index) {
        if (owner == null) return null;
        Class<?> clazz = owner.getClass();
        while (clazz != null && clazz != Object.class) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) superType).getActualTypeArguments();
                if (index < 0 || index >= arguments.length) return null;
                Type argument = arguments[index];
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (!(argument instanceof Class)) return null;
                try {
                    return ((Class<?>) argument).getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    LogTag.e("实例化失败：" + argument + " " + e);
                    return null;
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
