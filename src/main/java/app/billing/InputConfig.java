/*
 * Immutable: the constructor fixes the three flags in first, second, third order and they are only
 * read afterwards, so a changed requirement needs a new instance.
 */
package app.billing;

/**
 * Which of a confirmation screen's three extra inputs must be filled in.
 */
public final class InputConfig
{
	private final boolean firstRequired;
	private final boolean secondRequired;
	private final boolean thirdRequired;

	public InputConfig(boolean firstRequired, boolean secondRequired, boolean thirdRequired)
	{
		this.firstRequired = firstRequired;
		this.secondRequired = secondRequired;
		this.thirdRequired = thirdRequired;
	}

	public final boolean isFirstRequired()
	{
		return firstRequired;
	}

	public final boolean isSecondRequired()
	{
		return secondRequired;
	}

	public final boolean isThirdRequired()
	{
		return thirdRequired;
	}
}
