package veldaren.wintab;

/**
 * A change in a tab's content, told to the panels that show it; the source is what changed.
 */
public interface WintabEvent {
    Object getSource();
}
