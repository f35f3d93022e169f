package feature.selector;

/**
 * Which selector options are on.
 */
public interface ModelFeed {
    boolean isEnabled(SelectorOption option);

    void setEnabled(SelectorOption option, boolean enabled);
}
