package org.welletra.weightanalyzer.events;

import com.a.a.b.a_2;
import com.a.a.b.b_2;

// Each call is stored as a command and then applied to every attached view.
public class EventBroadcaster extends a_2<MessageView> implements MessageView {
	
	/**
	 * Each nested event keeps one call's arguments, and its method a calls the same MessageView
	 * method again. This one calls setTitle, although its tag is "visibleSeparator". The nested
	 * classes are not static, so every event also holds a reference to this broadcaster.
	 */
	public class VisibleSeparatorEvent extends b_2<MessageView> {
		public final int visible;

		VisibleSeparatorEvent(int visible) {
			super("visibleSeparator", com.a.a.b.a.a_2.class);
			this.visible = visible;
		}
		
		@Override
		public void a(MessageView listener) {
			listener.setTitle(visible);
		}
		
	}
	
	/**
	 * Calls showIcon, whatever its tag says. The int goes through unchanged.
	 */
	public class VisibleProfileEvent extends b_2<MessageView> {
		public final int visible;

		VisibleProfileEvent(int visible) {
			super("visibleProfile", com.a.a.b.a.a_2.class);
			this.visible = visible;
		}
		
		@Override
		public void a(MessageView listener) {
			listener.showIcon(visible);
		}
		
	}
	
	public class UpdateTypeEvent extends b_2<MessageView> {
		public final String type;

		UpdateTypeEvent(String type) {
			super("updateType", com.a.a.b.a.a_2.class);
			this.type = type;
		}
		
		@Override
		public void a(MessageView listener) {
			listener.showMessage(type);
		}
		
	}
	
	public class UpdateSeparatorEvent extends b_2<MessageView> {
		public final String separator;

		UpdateSeparatorEvent(String separator) {
			super("updateSeparator", com.a.a.b.a.a_2.class);
			this.separator = separator;
		}
		
		@Override
		public void a(MessageView listener) {
			listener.setHint(separator);
		}
		
	}
	
	public class UpdateOnlyWeightEvent extends b_2<MessageView> {
		public final String onlyWeight;

		UpdateOnlyWeightEvent(String onlyWeight) {
			super("updateOnlyWeight", com.a.a.b.a.a_2.class);
			this.onlyWeight = onlyWeight;
		}
		
		@Override
		public void a(MessageView listener) {
			listener.setValue(onlyWeight);
		}
		
	}
	
	public class UpdateGroupEvent extends b_2<MessageView> {
		public final String group;

		UpdateGroupEvent(String group) {
			super("updateGroup", com.a.a.b.a.a_2.class);
			this.group = group;
		}
		
		@Override
		public void a(MessageView listener) {
			listener.setLabel(group);
		}
		
	}
	
	public class UpdateProfileEvent extends b_2<MessageView> {
		public final String profile;

		UpdateProfileEvent(String profile) {
			super("updateProfile", com.a.a.b.a.a_2.class);
			this.profile = profile;
		}
		
		@Override
		public void a(MessageView listener) {
			listener.setButtonText(profile);
		}
		
	}
	
	public class UpdatePathEvent extends b_2<MessageView> {
		public final String path;

		UpdatePathEvent(String path) {
			super("updatePath", com.a.a.b.a.a_2.class);
			this.path = path;
		}
		
		@Override
		public void a(MessageView listener) {
			listener.showDialog(path);
		}
		
	}
	
	/**
	 * The array is stored as given, without a copy. Changes the caller makes to it after this call
	 * are seen when the event is applied again.
	 */
	public class TypeArrayEvent extends b_2<MessageView> {
		public final String[] types;

		TypeArrayEvent(String[] types) {
			super("getTypeArray", com.a.a.b.a.a_2.class);
			this.types = types;
		}
		
		@Override
		public void a(MessageView listener) {
			listener.showMessages(types);
		}
		
	}
	
	public class OnlyWeightArrayEvent extends b_2<MessageView> {
		public final String[] onlyWeights;

		OnlyWeightArrayEvent(String[] onlyWeights) {
			super("getOnlyWeightArray", com.a.a.b.a.a_2.class);
			this.onlyWeights = onlyWeights;
		}
		
		@Override
		public void a(MessageView listener) {
			listener.setHints(onlyWeights);
		}
		
	}
	
	public class SeparatorArrayEvent extends b_2<MessageView> {
		public final String[] separators;

		SeparatorArrayEvent(String[] separators) {
			super("getSeparatorArray", com.a.a.b.a.a_2.class);
			this.separators = separators;
		}
		
		@Override
		public void a(MessageView listener) {
			listener.setValues(separators);
		}
		
	}
	
	public class GroupArrayEvent extends b_2<MessageView> {
		public final String[] groups;

		GroupArrayEvent(String[] groups) {
			super("getGroupArray", com.a.a.b.a.a_2.class);
			this.groups = groups;
		}
		
		@Override
		public void a(MessageView listener) {
			listener.setLabels(groups);
		}
		
	}
	
	public class ProfileArrayEvent extends b_2<MessageView> {
		public final String[] profiles;

		ProfileArrayEvent(String[] profiles) {
			super("getProfileArray", com.a.a.b.a.a_2.class);
			this.profiles = profiles;
		}
		
