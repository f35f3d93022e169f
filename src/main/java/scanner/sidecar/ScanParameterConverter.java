/*
 * Turns a ScanParameterResponse into the lookup data the sidecar scanner uses. Blank instrument
 * and location names are filled in place from other names on the same item. Separate views are
 * then built from the response: a map from column id to filter value, a list of distinct sort
 * columns, and a fields configuration with a default fallback. Every method is static and no state
 * is kept between calls. SidecarScanParameters runs the name pass before the builders.
 */
package scanner.sidecar;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jutils.Logger;

import scanner.Column;
import scanner.Columns;
import scanner.FieldsConfigurationList;
import scanner.Instrument;
import scanner.Location;
import scanner.LocationTree;
import scanner.ScanParameterResponse;
import scanner.ScanType;
import scanner.ScanTypeList;
import scanner.ScannerListItem;
import scanner.SidecarScannerDefaults;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterList;
import scanner.sidecar.vehicle.ScannerSort;
import scanner.sidecar.vehicle.ScannerSortList;

class ScanParameterConverter {
	
	/**
	 * Private because the class has only static members and is never instantiated.
	 */
	private ScanParameterConverter() {} 
	
	/**
	 * Returns at once for a response that ScanParameterResponse.isEmpty reports empty. Values
	 * already set are never overwritten. An instrument without a display name gets its plain name.
	 * A location without a short name gets the text of its trailing parentheses, and one without a
	 * display name gets its full name.
	 */
	public static void normalizeNames(ScanParameterResponse response){
		if(ScanParameterResponse.isEmpty(response)){return;}
		for(ScannerListItem _i : response.getInstruments()){
			// Each instrument item is cast; an item of another type would throw
			// ClassCastException.
			final Instrument instrument = (Instrument)_i;
			if(Logger.isEmpty(instrument.getDisplayName())){
				instrument.setDisplayName(getInstrumentName(instrument));
			}
		}
		final LocationTree tree = response.getLocationTree();
		tree.buildIndex();
		for(Location location : tree.getLocations()){
			if(Logger.isEmpty(location.getShortName())){
				location.setShortName(extractLocationName(location));
			}
			if(Logger.isEmpty(location.getDisplayName())){
				location.setDisplayName(location.getName());
			}
		}
	}

	/**
	 * Keeps only filters that have a value and exactly one column with a positive id, keyed by
	 * that id. Filters with no columns, several columns or id 0 are skipped. Example: a filter on
	 * column 7 with value 5 plus a filter with no value give {7=5}. A later filter on the same
	 * column id replaces the earlier value. With no filter list the map is empty.
	 */
	public static Map buildFilterMap(ScanParameterResponse response){
		final Map filterMap = new HashMap();
		final FilterList filters = response.getFilters();
		if(filters == null){
			return filterMap;
		}
		for(AbstractFilter filter: filters){
			if(filter.getValue() != null){
				final Columns columns = filter.getColumns();
				if(columns != null){
					if(columns.size() == 1){
						final Column column = (Column)filter.getColumns().get(0);
						if(column.getColumnId() > 0){
							filterMap.put(((Column)filter.getColumns().get(0)).getColumnId(), filter.getValue());
						}
					}
				}
			}
		}
		return filterMap;
	}

	private static String getInstrumentName(Instrument instrument){
		return instrument.getName();
	}

	// captures the text inside the trailing parentheses
	private final static Pattern parenContentPattern = Pattern.compile(".*\\((.*)\\)"); 
	/**
	 * matches() must cover the whole name. Example: "London Stock Exchange (LSE)" yields "LSE".
	 * "NASDAQ" has no parentheses, so the whole name comes back. A name with text after the
	 * closing parenthesis is also returned unchanged.
	 */
	private static String extractLocationName(Location location){
		final String text = location.getName();
		final Matcher matcher = parenContentPattern.matcher(text);
		if(!matcher.matches()){
			return text;
		}else if(matcher.groupCount() != 1){
			return text;
		}
		return matcher.group(1);
	}
	
	/**
	 * Walks every scan type and adds one ScannerSort per distinct sort id and name pair, tagged
	 * with the code of the first scan type that has it. Later duplicates are only logged. A scan
	 * type adds nothing when it has no columns, a sort id of 0 or an empty sort name. The result
	 * is an empty list when the response has no scan type list.
	 */
	private static ScannerSortList buildSortList(ScanParameterResponse response){
		final ScannerSortList sortList = new ScannerSortList();
		final ScanTypeList scanTypes = response.getScanTypes();
		if(scanTypes == null){
			return sortList;
		}
		for(ScannerListItem _i : response.getAllScanTypes()){
			final ScanType scanType = (ScanType)_i;
			final Columns columns = scanType.getColumns();
			if(columns == null){continue;}
			if(columns.getSortId() != 0){
				if(Logger.isNotEmpty(columns.getSortName())){
					if(sortList.contains(columns.getSortId(), columns.getSortName())){
						Logger.log(columns.getSortId()+" colId is duplicated in "+scanType.getCode());
					}else{
						sortList.add(new ScannerSort(columns.getSortId(), columns.getSortName(), scanType.getCode()));
					}
				}
			}
		}	
		return sortList;
	}

	/**
	 * Falls back to FieldsConfigurationList.DEFAULT_LIST when the response has no sidecar
	 * defaults, or when those defaults carry no fields configuration.
	 */
	public static FieldsConfigurationList getFieldsConfiguration(ScanParameterResponse response){
		final SidecarScannerDefaults defaults = response.getSidecarDefaults();
		if(defaults == null){
			return FieldsConfigurationList.DEFAULT_LIST;
		}
		if(defaults.getFieldsConfiguration() != null){
			return response.getSidecarDefaults().getFieldsConfiguration();
		}else{
			return FieldsConfigurationList.DEFAULT_LIST;
		}
	}
	
	/**
	 * Package-level entry point; the sort list is rebuilt from the response on every call.
	 */
	static ScannerSortList getSortList(ScanParameterResponse response){
		return buildSortList(response);
	}

}
