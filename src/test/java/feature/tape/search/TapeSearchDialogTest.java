package feature.tape.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.tape.navigation.TapeFilterProvider;
import jclient.ErrorCodes;
import solleza.data.TapeFilterActionType;
import solleza.xml.TapeFilterParameters;
import trader.common.MarketSource;
import veldaren.spinner.NumberSpinner;

/** The block size dialog: a size must be whole lots of the contract before the tape gets it. */
class TapeSearchDialogTest {
	static class Tape implements TapeFilterProvider, MarketSource {
		final Set active = new HashSet();
		final TapeFilterParameters params = new TapeFilterParameters();
		TapeFilterParameters applied;
		final ErrorCodes contract = new ErrorCodes() {
			public int getLotSize() {
				return 100;
			}
		};

		public void applyFilter(TapeFilterParameters p) {
			applied = p;
		}

		public void setFilterActive(TapeFilterActionType type, boolean on) {
			if (on) {
				active.add(type);
			} else {
				active.remove(type);
			}
		}

		public TapeFilterParameters getCurrentParameters() {
			return params;
		}

		public Set getActiveFilterTypes() {
			return active;
		}

		public ErrorCodes getMarket() {
			return contract;
		}
	}

	private static NumberSpinner spinner(TapeSearchDialog dialog) {
		for (java.awt.Component c : TapeSearchDialog.getPanel(dialog).getComponents()) {
			if (c instanceof NumberSpinner) {
				return (NumberSpinner) c;
			}
		}
		throw new AssertionError("no size spinner");
	}

	@Test
	void blockSizeMustBeWholeLots() throws Exception {
		Tape tape = new Tape();
		tape.params.setBlockSize(300);
		tape.setFilterActive(TapeFilterActionType.SET_BLOCK_SIZE, true);
		TapeSearchDialog[] dialog = new TapeSearchDialog[1];
		boolean[] ok = new boolean[2];
		SwingUtilities.invokeAndWait(() -> {
			dialog[0] = new SearchDialog(null, tape);
			assertEquals(300, spinner(dialog[0]).getIntValue(), "filled with the tape's block size");
		});
		// a wrong size shows an error and keeps the dialog open; the error box is closed here
		Thread closer = new Thread(() -> {
			for (int i = 0; i < 50; i++) {
				for (java.awt.Window w : java.awt.Window.getWindows()) {
					if (w instanceof javax.swing.JDialog && w.isShowing() && ((javax.swing.JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
						w.dispose();
						return;
					}
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		closer.start();
		SwingUtilities.invokeAndWait(() -> {
			spinner(dialog[0]).setValue("250");
			ok[0] = dialog[0].onOk();
		});
		closer.join();
		assertFalse(ok[0], "250 is not a multiple of the lot of 100");
		assertNull(tape.applied);
		SwingUtilities.invokeAndWait(() -> {
			spinner(dialog[0]).setValue("500");
			ok[1] = dialog[0].onOk();
		});
		assertTrue(ok[1]);
		assertEquals(500, tape.applied.getBlockSize());
		assertFalse(tape.active.contains(TapeFilterActionType.SET_BLOCK_SIZE), "the dialog switches the setting off as it applies");
	}

	/** The dialog of a market with fractional sizes leaves the order-entry quantity as it was. */
	@Test
	void aFractionalMarketKeepsTheOrderQuantity() throws Exception {
		Tape tape = new Tape() {
			public ErrorCodes getMarket() {
				return new ErrorCodes() {
					public jmarketrules.MarketRules sizeRules() {
						return new jmarketrules.MarketRules(0.01, 2, 1, "Size");
					}
				};
			}
		};
		javax.swing.text.JTextComponent quantity = feature.details.order.ui.OrderFields.QUANTITY.getTextComponent();
		SwingUtilities.invokeAndWait(() -> {
			quantity.setText("200");
			new SearchDialog(null, tape).dispose();
		});
		assertEquals("200", quantity.getText());
	}

	/** Enter in the dialog is its OK: the size goes to the tape. */
	@Test
	void enterAppliesTheSize() throws Exception {
		Tape tape = new Tape();
		boolean[] handled = new boolean[1];
		SwingUtilities.invokeAndWait(() -> {
			TapeSearchDialog dialog = new SearchDialog(null, tape);
			spinner(dialog).setValue("400");
			JRootPane root = dialog.getRootPane();
			KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
			Action ok = root.getActionMap().get(root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(enter));
			handled[0] = SwingUtilities.notifyAction(ok, enter, new KeyEvent(root, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'), root, 0);
			dialog.dispose();
		});
		assertTrue(handled[0], "the Enter action is enabled");
		assertEquals(400, tape.applied.getBlockSize());
	}
}
