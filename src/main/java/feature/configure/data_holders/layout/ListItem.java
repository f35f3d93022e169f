package feature.configure.data_holders.layout;

/**
 * A group row of the chooser's lists: its title, and whether it is open.
 */
interface ListItem {
	String getTitle();

	boolean isExpanded();
}
