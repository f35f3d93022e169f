package feature.selector;

/**
 * A key the selector switches a feature on by; the constants of SelectorConstants are keys.
 */
public interface SelectorKey {
}
