package scanner.sidecar.vehicle;

import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import feature.messages.MessageFactory;

import jutils.Logger;

/**
 * The builder's message strip: a message's text on a gradient, with the subscription notice
 * (link and "don't show again") while the message names subscriptions and the notice is on.
 */
class MessagePanel extends JPanel {

	private final boolean lightTheme;
	private final Set subscriptions;
	private String currentMessage;

	MessagePanel(Set subscriptions, boolean lightTheme) {
		this.subscriptions = subscriptions;
		this.lightTheme = lightTheme;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setOpaque(false);
		setVisible(false);
	}

	/**
	 * Shows the message; an empty one hides the strip. A shown panel of the same kind takes the
	 * new text in place.
	 */
	void display(String message) {
		currentMessage = message;
		if (Logger.isEmpty(message)) {
			removeAll();
			setVisible(false);
			revalidate();
			return;
		}
		boolean notice = subscriptions != null && !subscriptions.isEmpty() && MessageFactory.SUBSCRIPTION_NOTICE.isEnabled();
		GradientPanel shown = getComponentCount() == 1 && getComponent(0) instanceof GradientPanel ? (GradientPanel) getComponent(0) : null;
		if (shown != null && notice && shown.findSubscriptionChild() != null) {
			shown.findSubscriptionChild().getInfoLabel().setText(message);
		} else if (shown != null && !notice && shown.findInfoChild() != null) {
			shown.findInfoChild().setText(message);
		} else {
			removeAll();
			add(new GradientPanel(notice ? new SubscriptionPanel(this, message, subscriptions) : new InfoTextArea(message), lightTheme));
		}
		setVisible(true);
		revalidate();
		repaint();
	}

	static String currentMessageOf(MessagePanel panel) {
		return panel.currentMessage;
	}
}
