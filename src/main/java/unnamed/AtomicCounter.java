package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** An atomic int counter. */
public final class AtomicCounter extends AtomicInteger {}
