package app.fragments;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import app.ui.AppUtils;

/**
 * Lists .mp4 and .m3u8 files in the videos folder as full paths, in the order listFiles returns
 * them.
 */
public class VideoFilesSource implements d.a.a.b.k<List<String>> {


    public VideoFilesSource(VideosFragment fragment) {
    }

    @Override
    public void a(d.a.a.b.i<List<String>> emitter) {
        try {
            ArrayList<String> list = new ArrayList<>();
            File[] files = AppUtils.getVideosDir().listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(".mp4") || name.endsWith(".m3u8");
                }
            });

            // listFiles returns null when the folder is missing or cannot be read. This is
            // reported as an error rather than as an empty list.
            if (files != null) {
                for (File file : files) {
                    list.add(file.getPath());
                }
            } else {
                throw new Exception("video list cannot be null");
            }
            d.a.a.f.e.b.a_2.a_3<List<String>> createEmitter = (d.a.a.f.e.b.a_2.a_3<List<String>>) emitter;
            // Nothing is emitted once the subscriber has disposed, for example after the load was
            // restarted.
            if (!createEmitter.i()) {
                createEmitter.b(list);
            }
        } catch (Exception e) {
            d.a.a.f.e.b.a_2.a_3<List<String>> createEmitter = (d.a.a.f.e.b.a_2.a_3<List<String>>) emitter;
            if (!createEmitter.i()) {
                createEmitter.a(e);
            }
        }
    }
}
