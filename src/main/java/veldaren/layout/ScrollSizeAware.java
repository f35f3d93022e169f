package veldaren.layout;

/**
 * A view whose preferred height can show all its rows without scrolling, or follow its row count.
 */
public interface ScrollSizeAware extends ExpandableView {
    void useNoScrollSize(boolean noScroll);
}
