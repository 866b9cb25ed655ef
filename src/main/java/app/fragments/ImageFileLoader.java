package app.fragments;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listeners.ImageFileFilter;
import app.ui.AppUtils;

/**
 * Lists the saved images as full paths; a missing or unreadable folder is reported as an error.
 */
public class ImageFileLoader implements d.a.a.b.k<List<String>> {

    public ImageFileLoader(ImagesFragment fragment) {
    }

    @Override
    public void a(d.a.a.b.i<List<String>> emitter) {
        d.a.a.f.e.b.a_2.a_3<List<String>> createEmitter = (d.a.a.f.e.b.a_2.a_3<List<String>>) emitter;
        File[] files = AppUtils.getImagesDir().listFiles(ImageFileFilter.INSTANCE);
        if (createEmitter.i()) {
            return;
        }
        if (files == null) {
            createEmitter.a(new Exception("image list cannot be null"));
            return;
        }
        List<String> list = new ArrayList<>();
        for (File file : files) {
            list.add(file.getPath());
        }
        createEmitter.b(list);
    }
}
