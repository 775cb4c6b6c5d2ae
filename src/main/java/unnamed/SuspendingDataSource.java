/*
 * Kotlin suspend operations as they appear from Java. Each method takes the caller's Continuation
 * and returns Object, which is either the result or the coroutine suspension marker. The
 * operations cover loading, saving a ConfigDto, refreshing, pausing and stopping, setting the
 * fullscreen, locked and muted flags, and asking whether a review is requested.
 */
package unnamed;

import com.sollevel.data.model.dto.config.ConfigDto;

import kotlin.coroutines.Continuation;

public interface SuspendingDataSource {
    Object isReviewRequested(Continuation continuation);

    Object load(Continuation continuation);

    Object pause(Continuation continuation);

    Object refresh(Continuation continuation);

    Object save(ConfigDto payload, Continuation continuation);

    Object setFullscreen(boolean z, Continuation continuation);

    Object setLocked(boolean z, Continuation continuation);

    Object setMuted(boolean z, Continuation continuation);

    Object stop(Continuation continuation);
}
