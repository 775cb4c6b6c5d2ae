package com.google.ads.interactivemedia.v3.internal;

import com.google.common.util.concurrent.ForwardingListeningExecutorService;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ExecutorService;

/** Stand-in for the IMA SDK's executor helpers (not served), handing on to Guava's. */
public final class zzuh {
    private zzuh() {
    }

    /** The executor service, with its tasks' results as listenable futures. */
    public static zzub a(ExecutorService executorService) {
        return new Listening(MoreExecutors.listeningDecorator(executorService));
    }

    private static final class Listening extends ForwardingListeningExecutorService implements zzub {
        private final ListeningExecutorService delegate;

        Listening(ListeningExecutorService delegate) {
            this.delegate = delegate;
        }

        @Override
        protected ListeningExecutorService delegate() {
            return delegate;
        }
    }
}
