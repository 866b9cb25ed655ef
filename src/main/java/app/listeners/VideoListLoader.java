/*
 * Serves as the RxJava Single source for the video player's list. It lists the videos directory
 * through VideoFileFilter and wraps each path in a CaptionHolder. It also sets the activity's
 * currentPosition to the index of the file named by the intent's videoUrl extra. The list or any
 * exception is emitted only while the subscriber has not disposed.
 */
package app.listeners;

import com.telmelio.downloader.activity.VideoPlayerActivity;

import app.model.CaptionHolder;
import app.ui.AppUtils;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.io.File;
import java.util.ArrayList;

public final class VideoListLoader implements SingleOnSubscribe {
    public final VideoPlayerActivity activity;

    public VideoListLoader(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {

        try {
            String videoUrl = activity.getIntent().getStringExtra("videoUrl");
            ArrayList<CaptionHolder> videos = new ArrayList<>();
            File[] files = AppUtils.getVideosDir().listFiles(VideoFileFilter.INSTANCE);
            // listFiles returns null when the directory cannot be listed, and that case becomes an
            // error rather than an empty list.
            if (files == null) {
                throw new Exception("video list cannot be null");
            } else {
                for (int index = 0; index < files.length; ++index) {
                    String path = files[index].getPath();
                    // The index is taken from the file array, so it matches the item's position in
                    // the emitted list; without a match, currentPosition keeps its previous value.
                    if (path.equals(videoUrl)) {
                        activity.currentPosition = index;
                    }

                    videos.add(new CaptionHolder(path));
                }

                // Emitting after disposal would reach an observer that no longer listens, so it is
                // skipped.
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(videos);
                }
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }

        }
    }
}
