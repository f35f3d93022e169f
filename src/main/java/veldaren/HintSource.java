package veldaren;

/**
 * Text shown over a component while it has nothing else to show.
 */
public interface HintSource {

	boolean isActive();

	String getText();
}
