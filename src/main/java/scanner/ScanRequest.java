package scanner;

import belvalio.ScannerContent;

/**
 * A scan as its panel runs it: the content asked for and its scan code.
 */
public interface ScanRequest
{
    ScannerContent getRequest();

    String getScanCode();
}
