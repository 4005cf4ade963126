/*
 * Relays ProductListener calls to all attached views and queues each call as a command so it can
 * be replayed later. Each public method builds the inner command holding its arguments and gives
 * it to mViewCommands.beforeApply. It then calls the same method on every view in mViews and ends
 * with afterApply. All commands use AddToEndStrategy, so the queue keeps every call in order. Each
 * command's apply must call the same listener method with the same arguments as the direct loop,
 * or direct delivery and replay would differ.
 */
package org.welletra.weightanalyzer.events;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import java.util.List;

// Each call is stored as a command and then applied to every attached view.
public class ProductEventBroadcaster extends MvpViewState<ProductListener> implements ProductListener  {

	/**
	 * Stores both ints in call order, nutrition then energy, and replays them to updateTitles in
	 * that same order.
	 */
	public class UpdateTitlesEvent extends ViewCommand<ProductListener> {
		public final int nutrition;
		public final int energy;

		UpdateTitlesEvent(int nutrition, int energy) {
			super("updateTitles", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.nutrition = nutrition;
			this.energy = energy;
		}
		
		@Override
		public void apply(ProductListener listener) {
			listener.updateTitles(nutrition, energy);
		}
		
	}
	
	/**
	 * Records an updateProductName call; a null name is stored and replayed as is, since nothing
	 * checks it.
	 */
	public class UpdateProductNameEvent extends ViewCommand<ProductListener> {
		public final String name;

		UpdateProductNameEvent(String name) {
			super("updateProductName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.name = name;
		}
		
		@Override
		public void apply(ProductListener listener) {
			listener.updateProductName(name);
		}
		
	}
	
	/**
	 * Carries no data; each addSuccess call queues one more of these, and each one replays
	 * addSuccess once.
	 */
	public class AddSuccessEvent extends ViewCommand<ProductListener> {

		AddSuccessEvent() {
			super("addSuccess", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
		}
		
		@Override
		public void apply(ProductListener listener) {
			listener.addSuccess();
		}
		
	}
	
	/**
	 * Keeps the four strings in the order calorie, protein, fat, carbo; apply passes them back in
	 * that order, and swapping any two would mix up the values on replay.
	 */
	public class UpdateCpfcEvent extends ViewCommand<ProductListener> {
		public final String calorie;
		public final String protein;
		public final String fat;
		public final String carbo;

		UpdateCpfcEvent(String calorie, String protein, String fat, String carbo) {
			super("updateCPFC", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.calorie = calorie;
			this.protein = protein;
			this.fat = fat;
			this.carbo = carbo;
		}
		
		@Override
		public void apply(ProductListener listener) {
			listener.updateCpfc(calorie, protein, fat, carbo);
		}
		
	}
	
	public class UpdateWeightValueEvent extends ViewCommand<ProductListener> {
		/**
		 * Holds the caller's list itself, not a copy, so later changes to that list appear when
		 * the command is replayed.
		 */
		public final List<String> weights;
		/**
		 * Stored beside the list without any bounds check against its size.
		 */
		public final int index;

		UpdateWeightValueEvent(List<String> weights, int index) {
			super("updateWeightValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
			this.weights = weights;
			this.index = index;
		}
		
		@Override
		public void apply(ProductListener listener) {
			listener.updateWeightValue(weights, index);
		}
		
	}

	/**
	 * The event goes to beforeApply before the listeners are checked. afterApply follows only when mViews is non-null
	 * and non-empty and every listener returned normally.
	 */
	@Override
	public void updateTitles(int nutrition, int energy) {
		UpdateTitlesEvent event = new UpdateTitlesEvent(nutrition, energy);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (ProductListener listener : mViews) {
				listener.updateTitles(nutrition, energy);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * Sends the name to current views and queues it for any view attached later.
	 */
	@Override
	public void updateProductName(String name) {
		UpdateProductNameEvent event = new UpdateProductNameEvent(name);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (ProductListener listener : mViews) {
				listener.updateProductName(name);
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * With no views attached, only beforeApply runs, so the success call is delivered later by
	 * replay.
	 */
	@Override
	public void addSuccess() {
		AddSuccessEvent event = new AddSuccessEvent();
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (ProductListener listener : mViews) {
				listener.addSuccess();
			}
			mViewCommands.afterApply(event);
		}
	}

	/**
	 * All four strings go unchanged both to the views and into the queued UpdateCpfcEvent.
	 */
	@Override
	public void updateCpfc(String calorie, String protein, String fat,
			String carbo) {
		UpdateCpfcEvent event = new UpdateCpfcEvent(calorie, protein, fat, carbo);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (ProductListener listener : mViews) {
				listener.updateCpfc(calorie, protein, fat, carbo);
			}
			mViewCommands.afterApply(event);
		}
	}

	@Override
	public void updateWeightValue(List<String> weights, int index) {
		// The same list object is passed to every view and kept in the event, so a view that
		// changes the list also changes what the other views and replays receive.
		UpdateWeightValueEvent event = new  UpdateWeightValueEvent(weights, index);
		mViewCommands.beforeApply(event);
		if ((mViews != null) && !mViews.isEmpty()) {
			for (ProductListener listener : mViews) {
				listener.updateWeightValue(weights, index);
			}
			mViewCommands.afterApply(event);
		}
	}

}
