package veldaren;

import javax.swing.JComboBox;

import solleza.settings.SettingType;

/**
 * A combo box of one setting's values; a stored value given by its name selects the value of that
 * name.
 */
public class SettingComboBox extends JComboBox {

    private SettingType m_type;

    public SettingType getSettingType() {
        return m_type;
    }

    /**
     * Fills the box with the values of the setting (once) and selects the one at index, none for -1.
     */
    public void setValue(SettingType type, int index) {
        if (m_type != type) {
            m_type = type;
            removeAllItems();
            Object[] values = type.getValues();
            for (int i = 0; i < values.length; i++) {
                addItem(values[i]);
            }
        }
        setSelectedIndex(index);
    }

    public void setSelectedItem(Object item) {
        if (item instanceof String) {
            for (int i = 0; i < getItemCount(); i++) {
                if (item.equals(String.valueOf(getItemAt(i)))) {
                    super.setSelectedItem(getItemAt(i));
                    return;
                }
            }
        }
        super.setSelectedItem(item);
    }
}
