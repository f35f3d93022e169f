package pelbetec.selection;

public interface Selectable {
}
