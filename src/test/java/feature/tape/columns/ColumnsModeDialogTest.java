package feature.tape.columns;

import static jclient.StandInServer.onEventThread;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

import feature.messages.Messages;
import jhmds.settings.TapeColumnMode;

/** The tape's column mode prompt: OK takes the mode chosen, the second button none. */
class ColumnsModeDialogTest {
	@Test
	void okTakesTheChosenModeCancelNone() throws Exception {
		onEventThread(() -> {
			JFrame owner = new JFrame();
			ColumnsModeDialog dialog = new ColumnsModeDialog(owner, Messages.TAPE_COLUMNS, Messages.TAPE_COLUMNS.getText());
			dialog.select(TapeColumnMode.TRADES_AND_NBBO_PRICE);
			ColumnsDialog.okButtonOf(dialog).doClick();
			assertEquals(TapeColumnMode.TRADES_AND_NBBO_PRICE, dialog.getSelectedMode());
			assertTrue(dialog.isConfirmed());

			ColumnsModeDialog cancelled = new ColumnsModeDialog(owner, Messages.TAPE_COLUMNS, Messages.TAPE_COLUMNS.getText());
			ColumnsDialog.secondButtonOf(cancelled).doClick();
			assertNull(cancelled.getSelectedMode());
			assertFalse(cancelled.isConfirmed());
			owner.dispose();
			return null;
		});
	}
}
