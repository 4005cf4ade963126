/*
 * Relays MessageView calls to every attached view and records each call so it can be played back.
 * Each public method wraps its arguments in a matching inner ViewCommand and passes it to
 * mViewCommands.beforeApply. Then, if any views are attached, it calls the same method on each
 * view and finishes with afterApply. Every command is built with AddToEndStrategy, under which
 * Moxy appends it to the stored command queue. A view attached later therefore has the earlier
 * calls replayed, in call order, through each command's apply. The mViews and mViewCommands fields
 * come from MvpViewState and are shared by all methods.
 */
package org.welletra.weightanalyzer.events;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

// Each call is stored as a command and then applied to every attached view.
public class EventBroadcaster extends MvpViewState<MessageView> implements MessageView {
	
	/**
	 * Each nested event keeps one call's arguments, and its method apply calls the same MessageView
	 * method again. This one calls setSeparatorVisibility. The nested
	 * classes are not static, so every event also holds a reference to this broadcaster.
	 */
	public class VisibleSeparatorEvent extends ViewCommand<MessageView> {
		/**
		 * Kept exactly as passed and handed unchanged to setSeparatorVisibility on replay; no
		 * range is checked anywhere here.
		 */
		public final int visible;

		VisibleSeparatorEvent(int visible) {
			super("visibleSeparator", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.visible = visible;
		}
		
		@Override
		public void apply(MessageView listener) {
			listener.setSeparatorVisibility(visible);
		}
		
	}
	
	/**
	 * Records one showIcon call. Its tag, visibleProfile, only identifies the command; apply alone
	 * decides that showIcon is the method replayed.
	 */
	public class VisibleProfileEvent extends ViewCommand<MessageView> {
		public final int visible;

		VisibleProfileEvent(int visible) {
			super("visibleProfile", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.visible = visible;
		}
		
		@Override
		public void apply(MessageView listener) {
			listener.showIcon(visible);
		}
		
	}
	
	/**
	 * Records a showMessage call under the tag updateType; on replay the stored text goes back
	 * through showMessage.
	 */
	public class UpdateTypeEvent extends ViewCommand<MessageView> {
		public final String type;

		UpdateTypeEvent(String type) {
			super("updateType", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.type = type;
		}
		
		@Override
		public void apply(MessageView listener) {
			listener.showMessage(type);
		}
		
	}
	
	/**
	 * Records a setHint call under the tag updateSeparator, keeping the hint string for replay.
	 */
	public class UpdateSeparatorEvent extends ViewCommand<MessageView> {
		public final String separator;

		UpdateSeparatorEvent(String separator) {
			super("updateSeparator", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.separator = separator;
		}
		
		@Override
		public void apply(MessageView listener) {
			listener.setHint(separator);
		}
		
	}
	
	/**
	 * Records a setValue call under the tag updateOnlyWeight; the stored string is the value
	 * passed to setValue again.
	 */
	public class UpdateOnlyWeightEvent extends ViewCommand<MessageView> {
		public final String onlyWeight;

		UpdateOnlyWeightEvent(String onlyWeight) {
			super("updateOnlyWeight", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.onlyWeight = onlyWeight;
		}
		
		@Override
		public void apply(MessageView listener) {
			listener.setValue(onlyWeight);
		}
		
	}
	
	/**
	 * Records a setLabel call under the tag updateGroup.
	 */
	public class UpdateGroupEvent extends ViewCommand<MessageView> {
		public final String group;

		UpdateGroupEvent(String group) {
			super("updateGroup", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.group = group;
		}
		
		@Override
		public void apply(MessageView listener) {
			listener.setLabel(group);
		}
		
	}
	
	/**
	 * Records a setButtonText call under the tag updateProfile.
	 */
	public class UpdateProfileEvent extends ViewCommand<MessageView> {
		public final String profile;

		UpdateProfileEvent(String profile) {
			super("updateProfile", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.profile = profile;
		}
		
		@Override
		public void apply(MessageView listener) {
			listener.setButtonText(profile);
		}
		
	}
	
	/**
	 * Records a showDialog call under the tag updatePath. Because the command stays queued, a view
	 * that attaches after the call still receives showDialog with the same path.
	 */
	public class UpdatePathEvent extends ViewCommand<MessageView> {
		public final String path;

