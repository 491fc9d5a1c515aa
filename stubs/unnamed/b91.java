// Stand-in for the Play services task, shared by Google sign-in and Firebase: a task that is
// already finished, either with a result or with a failure.
package unnamed;

public class b91<T> {
    private final T result;
    private final Exception failure;

    public b91(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    /** Whether the task succeeded. */
    public boolean m() {
        return failure == null;
    }

    /** The result. */
    public T i() {
        return result;
    }

    /** The failure, or null. */
    public Exception h() {
        return failure;
    }

    /** The result, or the failure thrown as the given type. */
    public <X extends Throwable> T j(Class<X> type) throws X {
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    /** Adds a completion listener; the task is finished, so it hears at once. */
    public b91<T> b(w81<T> listener) {
        listener.a(this);
        return this;
    }
}
