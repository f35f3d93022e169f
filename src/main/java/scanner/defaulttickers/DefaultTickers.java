package scanner.defaulttickers;

public class DefaultTickers {
}
