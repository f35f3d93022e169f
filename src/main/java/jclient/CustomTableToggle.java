/*
 * Toggle model that reads and writes the enabled flag in the config settings of the wrapped
 * table's custom table, keeping no state of its own.
 */
package jclient;

class CustomTableToggle implements feature.ui.ToggleModel {

    CustomTableToggle(TableWrapper tableWrapper) {
        this.owner = tableWrapper;
    }

    public void setSelected(boolean isOn) {
        CustomTable._access$800(owner.table).getConfig().getSettings().setEnabled(isOn);
    }

    public boolean isSelected() {
        return CustomTable._access$900(owner.table).getConfig().getSettings().isEnabled();
    }

    final TableWrapper owner;

}
