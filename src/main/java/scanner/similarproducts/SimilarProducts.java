package scanner.similarproducts;

public class SimilarProducts {
}
