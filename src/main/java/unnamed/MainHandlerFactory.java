/*
 * At class load, tries to build a MainDispatcher around a handler for the main looper. The handler
 * comes from createMainHandlerCompat, which picks the way to create an asynchronous Handler
 * according to the platform version.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class MainHandlerFactory {
	private static volatile Choreographer choreographer;
	public static final int DEFAULT_FLAGS;
	static {
		DEFAULT_FLAGS = 0;
		Object result;
		try {
			result = new MainDispatcher(createMainHandlerCompat(Looper.getMainLooper()));
		} catch (Throwable e) {
			// The failure is wrapped instead of propagating, so the class still loads.
			result = new ResultFailure(e);
		}
		// A failure while creating the dispatcher is swallowed.
		MainDispatcher mainHandler = (MainDispatcher) (result instanceof ResultFailure ? null : result);
	}

	public static final Handler createMainHandlerCompat(Looper looper) {
		try {
			// On API 28 and up, Handler.createAsync is reached reflectively and returns a handler
			// whose messages are asynchronous.
			if (Build.VERSION.SDK_INT >= 28) {
				Object invoke = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
				return (Handler) invoke;
			}
			Constructor<Handler> constructor;
			try {
				// Below API 28, the code looks up the three-argument constructor that takes a
				// Looper, a Callback and an async flag.
				constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
			} catch (NoSuchMethodException ex) {
				// If that constructor does not exist, an ordinary handler is returned instead, and
				// its messages are not asynchronous.
				return new Handler(looper);
			}
			// The constructor is called with a null callback and the async flag set to true.
			return constructor.newInstance(looper, null, Boolean.TRUE);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable unchanged without declaring checked exceptions.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
