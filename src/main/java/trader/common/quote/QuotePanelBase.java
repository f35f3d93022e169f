package trader.common.quote;

import java.awt.Point;
import jclient.ErrorCodes;
import jfix.SecurityType;

public class QuotePanelBase {
	public <R> R setEditing(boolean a0) {
		return null;
	}

	public static <R> R performAction(QuotePanelBase a0) {
		return null;
	}

	public static <R> R getLegs(QuotePanelBase a0) {
		return null;
	}

	public static <R> R setReady(QuotePanelBase a0, boolean a1) {
		return null;
	}

	public static <R> R getCheckBox(QuotePanelBase a0) {
		return null;
	}

	public static <R> R getResultHandler(QuotePanelBase a0) {
		return null;
	}

	public <R> R onCancelEdit() {
		return null;
	}

	public <R> R table() {
		return null;
	}

	public <R> R getModel() {
		return null;
	}

	public <R> R applySecType(SecurityType a0, SecurityType a1) {
		return null;
	}

	public <R> R applyContract(ErrorCodes a0) {
		return null;
	}

	public static <R> R getTable(QuotePanelBase a0) {
		return null;
	}

	public <R> R customizedRightPopupMenu(LockOwnerFilter a0) {
		return null;
	}

	public <R> R rowAtPoint(Point a0) {
		return null;
	}

	public <R> R rowAt(int a0) {
		return null;
	}

	public <R> R stopEditing() {
		return null;
	}

	public <R> R setRowSelectionInterval(int a0, int a1) {
		return null;
	}
}
