package app.listeners;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts only .jpg, .jpeg and .png names, matched case-sensitively as VideoFileFilter does.
 */
public final class ImageFileFilter implements FilenameFilter {
    public static final ImageFileFilter INSTANCE = new ImageFileFilter();

    @Override
    public boolean accept(File dir, String name) {
        // Matching is case-sensitive, so "a.JPG" is rejected; the directory is ignored.
        return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
    }
}
