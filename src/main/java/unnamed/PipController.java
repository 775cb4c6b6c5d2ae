/*
 * Drives picture-in-picture for the activity held in activity and reports each attempt through
 * callback. enterPip checks, in order, that the platform level supports PiP, that the app-op
 * allows it and that the system feature exists. It then enters PiP, using parameters from
 * buildParams on API 26 and up. updateParams and disableAutoEnter push new parameters to the
 * activity, logging failures instead of throwing. awaitPipReady collects a callback flow built
 * from the view and suspends while it runs.
 */
package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Log;
import android.util.Rational;
import android.view.View;

import com.sollevel.app.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.channels.BufferOverflow;

public final class PipController implements PipListener {
    public Callback callback;
    public MainActivity activity;
    public final ArrayList pipActions;
    public final LazyValue handler;

    public PipController() {
        pipActions = new ArrayList<>();
        handler = new LazyValue(new IndexedLambda(11, this));
    }

    public static RemoteAction createPipAction(MainActivity activity, PipAction pipAction) {
        PipActionFactory.checkAvailable();
        // The action's text serves as both title and content description. Its action code becomes
        // the request code, which keeps each action's PendingIntent separate, because extras alone
        // do not distinguish them.
        return PipActionFactory.createRemoteAction(
            Icon.createWithResource(activity, pipAction.getIcon()),
            activity.getString(pipAction.getText()),
            activity.getString(pipAction.getText()),
            PendingIntent.getBroadcast(
                activity,
                pipAction.getActionCode(),
                new Intent("pip_action_type_navigation").putExtra("pip_navigation_action", pipAction.getKey()),
                0x4000000
            )
        );
    }

    public final PictureInPictureParams buildParams(View view, boolean autoEnterEnabled, boolean withActions) {
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder()
            .setAspectRatio(new Rational(0x10, 9));
        if (withActions) {
            MainActivity act = activity;
            if (act != null) {
                // The previous and next channel buttons are added only when an activity is set.
                builder.setActions(Arrays.asList(new RemoteAction[]{
                    createPipAction(act, PipAction.PREVIOUS_CHANNEL),
                    createPipAction(act, PipAction.NEXT_CHANNEL)
                }));
            }
        } else {
            builder.setActions(EmptyList.INSTANCE);
        }
        // 0x1f is API 31, the level that adds seamless resize, auto-enter and a source rect hint
        // taken from the view's visible area on screen.
        if (Build.VERSION.SDK_INT >= 0x1f) {
            builder.setSeamlessResizeEnabled(true);
            builder.setAutoEnterEnabled(autoEnterEnabled);
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            builder.setSourceRectHint(rect);
        }
        return builder.build();
    }

    public final void enterPip(View view, boolean withActions) {
        if (!isPipSupported()) {
            if (callback != null) callback.invoke(PipResult.PIP_NOT_SUPPORTED);
        } else if (!isPipAllowed()) {
            if (callback != null) callback.invoke(PipResult.PIP_NOT_ALLOWED);
        } else {
            boolean available = false;
            // Below API 24, or with no activity or package manager, available stays false and the
            // result is PIP_LOW_RAM.
            if (Build.VERSION.SDK_INT >= 24 && activity != null) {
                PackageManager pm = activity.getPackageManager();
                if (pm != null) {
                    available = pm.hasSystemFeature("android.software.picture_in_picture");
                }
            }
            if (!available) {
                if (callback != null) callback.invoke(PipResult.PIP_LOW_RAM);
            } else {
                Activity act = activity;
                if (Build.VERSION.SDK_INT >= 26) {
                    // On API 26 and up, entering requests auto-enter as enabled along with the
                    // chosen actions.
                    if (act != null) act.enterPictureInPictureMode(buildParams(view, true, withActions));
                } else {
                    if (act != null) act.enterPictureInPictureMode();
                }
                if (callback != null) callback.invoke(PipResult.PIP_ENTERED);
            }
        }
    }

    public final void disableAutoEnter() {
        if (isPipSupported()) {
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    Activity act = activity;
                    if (act != null) {
                        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder()
                            .setActions(EmptyList.INSTANCE);
                        if (Build.VERSION.SDK_INT >= 31) {
                            builder.setAutoEnterEnabled(false);
                        }
                        act.setPictureInPictureParams(builder.build());
                    }
                }
            } catch (Exception e) {
                Log.e("tryOrIgnore", Log.getStackTraceString(e));
            }
        }
    }

    public final boolean isPipAllowed() {
        MainActivity act = activity;
        if (act != null) {
            Object appOpsService = act.getSystemService("appops");
            // Throws if no app-ops service is returned. Below API 26, PiP counts as allowed
            // without a check; otherwise the op must report mode 0, the allowed mode.
            appOpsService.getClass();
            AppOpsManager manager = (AppOpsManager) appOpsService;
            return Build.VERSION.SDK_INT >= 26 ?
                manager.checkOpNoThrow("android:picture_in_picture", android.os.Process.myUid(), act.getPackageName()) == 0
                : true;
        }
        return false;
    }

    public final boolean isInPipMode() {
        if (Build.VERSION.SDK_INT >= 24) {
            Activity act = activity;
            return act != null ? act.isInPictureInPictureMode() : false;
        }
        return false;
    }

    public final boolean isPipSupported() {
        // 0x18 is API 24, the lowest level this class treats as supporting PiP.
        return Build.VERSION.SDK_INT >= 0x18;
    }

    public final void updateParams(View view, boolean autoEnterEnabled, boolean withActions) {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                Activity act = activity;
                if (act != null) {
                    // Any exception is logged under tryOrIgnore and swallowed, so callers never
                    // see a failure here.
                    act.setPictureInPictureParams(buildParams(view, autoEnterEnabled, withActions));
                }
            }
        } catch (Exception e) {
            Log.e("tryOrIgnore", Log.getStackTraceString(e));
        }
    }

    public final Object awaitPipReady(View view, SuspendLambda continuation) {
        // Below API 26, or without an activity, this returns Unit at once without suspending.
        if (Build.VERSION.SDK_INT < 26) {
            return Unit.INSTANCE;
        }
        MainActivity act = activity;
        if (act == null) {
            return Unit.INSTANCE;
        }
        Object result = new CallbackFlow(new IndexedSuspendBlock(view, null, 9), EmptyCoroutineContext.INSTANCE, -2,
                BufferOverflow.SUSPEND)
            .collect(new IndexedCollector(4, act), continuation);
        // COROUTINE_SUSPENDED is passed up when collection suspends, so the caller is resumed
        // later; a collection that completes at once yields Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
