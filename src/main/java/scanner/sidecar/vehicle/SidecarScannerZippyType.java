package scanner.sidecar.vehicle;

/**
 * The sections of the scanner builder: the instruments and locations, then the fields.
 */
public enum SidecarScannerZippyType
{
    UNIVERSE, FIELDS
}
