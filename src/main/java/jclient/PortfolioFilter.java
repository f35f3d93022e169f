/*
 * Matches only grid panels that are portfolio views.
 */
package jclient;

class PortfolioFilter implements OrderMatcher {

    public boolean matches(GridCellPanel tabModel) {
		return tabModel instanceof portfolio.PortfolioView;
    }

}
