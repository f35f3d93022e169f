package feature.tape.navigation;

/**
 * A tape's navigation as its window and panels use it: paging, seeking, direction and the
 * listeners of its events.
 */
public interface TapeNavigation extends TapeNavigationControl {
}
