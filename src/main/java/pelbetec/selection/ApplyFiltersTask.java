package pelbetec.selection;

public interface ApplyFiltersTask {
}
