package portfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.ApplicationMode;
import feature.messages.BaseMessage;
import jclient.ErrorCodes;
import jclient.StandInServer;

/** The confirmation before a virtual FX position is closed: OK or Cancel, and "remember" for the next time. */
class CloseVirtualDialogTest {

	static class Message extends BaseMessage {
		Integer answer;
		Boolean prompt;

		Message() {
			super(1, ApplicationMode.TRADING);
		}

		public void setAnswer(int answer) {
			this.answer = Integer.valueOf(answer);
		}

		public void setPromptEnabled(boolean prompt) {
			this.prompt = Boolean.valueOf(prompt);
		}
	}

	private static Component find(Container c, Class type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
				return child;
			if (child instanceof Container) {
				Component found = find((Container) child, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Ticks remember if asked, then presses the button, in the dialog once it shows. */
	private static void answer(boolean remember, String button) {
		new Thread(() -> {
			for (int i = 0; i < 200; i++) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing() && find((Container) w, JCheckBox.class, null) != null) {
						SwingUtilities.invokeLater(() -> {
							if (remember)
								((JCheckBox) find((Container) w, JCheckBox.class, null)).doClick();
							((AbstractButton) find((Container) w, AbstractButton.class, button)).doClick();
						});
						return;
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		}).start();
	}

	private static int show(Message message) throws Exception {
		return StandInServer.onEventThread(() -> new CloseVirtualDialog(new JFrame(), message, new ErrorCodes()).showDialog()).intValue();
	}

	@Test
	void okWithRememberAnswersYesFromNowOn() throws Exception {
		Message message = new Message();
		answer(true, "OK");

		assertEquals(0, show(message));
		assertEquals(Integer.valueOf(0), message.answer);
		assertEquals(Boolean.FALSE, message.prompt);
	}

	@Test
	void cancelKeepsAsking() throws Exception {
		Message message = new Message();
		answer(false, "Cancel");

		assertEquals(1, show(message));
		assertNull(message.prompt);
	}
}
