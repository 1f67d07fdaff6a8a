// Stand-in for the subway backend, which can't be had: a refused request (envelope code and message).
package subway.backend;

public final class Fail extends RuntimeException {
    public final String code;

    public Fail(String code, String msg) {
        super(msg);
        this.code = code;
    }
}
