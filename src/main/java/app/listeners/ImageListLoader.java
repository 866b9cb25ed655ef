/*
 * Serves as the RxJava Single source for the image viewer's list. It lists the images directory
 * through ImageFileFilter and wraps each path in a TextHolder. It also records on the activity the
 * index of the file named by the intent's imageUrl extra. The list or any exception is emitted
 * only while the subscriber has not disposed.
 */
package app.listeners;

import com.telmelio.downloader.activity.ImageViewerActivity;

import app.model.TextHolder;
import app.ui.AppUtils;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.io.File;
import java.util.ArrayList;

public final class ImageListLoader implements SingleOnSubscribe {
    public final ImageViewerActivity activity;

    public ImageListLoader(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {

        try {
            String imageUrl = activity.getIntent().getStringExtra("imageUrl");
            ArrayList<TextHolder> images = new ArrayList<>();
            File[] files = AppUtils.getImagesDir().listFiles(ImageFileFilter.INSTANCE);
            // listFiles returns null when the directory cannot be listed, and that case becomes an
            // error rather than an empty list.
            if (files == null) {
                throw new Exception("image list cannot be null");
            } else {
                for (int index = 0; index < files.length; ++index) {
                    String path = files[index].getPath();
                    // The recorded index equals the item's position in the emitted list; if no
                    // path matches, currentPosition keeps its previous value.
                    if (path.equals(imageUrl)) {
                        activity.currentPosition = index;
                    }

                    images.add(new TextHolder(path));
                }

                // Emitting after disposal would deliver to an observer that no longer listens, so
                // it is skipped.
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(images);
                }
            }
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
