/*
 * The names are sent as they stand, so renaming a constant changes what is sent.
 */
package app.billing;

/**
 * How the user signs in; Session.login takes the constant's name.
 */
public enum LoginType
{
	UsernamePassword,
	OTPCOUNTER,
	OTPPINCOUNTER;
}
