package scanner;

/**
 * Where the contracts of a scanner come from.
 */
public enum ScannerType
{
    MARKET_SCANNER,
    BULK_RELATED
}
