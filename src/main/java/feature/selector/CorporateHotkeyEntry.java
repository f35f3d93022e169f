package feature.selector;

/**
 * The feature a column is filtered by; the selector's constants are such entries.
 */
public interface CorporateHotkeyEntry {
}
