/*
 * Presents a scan parameter response and a chosen location list as a ScanParameterSource, the form
 * Flags.requestPermission passes to PermissionEvent.create.
 */
package scanner.sidecar;

import scanner.LocationList;
import scanner.LocationTree;
import scanner.ScanParameterResponse;
import scanner.ScanParameterSource;
import scanner.ScanType;

/**
 * Provides scan parameter response data to permission events.
 */
class ScanResponseProvider implements ScanParameterSource
{
    final ScanParameterResponse response;

    final LocationList locations;

    final Flags owner;

    ScanResponseProvider(Flags owner, ScanParameterResponse response, LocationList locations)
    {
        this.owner = owner;
        this.response = response;
        this.locations = locations;
    }

    public ScanParameterResponse getResponse()
    {
        return response;
    }

    public String getLocationCode(ScanType scantype)
    {
        // The scan type is ignored: every type gets the code that LocationTree.codeOf computes
        // from the same location list.
        return LocationTree.codeOf( locations);
    }
}
