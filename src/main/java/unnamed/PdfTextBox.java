package unnamed;

/** Text placed on a page: x, y is its top left and size its text size, in view coordinates. */
public class PdfTextBox {
    public final int page, color;
    public final float x, y, size;
    public final String text;

    public PdfTextBox(int page, float x, float y, String text, float size, int color) {
        this.page = page;
        this.x = x;
        this.y = y;
        this.text = text;
        this.size = size;
        this.color = color;
    }
}
