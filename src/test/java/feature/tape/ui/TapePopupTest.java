package feature.tape.ui;

import static feature.tape.TapeWindowTest.find;
import static feature.tape.TapeWindowTest.window;
import static jclient.StandInServer.onEventThread;
import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import feature.tape.TapeContext;
import feature.tape.TapeWindowTest;
import jclient.StandInServer;
import jhmds.settings.ChartWindows;
import trader.common.tag.DateTimeTags;

/** The tape's right-click menu: its last item opens a chart of the tape's contract. */
class TapePopupTest {

	@Test
	void theTapesMenuOpensAChartOfItsContract() throws Exception {
		try (StandInServer server = new StandInServer()) {
			TapeContext tape = TapeWindowTest.open(server);
			JTable table = find(window(), JTable.class);
			JPopupMenu popup = onEventThread(() -> {
				for (MouseListener l : table.getMouseListeners())
					if (l instanceof TapePopupListener)
						return ((TapePopupListener) l).createPopup();
				return null;
			});
			JMenuItem chart = (JMenuItem) popup.getComponent(popup.getComponentCount() - 1);
			assertEquals(DateTimeTags.RESET_FILTER.getText(), chart.getText());
			onEventThread(() -> { chart.doClick(); return null; });
			waitUntil(() -> ChartWindows.getInstance().findFrame(tape.getController().getContract()) != null, 10000);
			onEventThread(() -> {
				ChartWindows.getInstance().findFrame(tape.getController().getContract()).dispose();
				window().dispose();
				return null;
			});
		}
	}
}
