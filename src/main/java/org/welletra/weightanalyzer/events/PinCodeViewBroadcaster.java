/*
 * Records each PIN-screen command and forwards the same call to every attached view. Each method
 * builds one nested command, saves it through mViewCommands, calls the same-named method on each
 * view in mViews, then reports afterApply. The command classes keep the arguments so apply can
 * repeat the call on a view that attaches later. Every command uses AddToEndStrategy, so the
 * strategy keeps each one in the saved queue.
 */
package org.welletra.weightanalyzer.events;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import org.welletra.weightanalyzer.presenter.analysis.PinPresenter.PinMode;

// Records each view command and forwards it to every attached view.
public class PinCodeViewBroadcaster extends MvpViewState<PinCodeView> implements PinCodeView {

    /**
     * Every method follows one order: beforeApply first, then each view in mViews, then afterApply. When mViews is null or
     * empty, beforeApply still runs and the method returns before afterApply.
     */
    @Override
    public void updateLeftButton(PinMode mode, boolean visible) {
        UpdateLeftButtonEvent message = new UpdateLeftButtonEvent(mode, visible);
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // An exception from one view ends the loop, so the views after it and afterApply are skipped.
        for (PinCodeView listener : mViews) {
            listener.updateLeftButton(mode, visible);
        }
        mViewCommands.afterApply(message);
    }

    @Override
    public void updateTitle(int titleId) {
        // titleId is an int passed through unchanged; what it refers to is left to the view.
        UpdateTitleEvent message = new UpdateTitleEvent(titleId);
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PinCodeView listener : mViews) {
            listener.updateTitle(titleId);
        }
        mViewCommands.afterApply(message);
    }

    @Override
    public void showMainScreen() {
        // Because the command stays queued, a view that attaches after this call receives
        // showMainScreen again during replay.
        ShowMainScreenEvent message = new ShowMainScreenEvent();
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PinCodeView listener : mViews) {
            listener.showMainScreen();
        }
        mViewCommands.afterApply(message);
    }

    @Override
    public void addBackButton() {
        // Each call adds one more AddBackButtonEvent to the queue, so a later view replays
        // addBackButton once per earlier call.
        AddBackButtonEvent message = new AddBackButtonEvent();
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PinCodeView listener : mViews) {
            listener.addBackButton();
        }
        mViewCommands.afterApply(message);
    }


    @Override
    public void savePinCode(String pinCode) {
        // The pin code string is held in SavePinCodeEvent and stays in the saved queue, so every
        // view that attaches later is handed it again.
        SavePinCodeEvent message = new SavePinCodeEvent(pinCode);
        mViewCommands.beforeApply(message);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PinCodeView listener : mViews) {
            listener.savePinCode(pinCode);
        }
        mViewCommands.afterApply(message);
    }

    @Override
    public void showError(int message) {
        // The int is named message here and errorType in PinCodeView; it is stored as
        // ShowErrorEvent.message and handed on unchanged.
        ShowErrorEvent event = new ShowErrorEvent(message);
        mViewCommands.beforeApply(event);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (PinCodeView listener : mViews) {
            listener.showError(message);
        }
        mViewCommands.afterApply(event);
    }

    public class UpdateLeftButtonEvent extends ViewCommand<PinCodeView> {

        public final PinMode mode;
        /**
         * mode and visible are fixed at construction, so the replayed left-button state is the one
         * from this call.
         */
        public final boolean visible;

        UpdateLeftButtonEvent(PinMode mode, boolean visible) {
            super("updateLeftButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.mode = mode;
            this.visible = visible;
        }

        @Override
        public void apply(PinCodeView listener) {
            // Arguments go back in the same order as the live call: mode first, then visible.
            listener.updateLeftButton(mode, visible);
        }
    }

    public class UpdateTitleEvent extends ViewCommand<PinCodeView> {

        public final int titleId;

        UpdateTitleEvent(int titleId) {
            super("updateTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.titleId = titleId;
        }

        @Override
        public void apply(PinCodeView listener) {
            listener.updateTitle(titleId);
        }
    }

    public class ShowMainScreenEvent extends ViewCommand<PinCodeView> {

        ShowMainScreenEvent() {
            super("showMainScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        /**
         * Has no data, so replaying it only repeats the navigation call.
         */
        @Override
        public void apply(PinCodeView listener) {
            listener.showMainScreen();
        }
    }

    public class AddBackButtonEvent extends ViewCommand<PinCodeView> {

        AddBackButtonEvent() {
            super("addBackButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(PinCodeView listener) {
            listener.addBackButton();
        }
    }

    /**
     * Inner class holding the pin code in a public final field, readable by any code that holds
     * the command.
     */
    public class SavePinCodeEvent extends ViewCommand<PinCodeView> {

        public final String pinCode;

        SavePinCodeEvent(String pinCode) {
            super("savePinCode", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.pinCode = pinCode;
        }

        @Override
        public void apply(PinCodeView listener) {
            listener.savePinCode(pinCode);
        }
    }

    /**
     * Carries the error value as an int named message; apply passes it straight to showError.
     */
    public class ShowErrorEvent extends ViewCommand<PinCodeView> {

        public final int message;

        ShowErrorEvent(int message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PinCodeView listener) {
            listener.showError(message);
        }
    }
}
