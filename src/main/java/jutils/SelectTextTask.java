/*
 * Runnable that puts converted text into a DataTextField and then sets its selection.
 */
package jutils;

class SelectTextTask implements Runnable {
	final String text;
	final int position;
	final DataTextField textField;

	SelectTextTask(DataTextField textField, String text, int position) {
		this.textField = textField;
		this.text = text;
		this.position = position;
	}

	public void run() {
		this.textField.setText(DataTextField.convertText(this.textField, this.text));
		boolean selectionEnabled = DataTextField.isSelectionEnabled(this.textField);
		if (Logger.controlFlag == 0) {
			if (!selectionEnabled)
				return;
			this.textField.getCaret().moveDot(this.position);
			// The whole field is selected only when the position is at the end of the text,
			// partial selection is off and the data type is "STR". Otherwise the selection runs
			// from position to the length of the unconverted text.
			if (this.position == this.text.length()
					&& !DataTextField.isPartialSelection(this.textField)
					&& DataTextField.getDataType(this.textField).equals("STR")) {
				this.textField.selectAll();
				return;
			}
		}
		this.textField.select(this.position, this.text.length());
	}
}
