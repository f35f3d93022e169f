package veldaren.layout;

import java.awt.Dimension;

/**
 * A view that gives the sizes its viewport should take, and how far one scroll step moves it.
 */
public interface ViewSizeProvider {
    Dimension getPrefferedViewSize();

    Dimension getMinimumViewSize();

    int getPreferredScrollIncrement();
}
