package jibtypes;

/**
 * Contract months: yyyyMM, a year and a month 01 to 12.
 */
public final class ContractMonths {
	private ContractMonths() {
	}

	public static boolean isValid(String month) {
		if (month == null || month.length() != 6) {
			return false;
		}
		for (int i = 0; i < 6; i++) {
			if (!Character.isDigit(month.charAt(i))) {
				return false;
			}
		}
		int m = Integer.parseInt(month.substring(4));
		return m >= 1 && m <= 12;
	}
}
