package veldaren.wintab;

/**
 * The view an opener creates for a tab, with the tab component that shows it.
 */
public interface ResearchView {

	TabComponent getComponent();
}
