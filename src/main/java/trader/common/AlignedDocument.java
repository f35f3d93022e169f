package trader.common;

/**
 * A text document that tells the horizontal alignment of its field.
 */
public interface AlignedDocument {

    int getAlignment();
}
