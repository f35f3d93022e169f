package portfolio.model;

import java.util.List;

/**
 * A table model that knows the tables made on it; a table leaving the screen takes itself off.
 */
public interface WidthAwareTableModel {

	List getTables();

	static List getTables(WidthAwareTableModel owner) {
		return owner.getTables();
	}
}
