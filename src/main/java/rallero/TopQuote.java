package rallero;

/**
 * Which top-of-book values a subscription wants.
 */
public enum TopQuote {
    NONE,
    BID_ASK,
    LAST,
    ALL
}
