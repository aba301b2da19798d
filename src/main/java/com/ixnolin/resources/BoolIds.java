/*
 * Holds bool resource ids that flag whether the sign-in types, some buttons, the server URL field,
 * a third credential change and the CVV2 field are on; callers use these ids to read the values
 * from resources.
 */
package com.ixnolin.resources;

/**
 * Ids of the bool resources that switch parts of the screens on or off.
 */
public final class BoolIds {
    public static int loginTypeVisible = R.bool.loginTypeVisible;
    public static int allowUsernamePassword = R.bool.allowUsernamePassword;
    public static int allowOtpCounter = R.bool.allowOtpCounter;
    public static int allowOtpPinCounter = R.bool.allowOtpPinCounter;
    public static int passwordButtonVisible = R.bool.passwordButtonVisible;
    public static int serverUrlVisible = R.bool.serverUrlVisible;
    public static int changeCredentialThreeEnabled = R.bool.changeCredentialThreeEnabled;
    public static int showCvv2 = R.bool.showCvv2;
}
