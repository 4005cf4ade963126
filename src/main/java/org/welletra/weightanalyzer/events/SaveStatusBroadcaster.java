/*
 * Relays SaveStatusListener calls to attached views and queues each call as a command for views
 * that attach later. Every public method builds the matching inner command and passes it to
 * mViewCommands.beforeApply. When mViews has entries, the method calls the listener method on each
 * view and then calls afterApply. All commands use AddToEndStrategy, so each call adds one entry
 * to the queue, and replay gives them back in call order. The queued list and array arguments are
 * the caller's own objects, not copies.
 */
package org.welletra.weightanalyzer.events;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import java.util.List;
import org.welletra.weightanalyzer.entries.FoodEntry;

// Each call is stored as a command and then applied to every attached view.
public class SaveStatusBroadcaster extends MvpViewState<SaveStatusListener> implements SaveStatusListener{

	/**
	 * These events call SaveStatusListener methods. Each method below sends its event to beforeApply
	 * before it calls any listener.
	 */
	public class SaveErrorEvent extends ViewCommand<SaveStatusListener> {
		public final String error;

		SaveErrorEvent(String error) {
			super("saveError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.error = error;
		}
		
		@Override
		public void apply(SaveStatusListener listener) {
			listener.saveError(error);
		}
		
	}
	
	/**
	 * Carries no data and replays saveSuccess. Its tag, saveSuccess, is also used by a command in
	 * EventBroadcaster, but the two are separate classes tied to different view types.
	 */
	public class SaveStatusSuccessEvent extends ViewCommand<SaveStatusListener> {

		SaveStatusSuccessEvent() {
			super("saveSuccess", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}
		
		@Override
		public void apply(SaveStatusListener listener) {
			listener.saveSuccess();
		}
		
	}
	
	/**
	 * Stores the int title exactly as given for replay through updateTitle.
	 */
	public class UpdateTitleEvent extends ViewCommand<SaveStatusListener> {
		public final int title;

		UpdateTitleEvent(int title) {
			super("updateTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.title = title;
		}
		
		@Override
		public void apply(SaveStatusListener listener) {
			listener.updateTitle(title);
		}
		
	}
	
	/**
	 * Records an updateTime call; the time string is not parsed or checked here.
	 */
	public class UpdateTimeEvent extends ViewCommand<SaveStatusListener> {
		public final String time;

		UpdateTimeEvent(String time) {
			super("updateTime", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.time = time;
		}
		
		@Override
		public void apply(SaveStatusListener listener) {
			listener.updateTime(time);
		}
		
	}
	
	/**
	 * Keeps the four strings in calorie, protein, fat, carbo order; apply must pass them to
	 * updateCpfc in that same order.
	 */
	public class SaveCpfcEvent extends ViewCommand<SaveStatusListener> {
		public final String calorie;
		public final String protein;
		public final String fat;
		public final String carbo;

		SaveCpfcEvent(String calorie, String protein, String fat, String carbo) {
			super("updateCPFC", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.calorie = calorie;
			this.protein = protein;
			this.fat = fat;
			this.carbo = carbo;
		}
		
		@Override
		public void apply(SaveStatusListener listener) {
			listener.updateCpfc(calorie, protein, fat, carbo);
		}
		
	}
	
	/**
	 * This TypeArrayEvent is a separate inner class from the one in EventBroadcaster; it replays
	 * updateTypeArray and stores the array reference it was given.
	 */
	public class TypeArrayEvent extends ViewCommand<SaveStatusListener> {
		public final String[] types;

		TypeArrayEvent(String[] types) {
			super("getTypeArray", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.types = types;
		}
		
		@Override
		public void apply(SaveStatusListener listener) {
			listener.updateTypeArray(types);
		}
		
	}
	
	/**
	 * Records an updateType call with the text for replay.
	 */
	public class UpdateTypeEvent extends ViewCommand<SaveStatusListener> {
		public final String type;

		UpdateTypeEvent(String type) {
			super("updateType", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.type = type;
		}
		
		@Override
		public void apply(SaveStatusListener listener) {
			listener.updateType(type);
		}
		
	}
	
	public class UpdateProductsEvent extends ViewCommand<SaveStatusListener> {
		/**
		 * Holds the caller's FoodEntry list, not a copy, so entries added or removed after the
		 * call appear when the command is replayed.
		 */
		public final List<FoodEntry> products;

		UpdateProductsEvent(List<FoodEntry> products) {
			super("updateProducts", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.products = products;
		}
		
		@Override
		public void apply(SaveStatusListener listener) {
			listener.updateProducts(products);
		}
		
	}
	
	/**
	 * Same order as EventBroadcaster. beforeApply is always called. The listeners and afterApply are reached only
	 * when mViews has entries.
	 */
	@Override
	public void updateTime(String time) {
		UpdateTimeEvent event = new UpdateTimeEvent(time);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (SaveStatusListener listener : mViews) {
				listener.updateTime(time);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Relays updateTitle and queues an UpdateTitleEvent with the same int.
	 */
	@Override
	public void updateTitle(int num) {
		UpdateTitleEvent event = new UpdateTitleEvent(num);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (SaveStatusListener listener : mViews) {
				listener.updateTitle(num);
			}
			mViewCommands.afterApply(event);
		}
	}
	
	/**
	 * Relays updateType; a null name is passed on and queued unchanged.
	 */
	@Override
	public void updateType(String name) {
		UpdateTypeEvent event = new UpdateTypeEvent(name);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (SaveStatusListener listener : mViews) {
				listener.updateType(name);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * The same array goes to every view and into the queued event, so changes made by one view are
	 * seen by later views and by replay.
	 */
	@Override
	public void updateTypeArray(String[] types) {
		TypeArrayEvent event = new TypeArrayEvent(types);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (SaveStatusListener listener : mViews) {
				listener.updateTypeArray(types);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * The same list object reaches each view and the queued command, so changes made by any holder
	 * are shared.
	 */
	@Override
	public void updateProducts(List<FoodEntry> products) {
		UpdateProductsEvent event = new UpdateProductsEvent(products);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (SaveStatusListener listener : mViews) {
				listener.updateProducts(products);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Builds a SaveCpfcEvent, not the ProductEventBroadcaster command of the same tag, because
	 * this class has its own inner command types.
	 */
	@Override
	public void updateCpfc(String calorie, String protein, String fat,
			String carbo) {
		SaveCpfcEvent event = new SaveCpfcEvent(calorie, protein, fat, carbo);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (SaveStatusListener listener : mViews) {
				listener.updateCpfc(calorie, protein, fat, carbo);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Queues one success command per call, so a view attached later replays every earlier success
	 * in order.
	 */
	@Override
	public void saveSuccess() {
		SaveStatusSuccessEvent event = new SaveStatusSuccessEvent();
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (SaveStatusListener listener : mViews) {
				listener.saveSuccess();
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * The error text is queued like any other call, so a view attached after a failure still
	 * receives saveError through replay.
	 */
	@Override
	public void saveError(String error) {
		SaveErrorEvent event = new SaveErrorEvent(error);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (SaveStatusListener listener : mViews) {
				listener.saveError(error);
			}
			mViewCommands.afterApply(event);
		}
	}

	
}
