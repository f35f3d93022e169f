package feature.rss;

/**
 * Opens an article's address, with the servlet it came from.
 */
public interface ReportingMonitor
{
	void open( String url, String servletUrl );
}
