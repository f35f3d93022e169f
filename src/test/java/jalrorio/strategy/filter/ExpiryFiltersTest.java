package jalrorio.strategy.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import jalrorio.ComboContext;
import jalrorio.ComboEntry;
import jfix.Rights;
import jfix.SecurityType;
import jsecdef.ColumnIds;
import jsecdef.Contract2;
import jsecdef.FieldFilter;
import jsecdef.SecurityDefinition;

/**
 * The combo strategy's expiry filters: the lower and upper expiry columns and the ranges they make,
 * the bounds a definition must lie within, and the strikes that more than one expiry shares.
 */
class ExpiryFiltersTest {

	private static SecurityDefinition def(SecurityType type, String expiry, double strike, char right) {
		SecurityDefinition d = new SecurityDefinition();
		d.setSymbol("IBM");
		d.setSecType(type);
		d.setExpiry(expiry);
		d.setStrike(strike);
		d.setRight(right);
		return d;
	}

	private static Contract2 expiring(String... expiries) {
		Contract2 defs = new Contract2();
		for (String e : expiries)
			defs.add(def(SecurityType.EXPIRING, e, 0, 'C'));
		return defs;
	}

	private static Set<String> texts(Set<?> values) {
		Set<String> s = new HashSet<>();
		for (Object v : values)
			s.add(String.valueOf(v));
		return s;
	}

	@Test
	void strictColumnsLeaveOutTheLastLowerAndFirstUpperAndRangesRunForward() {
		ComboEntry entry = new ComboEntry(SecurityType.EXPIRING);
		HashSet[] sets = ColumnFilter2.EXPIRY_FILTER.collectValues(expiring("20270319", "20270115", "20270219"), entry,
				new ComboContext("IBM"), false);
		assertEquals(Set.of("20270115", "20270219"), texts(sets[0]));
		assertEquals(Set.of("20270219", "20270319"), texts(sets[1]));
		assertEquals(Set.of("20270115-20270219", "20270115-20270319", "20270219-20270319"), texts(sets[2]));

		// the non-strict pair filter offers every expiry on both sides
		sets = ColumnFilter2.EXPIRY_PAIR.collectValues(expiring("20270319", "20270115"), entry, null, false);
		assertEquals(Set.of("20270115", "20270319"), texts(sets[0]));
		assertEquals(Set.of("20270115", "20270319"), texts(sets[1]));
	}

	@Test
	void boundsKeepDefinitionsOnOrAfterTheLowerAndOnOrBeforeTheUpper() {
		Contract2 defs = expiring("20270115", "20270219", "20270319");
		ComboEntry entry = new ComboEntry(SecurityType.EXPIRING);
		entry.getConfig().getFilters().setFilter(new FieldFilter(ColumnIds.LOWER_EXPIRY, new Object[] { "20270219" }));
		assertEquals(List.of("20270219", "20270319"), expiries(ColumnFilter2.EXPIRY_FILTER.filter(defs, entry, null)));

		entry.getConfig().getFilters().setFilter(new FieldFilter(ColumnIds.UPPER_EXPIRY, new Object[] { "20270219" }));
		assertEquals(List.of("20270219"), expiries(ColumnFilter2.EXPIRY_FILTER.filter(defs, entry, null)));

		// an upper bound alone keeps what lies on or before it; other kinds of definitions stay out
		ComboEntry upperOnly = new ComboEntry(SecurityType.EXPIRING);
		upperOnly.getConfig().getFilters().setFilter(new FieldFilter(ColumnIds.UPPER_EXPIRY, new Object[] { "20270219" }));
		defs.add(def(SecurityType.STOCK, "20270115", 0, 'C'));
		assertEquals(List.of("20270115", "20270219"), expiries(ColumnFilter2.EXPIRY_FILTER.filter(defs, upperOnly, null)));
	}

	@Test
	void strikeColumnOffersOnlyStrikesOfMoreThanOneExpiry() {
		Contract2 defs = new Contract2();
		defs.add(def(SecurityType.OPTION, "20270115", 100, 'C'));
		defs.add(def(SecurityType.OPTION, "20270219", 100, 'P'));
		defs.add(def(SecurityType.OPTION, "20270115", 110, 'C'));
		HashSet[] sets = ColumnFilter2.STRIKE_EXPIRY.collectValues(defs, new ComboEntry(SecurityType.OPTION), null, false);
		List cols = Arrays.asList(ColumnFilter2.STRIKE_EXPIRY.getColumns());
		assertEquals(Set.of(100.0), sets[cols.indexOf(ColumnIds.STRIKE)]);
		assertEquals(Set.of(Rights.CALL, Rights.PUT), sets[cols.indexOf(ColumnIds.RIGHT)]);
		assertEquals(Set.of("20270115-20270219"), texts(sets[cols.indexOf(ColumnIds.EXPIRY_RANGE)]));
	}

	private static List<String> expiries(Contract2 defs) {
		List<String> l = new ArrayList<>();
		for (SecurityDefinition d : defs)
			l.add(d.getExpiration());
		return l;
	}
}
