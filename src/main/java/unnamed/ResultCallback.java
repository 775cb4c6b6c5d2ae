package unnamed;

/** A function of one argument (see ArgumentCallback), such as an event handler or a layer block. */
public interface ResultCallback extends ArgumentCallback {}
