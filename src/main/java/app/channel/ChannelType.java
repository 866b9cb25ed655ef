package app.channel;

/**
 * Named by ChannelHolder only; no channel is defined yet.
 */
public enum ChannelType {
}
