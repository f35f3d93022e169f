package veldaren.switchcomponent;

import javax.swing.Icon;

import veldaren.ClickHandler;

/**
 * One choice of a switch component: its key, the name shown, a longer label (the tooltip), its
 * selected state, an icon and what a click on the item's info does.
 */
public class SwitchItem {

	private final String key;
	private final String name;
	private final String label;
	private boolean selected;
	private Icon icon;
	private ClickHandler handler;

	public SwitchItem(String key, String name, String label, boolean selected) {
		this.key = key;
		this.name = name;
		this.label = label;
		this.selected = selected;
	}

	public String getKey() { return key; }
	public String getName() { return name; }
	public String getLabel() { return label; }
	public boolean isSelected() { return selected; }
	void setSelected(boolean selected) { this.selected = selected; }
	public Icon getIcon() { return icon; }
	public void setIcon(Icon icon) { this.icon = icon; }
	public ClickHandler getHandler() { return handler; }
	public void setHandler(ClickHandler handler) { this.handler = handler; }
}
