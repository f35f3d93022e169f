package feature.company.fundamentals.types;

/** The kind of fundamentals report asked for: the contract's current figures, or their update. */
public enum ReportType {
	SNAPSHOT,
	UPDATE
}
