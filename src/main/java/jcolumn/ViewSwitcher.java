package jcolumn;

public class ViewSwitcher {
}
