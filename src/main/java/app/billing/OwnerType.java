/*
 * Declaration order sets each ordinal, so reordering these constants changes how the lists sort.
 */
package app.billing;

/**
 * Who put a deposit, card or loan on the list. The comparators sort by ordinal, highest first, so
 * the server's own rows come first and rows added for someone else come last.
 */
public enum OwnerType
{
	AddedByUserNotOwned,
	AddedByUserHisOwned,
	Client,
	Server;
}
