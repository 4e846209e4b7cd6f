// Stand-in for RxHttp's one-argument callback type, written for this app (used by
// RxHttpPlugins.setOnParamAssembly).
package rxhttp.wrapper.callback;

public interface Function<T, R> {
    R apply(T t);
}
