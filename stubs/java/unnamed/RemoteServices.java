package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase's start (FirebaseApp.initializeApp), which is not served: it records the contexts it is handed. */
public final class RemoteServices {
    public static final List<Context> initialized = new ArrayList<>();

    private RemoteServices() {
    }

    /**
     * Every call adds the context and returns nothing; FirebaseApp.initializeApp sets up the
     * default app once and returns it.
     */
    public static void initialize(Context context) {
        initialized.add(context);
    }
}
