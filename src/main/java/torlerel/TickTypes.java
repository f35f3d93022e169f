package torlerel;

/**
 * Tags of the ticks a contract's tick listeners are registered under.
 */
public class TickTypes {
    /** A news article about the contract. */
    public static final String ARTICLE = "ARTICLE";
}
