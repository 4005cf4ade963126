/*
 * Stands in for every attached FingerprintPinCodeView: each call becomes a command, is queued in
 * mViewCommands, and is then forwarded to the views in mViews. The queue lets a view that attaches
 * later receive all earlier calls again, in call order, through each command's apply. Both
 * commands use AddToEndStrategy, which appends every command, so repeated calls accumulate rather
 * than replace one another.
 */
package org.welletra.weightanalyzer.events;

import java.util.Iterator;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class FingerprintPinCodeViewState extends MvpViewState<FingerprintPinCodeView> implements FingerprintPinCodeView {

    @Override
    public void updatePinCodeState(boolean visible) {
        FingerprintPinCodeViewState.UpdatePinCodeStateCommand updatePinCodeStateCommand = new FingerprintPinCodeViewState.UpdatePinCodeStateCommand(visible);
        // beforeApply runs first and does not depend on attached views, so the call is recorded
        // even when no view is listening yet.
        this.mViewCommands.beforeApply(updatePinCodeStateCommand);
        // With mViews null or empty the method ends here, skipping both forwarding and afterApply;
        // the recorded command is delivered when a view attaches.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<FingerprintPinCodeView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                FingerprintPinCodeView view = iterator.next();
                view.updatePinCodeState(visible);
            }

            this.mViewCommands.afterApply(updatePinCodeStateCommand);
        }
    }

    @Override
    public void updateFingerprintState(boolean visible) {
        FingerprintPinCodeViewState.UpdateFingerprintStateCommand updateFingerprintStateCommand = new FingerprintPinCodeViewState.UpdateFingerprintStateCommand(visible);
        this.mViewCommands.beforeApply(updateFingerprintStateCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<FingerprintPinCodeView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                FingerprintPinCodeView view = iterator.next();
                view.updateFingerprintState(visible);
            }

            this.mViewCommands.afterApply(updateFingerprintStateCommand);
        }
    }

    /**
     * Keeps the flag for replay. Calling true and then false queues two commands, and a late view
     * replays both, ending with false.
     */
    public class UpdatePinCodeStateCommand extends ViewCommand<FingerprintPinCodeView> {
        public final boolean visible;

        UpdatePinCodeStateCommand(boolean visible) {
            super("updatePinCodeState", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(FingerprintPinCodeView view) {
            view.updatePinCodeState(this.visible);
        }
    }

    public class UpdateFingerprintStateCommand extends ViewCommand<FingerprintPinCodeView> {
        public final boolean visible;

        UpdateFingerprintStateCommand(boolean visible) {
            super("updateFingerprintState", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(FingerprintPinCodeView view) {
            view.updateFingerprintState(this.visible);
        }
    }
}
