package feature.configure;

public class AccountKey {
}
