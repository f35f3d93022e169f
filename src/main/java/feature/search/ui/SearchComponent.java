package feature.search.ui;

public class SearchComponent {
}
