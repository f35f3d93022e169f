package veldaren.switchcomponent;

/**
 * How a switch component lays out its items: gaps, columns, check boxes, a title and a border.
 */
public class SwitchConfig {

	int horizontalGap = 2;
	int verticalGap = 2;
	boolean border = true;
	boolean background = true;
	boolean compact = true;
	int columns;
	boolean checkable;
	String title;
	SwitchCallback listener;

	public SwitchConfig withHorizontalGap(int gap) { horizontalGap = gap; return this; }
	public SwitchConfig withVerticalGap(int gap) { verticalGap = gap; return this; }
	public SwitchConfig withBorder(boolean border) { this.border = border; return this; }
	public SwitchConfig withBackground(boolean background) { this.background = background; return this; }
	public SwitchConfig compact(boolean compact) { this.compact = compact; return this; }
	public SwitchConfig columns(int columns) { this.columns = columns; return this; }
	public SwitchConfig checkable(boolean checkable) { this.checkable = checkable; return this; }
	public SwitchConfig title(String title) { this.title = title; return this; }
	public SwitchConfig listener(SwitchCallback listener) { this.listener = listener; return this; }
}
