// Stand-in for the outside anti-addiction SDK: its callback, a on failure, b on success.
package a.b.a.d;

public interface f {
    void a(int code, String message);

    void b(e answer);
}
