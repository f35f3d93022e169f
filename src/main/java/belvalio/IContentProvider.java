package belvalio;

/**
 * A window that shows an AbstractContent.
 */
public interface IContentProvider {

	/** What the window shows. */
	AbstractContent getContent();
}
