// Stand-in for mPaaS's MPRpc (not served here). getRpcProxy gives a proxy whose every method, marked with
// @OperationType, runs the RpcService interceptors and then POSTs its request object as JSON to the server named by
// the system property "mpaas.rpc.server" (default http://127.0.0.1:18765), with the operation type in the
// "Operation-Type" header; the answer body is the method's String result. Any transport failure throws RpcException.
package com.mpaas.mgs.adapter.api;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.common.RpcService;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class MPRpc {

    public static final String SERVER_PROPERTY = "mpaas.rpc.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:18765";

    @SuppressWarnings("unchecked")
    public static <T> T getRpcProxy(Class<T> clazz) {
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new Handler(clazz));
    }

    public static RpcInvokeContext getRpcInvokeContext(Object proxy) {
        return ((Handler) Proxy.getInvocationHandler(proxy)).context;
    }

    private static final class Handler implements InvocationHandler {
        final Class<?> clazz;
        final RpcInvokeContext context = new RpcInvokeContext();

        Handler(Class<?> clazz) {
            this.clazz = clazz;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : clazz.getName() + "$Proxy";
            }
            OperationType type = method.getAnnotation(OperationType.class);
            if (type == null) throw new RpcException("no @OperationType on " + method.getName());
            RpcService service = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(RpcService.class.getName());
            for (Map.Entry<Class<? extends Annotation>, RpcInterceptor> entry : service.interceptors.entrySet()) {
                Annotation annotation = method.getAnnotation(entry.getKey());
                if (annotation != null && !entry.getValue().preHandle(proxy, clazz, method, args, annotation)) {
                    throw new RpcException("stopped by interceptor: " + type.value());
                }
            }
            return post(type.value(), args == null || args.length == 0 ? "{}" : new Gson().toJson(args[0]));
        }

        private String post(String operationType, String body) {
            try {
                // The server address comes from a system property in this stub, unlike mPaaS,
                // which takes its gateway address from the app's mPaaS configuration.
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER) + "/rpc").openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(15000);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setRequestProperty("Operation-Type", operationType);
                for (Map.Entry<String, String> header : context.requestHeaders.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                if (status != 200) throw new RpcException(operationType + ": HTTP " + status);
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    in.transferTo(bytes);
                    return bytes.toString(StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                throw new RpcException(operationType + ": " + e);
            }
        }
    }
}