		UpdatePathEvent(String path) {
			super("updatePath", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.path = path;
		}
		
		@Override
		public void apply(MessageView listener) {
			listener.showDialog(path);
		}
		
	}
	
	public class TypeArrayEvent extends ViewCommand<MessageView> {
		/**
		 * Holds the caller's array itself, not a copy, so changes made to that array after the
		 * call show up when the command is replayed.
		 */
		public final String[] types;

		TypeArrayEvent(String[] types) {
			super("getTypeArray", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.types = types;
		}
		
		@Override
		public void apply(MessageView listener) {
			listener.showMessages(types);
		}
		
	}
	
	/**
	 * Records a setHints call under the tag getOnlyWeightArray, keeping the array reference for
	 * replay.
	 */
	public class OnlyWeightArrayEvent extends ViewCommand<MessageView> {
		public final String[] onlyWeights;

		OnlyWeightArrayEvent(String[] onlyWeights) {
			super("getOnlyWeightArray", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.onlyWeights = onlyWeights;
		}
		
		@Override
		public void apply(MessageView listener) {
			listener.setHints(onlyWeights);
		}
		
	}
	
	/**
	 * Records a setValues call under the tag getSeparatorArray; like the other array commands, it
	 * stores the reference it was given.
	 */
	public class SeparatorArrayEvent extends ViewCommand<MessageView> {
		public final String[] separators;

		SeparatorArrayEvent(String[] separators) {
			super("getSeparatorArray", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.separators = separators;
		}
		
		@Override
		public void apply(MessageView listener) {
			listener.setValues(separators);
		}
		
	}
	
	/**
	 * Records a setLabels call under the tag getGroupArray.
	 */
	public class GroupArrayEvent extends ViewCommand<MessageView> {
		public final String[] groups;

		GroupArrayEvent(String[] groups) {
			super("getGroupArray", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.groups = groups;
		}
		
		@Override
		public void apply(MessageView listener) {
			listener.setLabels(groups);
		}
		
	}
	
	/**
	 * Records a setButtonTexts call under the tag getProfileArray.
	 */
	public class ProfileArrayEvent extends ViewCommand<MessageView> {
		public final String[] profiles;

		ProfileArrayEvent(String[] profiles) {
			super("getProfileArray", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.profiles = profiles;
		}
		
		@Override
		public void apply(MessageView listener) {
			listener.setButtonTexts(profiles);
		}
		
	}
	
	/**
	 * Records a showWarning call under the tag updateSample; the warning text is replayed
	 * unchanged.
	 */
	public class UpdateSampleEvent extends ViewCommand<MessageView> {
		public final String sample;

		UpdateSampleEvent(String sample) {
			super("updateSample", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.sample = sample;
		}
		
		@Override
		public void apply(MessageView listener) {
			listener.showWarning(sample);
		}
		
	}
	
	/**
	 * Carries no data and replays clearFields. Each clearFields call appends a new command, so
	 * three calls replay clearFields three times.
	 */
	public class SaveSuccessEvent extends ViewCommand<MessageView> {

		SaveSuccessEvent() {
			super("saveSuccess", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}
		
		@Override
		public void apply(MessageView listener) {
			listener.clearFields();
		}
		
	}
	
