package veldaren.zippy;

/**
 * A section that expands and collapses.
 */
public interface Zippy {

	enum ZippyState { EXPANDED, COLLAPSED }

	boolean isExpanded();

	void setExpanded(boolean expanded);
}
