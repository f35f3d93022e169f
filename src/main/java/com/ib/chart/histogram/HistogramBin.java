package com.ib.chart.histogram;

/**
 * The row key of one stacked part of a histogram bar: the bin's bounds and which part (0 the
 * filtered count, 1 the rest).
 */
public class HistogramBin implements Comparable {
	private final double lowerBound;
	private final double upperBound;
	private final int part;

	public HistogramBin( double lowerBound, double upperBound, int part ) {
		this.lowerBound = lowerBound;
		this.upperBound = upperBound;
		this.part = part;
	}

	public double getLowerBound() {
		return lowerBound;
	}

	public double getUpperBound() {
		return upperBound;
	}

	public int getPart() {
		return part;
	}

	public boolean contains( double value ) {
		return value >= lowerBound && value <= upperBound;
	}

	public int compareTo( Object o ) {
		HistogramBin other = (HistogramBin) o;
		int c = Double.compare( lowerBound, other.lowerBound );
		return c != 0 ? c : part - other.part;
	}

	public boolean equals( Object o ) {
		return o instanceof HistogramBin && compareTo( o ) == 0 && upperBound == ((HistogramBin) o).upperBound;
	}

	public int hashCode() {
		return Double.valueOf( lowerBound ).hashCode() * 31 + part;
	}

	public String toString() {
		return "[" + lowerBound + "," + upperBound + "]/" + part;
	}
}
