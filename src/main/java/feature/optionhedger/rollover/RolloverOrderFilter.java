/*
 * Position filter that rejects positions with null error codes before asking the page, and accepts
 * the rest only if the page owns their codes.
 */
package feature.optionhedger.rollover;

import investment.analysis.Position2;

import jalrotor.PositionFilter;

class RolloverOrderFilter extends PositionFilter {
	final RolloverOptionsPage page;

	RolloverOrderFilter(RolloverOptionsPage page) {
		this.page = page;
	}

	@Override
	public boolean accepts(Position2 position) {
		return (position.getErrorCodes() != null) && page.ownsOrder(position.getErrorCodes());
	}
}
