package com.telmelio.downloader.events;

/**
 * Posted on the event bus when saved files were added or deleted, so the galleries reload.
 */
public class FilesChangedEvent {
}
