package feature.mt.shared.reuters;

public class SourceQuery {
}
