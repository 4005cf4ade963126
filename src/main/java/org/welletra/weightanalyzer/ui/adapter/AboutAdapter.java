/*
 * Builds the list of menu entries for an About screen and shows each one as a row with an icon, a
 * title and an optional badge. The constructor loads titles and icon ids from resource arrays
 * once, then reloadItems turns the MenuAction values into the item list, dropping entries that do
 * not apply. Binding fills a row from its item and wires a click that hands the item's action to
 * the listener. Titles and icons are read by MenuAction ordinal, so both arrays must list their
 * entries in the enum's declaration order.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.utils.EnumLookup.MenuAction;
import org.welletra.weightanalyzer.utils.EnumLookup.PurchaseState;
import org.welletra.weightanalyzer.utils.MarketConfig;
import org.welletra.weightanalyzer.utils.MarketConfig.Store;

public class AboutAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {

    private final ArrayList<AboutItem> items;
    private final OnAboutClickListener listener;
    private final String[] titles;
    private final TypedArray icons;
    private final int[] iconIds;

    public AboutAdapter(OnAboutClickListener onClickListener) {
        items = new ArrayList<>();
        listener = onClickListener;
        titles = MyApplication.getAppComponent().getResourceProvider().getStringArray(R.array.array_about_app);
        icons  = MyApplication.getAppComponent().getResourceProvider().obtainTypedArray(R.array.array_about_app_icons);
        // Resource ids are copied into a plain int array because the TypedArray is recycled just
        // below and cannot be read after that; an entry with no resource id yields -1.
        iconIds = new int[icons.length()];
        for (int i = 0; i < iconIds.length; i++) {
            iconIds[i] = icons.getResourceId(i, -1);
        }
        icons.recycle();
        // The first build skips notifyDataSetChanged, since no RecyclerView observes the adapter
        // yet.
        reloadItems(false);
    }

    public void reloadItems(boolean notifyDataSetChange) {
        MenuAction[] actions = MenuAction.values();

        items.clear();
        for (MenuAction action : actions) {
            // The full-version entry is hidden once the purchase state is Full.
            if (AppPreferences.getInstance().getFullType() == PurchaseState.Full && action == MenuAction.FullVersion)
                continue;

            // The Apps entry is left out when the market configuration is the Samsung store.
            if ( MarketConfig.current == Store.Samsung && action == MenuAction.Apps )
                continue;

            // Lookup uses the action's ordinal, not its index in items, so skipped actions do not
            // shift the titles or icons of later ones.
            items.add(new AboutItem(action, titles[action.ordinal()], iconIds[action.ordinal()]));
        }

        // Pass true once the adapter is attached, so the RecyclerView redraws the rebuilt list.
        if (notifyDataSetChange) {
            notifyDataSetChanged();
        }
    }

    private class AboutItem {

        private MenuAction section;
        private String title;
        private int iconRes;

        public AboutItem (MenuAction section, String title, int iconRes) {
            this.section = section;
            this.title = title;
            this.iconRes = iconRes;
        }
    }

    public interface OnAboutClickListener {
        public void onClick(MenuAction menuAction);
    }

    public static class AboutViewHolder extends ButterKnifeViewHolder {

        @BindView(R.id.listitem_about_icon)
        AppCompatImageView listitem_about_icon;
        @BindView(R.id.listitem_about_new)
        AppCompatImageView listitem_about_new;
        @BindView(R.id.listitem_about_title)
        TextView listitem_about_title;

        public AboutViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    @Override
    public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.listitem_about, parent, false);
        return new AboutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ButterKnifeViewHolder viewHolder, int position)
    {
        final AboutItem item = items.get(position);
        AboutViewHolder holder = (AboutViewHolder) viewHolder;

        holder.listitem_about_icon.setImageResource(item.iconRes);
        holder.listitem_about_title.setText(item.title);
        // The handler captures this item, and rebinding a recycled holder replaces the handler, so
        // a row reports the action it currently shows.
        holder.itemView.setOnClickListener((v) -> onItemClick(item, v));

        updateNewBadge(viewHolder, item.section);
    }

    private void onItemClick(AboutItem item, View v)
    {
        // With no listener, clicks are ignored.
        if (listener != null)
            listener.onClick(item.section);
    }

    private void updateNewBadge(ButterKnifeViewHolder viewHolder, MenuAction section) {
        AboutViewHolder holder = (AboutViewHolder) viewHolder;
        // The badge is hidden first so a recycled holder does not keep it from an earlier row;
        // only the Survey entry can show it, and only while isNewFeatureSurvey returns false.
        holder.listitem_about_new.setVisibility(View.INVISIBLE);

        switch (section) {
            case Survey: {
                boolean userSelectedLater = AppPreferences.getInstance().isNewFeatureSurvey();
                holder.listitem_about_new.setVisibility(userSelectedLater ? View.INVISIBLE : View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
