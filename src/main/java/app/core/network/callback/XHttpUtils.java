package app.core.network.callback;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.net.ApiClient;
import app.network.callback.RequestWrapper;
import app.network.callback.ResponseHandler;
import kotlin.jvm.functions.Function1;

/**
 * The Java face of the request helpers in XHttpExtKt: the API service of a class, and sending a
 * wrapped request with a handler that the given block sets up.
 */
public final class XHttpUtils {

    private XHttpUtils() {
    }

    public static <T> T api(Class<T> clz) {
        return ApiClient.getService(clz);
    }

    /**
     * The body is read as the type the block's invoke(ResponseHandler&lt;X&gt;) names, so the block
     * must declare that method with its type.
     */
    public static <T> void execute(RequestWrapper<T> wrapper, Function1 content) {
        // The type is read from the block's class before invoke runs, so setup done inside invoke
        // cannot change it.
        ResponseHandler<T> handler = new ResponseHandler<>(handlerType(content));
        content.invoke(handler);
        wrapper.getRequest().enqueue(handler);
    }

    private static Type handlerType(Object content) {
        for (Method m : content.getClass().getDeclaredMethods()) {
            Type[] params = m.getGenericParameterTypes();
            // An invoke(Object) overload has no type argument, so only the invoke typed with
            // ResponseHandler<X> matches.
            if ("invoke".equals(m.getName()) && params.length == 1 && params[0] instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) params[0];
                if (p.getRawType() == ResponseHandler.class) {
                    return p.getActualTypeArguments()[0];
                }
            }
        }
        // With no matching invoke, the handler gets a null type.
        return null;
    }
}