		@Override
		public void a(MessageView listener) {
			listener.setButtonTexts(profiles);
		}
		
	}
	
	/**
	 * Calls showWarning with the text given to the broadcaster.
	 */
	public class UpdateSampleEvent extends b_2<MessageView> {
		public final String sample;

		UpdateSampleEvent(String sample) {
			super("updateSample", com.a.a.b.a.a_2.class);
			this.sample = sample;
		}
		
		@Override
		public void a(MessageView listener) {
			listener.showWarning(sample);
		}
		
	}
	
	/**
	 * This event has no fields. Applying it calls clearFields, not a save method, even though its
	 * tag is "saveSuccess".
	 */
	public class SaveSuccessEvent extends b_2<MessageView> {

		SaveSuccessEvent() {
			super("saveSuccess", com.a.a.b.a.a_2.class);
		}
		
		@Override
		public void a(MessageView listener) {
			listener.clearFields();
		}
		
	}
	
	/**
	 * Every broadcaster method has the same order. The event goes to a.a first. Then each listener
	 * in b is called directly with the same arguments. The event's method a must call the same
	 * MessageView method as this loop, or the direct calls and the replayed ones will differ.
	 */
	@Override
	public void setTitle(int title) {
		VisibleSeparatorEvent event = new VisibleSeparatorEvent(title);
		// This runs before the listener check, so a call made while nothing is attached still
		// reaches a.a.
		a.a(event);
		// If b is null or empty, both the loop and a.b are skipped.
		if ((b != null) && !b.isEmpty()) {
			for (MessageView listener : b) {
				listener.setTitle(title);
			}
			// This is not reached if a listener throws, because the exception leaves the loop
			// first.
			a.b(event);
		}
	}

	@Override
	public void showIcon(int visible) {
		VisibleProfileEvent event = new VisibleProfileEvent(visible);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (MessageView listener : b) {
				listener.showIcon(visible);
			}
			a.b(event);
		}
	}

	@Override
	public void showMessage(final String message) {
		UpdateTypeEvent event = new UpdateTypeEvent(message);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (MessageView listener : b) {
				listener.showMessage(message);
			}
			a.b(event);
		}
	}

	@Override
	public void setHint(final String hint) {
		UpdateSeparatorEvent event = new UpdateSeparatorEvent(hint);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (MessageView listener : b) {
				listener.setHint(hint);
			}
			a.b(event);
		}
	}

	@Override
	public void setValue(final String value) {
		UpdateOnlyWeightEvent event = new UpdateOnlyWeightEvent(value);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (MessageView listener : b) {
				listener.setValue(value);
			}
			a.b(event);
		}
	}

	@Override
	public void setLabel(final String label) {
		UpdateGroupEvent event = new UpdateGroupEvent(label);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (MessageView listener : b) {
				listener.setLabel(label);
			}
			a.b(event);
		}
	}

	@Override
	public void setButtonText(final String buttonText) {
		UpdateProfileEvent event = new UpdateProfileEvent(buttonText);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (MessageView listener : b) {
				listener.setButtonText(buttonText);
			}
			a.b(event);
		}
	}

	@Override
	public void showDialog(final String path) {
		UpdatePathEvent event = new UpdatePathEvent(path);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (MessageView listener : b) {
				listener.showDialog(path);
			}
			a.b(event);
		}
	}

	/**
	 * The listeners and the stored event all get the same array reference.
	 */
	@Override
	public void showMessages(String[] types) {
		TypeArrayEvent event = new TypeArrayEvent(types);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (MessageView listener : b) {
				listener.showMessages(types);
			}
			a.b(event);
		}
	}

	@Override
	public void setHints(String[] onlyWeights) {
		OnlyWeightArrayEvent event = new OnlyWeightArrayEvent(onlyWeights);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (MessageView listener : b) {
				listener.setHints(onlyWeights);
			}
			a.b(event);
		}
	}

	@Override
	public void setValues(String[] separators) {
		SeparatorArrayEvent event = new SeparatorArrayEvent(separators);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (MessageView listener : b) {
				listener.setValues(separators);
			}
			a.b(event);
		}
	}

	@Override
	public void setLabels(String[] groups) {
		GroupArrayEvent event = new GroupArrayEvent(groups);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (MessageView listener : b) {
				listener.setLabels(groups);
			}
			a.b(event);
		}
	}

	@Override
	public void setButtonTexts(String[] profiles) {
		ProfileArrayEvent event = new ProfileArrayEvent(profiles);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (MessageView listener : b) {
				listener.setButtonTexts(profiles);
			}
			a.b(event);
		}
	}

	@Override
	public void showWarning(String text) {
		UpdateSampleEvent event = new UpdateSampleEvent(text);
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (MessageView listener : b) {
				listener.showWarning(text);
			}
			a.b(event);
		}
	}

	/**
	 * Even a call with no arguments creates a new event object.
	 */
	@Override
	public void clearFields() {
		SaveSuccessEvent event = new SaveSuccessEvent();
		a.a(event);
		if ((b != null) && !b.isEmpty()) {
			for (MessageView listener : b) {
				listener.clearFields();
			}
			a.b(event);
		}
	}

	
}
