package unnamed;

/** What a HandlerElement is given (renderer stand-in): any object of the caller's. */
public interface NodeHandler {}
