package trader.common.factory;

/**
 * Makes the views of the contents saved with the layout.
 */
public interface ContentFactory {
}
