package feature.configure.data_holders.layout;

/**
 * A row of the chooser that opens or closes more rows: its title, and whether they are shown.
 */
public interface LayoutItem {
	String getTitle();

	boolean isExpanded();
}
