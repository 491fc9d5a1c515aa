// Stand-in for the Play services task's completion listener.
package unnamed;

public interface w81<T> {
    void a(b91<T> task);
}