	/**
	 * Every broadcaster method has the same order. The event goes to beforeApply first. Then each listener
	 * in mViews is called directly with the same arguments. The event's method apply must call the same
	 * MessageView method as this loop, or the direct calls and the replayed ones will differ.
	 */
	@Override
	public void setSeparatorVisibility(int title) {
		VisibleSeparatorEvent event = new VisibleSeparatorEvent(title);
		// This runs before the listener check, so a call made while nothing is attached still
		// reaches beforeApply.
		mViewCommands.beforeApply(event);
		// If mViews is null or empty, both the loop and afterApply are skipped.
		if ((mViews != null) && !mViews.isEmpty()) {
			// If a listener throws, the listeners after it are not called and afterApply is
			// skipped, but the command is already queued by beforeApply.
			for (MessageView listener : mViews) {
				listener.setSeparatorVisibility(title);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Follows the same record-then-relay steps for showIcon; the stored VisibleProfileEvent holds
	 * the same int the views receive now.
	 */
	@Override
	public void showIcon(int visible) {
		VisibleProfileEvent event = new VisibleProfileEvent(visible);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (MessageView listener : mViews) {
				listener.showIcon(visible);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Nothing checks the message, so a null message reaches every view now and is also kept for
	 * replay.
	 */
	@Override
	public void showMessage(final String message) {
		UpdateTypeEvent event = new UpdateTypeEvent(message);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (MessageView listener : mViews) {
				listener.showMessage(message);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Repeated setHint calls are not merged: each one appends a command, so a late view replays
	 * every hint in order and ends on the last one.
	 */
	@Override
	public void setHint(final String hint) {
		UpdateSeparatorEvent event = new UpdateSeparatorEvent(hint);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (MessageView listener : mViews) {
				listener.setHint(hint);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * The value reaches current views at once and reaches views attached later only through replay
	 * of the stored command.
	 */
	@Override
	public void setValue(final String value) {
		UpdateOnlyWeightEvent event = new UpdateOnlyWeightEvent(value);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (MessageView listener : mViews) {
				listener.setValue(value);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Calling setLabel twice with the same label queues two identical commands; nothing filters
	 * repeats.
	 */
	@Override
	public void setLabel(final String label) {
		UpdateGroupEvent event = new UpdateGroupEvent(label);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (MessageView listener : mViews) {
				listener.setLabel(label);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Relays setButtonText and stores an UpdateProfileEvent holding the same text.
	 */
	@Override
	public void setButtonText(final String buttonText) {
		UpdateProfileEvent event = new UpdateProfileEvent(buttonText);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (MessageView listener : mViews) {
				listener.setButtonText(buttonText);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Relays showDialog with the path; the queued UpdatePathEvent repeats it for any view attached
	 * later.
	 */
	@Override
	public void showDialog(final String path) {
		UpdatePathEvent event = new UpdatePathEvent(path);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (MessageView listener : mViews) {
				listener.showDialog(path);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * The same array object goes to each view and into the stored command, so a view that changes
	 * the array affects what later views and replays see.
	 */
	@Override
	public void showMessages(String[] types) {
		TypeArrayEvent event = new TypeArrayEvent(types);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (MessageView listener : mViews) {
				listener.showMessages(types);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Relays setHints with the shared array, using the same steps as showMessages.
	 */
	@Override
	public void setHints(String[] onlyWeights) {
		OnlyWeightArrayEvent event = new OnlyWeightArrayEvent(onlyWeights);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (MessageView listener : mViews) {
				listener.setHints(onlyWeights);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Relays setValues; the SeparatorArrayEvent keeps the array reference for replay.
	 */
	@Override
	public void setValues(String[] separators) {
		SeparatorArrayEvent event = new SeparatorArrayEvent(separators);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (MessageView listener : mViews) {
				listener.setValues(separators);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Relays setLabels with the shared array and queues a GroupArrayEvent.
	 */
	@Override
	public void setLabels(String[] groups) {
		GroupArrayEvent event = new GroupArrayEvent(groups);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (MessageView listener : mViews) {
				listener.setLabels(groups);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Relays setButtonTexts with the shared array and queues a ProfileArrayEvent.
	 */
	@Override
	public void setButtonTexts(String[] profiles) {
		ProfileArrayEvent event = new ProfileArrayEvent(profiles);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (MessageView listener : mViews) {
				listener.setButtonTexts(profiles);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Relays showWarning and queues an UpdateSampleEvent with the same text.
	 */
	@Override
	public void showWarning(String text) {
		UpdateSampleEvent event = new UpdateSampleEvent(text);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (MessageView listener : mViews) {
				listener.showWarning(text);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Has no arguments, so the queued SaveSuccessEvent is the same for every call; only the number
	 * of calls changes the number of replays.
	 */
	@Override
	public void clearFields() {
		SaveSuccessEvent event = new SaveSuccessEvent();
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (MessageView listener : mViews) {
				listener.clearFields();
			}
			mViewCommands.afterApply(event);
		}
	}

	
}
