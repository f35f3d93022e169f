/*
 * Prompts for a temporary security code after closing other windows, then answers a token
 * challenge with it. The SHA-1 hash of the challenge bytes followed by the code bytes is sent
 * back, as hex, in a TokenAuthMessage of type 3 that carries the challenge's token. If the prompt
 * is cancelled, the AuthCallback is cancelled; if it is dismissed, nothing is sent. runPrompt is
 * how code outside this class reaches the prompt step.
 */
package obtator.teltelio;

import java.math.BigInteger;
import java.security.MessageDigest;

import obtator.ji18n.Messages;
import obtator.jutils.ErrorLog;

class ChallengeTask
    implements Runnable
{

    public ChallengeTask(TokenAuthMessage tokenauthmessage, AuthCallback authcallback, AuthContext authcontext)
    {
        challenge = tokenauthmessage;
        listener = authcallback;
        callback = authcontext;
    }

    public void run()
    {
        try
        {
            // The prompt runs inside PromptRunner only after AuthDialogs has closed its windows.
            // Errors are logged, not propagated.
            AuthDialogs.closeWindowsThen(AuthDialogs.getDialogParent(), new PromptRunner(this));
        }
        catch(Exception exception)
        {
            ErrorLog.error(exception);
        }
    }

    private void promptAndRespond()
    {
        boolean flag = AuthMessage.suppressed;
        try
        {
            DialogResult dialogresult = AuthDialogs.showSecurityCodeDialog(AuthDialogs.getDialogParent(), Messages.get("Enter_temporary_security_code"), null);
            DialogResult dialogresult1 = dialogresult;
            DialogResult dialogresult2;
label0:
            {
label1:
                {
                    if(!flag)
                    {
                        if(dialogresult1 != null)
                        {
                            dialogresult2 = dialogresult;
                            if(flag)
                                break label0;
                            if(!dialogresult2.isCancelled())
                                break label1;
                        }
                        dialogresult1 = dialogresult;
                    }
                    // A null result counts as cancelled and calls listener.cancel(). A result that
                    // is both cancelled and dismissed returns without any callback.
                    if(dialogresult1 != null && dialogresult1.isDismissed())
                        return;
                    listener.cancel();
                    if(!flag)
                        return;
                }
                dialogresult2 = dialogresult;
            }
            String s = dialogresult2.getText();
            ErrorLog.log("Temporary security code: ***");
            String s1 = s;
            if(!flag)
            {
                // A null text is hashed as the empty string.
                if(s1 == null)
                    s = "";
                s1 = "SHA-1";
            }
            MessageDigest messagedigest = MessageDigest.getInstance(s1);
            // The challenge is read as a hex string. The code's ASCII bytes are read as a positive
            // magnitude.
            BigInteger biginteger = new BigInteger(TokenAuthMessage.getChallenge(challenge), 16);
            BigInteger biginteger1 = new BigInteger(1, s.getBytes("US-ASCII"));
            // toByteArray can add a zero sign byte when the top bit is set. Both values pass
            // through ByteUtils.stripLeadingZeros before hashing.
            messagedigest.update(ByteUtils.stripLeadingZeros(biginteger.toByteArray()));
            messagedigest.update(ByteUtils.stripLeadingZeros(biginteger1.toByteArray()));
            BigInteger biginteger2 = new BigInteger(1, messagedigest.digest());
            ErrorLog.log("Response: ***");
            TokenAuthMessage tokenauthmessage = new TokenAuthMessage(3, TokenAuthMessage.getToken(challenge));
            // toString(16) drops leading zeros, so a digest that starts with byte 0x0a gives hex
            // that begins with "a".
            tokenauthmessage.setSecurityCode(biginteger2.toString(16));
            // The context is dismissed before the response is handed to the callback.
            callback.dismiss();
            listener.respond(tokenauthmessage);
        }
        catch(Exception exception)
        {
            ErrorLog.error(exception);
        }
    }

    static void runPrompt(ChallengeTask challengetask)
    {
        challengetask.promptAndRespond();
    }

    final TokenAuthMessage challenge;
    private final AuthCallback listener;
    private final AuthContext callback;
}
