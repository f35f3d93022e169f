package pelbetec.selection;

/**
 * Decides which selections an action takes.
 */
public interface ResearchView {
    boolean accept(CompleteFiltersTask selection);
}
