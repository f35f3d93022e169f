package feature.tape.columns;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jhmds.settings.TapeColumnMode;

import feature.messages.Message;

import trader.common.tag.DateTimeTags;

/**
 * Asks what the tape shows beside its trades: nothing, the NBBO prices, or the prices and sizes.
 * The mode chosen is known once OK closed the dialog; null otherwise.
 */
public class ColumnsModeDialog extends ColumnsDialog {
	private final JRadioButton[] choices = {
			new JRadioButton(DateTimeTags.TRADES.getText()),
			new JRadioButton(DateTimeTags.NBBO_PRICE.getText()),
			new JRadioButton(DateTimeTags.NBBO_PRICE_AND_SIZE.getText()) };
	private final TapeColumnMode[] modes = {
			TapeColumnMode.TRADES, TapeColumnMode.TRADES_AND_NBBO_PRICE, TapeColumnMode.TRADES_AND_NBBO_PRICE_AND_SIZE };
	private TapeColumnMode selectedMode;

	public ColumnsModeDialog(Frame owner, Message message, String text) {
		super(owner, message, text);
		addChoices();
	}

	public ColumnsModeDialog(Dialog owner, Message message, String text) {
		super(owner, message, text);
		addChoices();
	}

	private void addChoices() {
		JPanel panel = new JPanel(new GridLayout(0, 1));
		ButtonGroup group = new ButtonGroup();
		for (JRadioButton choice : choices) {
			group.add(choice);
			panel.add(choice);
		}
		choices[choices.length - 1].setSelected(true);
		getBody().add(panel);
	}

	/** Picks a mode, as a click on its choice does. */
	public void select(TapeColumnMode mode) {
		for (int i = 0; i < modes.length; i++) {
			if (modes[i] == mode)
				choices[i].setSelected(true);
		}
	}

	public TapeColumnMode getSelectedMode() {
		return selectedMode;
	}

	@Override
	protected void applySelection() {
		for (int i = 0; i < choices.length; i++) {
			if (choices[i].isSelected())
				selectedMode = modes[i];
		}
	}
}
