/*
 * Tints the five image layers of an avatar with colour strings taken from a UserProfile. The
 * constructor binds the layers from a host view through ButterKnife, so applyColors only works
 * after construction. Each string goes through Color.parseColor, which throws
 * IllegalArgumentException for text it cannot read.
 */
package org.welletra.weightanalyzer.ui.views;

import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.model.UserProfile;

public class AvatarView {

	@BindView(R.id.avatar_background)AppCompatImageView avatar_background;

	@BindView(R.id.avatar_color_1)	AppCompatImageView avatar_color_1;

	@BindView(R.id.avatar_color_2)	AppCompatImageView avatar_color_2;

	@BindView(R.id.avatar_color_3)	AppCompatImageView avatar_color_3;

	@BindView(R.id.avatar_color_4)	AppCompatImageView avatar_color_4;

	public AvatarView(View view){
		ButterKnife.bind(this, view);
	}

	public void applyColors(UserProfile profile){
		// The profile colours are shifted by one: the background takes colour 1, layer 1 takes
		// colour 2, and so on.
		avatar_background.setColorFilter(Color.parseColor(profile.getAvatarColor1()));
		avatar_color_1.setColorFilter(Color.parseColor(profile.getAvatarColor2()));
		avatar_color_2.setColorFilter(Color.parseColor(profile.getAvatarColor3()));
		avatar_color_3.setColorFilter(Color.parseColor(profile.getAvatarColor4()));
		avatar_color_4.setColorFilter(Color.parseColor(profile.getAvatarColor2()));
	}
}
