package scanner.sidecar;

import scanner.ScanParamListener;

/**
 * New scan parameters from the server: the manager's scanner state is read afresh from them and
 * its response listeners are told.
 */
class SidecarScannerParamListener implements ScanParamListener
{
    final Flags owner;

    SidecarScannerParamListener(Flags owner)
    {
        this.owner = owner;
    }

    public void onParametersChanged()
    {
        SidecarScanner.resetStateOf(Flags.getStateOf(owner));
        Flags.fireListeners(owner);
    }
}
