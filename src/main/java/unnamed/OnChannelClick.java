/*
 * An event carrying the clicked channel; equals and hashCode depend only on the channel, so two
 * events for equal channels compare equal and hash alike.
 */
package unnamed;

public final class OnChannelClick extends ChannelEvent {
    public final ChannelItem channel;

    public OnChannelClick(ChannelItem channel) {
        super();

        this.channel = channel;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof OnChannelClick))
            return false;

        OnChannelClick onChannelClick = (OnChannelClick) object;

        if (!ObjectChecks.areEqual(channel, onChannelClick.channel))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the channel's own hash, which matches equals comparing only the channel.
        int channelLayer3 = channel.hashCode();
        return channelLayer3;
    }

    @Override
    public String toString() {
        return "OnChannelClick(channel=" + channel + ")";
    }
}
