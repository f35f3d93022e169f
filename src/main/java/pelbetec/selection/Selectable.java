package pelbetec.selection;

public class Selectable {
}
