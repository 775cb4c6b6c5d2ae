package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/**
 * Stand-in for a Play services content pipeline (not served) that ProcessingCallback steps
 * through: an item is checked, its codes go into the device info, a request is sent and its
 * response processed, with a fallback on failure. Sending and processing are the SDK's, for its
 * own subclasses.
 */
public abstract class ContentProcessor {
    final ProcessorState state;
    final ContentValidator validator;
    final ProcessingEventLogger eventLogger;
    final RequestContext requestContext;
    final boolean fallbackEnabled;

    protected ContentProcessor(ProcessorState state, ContentValidator validator, ProcessingEventLogger eventLogger, RequestContext requestContext, boolean fallbackEnabled) {
        this.state = state;
        this.validator = validator;
        this.eventLogger = eventLogger;
        this.requestContext = requestContext;
        this.fallbackEnabled = fallbackEnabled;
    }

    /** The result when the pipeline failed and a fallback is allowed. */
    abstract ListenableFuture runFallback();

    /** Processes the request's response. */
    abstract ListenableFuture processResponse(Object response);
}

/** What the processor builds up, under its lock. */
final class ProcessorState {
    final Object lock = new Object();
    final LiteBuilder deviceInfo = DeviceInfo.newBuilder();
}

interface ContentValidator {
    boolean isValid(ContentItem item);
}

/** Logs the pipeline's event codes. */
final class ProcessingEventLogger {
    void log(int code) {
        Log.d("ContentProcessor", "event " + code);
    }

    /** Logs the code once the future is done, however it ends. */
    void logOnComplete(int code, ListenableFuture future) {
        future.addListener(() -> log(code), MoreExecutors.directExecutor());
    }
}

final class RequestContext {
    final ContentRequest request;
    final ProcessingEventLogger eventLogger;

    RequestContext(ContentRequest request, ProcessingEventLogger eventLogger) {
        this.request = request;
        this.eventLogger = eventLogger;
    }
}

/** A request and the executor it is sent on. */
abstract class ContentRequest {
    final Executor executor;

    protected ContentRequest(Executor executor) {
        this.executor = executor;
    }

    abstract ListenableFuture send();
}

/** Sends the request (kind 6). */
final class RequestCall implements AsyncCallable {
    final int kind;
    final ContentRequest request;

    RequestCall(int kind, ContentRequest request) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public ListenableFuture call() {
        return request.send();
    }
}

/** Hands the request's response to the processor (kind 0). */
final class ProcessingStep implements AsyncFunction {
    final ContentProcessor owner;
    final int kind;

    ProcessingStep(ContentProcessor owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object response) {
        return owner.processResponse(response);
    }
}

/** The pipeline's failure, with its reason code (1: the item is not valid). */
final class ContentProcessingException extends RuntimeException {
    final int reason;

    ContentProcessingException(int reason) {
        super("Content processing failed: " + reason);
        this.reason = reason;
    }
}
