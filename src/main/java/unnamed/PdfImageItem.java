package unnamed;

/** An image file (JPEG or PNG) placed on a page, its box in view coordinates. */
public class PdfImageItem {
    public final int page;
    public final float x, y, width, height;
    public final String path;

    public PdfImageItem(int page, float x, float y, float width, float height, String path) {
        this.page = page;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.path = path;
    }
}
