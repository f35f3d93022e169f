package scanner;

import jclient.ClientApplication;

/**
 * What a scanner page's quote strategies work in: the page, its scan and the session.
 */
public class ScannerContext
{
	private final ScannerPage m_page;

	public ScannerContext(ScannerPage page)
	{
		m_page = page;
	}

	public ScannerPage getPage()
	{
		return m_page;
	}

	public ScanDefinition getScanDefinition()
	{
		return m_page.getScanDefinition();
	}

	public ClientApplication getSession()
	{
		return ClientApplication.getInstance();
	}
}
