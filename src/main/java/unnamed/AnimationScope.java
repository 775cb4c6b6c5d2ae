package unnamed;

/** The scope that a lazy layout's item animations run in. */
public interface AnimationScope {}
