package pelbetec.selection;

public interface SelectionObserver {
}
