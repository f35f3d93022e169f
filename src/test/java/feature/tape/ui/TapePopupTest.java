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

	/** Jump to > Jump To Date Time shows the date and time field; its jump button pages the tape back to the time typed. */
	@Test
	void jumpToADateAndTimeShowsThePageEndingThere() throws Exception {
		try (StandInServer server = new StandInServer()) {
			TapeContext tape = TapeWindowTest.open(server);
			JTable table = find(window(), JTable.class);
			JPopupMenu popup = onEventThread(() -> {
				for (MouseListener l : table.getMouseListeners())
					if (l instanceof TapePopupListener)
						return ((TapePopupListener) l).createPopup();
				return null;
			});
			JMenuItem jump = ((javax.swing.JMenu) popup.getComponent(3)).getItem(0);
			assertEquals(solleza.data.TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME.title(), jump.getText());
			onEventThread(() -> { jump.doClick(); return null; });
			waitUntil(() -> find(window(), DateTimeField.class) != null, 5000);
			TapeSizePanel row = find(window(), TapeSizePanel.class);
			long to = (System.currentTimeMillis() - 5 * 60 * 1000L) / 1000L * 1000L;
			org.junit.jupiter.api.Assertions.assertTrue(tape.getNavigation().hasDataAt(to), "a past time is taken");
			onEventThread(() -> {
				((DateTimeField) row.getCenterComponent()).setTimeMillis(to);
				row.getLeftAction().actionPerformed(new java.awt.event.ActionEvent(row, 0, ""));
				return null;
			});
			waitUntil(() -> table.getRowCount() > 0 && TapeWindowTest.time(table, 0) <= to + 1000 && TapeWindowTest.time(table, 0) > to - 100 * 1000L, 10000);
			onEventThread(() -> { window().dispose(); return null; });
		}
	}
}
