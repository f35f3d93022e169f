package trader.common.quote;

import belvalio.IContentProvider;
import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jfix.SecurityType;
import trader.common.data.table.QuoteTableSink;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.ConfigSection;
import trader.configuration.data.TraderConfig;

public class QuotePanelBase extends Component {
	public QuotePanelBase() {
	}

	public QuotePanelBase(ClientApplication a0, IContentProvider a1, TraderConfig a2, ConfigSection a3, QuoteTableSink a4, HotkeyHandler a5, Window a6, boolean a7) {
	}

	public <R> R setEditing(boolean a0) {
		return null;
	}

	public static <R> R performAction(QuotePanelBase a0) {
		return null;
	}

	public static Legs getLegs(QuotePanelBase a0) {
		return null;
	}

	public static <R> R setReady(QuotePanelBase a0, boolean a1) {
		return null;
	}

	public static <R> R getCheckBox(QuotePanelBase a0) {
		return null;
	}

	public static ResultHandler getResultHandler(QuotePanelBase a0) {
		return null;
	}

	public <R> R onCancelEdit() {
		return null;
	}

	public Table table() {
		return null;
	}

	public QuoteModel getModel() {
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

	public Owner getOwner() {
		return null;
	}
}
