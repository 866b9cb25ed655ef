// Stand-in for AndroidX's FileProvider: serves files read-only as content://<authority>/root/<absolute path>.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

public class FileProvider extends ContentProvider {
    public interface PathStrategy {
        Uri getUriForFile(File file);
    }

    public static PathStrategy getPathStrategy(Context context, String authority) {
        return file -> new Uri.Builder().scheme("content").authority(authority)
                .path("/root" + file.getAbsolutePath()).build();
    }

    private static File file(Uri uri) {
        return new File(uri.getPath().substring("/root".length()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Ignores mode and always opens read-only; AndroidX's FileProvider honours the requested
        // mode.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String name = file(uri).getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        File f = file(uri);
        String[] cols = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        Object[] row = new Object[cols.length];
        for (int i = 0; i < cols.length; i++) {
            row[i] = OpenableColumns.DISPLAY_NAME.equals(cols[i]) ? f.getName()
                    : OpenableColumns.SIZE.equals(cols[i]) ? (Object) f.length() : null;
        }
        MatrixCursor cursor = new MatrixCursor(cols, 1);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    // update and delete: ContentProvider declares them abstract; nothing calls them.
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Returns 0; AndroidX's FileProvider throws UnsupportedOperationException here.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Returns 0 and keeps the file; AndroidX's FileProvider deletes it, returning 1 on
        // success.
        return 0;
    }
}
