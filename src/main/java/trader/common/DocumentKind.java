package trader.common;

/**
 * A text document that tells which kind of input it holds.
 */
public interface DocumentKind {

    int getKind();
}
