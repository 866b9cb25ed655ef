/*
 * Immutable pair of a name and a channel type; the channel is marked non-null and the name is not.
 */
package app.outcome;

import androidx.annotation.NonNull;

public class ChannelHolder {
    public final String name;
    public final app.channel.ChannelType channel;

    public ChannelHolder(String name, @NonNull app.channel.ChannelType channel) {
        this.name = name;
        this.channel = channel;
    }
}
