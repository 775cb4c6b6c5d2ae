/*
 * A Guava AsyncFunction whose type selects one of two steps for a ContentProcessor. Type 0
 * receives a ContentItem, adds its codes to the shared DeviceInfo builder and validates it, then
 * submits a request and chains a ProcessingStep onto the result. Any other type receives a
 * Throwable and either runs the owner's fallback or returns that Throwable as a failed future.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;

public final class ProcessingCallback implements AsyncFunction {
  public final int type;
  public final ContentProcessor owner;

  public ProcessingCallback(ContentProcessor owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public final ListenableFuture apply(Object object) {
    int type = this.type;
    ContentProcessor owner = this.owner;
    switch(type) {
      case 0: {
        ContentItem item = (ContentItem)object;
        // A null item skips code recording but is still passed to the validator.
        if (item != null) {
          ProcessorState manager = owner.state;
          List codes = item.getCodes();
          // The shared builder is changed only under the state lock, and copyOnWrite is called
          // before holder.instance is cast and modified.
          synchronized (manager.lock) {
            LiteBuilder holder = manager.deviceInfo;
            holder.copyOnWrite();
            ((DeviceInfo) holder.instance).addAllCodes((LongProtoList) codes);
          }
        }
        // An invalid item logs event 20103 and throws, so no request is submitted.
        if (!owner.validator.isValid(item)) {
          owner.eventLogger.log(20103);
          throw new ContentProcessingException(1);
        }
        RequestContext context = owner.requestContext;
        ContentRequest request = context.request;
        request.getClass();
        // The request runs on its own executor. Completion logging and the ProcessingStep chain
        // both attach to this same future. With directExecutor, the step runs on the thread that
        // completes the future, or on the calling thread if the future is already done.
        ListenableFuture future = Futures.submitAsync(new RequestCall(6, request), request.executor);
        context.eventLogger.logOnComplete(20304, future);
        return Futures.transformAsync(future, new ProcessingStep(owner, 0), MoreExecutors.directExecutor());
      }
      default: {
        Throwable t = (Throwable)object;
        // When fallback is enabled the error is dropped in favour of runFallback's future;
        // otherwise the same Throwable comes back as a failed future.
        if (owner.fallbackEnabled) {
          return owner.runFallback();
        }
        return Futures.immediateFailedFuture(t);
      }
    }
  }
}
