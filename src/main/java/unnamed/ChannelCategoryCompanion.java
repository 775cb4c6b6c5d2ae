package unnamed;

/** ChannelCategory's companion object (it holds no members of its own). */
public final class ChannelCategoryCompanion {}
