package scanner;

/**
 * A view or model part of a scanner page that follows its scanner's events.
 */
public interface ScannerPart
{
    void handleEvent(ScannerEvent event);
}
