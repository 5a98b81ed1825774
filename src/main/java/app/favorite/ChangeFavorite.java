/*
 * Immutable pending change for one offer: add is true for favoriting, false for unfavoriting.
 */
package app.favorite;

public class ChangeFavorite {

	private final long offerId;

	private final boolean add;

	public ChangeFavorite(long offerId, boolean add) {
		this.offerId = offerId;
		this.add = add;
	}

	public long getOfferId() {
		return offerId;
	}

	public boolean getAdd() {
		return add;
	}
}
