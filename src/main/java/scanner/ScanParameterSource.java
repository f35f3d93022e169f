package scanner;

/**
 * The scan parameters a permission request is made for, and the location code of a scan type.
 */
public interface ScanParameterSource
{
    ScanParameterResponse getResponse();

    String getLocationCode(ScanType scanType);
}
