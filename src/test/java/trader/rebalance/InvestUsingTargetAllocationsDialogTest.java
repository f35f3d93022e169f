package trader.rebalance;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.messages.MessageFactory;

class InvestUsingTargetAllocationsDialogTest {

	@Test
	void theChosenButtonIsTheAnswerAndARememberedChoiceTurnsThePromptOff() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			MessageFactory.INVEST_USING_TARGETS.setEnabled(true);

			InvestUsingTargetAllocationsDialog targets = new InvestUsingTargetAllocationsDialog(null);
			assertNull(targets.getState());
			// the question is asked in words, not by its key
			assertTrue(find(targets, javax.swing.JLabel.class).stream().anyMatch(l -> String.valueOf(l.getText()).contains("saved target allocations")));
			InvestUsingTargetAllocationsDialog.getTargetsButton(targets).doClick();
			assertSame(InvestUsingTargetAllocationsDlg$State.TARGET, targets.getState());
			assertFalse(targets.isDisplayable());
			// not remembered: the prompt stays on
			assertTrue(MessageFactory.INVEST_USING_TARGETS.isEnabled());

			InvestUsingTargetAllocationsDialog positions = new InvestUsingTargetAllocationsDialog(null);
			find(positions, JCheckBox.class).get(0).setSelected(true);
			JButton targetsButton = InvestUsingTargetAllocationsDialog.getTargetsButton(positions);
			JButton other = null;
			for (JButton b : find(positions, JButton.class))
				if (b != targetsButton && b != positions.getCancelButton())
					other = b;
			other.doClick();
			assertSame(InvestUsingTargetAllocationsDlg$State.POSITION, positions.getState());
			assertFalse(MessageFactory.INVEST_USING_TARGETS.isEnabled());
			// the remembered answer is not the targets one (0, yes)
			assertFalse(MessageFactory.INVEST_USING_TARGETS.confirmText("invest"));

			InvestUsingTargetAllocationsDialog cancelled = new InvestUsingTargetAllocationsDialog(null);
			cancelled.onCancel();
			assertSame(InvestUsingTargetAllocationsDlg$State.CANCEL, cancelled.getState());
			MessageFactory.INVEST_USING_TARGETS.setEnabled(true);
		});
	}

	@Test
	void theMenuItemAsksOnlyWhileNoChoiceIsRemembered() throws Exception {
		javax.swing.JMenuItem item = jclient.action.ui2menu.MenuItemFactory.createDialogItem(true);
		try {
			MessageFactory.INVEST_USING_TARGETS.setEnabled(true);
			SwingUtilities.invokeLater(item::doClick);
			jclient.StandInServer.waitUntil(() -> showing() != null, 10000);
			SwingUtilities.invokeAndWait(() -> {
				InvestUsingTargetAllocationsDialog dialog = showing();
				find(dialog, JCheckBox.class).get(0).setSelected(true);
				InvestUsingTargetAllocationsDialog.getTargetsButton(dialog).doClick();
			});
			assertFalse(MessageFactory.INVEST_USING_TARGETS.isEnabled());
			// remembered: the item asks no more
			SwingUtilities.invokeLater(item::doClick);
			SwingUtilities.invokeAndWait(() -> {
			});
			assertNull(showing());
		} finally {
			MessageFactory.INVEST_USING_TARGETS.setEnabled(true);
			SwingUtilities.invokeAndWait(() -> {
				if (showing() != null)
					showing().dispose();
			});
		}
	}

	private static InvestUsingTargetAllocationsDialog showing() {
		for (java.awt.Window w : java.awt.Window.getWindows())
			if (w instanceof InvestUsingTargetAllocationsDialog && w.isShowing())
				return (InvestUsingTargetAllocationsDialog) w;
		return null;
	}

	private static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}
}
