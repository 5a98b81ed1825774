/*
 * Holds a list of items built from models through an interceptor and exposes it as one section of
 * a FastAdapter. Every insert or replace first runs the id preprocessor over the items. It then
 * writes them into the item list along with the count of items in sections ordered before this
 * one, so the list can address global positions. An ItemFilter bound to this adapter is cleared,
 * and optionally reapplied, when the whole list is replaced.
 */
package adapter;

import com.mikepenz.fastadapter.AbstractAdapter;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IAdapterNotifier;
import com.mikepenz.fastadapter.IIdDistributor;
import com.mikepenz.fastadapter.IInterceptor;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItemList;

import com.mikepenz.fastadapter.utils.DefaultItemList;
import com.mikepenz.fastadapter.utils.DefaultItemListImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModelAdapter<Model, Item extends IItem> extends AbstractAdapter<Item> {


    /**
     * When null, getPreprocessor falls back to the library's default id distributor.
     */
    private IIdDistributor<Item> preprocessor;
    private boolean preprocessEnabled = true;
    private ItemFilter<Model, Item> itemFilter = new ItemFilter<>(this);


    /**
     * Turns a model into an item; a null result drops that model in convertModels.
     */
    private IInterceptor<Model, Item> itemFactory;
    private final IItemList<Item> itemList;

    public ModelAdapter(IInterceptor<Model, Item> itemFactory) {
        this(new DefaultItemListImpl(), itemFactory);
    }

    public ModelAdapter(IItemList<Item> itemList, IInterceptor<Model, Item> itemFactory) {
        this.itemFactory = itemFactory;
        this.itemList = itemList;
    }

    @Override
    public int getAdapterPosition(long identifier) {
        return itemList.getAdapterPosition(identifier);
    }

    @Override
    public int getAdapterPosition(final Item item) {
        return getAdapterPosition(item.getIdentifier());
    }

    /**
     * Adds the items of the adapters ordered before this one.
     */
    @Override
    public int getGlobalPosition(final int position) {
        // For example, position 2 in an adapter preceded by adapters holding 5 items gives global
        // position 7.
        return position + getFastAdapter().getPreItemCountByOrder(getOrder());
    }

    @Override
    public Item getAdapterItem(int position) {
        return itemList.get(position);
    }

    @Override
    public int getAdapterItemCount() {
        return itemList.size();
    }



    @Override
    public AbstractAdapter<Item> withFastAdapter(FastAdapter<Item> context) {
        // The list receives the FastAdapter only when it is a DefaultItemList; other list types
        // are left alone before the base implementation handles the context.
        if (itemList instanceof DefaultItemList) {
            ((DefaultItemList<Item>)itemList).setFastAdapter(context);
        }
        return super.withFastAdapter(context);
    }

    public ModelAdapter<Model, Item> addModels(List<Model> models) {
        return addItems(convertModels(models));
    }


    @SafeVarargs
    public final ModelAdapter<Model, Item> add(Model... models) {
        return addModels(Arrays.asList(models));
    }

    /**
     * Ids are checked even for an empty list, but nothing is inserted or type-mapped then; unlike
     * addItems, this path needs the FastAdapter to be attached.
     */
    public ModelAdapter<Model, Item> addAt(int position, List<Item> items) {
        if (preprocessEnabled) {
            // pre-process the list
            getPreprocessor().checkIds(items);
        }
        if (items.size() > 0) {
            itemList.addAll(position, items, getFastAdapter().getPreItemCountByOrder(getOrder()));
            mapPossibleTypes(items);
        }
        return this;
    }


    public ModelAdapter<Model, Item> addItems(List<Item> items) {
        if (preprocessEnabled) {
            // pre-process the list
            getPreprocessor().checkIds(items);
        }
        FastAdapter<Item> context = getFastAdapter();
        // Before a FastAdapter is attached, the offset is taken as 0.
        if (context != null) {
            itemList.addAll(items, context.getPreItemCountByOrder(getOrder()));
        } else {
            itemList.addAll(items, 0);
        }
        mapPossibleTypes(items); // For current context
        return this;
    }

    @Override
    public List<Item> getAdapterItems() {
        return itemList.getItems();
    }

    public IIdDistributor<Item> getPreprocessor() {
        return preprocessor == null ? (IIdDistributor<Item>) (IIdDistributor) IIdDistributor.DEFAULT : preprocessor;
    }

    public ItemFilter<Model, Item> getItemFilter() {
        return itemFilter;
    }

    public Item toItem(Model model) {
        return itemFactory.intercept(model);
    }

    public List<Item> convertModels(List<Model> models) {
        // Null items are skipped, so three models with one null conversion yield a two-item list.
        List<Item> items = new ArrayList<>(models.size());
        for (Model model : models) {
            Item item = toItem(model);
            if (item == null) continue;

            items.add(item);
        }
        return items;
    }

    public ModelAdapter<Model, Item> move(int fromPosition, int toPosition) {
        // Positions are relative to this adapter; the FastAdapter supplies the offset for
        // fromPosition.
        itemList.move(fromPosition, toPosition, getFastAdapter().getPreItemCount(fromPosition));
        return this;
    }

    public ModelAdapter<Model, Item> setItems(List<Item> items, boolean runPublishResults, IAdapterNotifier diff) {
        if (preprocessEnabled) {
            // pre-process the list
            getPreprocessor().checkIds(items);
        }

        // An active filter is undone before the new list goes in; the restored result is not
        // published here, and only the filter's snapshot and constraint are reset.
        if (runPublishResults && getItemFilter().getConstraint() != null) {
            getItemFilter().performFiltering(null);
        }

        // Extensions see the new items before they are stored in the list.
        for (IAdapterExtension<Item> l : getFastAdapter().getExtensions()) {
            l.set(items, runPublishResults);
        }
       //bind each "new" item to the context
        mapPossibleTypes(items);

        // set the items to the adapter
        final int contextOrder = getFastAdapter().getPreItemCountByOrder(getOrder());
        // diff may be null, as ItemFilter passes it.
        itemList.set(items, contextOrder, diff);
        return this;
    }

    public ModelAdapter<Model, Item> replaceModels(List<Model> models) {
        return setModels(models, false);
    }

    public ModelAdapter<Model, Item> setModels(List<Model> models, boolean publishResults) {
        List<Item> items = convertModels(models);

        if (preprocessEnabled) {
            // pre-process the list
            getPreprocessor().checkIds(items);
        }

        // The constraint is remembered before clearing, so the same filter can be rerun over the
        // new data.
        CharSequence previousConstraint = null;
        // clear a possible applied filter
        if (getItemFilter().getConstraint() != null) {
            previousConstraint = getItemFilter().getConstraint();
            getItemFilter().performFiltering(null);
        }

        //bind each "new" item to the context
        mapPossibleTypes(items);

        // publish the results?
        boolean shouldPublish = (previousConstraint != null && publishResults);
        // Republishing routes the filtered result through setItems; setNewList then gets false as
        // its second argument, and true when nothing was republished.
        if (shouldPublish) {
            getItemFilter().publishResults(previousConstraint, getItemFilter().performFiltering(previousConstraint));
        }

        itemList.setNewList(items, !shouldPublish);
        return this;
    }

    public ModelAdapter<Model, Item> setPreprocessor(IIdDistributor<Item> preprocessor) {
        this.preprocessor = preprocessor;
        return this;
    }


}
