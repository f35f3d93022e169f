package scanner.sidecar;

import scanner.ScanParamListener;

/**
 * New scan parameters from the server: the manager's scanner state is read afresh from them, their
 * predefined templates become the saved scans and its response listeners are told.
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
        // the server's predefined templates are the saved scans
        if (Flags.getStateOf(owner).isLoaded() && Flags.getStateOf(owner).createState().getResponse().getDefaults() != null)
            owner.getTemplateStore().setSavedScans(Flags.getStateOf(owner).createState().getResponse().getDefaults().getTemplates());
        Flags.fireListeners(owner);
    }
}
