package app.menu;

/**
 * Told when a download fails, with the message to show.
 */
public interface SelectionListener {
    /**
     * DownloadListener always passes an Exception; other throwables arrive wrapped.
     */
    void onFailure(String errMsg, Exception ex);
}
