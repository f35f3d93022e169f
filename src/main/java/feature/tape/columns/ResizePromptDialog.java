package feature.tape.columns;

import java.awt.Frame;

import feature.messages.Message;

/**
 * Asks whether the tape window may grow to fit its wider columns; accepted once OK closed it.
 */
public class ResizePromptDialog extends ColumnsDialog {

	public ResizePromptDialog(Frame owner, Message message, String text) {
		super(owner, message, text);
	}

	public boolean isAccepted() {
		return isConfirmed();
	}
}
