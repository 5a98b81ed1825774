/*
 * Feeds a ListView with offer branches. Each row shows the branch's address on one line and,
 * depending on the sheet action given at construction, a map icon for NAVIGATION or a call icon
 * for CALL. Rows are recycled, with a ViewHolder kept in each row's tag so that reused views skip
 * the id lookups.
 */
package de.miritra.picapica.offer.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.AppUtils;

import company.db.OfferBranch;

import de.stadtwerke.herne.R;

import java.util.List;

public class NavigationAdapter extends BaseAdapter{

    private final List<OfferBranch> items;
    private final OfferDetailBottomSheet.SheetAction action;
    private final LayoutInflater inflater;


    public NavigationAdapter(final Context context, final List<OfferBranch> locations, final OfferDetailBottomSheet.SheetAction action) {
        this.items = locations;
        this.action = action;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Builds up to two parts, the street and then postal code with city, and joins them with a
     * bullet. E.g. street "Main St 1", postal code "12345" and city "Town" give "Main St 1 • 12345
     * Town"; only a city gives "Town"; no street and no city give an empty string.
     */
    private String formatAddress(final OfferBranch offerBranch) {
        int count = 0;
        final String[] tokens;

        tokens = new String[2];

        if (!AppUtils.isEmptyString(offerBranch.getStreet())) {
            tokens[count++] = offerBranch.getStreet();
        }
        if (!AppUtils.isEmptyString(offerBranch.getCity())) {
            // The postal code appears only together with a city; without a city it is dropped even
            // when set.
            tokens[count++] = (AppUtils.isEmptyString(offerBranch.getPostalCode()) ? "" : offerBranch.getPostalCode() + " ") + offerBranch.getCity();
        }

        final StringBuilder stringBuilder = new StringBuilder();

        for (int index = 0; index < count; index++) {
            final String token = tokens[index];
            stringBuilder.append(token);
            // The separator goes only between parts, never after the last one.
            if (index == count - 1) {
                break;
            }
            stringBuilder.append(" \u2022 ");
        }

        return stringBuilder.toString();
    }


    @Override public OfferBranch getItem(final int position) {
        return items.get(position);
    }

    @Override public int getCount() {
        return items.size();
    }

    @Override public long getItemId(final int position) {
        // Ids come from the branch's hashCode, so branches with equal hashes get the same id.
        return items.get(position).hashCode();
    }

    @Override public View getView(final int position, View view, final ViewGroup viewGroup) {
        final ViewHolder holder;

        if (view == null) {
            // attachToRoot is false because the ListView attaches the returned row itself.
            view = inflater.inflate(R.layout.navigation_overlay_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final OfferBranch offerBranch = items.get(position);

        holder.mAddress.setText(formatAddress(offerBranch));

        // For each of the two actions exactly one icon ends up visible, the map icon for
        // NAVIGATION and the call icon for CALL.
        if(action == OfferDetailBottomSheet.SheetAction.NAVIGATION) {
            holder.navMapIcon.setVisibility(View.VISIBLE);
        } else {
            holder.navMapIcon.setVisibility(View.GONE);
        }

        if( action == OfferDetailBottomSheet.SheetAction.CALL) {
            holder.navCallIcon.setVisibility(View.VISIBLE);
        } else {
            holder.navCallIcon.setVisibility(View.GONE);
        }

        return view;
    }

    class ViewHolder {
        @BindView(R.id.address)
        TextView mAddress;
        @BindView(R.id.nav_map_icon)
        ImageView navMapIcon;
        @BindView(R.id.nav_call_icon)
        ImageView navCallIcon;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
