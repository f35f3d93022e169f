/*
 * Answers queries about scanner parameters (instruments, product types, scan types, locations,
 * filters, sorts and field configurations) from one lazily built SidecarScanParameters state, and
 * fits scanner templates to them. Nearly every query first checks isUnavailable, which is true
 * while the state has no parameters, and then returns an empty constant, an empty collection or
 * null. Template queries resolve the template's regions to a single instrument with findInstrument
 * and narrow the current-scope scan types to that instrument and the response's location source.
 * buildSortMap, buildFilterMap and getConfigurationsFor each fill a SortRegistry keyed by column
 * id, and the all-configurations methods chain them with mergeFrom. applyLayout, getAdvancedFilter
 * and createRequest use those registries to drop template sorts and filter data that the
 * template's columns do not offer.
 */
package scanner.sidecar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import jclient.ClientApplication;

import jcolumn.Layout;

import rallero.FilterNode;

import jutils.ArString;
import jutils.Logger;

import scanner.AdvancedFilter;
import scanner.Column;
import scanner.Columns;
import scanner.DefaultSort;
import scanner.FieldConfiguration;
import scanner.FilterData;
import scanner.Instrument;
import scanner.InstrumentList;
import scanner.Location;
import scanner.LocationList;
import scanner.ScanParameterResponse;
import scanner.ScanType;
import scanner.ScanTypeList;
import scanner.ScannerMarketDataScope;
import scanner.ScannerProductType;
import scanner.ScannerProductTypeList;
import scanner.SidecarScannerDefaults;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterList;
import scanner.filter.RangeFilter;
import scanner.filter.SimpleFilter;
import scanner.filter.ui.IFilterUI.FilterView;
import scanner.sidecar.vehicle.ScannerSort;
import scanner.sidecar.vehicle.ScannerSortList;
import scanner.sidecar.vehicle.SidecarScannerTemplate;
import scanner.sidecar.vehicle.SortType;

/**
 * Works with raw lists and casts their elements, which is why unchecked warnings are suppressed.
 * Every query reads through getState, so one instance answers from one parameter snapshot until
 * that snapshot is reset.
 */
@SuppressWarnings("unchecked")
public class SidecarScanner {
    /**
     * One comparator shared by all instances; only findInstrumentsByName uses it, to order its
     * results.
     */
    private static final Comparator instrumentComparator = new InstrumentComparator();

    /**
     * Stays null until the first getState call. resetState and resetToDefaults replace it as a
     * whole rather than changing it.
     */
    private SidecarScanParameters state;

    /**
     * The first call builds the state from the session, and later calls return that same object.
     * Callers therefore keep seeing one response until resetState runs, even if the session has
     * newer parameters.
     */
    SidecarScanParameters getState() {
        if (state == null) {
            state = createState();
        }
        return state;
    }

    /**
     * Drops the current snapshot and builds a new one from the session's current response.
     */
    private void resetState() {
        state = createState();
    }

    /**
     * Unlike resetState, this fills the state from the fixed DEFAULT_RESPONSE and does not ask the
     * session.
     */
    private void resetToDefaults() {
        state = new SidecarScanParameters(ScanParameterResponse.DEFAULT_RESPONSE);
    }

    /**
     * Casting null to FilterNode picks the createResponse overload that takes a FilterNode. Each
     * call yields a new state object and does not touch this instance's field.
     */
    public SidecarScanParameters createState() {
        return new SidecarScanParameters(ClientApplication.getInstance().getSession().createResponse((FilterNode) null));
    }

    /**
     * The new scanner gets its state at once instead of on first access. This instance's own state
     * is left as it is.
     */
    public SidecarScanner newInstance() {
        SidecarScanner sidecarScanner = new SidecarScanner();
        sidecarScanner.resetState();
        return sidecarScanner;
    }

    /**
     * Two different empty constants come back here. EMPTY_LIST is returned when parameters are
     * loaded but carry no defaults or no product types, and EMPTY is returned when nothing is
     * loaded.
     */
    public ScannerProductTypeList getProductTypes() {
        if (!isUnavailable()) {
            SidecarScannerDefaults defaults = getState().getResponse().getDefaults();

            if (defaults == null || defaults.getProductTypes() == null)
                return ScannerProductTypeList.EMPTY_LIST;
            return defaults.getProductTypes();
        }
        return ScannerProductTypeList.EMPTY;
    }

