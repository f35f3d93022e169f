/*
 * Wraps a ScanParameterResponse and, on construction, prepares it and precomputes the sort list,
 * filter map and fields configuration; the getters then return these as they were built. The
 * response is restricted and normalized in place first, so the cached values are built from the
 * prepared response.
 */
package scanner.sidecar;

import java.util.Map;

import scanner.FieldsConfigurationList;
import scanner.ScanParameterProcessor;
import scanner.ScanParameterResponse;
import scanner.sidecar.vehicle.ScannerSortList;

public class SidecarScanParameters {

	private ScanParameterResponse response;

	private ScannerSortList sortList;
	private Map             filterMap;
	private FieldsConfigurationList fieldsConfig;

	public SidecarScanParameters(ScanParameterResponse response){
		if( ! ScanParameterResponse.isEmpty( response ) ){
			// Restrictions are applied only when the entitlements lack scanner access. They run
			// before normalizing, so normalization works on the restricted data.
			if( !Flags.instance().getEntitlements().hasScannerAccess() ){
				ScanParameterProcessor.applyRestrictions( response );
			}
			ScanParameterProcessor.normalize( response );
			ScanParameterConverter.normalizeNames( response );
		}
		this.response = response;
		sortList = ScanParameterConverter.getSortList(response);
		filterMap = ScanParameterConverter.buildFilterMap(response);
		fieldsConfig = ScanParameterConverter.getFieldsConfiguration(response);
	}

	public boolean hasParameters(){
		return ! ScanParameterResponse.isEmpty( response );
	}

	public ScannerSortList getSortList() {
		return sortList;
	}

	public ScanParameterResponse getResponse() {
		return response;
	}

	public Map getFilterMap() {
		return filterMap;
	}

	public FieldsConfigurationList getFieldsConfig() {
		return fieldsConfig;
	}
}
