package feature.company;

public class CompanyManager {

	public static CompanyManager getInstance() {
		return null;
	}
}