    /**
     * Returns a new list even when nothing matches, or InstrumentList.EMPTY while parameters are
     * not loaded.
     */
    public InstrumentList findInstrumentsByName(String symbol) {
        if (isUnavailable()) return InstrumentList.EMPTY;

        ScanParameterResponse response = getState().getResponse();
        InstrumentList results = new InstrumentList();

        for (Object next : response.getInstruments()) {
            Instrument instrument = (Instrument) next;
            // Compares the local symbol when there is one and falls back to the plain symbol. An
            // instrument with local symbol "X" and symbol "Y" therefore matches only "X".
            String localSymbol = instrument.getLocalSymbol() != null
                    ? instrument.getLocalSymbol()
                    : instrument.getSymbol();
            // Skips instruments flagged as having a local symbol and instruments with an empty
            // type. Since equals is called on the instrument's value, a null argument never
            // matches.
            if (localSymbol != null && localSymbol.equals(symbol) && !instrument.hasLocalSymbol() && Logger.isNotEmpty(instrument.getType())) {
                results.add(instrument);
            }
        }

        // Sorts in place with the shared comparator, so the result order does not depend on the
        // server's list order.
        Collections.sort(results, instrumentComparator);

        return results;
    }

    /**
     * Gives an empty list when not loaded, when the regions resolve to no single instrument, when
     * there are no defaults, or when no default sort lists the instrument's symbol.
     */
    public List getDefaultScanTypes(SidecarScannerTemplate template) {
        if (isUnavailable()) return Collections.emptyList();

        Instrument instrument = findInstrument(template.getRegions());
        if (instrument == null) return Collections.emptyList();

        ScanParameterResponse response = getState().getResponse();
        // The codes are looked up in the whole current-scope list. Unlike getSortedScanTypes, this
        // list is not narrowed to the instrument's location source.
        ScanTypeList scanTypeList = response.getScanTypes(ScannerMarketDataScope.currentScope(), true);

        List defaultScanTypes = new ArrayList();
        DefaultSort defaultSort = null;
        if (response.getDefaults() != null && response.getDefaults().getDefaultSorts() != null){
            if (response.getDefaults().getDefaultSorts().size() > 0) {
                // the last default sort listing the instrument's symbol wins
                for (int i = 0; i < response.getDefaults().getDefaultSorts().size(); i++) {
                    DefaultSort defSort = (DefaultSort) response.getDefaults().getDefaultSorts().get(i);
                    if (!Logger.isBlank(defSort.getName())) {
                        ArString symbols = ArString.parse(defSort.getName());
                        if (symbols.contains(instrument.getSymbol())) {
                            defaultSort = defSort;
                        }
                    }
                }
                if (defaultSort != null && !Logger.isBlank(defaultSort.getCode())) {
                    // Scan types are added in the order their codes appear in the default sort's
                    // code. Codes with no matching scan type are skipped without any error.
                    for (Object scanType : ArString.parse(defaultSort.getCode())) {
                        ScanType type = scanTypeList.getScanType((String) scanType);
                        if (type != null) defaultScanTypes.add(type);
                    }
                }
            }
        }
        return defaultScanTypes;
    }

    /**
     * Collects the instruments named by every template's regions. Each instrument appears once, in
     * the order it is first met, and symbols the response does not know are skipped.
     */
    public InstrumentList getTemplateInstruments() {
        ScanParameterResponse response = getState().getResponse();
        // The guard is the response's emptiness rather than isUnavailable. After it, defaults and
        // templates are used without null checks.
        if (ScanParameterResponse.isEmpty(response)) return InstrumentList.EMPTY;

        InstrumentList ret = new InstrumentList();
        for (Object next : response.getDefaults().getTemplates()) {
            SidecarScannerTemplate template = (SidecarScannerTemplate) next;
            for (Object o : template.getRegions()) {
                String symbol = (String) o;
                Instrument instrument = response.getInstruments().findBySymbol(symbol);
                if (instrument != null && !ret.contains(instrument)) {
                    ret.add(instrument);
                }
            }
        }

        return ret;
    }

