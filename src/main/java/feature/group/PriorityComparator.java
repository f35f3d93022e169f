package feature.group;

public class PriorityComparator {
}
