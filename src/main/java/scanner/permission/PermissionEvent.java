package scanner.permission;

import scanner.ScanParameterResponse;
import scanner.ScanParameterSource;
import scanner.ScanType;

/**
 * A request for the scan parameters a user may scan with: the response and the location code each
 * scan type runs over.
 */
public class PermissionEvent
{
    private final ScanParameterSource source;

    private PermissionEvent(ScanParameterSource source)
    {
        this.source = source;
    }

    public static PermissionEvent create(ScanParameterSource source)
    {
        return new PermissionEvent(source);
    }

    public ScanParameterResponse getResponse()
    {
        return source.getResponse();
    }

    public String getLocationCode(ScanType scanType)
    {
        return source.getLocationCode(scanType);
    }
}