    /**
     * With exactly one instrument for the names, that instrument is returned. With several, the
     * first one's local symbol (or its symbol) is passed to matchInstrument, which may return an
     * instrument outside the matched set. With none, null is returned.
     */
    public Instrument findInstrument(ArString symbol) {
        if (isUnavailable()) return null;

        ScanParameterResponse response = getState().getResponse();
        InstrumentList instruments = response.getInstruments();
        InstrumentList instrumentList = instruments.findByNames(symbol);
        if (instrumentList.size() == 1) return (Instrument) instrumentList.get(0);

        if (instrumentList.size() > 1) {
            Instrument deFault = (Instrument) instrumentList.get(0);
            String localSymbol = deFault.getLocalSymbol() != null
                    ? deFault.getLocalSymbol()
                    : deFault.getSymbol();
            return matchInstrument(localSymbol);
        }

        return null;
    }

    /**
     * Searches the whole instrument list but only instruments flagged with a local symbol. Within
     * one instrument the local symbol is compared before the symbol, and the first hit in list
     * order wins. The symbol argument is dereferenced, so it must not be null.
     */
    private Instrument matchInstrument(String symbol) {
        if (isUnavailable()) return null;

        ScanParameterResponse response = getState().getResponse();
        for (Object next : response.getInstruments()) {
            Instrument instrument = (Instrument) next;
            if (instrument.hasLocalSymbol()) {
                if (symbol.equals(instrument.getLocalSymbol())) return instrument;
                if (symbol.equals(instrument.getSymbol())) return instrument;
            }
        }
        return null;
    }

    /**
     * Returns the first product type whose name equals the argument, or null if none does. While
     * parameters are not loaded the loop sees no types, so the result is null.
     */
    public ScannerProductType getProductType(String productType) {
        ScannerProductType soughtProductType = null;
        for (Object next : getProductTypes()) {
            ScannerProductType type = (ScannerProductType) next;
            if (type.getName().equals(productType)) {
                soughtProductType = type;
                break;
            }
        }
        return soughtProductType;
    }

    /**
     * Only SimpleFilter and RangeFilter instances (and their subclasses) pass; null is rejected.
     * buildFilterMap uses this test to decide which filters reach a registry.
     */
    public boolean isSupportedFilter(AbstractFilter filter) {
        if (filter == null) return false;
        if (filter instanceof SimpleFilter) return true;
        return filter instanceof RangeFilter;
    }

    /**
     * Empty when not loaded or when the symbols do not resolve to one instrument. Otherwise the
     * result holds the locations of every instrument the names match, minus those with a blank
     * exchange.
     */
    public LocationList getLocationsForSymbols(ArString symbols) {
        if (isUnavailable()) return LocationList.EMPTY;

        ScanParameterResponse response = getState().getResponse();

        Instrument instrument = findInstrument(symbols);

        if (instrument != null) {
            //we have a match - collect instruments for the symbols
            InstrumentList instrumentList = response.getInstruments().findByNames(symbols);

            return removeEmptyLocations(collectLocations(response, instrument, instrumentList));
        }

        return LocationList.EMPTY;
    }

    /**
     * The resolved instrument's locations are merged with each listed instrument's locations, and
     * the merges are appended in list order. With three instruments in the list, ret gets three
     * merge results, and nothing here removes repeats between them.
     */
    private LocationList collectLocations(ScanParameterResponse response, Instrument instrument, InstrumentList instrumentList) {
        LocationList ret = new LocationList();
        LocationList defaultList = response.getLocationSource()
                .getLocationsFor(instrument, instrument.hasLocalSymbol())
                .toList();

        for (Object next : instrumentList) {
            Instrument instr = (Instrument) next;
            LocationList locationList = response.getLocationSource()
                    .getLocationsFor(instr, instr.hasLocalSymbol())
                    .toList();

            ret.addAll(defaultList.merge(locationList));
        }

        return ret;
    }

    private LocationList removeEmptyLocations(LocationList locationList) {
        // Removals go to a copy so the list being iterated is never changed. Locations with a
        // blank exchange are dropped and the remaining ones keep their order.
        LocationList ret = new LocationList(locationList);
        for (Object o : locationList) {
            Location location = (Location) o;
            if (Logger.isBlank(location.getExchange())) {
                ret.remove(location);
            }
        }
        return ret;
    }

