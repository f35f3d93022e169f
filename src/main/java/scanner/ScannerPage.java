package scanner;

import jclient.GridCellPanel;

/**
 * A page of the main window that runs one scanner. A locked page keeps its rows until the
 * countdown ends.
 */
public class ScannerPage extends GridCellPanel
{
    private static int s_nextPageId = 1;

    private final int m_pageId;
    private boolean m_customerMonitorMode;
    private boolean m_locked;
    private int m_countdown;

    public ScannerPage()
    {
        synchronized (ScannerPage.class) {
            m_pageId = s_nextPageId++;
        }
    }

    private ScanDefinition m_scanDefinition = new ScanDefinition(null);

    public ScanDefinition getScanDefinition()
    {
        return m_scanDefinition;
    }

    public void setScanDefinition(ScanDefinition scanDefinition)
    {
        m_scanDefinition = scanDefinition;
    }

    public int getPageId()
    {
        return m_pageId;
    }

    public boolean isCustomerMonitorMode()
    {
        return m_customerMonitorMode;
    }

    public void setCustomerMonitorMode(boolean customerMonitorMode)
    {
        m_customerMonitorMode = customerMonitorMode;
    }

    public void setCountdown(int countdownMillis)
    {
        m_countdown = countdownMillis;
    }

    public int getCountdown()
    {
        return m_countdown;
    }

    public void lock()
    {
        m_locked = true;
    }

    public void unlock()
    {
        m_locked = false;
    }

    /** The countdown of the page (its id) has run out: the page is unlocked, with no countdown. */
    public void finish(int pageId)
    {
        if (pageId == m_pageId) {
            m_countdown = 0;
            unlock();
        }
    }

    public boolean isLocked()
    {
        return m_locked;
    }
}
