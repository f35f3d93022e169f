/*
 * Empty package-private class with no members, state or behavior.
 */
package feature.pricehistory;

class PriceHistoryMarker {}
