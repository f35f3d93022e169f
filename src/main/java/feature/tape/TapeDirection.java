package feature.tape;

/**
 * The order rows are shown in: newest at the top or newest at the bottom.
 */
public enum TapeDirection {
    TOP_TO_BOTTOM,
    BOTTOM_TO_TOP
}
