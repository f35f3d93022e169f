package torlerel;

/**
 * A generic tick a column needs: its tag.
 */
public interface Ticker {
	TorleRelTag getTag();
}
