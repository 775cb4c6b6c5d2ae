package com.google.firebase.datatransport;

import unnamed.DependencyContainer;

/**
 * Stand-in for Firebase's datatransport component registrar (Firebase is not served; the program
 * sends no telemetry). Each factory hands back a transport factory that sends nothing.
 */
public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    /** A transport factory that drops every event it is given. */
    public static final class DroppingTransportFactory {
        public final DependencyContainer container;

        DroppingTransportFactory(DependencyContainer container) {
            this.container = container;
        }
    }

    /**
     * Like b and c, returns only a holder of the container, while Firebase's registrar returns a
     * TransportRuntime factory whose transports send events.
     */
    public static Object a(DependencyContainer container) {
        return new DroppingTransportFactory(container);
    }

    public static Object b(DependencyContainer container) {
        return new DroppingTransportFactory(container);
    }

    public static Object c(DependencyContainer container) {
        return new DroppingTransportFactory(container);
    }
}
