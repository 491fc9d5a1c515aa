// Stand-in for the Facebook SDK's callback: success, cancel (a) and error (b).
package unnamed;

public interface ai<T> {
    void onSuccess(T result);

    void a();

    void b(ci error);
}
