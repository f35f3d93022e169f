package scanner;

public class ScannerManager {
}
