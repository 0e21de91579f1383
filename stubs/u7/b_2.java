// Stand-in for Play services' ConnectionResult (obfuscated u7.b_2): b = status code, c = message.
package u7;

public final class b_2 {

    public final int b;
    public final String c;

    public b_2(int statusCode, String message) {
        this.b = statusCode;
        this.c = message;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + b + ", message=" + c + "}";
    }
}
