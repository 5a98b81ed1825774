/*
 * Dagger factory that builds a new OfferRepositoryImpl on every get call. The offer DAO is fetched
 * from its provider right away. The redeemed-coupon DAO is wrapped by DoubleCheck.lazy, so it is
 * resolved only at first use and then reused by that repository.
 */
package app.offer;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.miritra.picapica.offer.OfferDao;

import javax.inject.Provider;

public final class OfferRepositoryProvider implements Factory<OfferRepositoryImpl> {
	private final Provider<OfferDao> offerDaoProvider;

	private final Provider<RedeemedCouponDaoBase> redeemedCouponDaoProvider;

	public OfferRepositoryProvider(Provider<OfferDao> offerDaoProvider,
			Provider<RedeemedCouponDaoBase> redeemedCouponDaoProvider) {
		this.offerDaoProvider = offerDaoProvider;
		this.redeemedCouponDaoProvider = redeemedCouponDaoProvider;
	}

	public static OfferRepositoryProvider create(
			Provider<OfferDao> offerDaoProvider,
			Provider<RedeemedCouponDaoBase> redeemedCouponDaoProvider) {
		return new OfferRepositoryProvider(offerDaoProvider, redeemedCouponDaoProvider);
	}

	@Override
	public OfferRepositoryImpl get() {
		return new OfferRepositoryImpl(offerDaoProvider.get(), DoubleCheck.lazy(redeemedCouponDaoProvider));
	}
}
