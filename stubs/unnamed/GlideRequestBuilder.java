package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

/**
 * Stand-in for Glide's RequestBuilder: load(path) then into(view) decodes the image file, or a
 * video's first frame, into the ImageView, on the calling thread. Nothing decodable leaves the view as it was.
 */
public final class GlideRequestBuilder {
    private String path;

    public GlideRequestBuilder load(String path) {
        this.path = path;
        return this;
    }

    public void into(ImageView view) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                bitmap = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                bitmap = null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        if (bitmap != null) view.setImageBitmap(bitmap);
    }
}
