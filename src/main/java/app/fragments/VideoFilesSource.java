/*
 * Lists the files in the app's videos directory as path strings for a Single, emitting either the
 * list or an error.
 */
package app.fragments;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import app.ui.AppUtils;

public class VideoFilesSource implements SingleOnSubscribe<List<String>> {


    /**
     * The fragment argument is not kept.
     */
    public VideoFilesSource(VideosFragment fragment) {
    }

    @Override
    public void subscribe(SingleEmitter<List<String>> emitter) {
        try {
            ArrayList<String> list = new ArrayList<>();
            File[] files = AppUtils.getVideosDir().listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    // The suffix match is case-sensitive, so a name ending in .MP4 is skipped.
                    return name.endsWith(".mp4") || name.endsWith(".m3u8");
                }
            });

            // listFiles returns null when the directory is missing or cannot be read. That case
            // becomes an error instead of an empty list.
            if (files != null) {
                for (File file : files) {
                    list.add(file.getPath());
                }
            } else {
                throw new Exception("video list cannot be null");
            }
            // A result is dropped if the subscriber has already disposed, for example because a
            // newer load replaced it.
            if (!emitter.isDisposed()) {
                emitter.onSuccess(list);
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
