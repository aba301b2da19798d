/*
 * Mutable bean with plain getters and setters. getLoginTypeCode turns the enum into the string
 * that is sent: LoginType.OTPCOUNTER becomes "OTPCOUNTER", and a null type stays null.
 */
package app.billing;

/**
 * What loginRequest sends: user name, password and login type.
 */
public final class LoginRequest
{
	private String username;
	private String password;
	private LoginType loginType;

	/**
	 * The code the server reads is the constant's name; an unset type goes as null.
	 */
	public static String getLoginTypeCode(LoginType type)
	{
		return type == null ? null : type.name();
	}

	public final String getUsername()
	{
		return username;
	}

	public final void setUsername(String username)
	{
		this.username = username;
	}

	public final String getPassword()
	{
		return password;
	}

	public final void setPassword(String password)
	{
		this.password = password;
	}

	public final LoginType getLoginType()
	{
		return loginType;
	}

	public final void setLoginType(LoginType loginType)
	{
		this.loginType = loginType;
	}
}
