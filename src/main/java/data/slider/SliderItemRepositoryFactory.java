/*
 * Dependency injection factory that builds a new SliderItemRepository from the provided store on
 * every get call; create is a static shortcut for the constructor.
 */
package data.slider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SliderItemRepositoryFactory implements Factory<SliderItemRepository>
{
	private final Provider<SliderItemDao> daoProvider;

	public SliderItemRepositoryFactory(final Provider<SliderItemDao> dao)
	{
		this.daoProvider = dao;
	}

	public static SliderItemRepositoryFactory create(final Provider<SliderItemDao> dao)
	{
		return new SliderItemRepositoryFactory(dao);
	}

	@Override
	public SliderItemRepository get()
	{
		return new SliderItemRepository(daoProvider.get());
	}
}
