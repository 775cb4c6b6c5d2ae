package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class ProcessingCallback implements AsyncTransform {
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
        if (item != null) {
          ProcessorState manager = owner.state;
          List codes = item.getCodes();
          synchronized (manager.lock) {
            ProtoBuilder holder = manager.deviceInfo;
            holder.copyOnWrite();
            ((DeviceInfo) holder.instance).addAllCodes((LongProtoList) codes);
          }
        }
        if (!owner.validator.isValid(item)) {
          owner.eventLogger.log(20103);
          throw new ProcessingException(1);
        }
        RequestContext context = owner.requestContext;
        ContentRequest request = context.request;
        request.getClass();
        PendingFuture future = FutureHelpers.submitAsync(new RequestCall(6, request), request.executor);
        context.eventLogger.logOnComplete(20304, future);
        return FutureHelpers.transformAsync(future, new ProcessingStep(owner, 0), InlineExecutor.INSTANCE);
      }
      default: {
        Throwable t = (Throwable)object;
        if (owner.fallbackEnabled) {
          return owner.runFallback();
        }
        return FutureHelpers.immediateFailedFuture(t);
      }
    }
  }
}
