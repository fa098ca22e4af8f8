package unnamed;

/** App-wide constants: the TV subscription ids (monthly, yearly) and the legal and store pages. */
public final class AppConstants {
    public static final String[] ENTRIES = {"monthlytvpackage", "yearlytvpackage"};
    public static final String PRIVACY_URL = "https://www.example.com/privacy";
    public static final String TERMS_URL = "https://www.example.com/terms";
    public static final String SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions?package=";
}
