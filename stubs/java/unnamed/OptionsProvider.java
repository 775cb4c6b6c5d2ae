package unnamed;

import android.content.Context;

import java.util.List;

/** Stand-in for the Cast framework's options provider contract (Cast is not served here). */
public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context appContext);
}
