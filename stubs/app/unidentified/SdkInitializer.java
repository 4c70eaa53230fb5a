// Stand-in for an unidentified SDK initialiser: the first commit calls an obfuscated
// h0.g_2.initialize(Context) once, in ShopApplication.onCreate, and nothing else uses that SDK.
// Its library could not be identified from that single use, so this does nothing.
package unidentified;

import android.content.Context;

public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void initialize(Context context) {
    }
}
