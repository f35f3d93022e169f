package feature.pricehistory;

import belvalio.AbstractContent;
import belvalio.chart.TapeFilterState;

import jhmds.settings.TimeSalesConfig;

import feature.pricehistory.columns.ColumnSet;
import feature.pricehistory.navigation.PriceHistoryNavigator;
import feature.pricehistory.ui.PriceHistoryActions;

/**
 * What the price history panels read from their window: the navigator with its bars, the columns,
 * the contract shown, the actions and the settings.
 */
public interface PriceHistory {

    PriceHistoryNavigator getNavigator();

    ColumnSet getColumnManager();

    PriceHistoryActions getTableOptions();

    PriceHistoryActions getActions();

    PriceHistoryContext.ContractState getContractState();

    PriceHistoryContext.ContractSource getContractSource();

    PriceHistoryContext.Events getWintabEvents();

    TimeSalesConfig getSettings();

    PriceHistoryContext.ColumnOptions getColumnOptions();

    TapeFilterState getFilterState();

    AbstractContent getContent();

    String getTitle();

    PriceHistoryView getView();

    PriceHistoryModel getPriceModel();
}
