package obtator.trader.common.url;

public class HelpLinks {
    public static final HelpUrl changePassword = new HelpUrl("/help/change_password");
    public static final HelpUrl contactSupport = new HelpUrl("/help/contact");
    public static final HelpUrl securityCodeHelp = new HelpUrl("/help/security_code");
}
