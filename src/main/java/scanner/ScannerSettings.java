package scanner;

/**
 * The user's scanner settings: the column layouts of the scanners.
 */
public class ScannerSettings
{
    private final ScannerLayoutStore layoutStore = new ScannerLayoutStore();

    public ScannerLayoutStore getLayoutStore()
    {
        return layoutStore;
    }
}
