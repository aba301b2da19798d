/*
 * An immutable title and value pair; ShopItem stores these as JSON objects and rebuilds them from
 * that text.
 */
package app.billing;

/**
 * One title and value row of a shop purchase.
 */
public final class ShopItemField
{
	private final String title;
	private final String value;

	public ShopItemField(String title, String value)
	{
		this.title = title;
		this.value = value;
	}

	public final String getTitle()
	{
		return title;
	}

	public final String getValue()
	{
		return value;
	}
}
