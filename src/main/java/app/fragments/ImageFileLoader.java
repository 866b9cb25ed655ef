/*
 * Single source that scans the images folder through ImageFileFilter. It emits the matching files'
 * paths in whatever order listFiles returns them.
 */
package app.fragments;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listeners.ImageFileFilter;
import app.ui.AppUtils;

/**
 * Lists the saved images as full paths; a missing or unreadable folder is reported as an error.
 */
public class ImageFileLoader implements SingleOnSubscribe<List<String>> {

    public ImageFileLoader(ImagesFragment fragment) {
    }

    @Override
    public void subscribe(SingleEmitter<List<String>> emitter) {
        File[] files = AppUtils.getImagesDir().listFiles(ImageFileFilter.INSTANCE);
        // If the subscriber has gone during the directory scan, nothing is emitted.
        if (emitter.isDisposed()) {
            return;
        }
        // listFiles returns null when the folder is missing or unreadable. An empty folder gives
        // an empty array, and so an empty list.
        if (files == null) {
            emitter.onError(new Exception("image list cannot be null"));
            return;
        }
        List<String> list = new ArrayList<>();
        for (File file : files) {
            list.add(file.getPath());
        }
        emitter.onSuccess(list);
    }
}
