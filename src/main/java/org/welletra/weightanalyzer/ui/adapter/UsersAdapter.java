/*
 * Lists user profiles in a RecyclerView with a name, a gender avatar and a remove button,
 * forwarding row taps and remove taps to UserActionListener. createUserViewHolder inflates the
 * row, and the holder wraps both avatar views in AvatarView objects once, at creation.
 * bindUserViewHolder then colors both avatars and shows the one matching the user's gender. The
 * users list is shared between binding and getItemCount, and its size also decides whether remove
 * is offered.
 */
package org.welletra.weightanalyzer.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.ui.views.AvatarView;
import org.welletra.weightanalyzer.utils.EnumLookup;

public class UsersAdapter extends RecyclerView.Adapter {
    public interface UserActionListener {
        void onUserSelected(UserProfile user);
        void onUserRemove(UserProfile user);
    }

    public static class UserViewHolder extends ButterKnifeViewHolder {
        @BindView(R.id.listitem_user)
        TextView listitem_user;

        @BindView(R.id.listitem_btn_product_remove)
        View listitem_btn_product_remove;

        @BindView(R.id.boy_avatar)
        View boy_avatar;

        @BindView(R.id.girl_avatar)
        View girl_avatar;

        /**
         * Created once per holder and reused across binds. Each bind reapplies the current user's
         * colors.
         */
        AvatarView boyAvatarView;
        AvatarView girlAvatarView;

        public UserViewHolder(View view) {
            super(view);

            // Reads boy_avatar and girl_avatar right after super(view), so they must already be
            // bound when that constructor returns.
            boyAvatarView = new AvatarView(boy_avatar);
            girlAvatarView = new AvatarView(girl_avatar);
        }
    }

    private List<UserProfile> users;
    private Context context;
    /**
     * Final, but it may still be null, and both click handlers then do nothing.
     */
    private final UserActionListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder holder1 = (UserViewHolder) holder;
        bindUserViewHolder(holder1, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserViewHolder(parent, viewType);
    }

    public UsersAdapter(List<UserProfile> users, Context context, UserActionListener listener) {
        this.users = users;
        this.context = context;
        this.listener = listener;
    }

    public UserViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.listitem_user, parent, false);
        return new UserViewHolder(view);
    }

    public void bindUserViewHolder(final UserViewHolder userViewHolder, int position) {
        final UserProfile user = users.get(position);
        userViewHolder.listitem_user.setText(user.getUserName());

        // Both avatars are colored even though at most one is shown, so a recycled row that
        // switches gender needs no extra step.
        userViewHolder.boyAvatarView.applyColors(user);
        userViewHolder.girlAvatarView.applyColors(user);

        // A gender that is neither Male nor Female hides both avatars.
        userViewHolder.boy_avatar.setVisibility(user.getGender() == EnumLookup.Gender.Male ? View.VISIBLE : View.GONE);
        userViewHolder.girl_avatar.setVisibility(user.getGender() == EnumLookup.Gender.Female ? View.VISIBLE : View.GONE);

        // The last remaining user cannot be removed
        userViewHolder.listitem_btn_product_remove.setVisibility(users.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        // The listener is attached even while the button is INVISIBLE. Using INVISIBLE rather than
        // GONE keeps the button's space, so rows line up either way.
        userViewHolder.listitem_btn_product_remove.setOnClickListener((v) -> onRemoveClick(user, v));

        // A whole-row tap selects the user, while taps on the remove button go to that button's
        // own listener.
        userViewHolder.itemView.setOnClickListener((v) -> onUserClick(user, v));
    }

    private void onRemoveClick(UserProfile user, View view) {
        if (listener != null) {
            listener.onUserRemove(user);
        }
    }

    private void onUserClick(UserProfile user, View view) {
        if (listener != null) {
            listener.onUserSelected(user);
        }
    }

    @Override
    public int getItemCount() {
        // Follows the list's current size, which also decides whether the remove button is shown
        // during binding.
        return users.size();
    }
}
