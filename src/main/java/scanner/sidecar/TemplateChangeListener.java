package scanner.sidecar;

/**
 * Hears the scanner templates saved, added and applied.
 */
public interface TemplateChangeListener
{
	void onChange(TemplateUpdateEvent evt);
}
