package scanner;

import jclient.ClientApplication;

import scanner.sidecar.SidecarScanner;
import scanner.sidecar.SidecarScannerLayoutMgr;

/**
 * The scanners of the client: the sidecar scanners' layouts, and their scanner state, which also
 * tells the sorts a column offers.
 */
public class ScannerManager {

    private final SidecarScannerLayoutMgr layoutMgr = new SidecarScannerLayoutMgr();

    public SidecarScannerLayoutMgr getLayoutMgr() {
        return layoutMgr;
    }

    /** The sidecar scanners' state, read from the server's scanner parameters. */
    public SidecarScanner getSidecarScanner() {
        return ClientApplication.getInstance().getSidecarMgr().getState();
    }

    public SidecarScanner getSidecar() {
        return getSidecarScanner();
    }

    public SidecarScanner getSortProvider() {
        return getSidecarScanner();
    }
}
