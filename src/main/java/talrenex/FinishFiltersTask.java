package talrenex;

public enum FinishFiltersTask {
	FORMAT;

	/** A fee or cost as the trades window shows it: a number with two decimals, other values as they are. */
	@SuppressWarnings("unchecked")
	public <R> R format(Object a0) {
		double d = a0 instanceof String ? jutils.Logger.parseDouble((String) a0) : Double.MAX_VALUE;
		Object n = d != Double.MAX_VALUE ? Double.valueOf(d) : a0;
		return (R) (n instanceof Number ? new java.text.DecimalFormat("#,##0.00").format(((Number) n).doubleValue()) : String.valueOf(a0));
	}
}
