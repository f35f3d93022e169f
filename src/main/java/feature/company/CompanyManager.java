package feature.company;

public class CompanyManager {

	private static final CompanyManager INSTANCE = new CompanyManager();

	public static CompanyManager getInstance() {
		return INSTANCE;
	}
}
