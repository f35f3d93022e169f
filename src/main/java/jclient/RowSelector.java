/*
 * Selects one table row when run, replacing any existing selection with that row alone.
 */
package jclient;

class RowSelector implements Runnable {

final CustomTable table;

final int row;

final TableSearch owner;

    RowSelector(TableSearch owner, CustomTable table, int row) {
        this.owner = owner;
        this.table = table;
        this.row = row;
    }

    public void run() {
        table.setRowSelectionInterval(row, row);
    }

}
