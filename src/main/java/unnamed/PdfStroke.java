package unnamed;

/** A freehand stroke on a page: points are x, y pairs in view coordinates; color is ARGB. */
public class PdfStroke {
    public final int page, color;
    public final float width;
    public final float[] points;

    public PdfStroke(int page, int color, float width, float... points) {
        this.page = page;
        this.color = color;
        this.width = width;
        this.points = points;
    }
}
