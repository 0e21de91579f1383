// Stand-in for androidx.emoji2.text.x_2, a class R8 merged from several libraries' small classes.
// The role the code creates: 4 = Firebase Remote Config's FirebaseRemoteConfigSettings.Builder
// (new x_2(4); b = minimum fetch interval in seconds, a = fetch timeout in seconds), and
// new x_2(builder) = the settings it builds. The role number is not used.
package androidx.emoji2.text;

public final class x_2 {

    public long a = 60L;
    public long b = 43200L;

    public x_2(int role) {
    }

    public x_2(x_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
    }
}
