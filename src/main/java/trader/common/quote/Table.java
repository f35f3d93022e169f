package trader.common.quote;

import java.awt.Component;
import java.awt.Point;

public class Table extends Component {
	public <R> R customizedRightPopupMenu(LockOwnerFilter a0) {
		return null;
	}

	public <R> R rowAtPoint(Point a0) {
		return null;
	}

	public <R> R stopEditing() {
		return null;
	}

	public <R> R setRowSelectionInterval(int a0, int a1) {
		return null;
	}
}
