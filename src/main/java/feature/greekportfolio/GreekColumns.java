/*
 * Holds the shared column definitions of the Greek portfolio table as static constants built once
 * when the class loads. The four Greek columns are looked up by their DateTimeTags tag through
 * columnsByTag, while visibleColumns holds a fixed base layout. The market price, market size and
 * blank columns are public so other code can add them.
 */
package feature.greekportfolio;

import java.util.LinkedHashMap;
import java.util.Map;

import ji18n.Language;

import jtable.basic.NonEditableColumn;

import trader.common.tag.DateTimeTags;

public class GreekColumns {
private static final int MIN_DECIMALS = 3;
private static final int MAX_DECIMALS = 10;
private static final int DEFAULT_WIDTH = 35;
/**
 * Each Greek column gets a header key and a localized explanation from Language; quantity, net
 * value and the market columns get only a key.
 */
private static final GreekColumns$AbstractNumberColumn deltaColumn = new GreekColumns$1("Delta", Language.getString("Portfolio_Delta_Explanation"));
private static final GreekColumns$AbstractNumberColumn gammaColumn = new GreekColumns$2("Gamma", Language.getString("Portfolio_Gamma_Explanation"));
private static final GreekColumns$AbstractNumberColumn vegaColumn = new GreekColumns$3("Vega", Language.getString("Portfolio_Vega_Explanation"));
private static final GreekColumns$AbstractNumberColumn thetaColumn = new GreekColumns$4("Theta", Language.getString("Portfolio_Theta_Explanation"));
private static final GreekColumns$AbstractNumberColumn quantityColumn = new GreekColumns$5("Quantity");
private static final GreekColumns$AbstractNumberColumn changeInNetValueColumn = new GreekColumns$6("Change_in_Net_Value", Language.getString("Time_Value"));
private static final GreekColumns$AbstractNumberColumn netValueColumn = new GreekColumns$7("Net_Value");
public static final GreekColumns$AbstractNumberColumn marketPriceColumn = new GreekColumns$8("Market_Price");
public static final GreekColumns$AbstractNumberColumn marketSizeColumn = new GreekColumns$9("Market_Size");
public static final NonEditableColumn blankColumn = new GreekColumns$10();
public static final Map columnsByTag;
public static final jtable.basic.ColumnList visibleColumns;

static {
// A LinkedHashMap keeps insertion order, so iterating it yields delta, gamma, vega, then theta.
columnsByTag = new LinkedHashMap();
columnsByTag.put(DateTimeTags.DELTA, deltaColumn);
columnsByTag.put(DateTimeTags.GAMMA, gammaColumn);
columnsByTag.put(DateTimeTags.VEGA, vegaColumn);
columnsByTag.put(DateTimeTags.THETA, thetaColumn);
visibleColumns = new jtable.basic.ColumnList();
// The order of the adds is the column order: quantity, the blank column, net value, then change in
// net value.
visibleColumns.add(quantityColumn);
visibleColumns.add(blankColumn);
visibleColumns.add(netValueColumn);
visibleColumns.add(changeInNetValueColumn);
}
}
