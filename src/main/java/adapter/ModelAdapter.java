package adapter;

import core.AbstractItem;
import core.AbstractItemAdapter;
import core.AdapterContext;
import core.Diff;
import core.ItemAdapterBase;
import core.ItemFactory;
import core.ItemList;
import core.ItemListener;
import core.ItemStateProvider;
import core.ModelAdapterContract;

import lists.DefaultItemList;
import lists.ObservableItemList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModelAdapter<Model, Item extends AbstractItem> extends AbstractItemAdapter<Item> implements ModelAdapterContract<Model, Item> {


    private ItemStateProvider<Item> preprocessor;
    private boolean preprocessEnabled = true;
    private ItemFilter<Model, Item> itemFilter = new ItemFilter<>(this);


    private ItemFactory<Model, Item> itemFactory;
    private final ItemList<Item> itemList;

    public ModelAdapter(ItemFactory<Model, Item> itemFactory) {
        this(new DefaultItemList(), itemFactory);
    }

    public ModelAdapter(ItemList<Item> itemList, ItemFactory<Model, Item> itemFactory) {
        this.itemFactory = itemFactory;
        this.itemList = itemList;
    }

    @Override
    public int getPosition(long identifier) {
        return itemList.getPosition(identifier);
    }

    @Override
    public ItemAdapterBase bindContext(AdapterContext context) {
        return registerContext(context);
    }

    @Override
    public Item getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }



    @Override
    public AbstractItemAdapter<Item> registerContext(AdapterContext<Item> context) {
        // An observable list needs the context to report changes, so the context is handed on
        // before the base class registers it.
        if (itemList instanceof ObservableItemList) {
            ((ObservableItemList<Item>)itemList).setContext(context);
        }
        return super.registerContext(context);
    }

    public ModelAdapter<Model, Item> addModels(List<Model> models) {
        return addItems(convertModels(models));
    }


    @Override
    @SafeVarargs
    public final ModelAdapter<Model, Item> add(Model... models) {
        return addModels(Arrays.asList(models));
    }

    @Override
    public ModelAdapter<Model, Item> addAt(int position, List<Item> items) {
        // Items are preprocessed before they enter the list, so the list never holds unprocessed
        // items.
        if (preprocessEnabled) {
            // pre-process the list
            getPreprocessor().preprocess(items);
        }
        // An empty list is ignored. A non-empty one needs a bound context, because getContext() is
        // used without a null check.
        if (items.size() > 0) {
            itemList.addAt(position, items, getContext().getOffsetByOrder(getOrder()));
            addItemsToContext(items);
        }
        return this;
    }


    public ModelAdapter<Model, Item> addItems(List<Item> items) {
        if (preprocessEnabled) {
            // pre-process the list
            getPreprocessor().preprocess(items);
        }
        AdapterContext<Item> context = getContext();
        // Unlike addAt, this also works before a context is bound; the offset then falls back to
        // 0.
        if (context != null) {
            itemList.add(items, context.getOffsetByOrder(getOrder()));
        } else {
            itemList.add(items, 0);
        }
        addItemsToContext(items); // For current context
        return this;
    }

    public List<Item> getItems() {
        return itemList.getAll();
    }

    public ItemStateProvider<Item> getPreprocessor() {
        // Falls back to the shared DEFAULT provider, so callers never receive null.
        return preprocessor == null ? (ItemStateProvider<Item>) (ItemStateProvider) ItemStateProvider.DEFAULT : preprocessor;
    }

    public ItemFilter<Model, Item> getItemFilter() {
        return itemFilter;
    }

    public Item toItem(Model model) {
        return itemFactory.create(model);
    }

    public List<Item> convertModels(List<Model> models) {
        List<Item> items = new ArrayList<>(models.size());
        for (Model model : models) {
            Item item = toItem(model);
            // A factory may return null to drop a model, so the result can be shorter than the
            // input.
            if (item == null) continue;

            items.add(item);
        }
        return items;
    }

    @Override
    public ModelAdapter<Model, Item> move(int fromPosition, int toPosition) {
        // The offset is taken at the source position, before the move changes positions.
        itemList.move(fromPosition, toPosition, getContext().getOffsetAt(fromPosition));
        return this;
    }

    /**
     * The order matters. Items are preprocessed, any active filter is cleared, listeners are told,
     * items are bound, and only then is the list replaced. This requires a bound context.
     */
    public ModelAdapter<Model, Item> setItems(List<Item> items, boolean runPublishResults, Diff diff) {
        if (preprocessEnabled) {
            // pre-process the list
            getPreprocessor().preprocess(items);
        }

        // Clearing first makes performFiltering restore the unfiltered snapshot before the new
        // items replace it.
        if (runPublishResults && getItemFilter().getConstraint() != null) {
            getItemFilter().performFiltering(null);
        }

        for (ItemListener<Item> l : getContext().getListeners()) {
            l.onItemsSet(items, runPublishResults);
        }
       //bind each "new" item to the context
        addItemsToContext(items);

        // set the items to the adapter
        final int contextOrder = getContext().getOffsetByOrder(getOrder());
        itemList.set(items, contextOrder, diff);
        return this;
    }

    @Override
    public ModelAdapter<Model, Item> replaceModels(List<Model> models) {
        return setModels(models, false);
    }

    public ModelAdapter<Model, Item> setModels(List<Model> models, boolean publishResults) {
        List<Item> items = convertModels(models);

        if (preprocessEnabled) {
            // pre-process the list
            getPreprocessor().preprocess(items);
        }

        // The active constraint is kept so it can be applied again to the new list once the old
        // filter is cleared.
        CharSequence previousConstraint = null;
        // clear a possible applied filter
        if (getItemFilter().getConstraint() != null) {
            previousConstraint = getItemFilter().getConstraint();
            getItemFilter().performFiltering(null);
        }

        //bind each "new" item to the context
        addItemsToContext(items);

        // publish the results?
        boolean shouldPublish = (previousConstraint != null && publishResults);
        if (shouldPublish) {
            // Applies the old constraint again to the freshly bound items when the caller asked
            // for it.
            getItemFilter().publishResults(previousConstraint, getItemFilter().performFiltering(previousConstraint));
        }

        itemList.setNewList(items, !shouldPublish);
        return this;
    }

    public ModelAdapter<Model, Item> setPreprocessor(ItemStateProvider<Item> preprocessor) {
        this.preprocessor = preprocessor;
        return this;
    }


}
