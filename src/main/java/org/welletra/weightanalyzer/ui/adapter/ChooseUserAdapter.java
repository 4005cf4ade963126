/*
 * Shows every stored user profile as a row and reports the profile of a tapped row to a listener.
 * The user list is read from DataProvider once, when the adapter is built. Each bind fills in the
 * name, colours both avatar views for that user, shows the avatar that matches the gender and
 * hides the remove button.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.ui.views.AvatarView;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class ChooseUserAdapter extends RecyclerView.Adapter<ButterKnifeViewHolder> {

    /**
     * Nothing in this adapter reloads this reference, so the count and the rows follow whatever
     * this list object holds.
     */
    private List<UserProfile> users = DataProvider.getUsers();
    private final UserClickListener listener;

    public interface UserClickListener {
        void onClick(UserProfile user);
    }

    public ChooseUserAdapter(UserClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public ButterKnifeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.listitem_user, parent, false);
        return new UserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ButterKnifeViewHolder viewHolder, int position) {

        final UserProfile user = users.get(position);
        final UserViewHolder holder = (UserViewHolder) viewHolder;

        holder.listitem_user.setText(user.getUserName());
        holder.boyAvatarView.applyColors(user);
        holder.girlAvatarView.applyColors(user);
        // Exactly one avatar shows for Male or Female, and any other gender value hides both.
        holder.boy_avatar.setVisibility(user.getGender() == EnumLookup.Gender.Male ? View.VISIBLE : View.GONE);
        holder.girl_avatar.setVisibility(user.getGender() == EnumLookup.Gender.Female ? View.VISIBLE : View.GONE);
        // INVISIBLE hides the button but keeps its space in the row, unlike the GONE used for the
        // avatars.
        holder.listitem_btn_product_remove.setVisibility(View.INVISIBLE);

        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    /**
     * Reports the user at the position captured at bind time. When the listener is null, taps do
     * nothing.
     */
    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onClick(users.get(position));
        }
    }

    public static class UserViewHolder extends ButterKnifeViewHolder {

        @BindView(R.id.listitem_btn_product_remove)
        View listitem_btn_product_remove;
        @BindView(R.id.listitem_user)
        TextView listitem_user;
        @BindView(R.id.boy_avatar)
        View boy_avatar;
        @BindView(R.id.girl_avatar)
        View girl_avatar;

        AvatarView boyAvatarView = new AvatarView(boy_avatar);
        AvatarView girlAvatarView = new AvatarView(girl_avatar);

        public UserViewHolder(View view) {
            super(view);
        }
    }
}
