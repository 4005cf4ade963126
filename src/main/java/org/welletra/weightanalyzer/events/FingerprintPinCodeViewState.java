package org.welletra.weightanalyzer.events;

import java.util.Iterator;

import com.app.di.viewstate.ViewCommand;
import com.app.di.viewstate.ViewState;
import com.app.di.viewstate.strategy.SingleStateStrategy;

/**
 * Each visibility change becomes a command before it is forwarded to the attached views.
 */
public class FingerprintPinCodeViewState extends ViewState<FingerprintPinCodeView> implements FingerprintPinCodeView {

    @Override
    public void updatePinCodeState(boolean visible) {
        FingerprintPinCodeViewState.UpdatePinCodeStateCommand updatePinCodeStateCommand = new FingerprintPinCodeViewState.UpdatePinCodeStateCommand(visible);
        // Registered even with no view attached.
        this.commands.beforeApply(updatePinCodeStateCommand);
        // Views are only called, and afterApply only run, when the view list is non-null and
        // non-empty.
        if(this.views != null && !this.views.isEmpty()) {
            Iterator<FingerprintPinCodeView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                FingerprintPinCodeView view = iterator.next();
                view.updatePinCodeState(visible);
            }

            this.commands.afterApply(updatePinCodeStateCommand);
        }
    }

    @Override
    public void updateFingerprintState(boolean visible) {
        // Fingerprint visibility uses its own command tag, separate from the pin code tag.
        FingerprintPinCodeViewState.UpdateFingerprintStateCommand updateFingerprintStateCommand = new FingerprintPinCodeViewState.UpdateFingerprintStateCommand(visible);
        this.commands.beforeApply(updateFingerprintStateCommand);
        if(this.views != null && !this.views.isEmpty()) {
            Iterator<FingerprintPinCodeView> iterator = this.views.iterator();

            while(iterator.hasNext()) {
                FingerprintPinCodeView view = iterator.next();
                view.updateFingerprintState(visible);
            }

            this.commands.afterApply(updateFingerprintStateCommand);
        }
    }

    /**
     * Keeps the pin code visibility flag so that apply can repeat it on a view.
     */
    public class UpdatePinCodeStateCommand extends ViewCommand<FingerprintPinCodeView> {
        public final boolean visible;

        UpdatePinCodeStateCommand(boolean visible) {
            super("updatePinCodeState", SingleStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(FingerprintPinCodeView view) {
            view.updatePinCodeState(this.visible);
        }
    }

    /**
     * Keeps the fingerprint visibility flag so that apply can repeat it on a view.
     */
    public class UpdateFingerprintStateCommand extends ViewCommand<FingerprintPinCodeView> {
        public final boolean visible;

        UpdateFingerprintStateCommand(boolean visible) {
            super("updateFingerprintState", SingleStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(FingerprintPinCodeView view) {
            view.updateFingerprintState(this.visible);
        }
    }
}
