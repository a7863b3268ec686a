// Stand-in for the outside anti-addiction SDK: the request that d.b sends.
package a.b.a.d;

public class c {
    String appId;
    int mode;

    public static class a extends c {
        public a b(String appId) {
            this.appId = appId;
            return this;
        }

        public a c(int mode) {
            this.mode = mode;
            return this;
        }

        public c a() {
            return this;
        }
    }
}
