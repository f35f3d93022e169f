package trader.common.data;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import javax.swing.JComponent;
import jclient.Session;

public class SessionTransferHandler {
	public static int controlFlag;

	public SessionTransferHandler() {
	}

	public SessionTransferHandler(Session a0) {
	}

	public boolean importData(JComponent target, Transferable data) {
		return false;
	}

	public boolean canImport(JComponent c, DataFlavor[] transferFlavors) {
		return false;
	}

	public <R> R getRow() {
		return null;
	}

	public <R> R getContractSet() {
		return null;
	}

	public <R> R toArray() {
		return null;
	}
}
