/*
 * Three outcomes a dialog can report, each carrying the BaseDialog.DialogType of the dialog that
 * raised it.
 */
package org.welletra.weightanalyzer.utils;

import org.welletra.weightanalyzer.ui.dialogs.BaseDialog;

public interface PinDialogCallback {
    void onConfirm(BaseDialog.DialogType dialogType);
    void onReject(BaseDialog.DialogType dialogType);
    void onCancel(BaseDialog.DialogType dialogType);
}
