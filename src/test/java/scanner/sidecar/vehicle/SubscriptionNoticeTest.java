package scanner.sidecar.vehicle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.util.Collections;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import feature.messages.MessageFactory;

/** A message naming subscriptions shows the notice until "don't show again" is ticked; then the plain text. */
class SubscriptionNoticeTest {

	private static JCheckBox box(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JCheckBox)
				return (JCheckBox) child;
			if (child instanceof Container && box((Container) child) != null)
				return box((Container) child);
		}
		return null;
	}

	@Test
	void dontShowAgainTurnsTheNoticeIntoPlainText() throws Exception {
		boolean before = MessageFactory.SUBSCRIPTION_NOTICE.isEnabled();
		try {
			MessageFactory.SUBSCRIPTION_NOTICE.setEnabled(true);
			SwingUtilities.invokeAndWait(() -> {
				MessagePanel panel = new MessagePanel(Collections.singleton("US Equities"), true);
				panel.display("Needs a subscription");
				GradientPanel shown = (GradientPanel) panel.getComponent(0);
				assertNotNull(shown.findSubscriptionChild());
				assertEquals("Needs a subscription", shown.findSubscriptionChild().getInfoLabel().getText());

				box(shown).doClick();
				assertFalse(MessageFactory.SUBSCRIPTION_NOTICE.isEnabled());
				shown = (GradientPanel) panel.getComponent(0);
				assertNull(shown.findSubscriptionChild());
				assertEquals("Needs a subscription", shown.findInfoChild().getText());

				panel.display("");
				assertFalse(panel.isVisible());
			});
		} finally {
			MessageFactory.SUBSCRIPTION_NOTICE.setEnabled(before);
		}
	}
}