    //scan types by the template's sort order; top % gainers and losers when there is none

    private List getSortedScanTypes(SidecarScannerTemplate selectedTemplate) {
        List result = new ArrayList();
        if (isUnavailable()) return result;

        ScanParameterResponse response = getState().getResponse();
        Instrument instrument = findInstrument(selectedTemplate.getRegions());

        if (instrument != null) {
            ScannerSortList gridSortList = getState().getSortList();

            ScanTypeList availableScanTypes = response.getScanTypes(ScannerMarketDataScope.currentScope(), true);
            // This list is narrowed to the instrument and the location source. The fallback pair
            // below is taken from the wider availableScanTypes instead.
            ScanTypeList scanTypeList = availableScanTypes.getScanTypesFor(instrument, response.getLocationSource());

            ScannerSortList templateSortList = selectedTemplate.getSortList();
            // Falls back to the gainer and loser pair when the state has no sort list or the
            // template has no sorts.
            if (gridSortList == null || templateSortList == null || templateSortList.isEmpty()) {
                result.add(availableScanTypes.getScanType("TOP_PERC_GAIN"));
                result.add(availableScanTypes.getScanType("TOP_PERC_LOSE"));
            } else {
                // Keeps the template's sort order. A sort is dropped when the state has no code
                // for it or when its code is not among the instrument's scan types.
                for (Object o : templateSortList) {
                    ScannerSort sort = (ScannerSort) o;
                    String sortCode = findSortCode(sort);
                    if (sortCode != null) {
                        ScanType scanType = scanTypeList.getScanType(sortCode);
                        if (scanType != null) {
                            result.add(scanType);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Looks up the state's sort with the same column id and the same sort type, and returns its
     * code. The first such entry wins; null means no match or no loaded parameters.
     */
    private String findSortCode(ScannerSort sort) {
        if (isUnavailable()) return null;
        
        ScannerSortList sortList = getState().getSortList();
        for (Object o : sortList) {
            ScannerSort scannerSort = (ScannerSort) o;
            if (scannerSort.getColId() == sort.getColId()) {
                if (scannerSort.getSortType() == sort.getSortType()) {
                    return scannerSort.getCode();
                }
            }
        }
        return null;
    }

    /**
     * Matches filter names exactly and returns the first match. Null means not loaded, no filter
     * list, or no filter with that name.
     */
    public AbstractFilter getFilter(String filterName) {
        if (isUnavailable()) return null;
        ScanParameterResponse response = getState().getResponse();
        FilterList filterList = response.getFilterList();
        if (filterList == null) return null;

        for (Object o : response.getFilterList()) {
            AbstractFilter scannerFilter = (AbstractFilter) o;
            if (scannerFilter.getName().equals(filterName)) {
                return scannerFilter;
            }
        }
        return null;
    }

    /**
     * Builds a filter registry for this one column id and returns whatever the registry holds for
     * it.
     */
    public AbstractFilter getFilterForColumn(SidecarScannerTemplate template, Column column) {
        SortRegistry sortRegistry = buildFilterMap(template, new int[]{column.getColId()});
        return sortRegistry.getFilter(column.getColId());
    }

    public SortRegistry getAllConfigurationsForColumns(SidecarScannerTemplate template, Columns columns) {
        return buildFilterMap(template, toColumnIndices(columns));
    }

    /**
     * Returns an empty registry when not loaded or when the regions do not resolve to one
     * instrument. Filters are registered only under the requested column ids.
     */
    private SortRegistry buildFilterMap(SidecarScannerTemplate selectedTemplate, int[] filteredColIds) {
        SortRegistry filterMap = new SortRegistry();

        if (isUnavailable()) return filterMap;

        Instrument instrument = findInstrument(selectedTemplate.getRegions());
        if (instrument == null) return filterMap;

        // Filters are chosen by the instrument's code. For an instrument with a local symbol, the
        // name comes from getNameFor with the template's regions instead.
        String instrumentName = instrument.getCode();
        if (instrument.hasLocalSymbol()) {
            Set symbols = new HashSet(selectedTemplate.getRegions());
            instrumentName = instrument.getNameFor(symbols, false);
        }
        ScanParameterResponse response = getState().getResponse();

        // Locations are flattened before their codes are compared with the template's exchanges.
        LocationList locationList = getLocationsForSymbols(selectedTemplate.getRegions()).flatten();

        // Asks for static filters only when the template has no exchanges or none of its exchanges
        // appears among the location codes.
        boolean staticFiltersOnly = selectedTemplate.getExchanges() == null || !locationList.getCodes().containsAny(selectedTemplate.getExchanges());
        List filters = response.getFilterList().getFilters(ArString.parse(instrumentName), staticFiltersOnly, FilterView.STANDARD);
        for (Object filter1 : filters) {
            AbstractFilter filter = (AbstractFilter) filter1;
            // Filters without filter data are skipped. Each remaining supported filter goes under
            // every requested column it covers: a range filter covering columns 5 and 7, with ids
            // {5, 6, 7} requested, is put under 5 and under 7.
            if ((filter.getFilterData() == null)) continue;
            for (int colId : filteredColIds) {
                if (filter.getFilterData().hasColumn(colId) && isSupportedFilter(filter)) {
                    filterMap.putFilter(colId, filter);
                }
            }
        }

        return filterMap;
    }

    /**
     * Takes the id from a layout column (getId), while getSortListForColumnIndex takes it from a
     * scanner column (getColId).
     */
    public ScannerSortList getSortListForLayoutColumn(SidecarScannerTemplate selectedItem, jcolumn.Column column) {
        return buildSortMap(selectedItem, new int[]{column.getId()}).getSortList(column.getId());
    }

    /** The sorts the column offers for the template. */
    public ScannerSortList getAvailableSorts(SidecarScannerTemplate template, jcolumn.Column column) {
        return getSortListForLayoutColumn(template, column);
    }

    /**
     * Changes nothing. It returns the same sort list that getSortListForLayoutColumn returns for
     * the column.
     */
    public ScannerSortList validate(SidecarScannerTemplate template, jcolumn.Column column) {
        return getSortListForLayoutColumn(template, column);
    }

    /** The exchanges of the template the user may scan. */
    public ArString getAvailableExchanges(SidecarScannerTemplate template) {
        return getMatchingLocations(template);
    }

    /** The metric of a LED column: the metric request cached for its id. */
    public String getMetricKey(int columnId) {
        return getCachedString(columnId);
    }

    public ScannerSortList getSortListForColumnIndex(SidecarScannerTemplate selectedItem, Column column) {
        return buildSortMap(selectedItem, new int[]{column.getColId()}).getSortList(column.getColId());
    }

    /**
     * Returns an empty registry when not loaded or when no instrument resolves. Otherwise it keeps
     * the state's sorts that belong to the instrument's scan types and splits them by requested
     * column id.
     */
    private SortRegistry buildSortMap(SidecarScannerTemplate selectedTemplate, int[] filteredColIds) {
        SortRegistry sortMap = new SortRegistry();

        if (isUnavailable()) return sortMap;

        Instrument instrument = findInstrument(selectedTemplate.getRegions());
        if (instrument == null) return sortMap;

        ScanParameterResponse response = getState().getResponse();
        ScanTypeList scanTypeList = response.getScanTypes(ScannerMarketDataScope.currentScope(), true)
                                            .getScanTypesFor(instrument, response.getLocationSource());

        ScannerSortList sortList = getState().getSortList().sortsFor(scanTypeList);
        for (int colId : filteredColIds) {
            sortMap.putSorts(colId, sortList.getSortsFor(colId));
        }
        return sortMap;
    }

    /**
     * @param filteredColIds sorted array of col ids, or null for all field configurations
     */
    private SortRegistry getConfigurationsFor(SidecarScannerTemplate selectedItem, int[] filteredColIds) {
        // Keeps the field configurations whose column ids appear in the array; a null array keeps
        // them all. With ids {3, 8, 12}, a configuration for column 8 is kept and one for column 5
        // gives a negative search result and is skipped.
        SortRegistry configurations = new SortRegistry();
        if (isUnavailable()) return configurations;

        Iterator it = getState().getFieldsConfig().iterator();
        while (it.hasNext()) {
            FieldConfiguration config = (FieldConfiguration) it.next();
            if (filteredColIds == null || Arrays.binarySearch(filteredColIds, config.getColId()) >= 0) {
                configurations.putFieldConfiguration(config.getColId(), config);
            }
        }
        return configurations;
    }

    /**
     * Has no availability guard. The code is looked up in the current-scope scan types of whatever
     * response the state holds.
     */
    public ScanType getScanType(String locationScanCode) {
        ScanParameterResponse response = getState().getResponse();
        ScanTypeList scanTypes = response.getScanTypes(ScannerMarketDataScope.currentScope(), true);
        return scanTypes.getScanType(locationScanCode);
    }

    /**
     * The same sorted ids feed all three builders. The sort, filter and field-configuration
     * registries are chained with mergeFrom in that order.
     */
    private SortRegistry getAllConfigurations(SidecarScannerTemplate selectedTemplate, Columns columns) {
        int[] colIds = toColumnIndices(columns);

        return buildSortMap(selectedTemplate, colIds)
                .mergeFrom(buildFilterMap(selectedTemplate, colIds))
                .mergeFrom(getConfigurationsFor(selectedTemplate, colIds));
    }

    /**
     * Public counterpart of getAllConfigurations that takes layout columns and reads their ids
     * with getId.
     */
    public SortRegistry getAllConfigurationsForLayoutColumns(SidecarScannerTemplate selectedTemplate, jcolumn.Columns columns) {
        int[] colIds = toLayoutColumnIndices(columns);

        return buildSortMap(selectedTemplate, colIds)
                .mergeFrom(buildFilterMap(selectedTemplate, colIds))
                .mergeFrom(getConfigurationsFor(selectedTemplate, colIds));
    }

    /**
     * Calling it builds the state if none exists yet. The answer reflects only whether that state
     * holds parameters.
     */
    public boolean isLoaded() {
        return getState().hasParameters();
    }

    /**
     * The guard most queries check before they touch the response.
     */
    public boolean isUnavailable() {
        return !isLoaded();
    }

    /**
     * Produces one id per column, sorted ascending with duplicates kept, so columns with ids 12, 3
     * and 8 give {3, 8, 12}. Sorting is needed for getConfigurationsFor's binary search.
     */
    private int[] toLayoutColumnIndices(jcolumn.Columns columns) {
        int[] filteredColIds = new int[columns.size()];
        int position = 0;
        for (Object colO : columns) {
            jcolumn.Column column = (jcolumn.Column) colO;
            filteredColIds[position++] = column.getId();
        }
        Arrays.sort(filteredColIds);
        return filteredColIds;
    }

    /**
     * Same as toLayoutColumnIndices, but for scanner columns, reading each id with getColId.
     */
    private int[] toColumnIndices(Columns columns) {
        int[] filteredColIds = new int[columns.size()];
        int position = 0;
        for (Object colO : columns) {
            Column column = (Column) colO;
            filteredColIds[position++] = column.getColId();
        }
        // sorted for the binary search in getConfigurationsFor
        Arrays.sort(filteredColIds);
        return filteredColIds;
    }

    /**
     * Changes the template in place, and does nothing unless parameters are loaded, the template
     * has columns and it has regions. Sorts and filter data that the columns do not offer are
     * removed, and then LED columns are applied from a stored layout.
     */
    public void applyLayout(SidecarScannerTemplate template) {
        if (isLoaded() && template.getColumns() != null && !template.hasNoRegions()) {
            SortRegistry configurations = getAllConfigurations(template, template.getColumns());

            ScannerSortList sortList = template.getSortList();
            boolean isEmpty = sortList.isEmpty();
            if (!isEmpty) {
                ScannerSortList shouldRemove = new ScannerSortList();
                for (Object sort : sortList) {
                    ScannerSort currSort = (ScannerSort) sort;
                    int colId = currSort.getColId();
                    SortRegistry currentConfig = configurations;
                    ScannerSortList confSortList = currentConfig.getSortList(colId);
                    // A sort survives only if the configured sort list for its column contains an
                    // equal ScannerSort.
                    if (!confSortList.contains(currSort)) shouldRemove.add(currSort);
                }
                // Removal happens after the loop so the list being iterated is not changed during
                // iteration.
                sortList.removeAll(shouldRemove);
            }

            // The template's own filter, obtained through ensureFilter, is pruned against the same
            // configurations used for the sorts.
            pruneFilterData(template.ensureFilter(), configurations);

            // Checks hasLayout first, so getOrCreateLayout is called only for a layout that
            // already exists.
            if (Flags.getLayoutManager().hasLayout(template.getId(), template.isPredefined())) {
                Layout layout = Flags.getLayoutManager().getOrCreateLayout(template.getId(), template.isPredefined());
                LayoutUtil.applyLedColumns(template.getColumns(), layout);
            }
        }
    }

    /**
     * Keeps the filter data whose names are among the registry's filter fields. For example, with
     * fields {price}, the entries price, volume and industryLike are cut down to price and
     * industryLike.
     */
    public void pruneFilterData(AdvancedFilter advFilter, SortRegistry configurations) {
        List filterDatas = new ArrayList();
        Set filterFields = configurations.getFilterFields();
        filterFields.add("industryLike"); //the industry filter is always kept

        // The first pass only collects names and the second pass removes them, so the filter data
        // is never changed while it is being iterated.
        Iterator it = advFilter.getFilterData().iterator();
        while (it.hasNext()) {
            FilterData flt = (FilterData) it.next();
            if (!filterFields.contains(flt.getName())) {
                filterDatas.add(flt.getName());
            }
        }

        Iterator it2 = filterDatas.iterator();
        while (it2.hasNext()) {
            advFilter.removeFilterData((String) it2.next());
        }
    }

    /**
     * Unlike createRequest, this makes no copy first. Pruning acts on whatever object the template
     * filter's getAdvancedFilter returns.
     */
    public AdvancedFilter getAdvancedFilter(SidecarScannerTemplate template) {
        AdvancedFilter result = template.getFilter().getAdvancedFilter();
        SortRegistry filterMap = getAllConfigurationsForColumns(template, template.getColumns());
        pruneFilterData(result, filterMap);
        return result;
    }

    /**
     * Keeps the names of flattened locations that the template's exchanges contain, and is empty
     * when the template has no exchanges. A name is added once for each matching location, so
     * repeats remain.
     */
    public ArString getMatchingLocations(SidecarScannerTemplate template) {
        ArString matchingLocations = new ArString();
        LocationList locations = getLocationsForSymbols(template.getRegions());
        for (Object o : locations.flatten()) {
            Location loc = (Location) o;
            if (template.getExchanges() != null && template.getExchanges().contains(loc.getName())) {
                matchingLocations.add(loc.getName());
            }
        }
        return matchingLocations;
    }

    //resort grid columns by the sorted scan types

    public Columns getSortedColumns(SidecarScannerTemplate template) {
        Columns templateColumns = template.getColumns();

        if (isUnavailable()) return templateColumns;
        if (!templateColumns.hasSortItems()) return templateColumns;

        Columns ret = templateColumns.copy();
        // Each sorted scan type appends a sort for its field to the column with that field's id.
        // Scan types whose column is not in the copy are skipped.
        for (Object scanType1 : getSortedScanTypes(template)) {
            ScanType scanType = (ScanType) scanType1;
            Column retColumn = ret.findByColId(scanType.getField().getColId());
            if (retColumn != null) {
                ScannerSortList scannerSortList = retColumn.getSortList();
                if (scannerSortList == null) scannerSortList = new ScannerSortList();
                scannerSortList.add(new ScannerSort(scanType.getField().getColId(), scanType.getField().getName(), scanType.getSortType()));
                retColumn.setSortList(scannerSortList);
            }
        }

        // Column 99 ends up with a list holding only the state's sort for that id, set to
        // ascending. This replaces any sort the loop above appended to it.
        if (templateColumns.hasSortItems() && templateColumns.hasSection(99)) {
            ScannerSort defaultSort = getState().getSortList().getSort(99).setSortType(SortType.ASC);
            if (defaultSort != null) {
                Column retColumn = ret.findByColId(99);
                ScannerSortList scannerSortList = new ScannerSortList();
                scannerSortList.add(defaultSort);
                retColumn.setSortList(scannerSortList);
            }
        }
        return ret;
    }

    /**
     * Same as getSortedColumns but without the scan type pass. Only column 99 gets a sort, the
     * state's ascending sort for it.
     */
    public Columns getColumnsWithDefaultSort(SidecarScannerTemplate template) {
        Columns templateColumns = template.getColumns();

        if (isUnavailable()) return templateColumns;
        if (!templateColumns.hasSortItems()) return templateColumns;

        Columns ret = templateColumns.copy();

        if (ret.hasSection(99)) {
            ScannerSort defaultSort = getState().getSortList().getSort(99).setSortType(SortType.ASC);
            if (defaultSort != null) {
                Column retColumn = ret.findByColId(99);
                ScannerSortList scannerSortList = new ScannerSortList();
                scannerSortList.add(defaultSort);
                retColumn.setSortList(scannerSortList);
            }
        }
        return ret;
    }

    /**
     * Reads the state's filter map under the id and casts the value to String. getMetricKey relies
     * on this lookup.
     */
    public String getCachedString(int id) {
        return (String) getState().getFilterMap().get(id);
    }

    /**
     * Has no availability guard. It reads the state's field configurations directly.
     */
    public FieldConfiguration getFieldConfiguration(int colId) {
        return getState().getFieldsConfig().getFieldConfiguration(colId);
    }

    /**
     * Static entry points that give code in this package access to the private getSortedScanTypes
     * and resetState.
     */
    static List getSortedScanTypesOf(SidecarScanner scanner, SidecarScannerTemplate template) {
        return scanner.getSortedScanTypes(template);
    }

    static void resetStateOf(SidecarScanner scanner) {
        scanner.resetState();
    }

    public boolean isAvailable() {
        return !isUnavailable();
    }

    /**
     * The server's instruments.
     */
    public InstrumentList getInstruments() {
        // Returns the response's instrument list itself, or the EMPTY constant while parameters
        // are not loaded.
        if (isUnavailable()) return InstrumentList.EMPTY;
        return getState().getResponse().getInstruments();
    }

    /**
     * The instruments of a product: those its product type lists, else those of its type.
     */
    public InstrumentList getInstruments(String product) {
        // A product type that lists the codes A and B keeps only instruments with code A or B.
        // With no such type, or with no listed codes, instruments whose type equals the product
        // are kept instead. When not loaded the result is empty.
        InstrumentList result = new InstrumentList();
        ScannerProductType type = getProductType(product);
        ArString codes = type == null ? new ArString() : ArString.parse(type.getInstruments());
        for (Object next : getInstruments()) {
            Instrument instrument = (Instrument) next;
            if (codes.isEmpty() ? product != null && product.equals(instrument.getType()) : codes.contains(instrument.getCode())) {
                result.add(instrument);
            }
        }
        return result;
    }

    /**
     * The locations of the instruments of the names.
     */
    public LocationList getLocations(ArString instrumentNames) {
        return getLocationsForSymbols(instrumentNames);
    }

    /**
     * The request of a template's scans: a copy of its filter kept to the filters of its columns.
     */
    public AdvancedFilter createRequest(SidecarScannerTemplate template) {
        // Only the copy is pruned, so the template's own filter keeps all its data. Without
        // columns the copy is returned unpruned.
        AdvancedFilter request = template.ensureFilter().copy();
        if (template.getColumns() != null) {
            pruneFilterData(request, getAllConfigurationsForColumns(template, template.getColumns()));
        }
        return request;
    }

    /**
     * The labels of the filter fields the server offers, by field code.
     */
    public java.util.Map getFieldLabels(SidecarScannerTemplate template) {
        // Maps each field code to its filter's label. When two filters share a field code, the
        // later filter's label wins. Fields that are not AbstractField instances are keyed by
        // String.valueOf.
        java.util.Map labels = new java.util.HashMap();
        if (isUnavailable()) return labels;
        for (Object next : getState().getResponse().getFilters()) {
            AbstractFilter filter = (AbstractFilter) next;
            for (Object f : filter.getFields(getState().getResponse())) {
                String code = f instanceof scanner.filter.AbstractField ? ((scanner.filter.AbstractField) f).getCode() : String.valueOf(f);
                labels.put(code, filter.getLabel(false));
            }
        }
        return labels;
    }

    /** The scan types of the loaded scanner parameters (none while they are not loaded); null options ask with the defaults. */
    public scanner.ScanTypeList requestScanTypes(rallero.RequestOptions options) {
        // While not loaded this returns a new empty list; otherwise it returns every scan type of
        // the response.
        return isUnavailable() ? new scanner.ScanTypeList() : getState().getResponse().getAllScanTypes();
    }
}
