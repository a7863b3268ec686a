// Stand-in for the outside anti-addiction SDK: the answer on success.
package a.b.a.d;

public class e {
    private final String message;

    e(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
