package trader.rebalance.portfolio;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A row of buttons that all perform the action of the frame they sit in.
 */
class ActionPanel extends JPanel {

	/** The frame's side of the panel: the controller whose action the buttons perform. */
	static class Context {
		private final Runnable action;

		Context(Runnable action) {
			this.action = action;
		}

		Context getView() {
			return this;
		}

		Context getFrame() {
			return this;
		}

		Context getController() {
			return this;
		}

		void perform() {
			action.run();
		}
	}

	private final Context context;

	ActionPanel(Runnable action) {
		super(new FlowLayout(FlowLayout.RIGHT));
		this.context = new Context(action);
	}

	/** A button of the category that performs the frame's action. */
	JButton addButton(String text, String category) {
		JButton button = new JButton(text);
		button.addActionListener(new ActionButtonListener(this, category));
		add(button);
		return button;
	}

	static Context getContext(ActionPanel panel) {
		return panel.context;
	}
}
