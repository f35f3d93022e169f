/*
 * Contract for objects that report and change a boolean selected state.
 */
package jcolumn;

public interface Selectable {

	public boolean isSelected();

	public void setSelected(boolean value);

}
