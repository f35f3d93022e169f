package pelbetec.selection;

import jtable.basic.GridTable;

public class Selectable extends GridTable {
}
