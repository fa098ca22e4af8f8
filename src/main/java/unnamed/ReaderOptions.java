package unnamed;

/** Options for reading a document; PDFBox's defaults need none set. */
public class ReaderOptions {
}
