package unnamed;

/** Details of a measured pager page, for its state to read. */
public interface PageLayoutInfo {}
