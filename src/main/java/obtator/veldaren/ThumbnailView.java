package obtator.veldaren;

import java.awt.Dimension;

/**
 * A small window showing a reduced view of a larger one: its size when it has none saved, and how
 * it takes back its saved place.
 */
public interface ThumbnailView {

    Dimension getDefaultSize();

    boolean isSizeRemembered();

    void restoreWindowState();
}
