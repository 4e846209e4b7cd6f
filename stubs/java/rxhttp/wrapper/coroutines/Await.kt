// Stand-in for RxHttp's coroutine Await, written for this app: only the members the app calls.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
