/*
 * Raw list of combo legs that finds a leg's index by its contract id.
 */
package ixnorel;

import java.util.ArrayList;

class ComboLegList extends ArrayList {

	public int indexOfId(int legId) {
		for (int i = 0; i < this.size(); i++) {
			ComboLeg leg = (ComboLeg) this.get(i);
			if (leg.getConid() == legId) {
				return i;
			}
		}
		// Reached when no leg has the given contract id.
		return -1;
	}
}
