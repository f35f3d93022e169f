package veldaren;

/**
 * A label that passes its text through format before showing it, cut to its width in pixels.
 */
public class FormattingLabel extends JtsLabel {

	private final int maxWidth;

	public FormattingLabel(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	@Override
	public void setText(String text) {
		super.setText(text == null ? null : format(text));
		setToolTipText(text);
	}

	protected String format(String value) {
		return value;
	}
}
