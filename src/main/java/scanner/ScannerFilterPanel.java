package scanner;

import javax.swing.JPanel;

/**
 * The filter view of a scanner page.
 */
@SuppressWarnings("serial")
public class ScannerFilterPanel extends JPanel implements ScannerPart
{
    public void handleEvent(ScannerEvent event)
    {
        repaint();
    }
}
