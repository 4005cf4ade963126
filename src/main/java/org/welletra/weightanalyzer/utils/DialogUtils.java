/*
 * Static helpers that put the app's prompts on screen and hand the user's choice back, plus a few
 * system tasks: opening links, sending email, showing or hiding the soft keyboard, scheduling
 * repeating alarms and picking a database file. The AlertDialog helpers all follow one path. They
 * pick a builder, add buttons that first dismiss the dialog and then report to a PinDialogCallback
 * with a BaseDialog.DialogType, set the text, show the dialog, and catch every exception so a
 * failed show never reaches the caller. The fragment-dialog helpers set a listener and data on a
 * new DialogFragment subclass, then hand it to the activity's support FragmentManager under a
 * fixed tag. addAlarm and removeAlarm must be given the same alarmId to reach the same scheduled
 * alarm.
 */
package org.welletra.weightanalyzer.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;

import java.io.File;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.ui.activities.BaseActivity;
import org.welletra.weightanalyzer.ui.activities.ViewNotificationActivity;
import org.welletra.weightanalyzer.ui.dialogs.BaseDialog;
import org.welletra.weightanalyzer.ui.dialogs.ChangeGraphDatesDialog;
import org.welletra.weightanalyzer.ui.dialogs.FilterDialog;
import org.welletra.weightanalyzer.ui.dialogs.FullVersionDialog;
import org.welletra.weightanalyzer.ui.dialogs.GoalAchievedDialog;
import org.welletra.weightanalyzer.ui.dialogs.GoalNotAchievedDialog;
import org.welletra.weightanalyzer.ui.dialogs.ViewInfoDialog;
import org.welletra.weightanalyzer.ui.items.DateRangeSettings;

/**
 * Has no fields, so nothing is remembered between calls; each helper gets its Context or activity
 * as an argument.
 */
public class DialogUtils {

    /**
     * The listener and date range are set on the fragment before show(), because show() commits
     * the transaction asynchronously and the fragment's own lifecycle code runs only afterwards.
     * The tag is the name findFragmentByTag would use to find this dialog again.
     */
    public static void showChangeGraphDatesDialog(final BaseActivity activity, DateRangeSettings settingsData, ChangeGraphDatesDialog.DatesChangeListener changeListener) {
        ChangeGraphDatesDialog newFragment = new ChangeGraphDatesDialog();
        newFragment.setChangeListener(changeListener);
        newFragment.setDateRangeItem(settingsData);
        newFragment.show(activity.getSupportFragmentManager(), "ChangeGraphDatesDialog");
    }

    /**
     * Same set-then-show pattern: the filter listener and the current EnumLookup.DataScope are in
     * place on the fragment before the FragmentManager starts it.
     */
    public static void showFilterDialog(final BaseActivity activity, FilterDialog.FilterListener filterListener, EnumLookup.DataScope filter) {
        FilterDialog newFragment = new FilterDialog();
        newFragment.setFilterListener(filterListener);
        newFragment.setFilterType(filter);
        newFragment.show(activity.getSupportFragmentManager(), "FilterDialog");
    }

    /**
     * The callback and the calculator type are handed to the fragment, which decides what to show
     * for that type; cancelable means a back press or an outside tap closes it.
     */
    public static void showViewInfoDialog(final BaseActivity activity, EnumLookup.CalculatorType analysisType, PinDialogCallback listener) {
        ViewInfoDialog newFragment = new ViewInfoDialog();
        newFragment.setCancelable(true);
        newFragment.setListener(listener);
        newFragment.setAnalysisType(analysisType);
        newFragment.show(activity.getSupportFragmentManager(), "ViewInfoDialog");
    }

    /**
     * The goal data and the listener are set before show(), so GoalNotAchievedDialog has both when
     * it starts.
     */
    public static void showGoalNotAchievedDialog(final BaseActivity activity, WeightGoal goalData, GoalNotAchievedDialog.GoalNotAchievedListener goalNotAchievedListener) {
        GoalNotAchievedDialog newFragment = new GoalNotAchievedDialog();
        newFragment.setCancelable(true);
        newFragment.setGoalData(goalData);
        newFragment.setListener(goalNotAchievedListener);
        newFragment.show(activity.getSupportFragmentManager(), "GoalNotAchievedDialog");
    }

    /**
     * Unlike the helpers above, this commits with commitAllowingStateLoss instead of show().
     * show() uses commit(), which throws IllegalStateException once the activity has saved its
     * state. This path avoids the throw, but then the dialog may be dropped if the activity is
     * later restored.
     */
    public static void showGoalAchievedDialog(final BaseActivity activity, WeightGoal goalData) {
        GoalAchievedDialog newFragment = new GoalAchievedDialog();
        newFragment.setCancelable(true);
        newFragment.setGoalData(goalData);
        activity.getSupportFragmentManager().beginTransaction().add(newFragment, "GoalAchievedDialog").commitAllowingStateLoss();
    }

    /**
     * Shows a dialog that has only a title and a single close button; nothing is reported back
     * when it closes.
     */
    public static void showFullVersionSuccessDialog(final Context context) {
        try {
            AlertDialog dialog;
            // The themed builder is used only when AndroidVersion.isAtLeastLollipop() returns
            // true; otherwise the default theme of the context applies. Every AlertDialog helper
            // below makes the same choice.
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            // The button only dismisses; AlertDialog shows a button only for the slots that have
            // been set, so this dialog has one.
            dialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_close),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            dialog.setTitle(R.string.txt_full_version_success);
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Same shape as showFullVersionSuccessDialog, but the title is the caller's text rather than a
     * resource id.
     */
    public static void showTitledDialog(final Context context, String title) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_close),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            dialog.setTitle(title);
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Any of the resource ids can be -1 to leave that part out. For example, a title id, -1, a
     * positive id, -1, -1 and false give a dialog with a title and one positive button, no
     * message, and no way to close it except that button.
     */
    public static void showCustomDialog(
            final Context context,
            int titleId,
            int messageId,
            int positiveId,
            int negativeId,
            int neutralId,
            boolean cancelable,
            final PinDialogCallback listener) {

        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            // -1 is the "absent" marker for every id argument, so a real resource id must never
            // equal -1.
            if (titleId != -1) {
                dialog.setTitle(titleId);
            }
            if (messageId != -1) {
                dialog.setMessage(context.getString(messageId));
            }
            if (positiveId != -1) {
                // The handlers call listener without a null check, so listener must be non-null
                // whenever at least one button id is given. The call happens on a click, outside
                // this try block, so a null listener would not be caught here.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(positiveId), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    listener.onConfirm(BaseDialog.DialogType.Simple);
                });
            }
            if (negativeId != -1) {
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(negativeId), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    listener.onReject(BaseDialog.DialogType.Simple);
                });
            }
            if (neutralId != -1) {
                // The neutral button reports onCancel, so all three callback methods can be
                // reached from this one dialog, each with DialogType.Simple.
                dialog.setButton(AlertDialog.BUTTON_NEUTRAL, context.getString(neutralId), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    listener.onCancel(BaseDialog.DialogType.Simple);
                });
            }
            // With false, the back key and taps outside do not close the dialog, so only the
            // buttons that were added can close it.
            dialog.setCancelable(cancelable);
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * A confirm dialog with a message and no title. Cancel goes to onReject and Remove to
     * onConfirm, both tagged DialogType.RemoveAllRecords. A null listener is allowed, and then the
     * buttons only dismiss.
     */
    public static void showRemoveMeasureDialog(final Context context, final PinDialogCallback listener) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE,
                    MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onReject(BaseDialog.DialogType.RemoveAllRecords);
                            }
                        }
                    });
            dialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_remove),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onConfirm(BaseDialog.DialogType.RemoveAllRecords);
                            }
                        }
                    });
            dialog.setMessage(MyApplication.getAppComponent().getResourceHelper().getString(R.string.msg_remove_measure_description));
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Same two-button remove prompt, with the remove-all text; both callbacks are tagged
     * DialogType.RemoveAll.
     */
    public static void showRemoveAllDialog(final Context context, final PinDialogCallback listener) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_cancel), (dialog1, which) -> {
                dialog1.dismiss();
                if (listener != null) {
                    listener.onReject(BaseDialog.DialogType.RemoveAll);
                }
            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_remove), (dialog12, which) -> {
                dialog12.dismiss();
                if (listener != null) {
                    listener.onConfirm(BaseDialog.DialogType.RemoveAll);
                }
            });
            dialog.setMessage(MyApplication.getAppComponent().getResourceHelper().getString(R.string.msg_remove_all_description));
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Reports DialogType.RemoveAll, the same value showRemoveAllDialog sends, so a listener shared
     * by both dialogs cannot tell them apart by type alone.
     */
    public static void showRemoveIntakeDialog(final Context context, final PinDialogCallback listener) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_cancel), (dialog1, which) -> {
                dialog1.dismiss();
                if (listener != null) {
                    listener.onReject(BaseDialog.DialogType.RemoveAll);
                }
            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_remove), (dialog12, which) -> {
                dialog12.dismiss();
                if (listener != null) {
                    listener.onConfirm(BaseDialog.DialogType.RemoveAll);
                }
            });
            dialog.setMessage(MyApplication.getAppComponent().getResourceHelper().getString(R.string.msg_remove_intake));
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Remove prompt for goals; both callbacks carry DialogType.RemoveAllCompleteGoals.
     */
    public static void showRemoveGoalsDialog(final Context context, final PinDialogCallback listener) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_cancel), (dialog1, which) -> {
                dialog1.dismiss();
                if (listener != null) {
                    listener.onReject(BaseDialog.DialogType.RemoveAllCompleteGoals);
                }
            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_remove), (dialog12, which) -> {
                dialog12.dismiss();
                if (listener != null) {
                    listener.onConfirm(BaseDialog.DialogType.RemoveAllCompleteGoals);
                }
            });
            dialog.setMessage(MyApplication.getAppComponent().getResourceHelper().getString(R.string.msg_remove_goal_description));
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Unlike the other remove prompts, this one has a title as well as a message. Its confirm
     * button uses its own label, and both callbacks carry DialogType.Simple.
     */
    public static void showRemoveUserDialog(final Context context, final PinDialogCallback listener) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_cancel), (dialog1, which) -> {
                dialog1.dismiss();
                if (listener != null) {
                    listener.onReject(BaseDialog.DialogType.Simple);
                }
            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_remove_user), (dialog12, which) -> {
                dialog12.dismiss();
                if (listener != null) {
                    listener.onConfirm(BaseDialog.DialogType.Simple);
                }
            });
            dialog.setTitle(R.string.msg_user_remove_title);
            dialog.setMessage(MyApplication.getAppComponent().getResourceHelper().getString(R.string.msg_user_remove_description));
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Same layout as showRemoveUserDialog, with the goal texts; callbacks carry DialogType.Simple.
     */
    public static void showRemoveGoalDialog(final Context context, final PinDialogCallback listener) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_cancel), (dialog1, which) -> {
                dialog1.dismiss();
                if (listener != null) {
                    listener.onReject(BaseDialog.DialogType.Simple);
                }
            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_remove_goal), (dialog12, which) -> {
                dialog12.dismiss();
                if (listener != null) {
                    listener.onConfirm(BaseDialog.DialogType.Simple);
                }
            });
            dialog.setTitle(R.string.msg_goal_remove_title);
            dialog.setMessage(MyApplication.getAppComponent().getResourceHelper().getString(R.string.msg_goal_remove_description));
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Uses the same message as showAnalysisMeasureDialog but adds an add-measure button. Both
     * callbacks carry DialogType.MeasureNeed, so the listener can route the user to add data.
     */
    public static void showAddMeasureDialog(final Context context, final PinDialogCallback listener) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_close), (dialog1, which) -> {
                dialog1.dismiss();
                if (listener != null) {
                    listener.onReject(BaseDialog.DialogType.MeasureNeed);
                }
            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_add_measure), (dialog12, which) -> {
                dialog12.dismiss();
                if (listener != null) {
                    listener.onConfirm(BaseDialog.DialogType.MeasureNeed);
                }
            });
            dialog.setMessage(MyApplication.getAppComponent().getResourceHelper().getString(R.string.msg_analysis_data_measure));
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Informational only: there is no listener, and the single close button just dismisses.
     */
    public static void showAnalysisMeasureDialog(final Context context) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_close), (dialog1, which) -> dialog1.dismiss());
            dialog.setMessage(MyApplication.getAppComponent().getResourceHelper().getString(R.string.msg_analysis_data_measure));
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Close goes to onReject and fill goes to onConfirm, both with DialogType.ProfileNeed.
     */
    public static void showAnalysisProfileDialog(final Context context, final PinDialogCallback listener) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_close), (dialog1, which) -> {
                dialog1.dismiss();
                if (listener != null) {
                    listener.onReject(BaseDialog.DialogType.ProfileNeed);
                }
            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_fill), (dialog12, which) -> {
                dialog12.dismiss();
                if (listener != null) {
                    listener.onConfirm(BaseDialog.DialogType.ProfileNeed);
                }
            });
            dialog.setMessage(MyApplication.getAppComponent().getResourceHelper().getString(R.string.msg_analysis_data_profile));
            dialog.show();
        } catch (Exception e) {
            // Unlike most helpers here, a failure is printed rather than silently dropped; the
            // caller still gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * The purchase callback is handed to the fragment before show(), so any buy action inside
     * FullVersionDialog has somewhere to report.
     */
    public static void showFullVersionDialog(final BaseActivity activity, PinDialogCallback purchaseListener) {
        FullVersionDialog newFragment = new FullVersionDialog();
        newFragment.setCancelable(true);
        newFragment.setPurchaseListener(purchaseListener);
        newFragment.show(activity.getSupportFragmentManager(), "FullVersionDialog");
    }

    /**
     * Same two buttons as showAddMeasureDialog, but with a different message and
     * DialogType.Simple, so listeners must not expect MeasureNeed here.
     */
    public static void showAddMeasureNeededDialog(final Context context, final PinDialogCallback listener) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_close), (dialog1, which) -> {
                dialog1.dismiss();
                if (listener != null) {
                    listener.onReject(BaseDialog.DialogType.Simple);
                }
            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_add_measure), (dialog12, which) -> {
                dialog12.dismiss();
                if (listener != null) {
                    listener.onConfirm(BaseDialog.DialogType.Simple);
                }
            });
            dialog.setMessage(MyApplication.getAppComponent().getResourceHelper().getString(R.string.msg_add_measure_needed_description));
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Close goes to onReject and buy goes to onConfirm. The message comes straight from
     * context.getString, not from the app's resource helper, so it follows the passed context's
     * configuration.
     */
    public static void showWaterTypesDialog(final Context context, final PinDialogCallback listener) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_close), (dialog1, which) -> {
                dialog1.dismiss();
                if (listener != null) {
                    listener.onReject(BaseDialog.DialogType.Simple);
                }
            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_buy), (dialog12, which) -> {
                dialog12.dismiss();
                if (listener != null) {
                    listener.onConfirm(BaseDialog.DialogType.Simple);
                }
            });
            dialog.setMessage(context.getString(R.string.msg_water_types_unavailable));
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Same buy/close prompt as showWaterTypesDialog, with the users-limit message; both report
     * DialogType.Simple.
     */
    public static void showMaxUsersDialog(final Context context, final PinDialogCallback listener) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_close), (dialog1, which) -> {
                dialog1.dismiss();
                if (listener != null) {
                    listener.onReject(BaseDialog.DialogType.Simple);
                }
            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_buy), (dialog12, which) -> {
                dialog12.dismiss();
                if (listener != null) {
                    listener.onConfirm(BaseDialog.DialogType.Simple);
                }
            });
            dialog.setMessage(context.getString(R.string.msg_max_users_unavailable));
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * The button label is the literal "OK", not a string resource, so it is not translated; the
     * message is shown as given.
     */
    public static void showInfoDialog(final Context context, final String message) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (dialog1, which) -> dialog1.dismiss());
            dialog.setMessage(message);
            dialog.show();
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Asks for a new notification title in an edit field and passes it to the activity's
     * onTitleChosen when it is saved.
     */
    public static void showEditNotificationDialog(final ViewNotificationActivity notificationActivity, String message) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(notificationActivity, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(notificationActivity).create();
            }
            // The layout is inflated with no parent, so layout_ attributes on its root are not
            // applied; the view gets its size from the dialog.
            View view = LayoutInflater.from(notificationActivity).inflate(R.layout.include_edittext, null);
            EditText editText = view.findViewById(R.id.edittext);
            dialog.setTitle(notificationActivity.getString(R.string.msg_change_notification_title));
            dialog.setView(view);
            editText.setText(message);
            // The cursor goes to the end of the existing text. A null message throws here; the
            // catch prints it, and the dialog is never shown.
            editText.setSelection(message.length());
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, notificationActivity.getString(R.string.btn_save), (dialog1, which) -> {
                // The input is trimmed first, so text made only of spaces counts as empty and is
                // not passed to onTitleChosen.
                String newTitle = editText.getText().toString().trim();
                if (!newTitle.isEmpty()) {
                    notificationActivity.onTitleChosen(newTitle);
                    dialog1.dismiss();
                }
            });
            // Cancel just dismisses; onTitleChosen is not called.
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, notificationActivity.getString(R.string.btn_cancel), (dialog1, which) -> dialog1.dismiss());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the export result. The title is the success text and the message is the export
     * label, ": " and the caller's path, so pathForDisplay should already be readable to the user.
     */
    public static void showExportSuccessDialog(final Context context, String pathForDisplay, final PinDialogCallback listener) {
        try {
            AlertDialog dialog;
            if (AndroidVersion.isAtLeastLollipop()) {
                dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme).create();
            } else {
                dialog = new AlertDialog.Builder(context).create();
            }
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_close), (dialog1, which) -> {
                dialog1.dismiss();
                if (listener != null) {
                    listener.onReject(BaseDialog.DialogType.Simple);
                }
            });
            // The share button reports onConfirm with DialogType.Simple; the listener has to start
            // the sharing itself.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, MyApplication.getAppComponent().getResourceHelper().getString(R.string.btn_share), (dialog12, which) -> {
                dialog12.dismiss();
                if (listener != null) {
                    listener.onConfirm(BaseDialog.DialogType.Simple);
                }
            });
            dialog.setTitle(context.getString(R.string.msg_db_save_success));
            dialog.setMessage(context.getString(R.string.txt_export_file) + ": " + pathForDisplay);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Opens the page in the Facebook app when it is installed, otherwise as a web link
    public static void openFacebookPage(final Context context) {
        // The web address is read first because both the in-app link and the fallback use it.
        String facebookPath = context.getString(R.string.link_web_fb);
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // sends control to the web fallback in the catch.
            int versionCode = context.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
            // The version code picks the URI form. At 3002850 or above, the app gets a
            // facewebmodal URI that wraps the web address. Below it, the app gets a page URI built
            // from the separate link_fb string.
            if (versionCode >= 3002850) {
                // openUri's boolean result is ignored, so if no activity accepts this URI nothing
                // opens and there is no web fallback; the fallback runs only when the package is
                // missing.
                openUri(context, Uri.parse("fb://facewebmodal/f?href=" + facebookPath));
            } else {
                openUri(context, Uri.parse("fb://page/" + context.getString(R.string.link_fb)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            openUrl(context, facebookPath);
        }
    }

    /**
     * Starts an ACTION_VIEW activity for an already-parsed Uri. It returns true once startActivity
     * returns, and false for a null link or when no installed activity handles it.
     */
    private static boolean openUri(Context context, Uri link) {
        // The link goes to DebugLog at error level, before the null check, so a null link is
        // logged as well.
        DebugLog.error("Utils", "openUrl::link = " + link);
        if (link == null) {
            return false;
        }

        try {
            // When called with a non-activity Context, this start has no FLAG_ACTIVITY_NEW_TASK,
            // so callers normally pass an activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, link));
            return true;
        } catch (ActivityNotFoundException ignored) {

        }
        return false;
    }


    /**
     * Same as openUri but takes a string. Null and "" return false before any parsing; any other
     * text is handed to Uri.parse unchecked.
     */
    public static boolean openUrl(Context context, String link) {
        DebugLog.error("Utils", "openUrl::link = " + link);
        if (link == null || link.equalsIgnoreCase("")) {
            return false;
        }

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(link)));
            return true;
        } catch (ActivityNotFoundException ignored) {

        }
        return false;
    }


    public static void sendEmail(final Context context, String address) {
        // Uri.fromParts encodes the address as the scheme-specific part of a mailto: URI.
        // ACTION_SENDTO then matches only apps that handle that scheme.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        try {

            // The chooser makes the user pick an app each time. If no app can take the intent or
            // starting it fails, the exception is printed and nothing else happens.
            context.startActivity(Intent.createChooser(intent, ResourceHelper.getInstance().getString(R.string.msg_choose_mail_app)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(final Activity activity) {
        try {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus() returns null when no view has focus. The resulting exception is
            // swallowed, so in that case the call does nothing.
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ex) {
            // ignored
        }
    }

    public static void showKeyboard(final Activity activity, View view) {
        try {
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as not made directly by the user. The system may
            // decline it, for example when the view does not have focus, and no error is raised.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules a repeating broadcast to AlertReceiver that carries alarmTitle. time is wall-clock
     * milliseconds since the epoch and interval is milliseconds. For example, time = now + 60000
     * with interval = 86400000 fires in one minute and then once a day.
     */
    public static void addAlarm(final Context context, String alarmTitle, String alarmId, long time, long interval) {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The target class and this action, together with the request code below, are what
            // identify the PendingIntent, so removeAlarm must build them exactly the same way.
            Intent intent = new Intent(context, AlertReceiver.class);
            intent.setAction("weightanalyzer.ACTION_ALARM_FIRE");
            intent.putExtra("data", alarmTitle);
            // alarmId.hashCode() is the request code, so each distinct id normally gets its own
            // PendingIntent. Two ids with equal hash codes would share one. FLAG_UPDATE_CURRENT
            // replaces the extras of an existing match, so re-adding an id updates the title it
            // carries.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // AlarmManager replaces any alarm already set with the same PendingIntent, so calling
            // again with the same id reschedules it instead of adding a second alarm. RTC_WAKEUP
            // wakes the device when the alarm fires.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, interval, pendingIntent);
            DebugLog.error("SystemUtils", "addAlarm::id = " + alarmId + ", time = " + TimeFormatter.formatDate(time, TimeFormatter.DateFormat.Full));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeAlarm(final Context context, String alarmId) {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, AlertReceiver.class);
            intent.setAction("weightanalyzer.ACTION_ALARM_FIRE");
            // Extras are not part of PendingIntent matching, so the "data" value here does not
            // affect which alarm is found; the action, the class and the hash of alarmId decide
            // that.
            intent.putExtra("data", alarmId);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Cancels only the alarm whose PendingIntent matches. If nothing was scheduled for
            // this id, the call has no effect.
            alarmManager.cancel(pendingIntent);
            DebugLog.error("SystemUtils", "removeAlarm::id = " + alarmId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens a third-party file picker dialog limited to files ending in .db; the chosen path goes
     * to fileChoiceListener.
     */
    public static void showFilePicker(Context context, DialogSelectionListener fileChoiceListener) {
        DialogProperties properties = new DialogProperties();

        // single selection of files only
        properties.selection_mode = 0;
        properties.selection_type = 0;
        // The browse root, the directory used on error and the starting directory are all /mnt, so
        // the user starts there.
        properties.root = new File("/mnt");
        properties.error_dir = new File("/mnt");
        properties.offset = new File("/mnt");
        // Only names with this extension are listed, which keeps the selection to database files.
        properties.extensions = new String[]{".db"};

        FilePickerDialog dialog = new FilePickerDialog(context, properties);
        dialog.setTitle(context.getString(R.string.title_choose_file));
        // The listener is attached before show(), so it is in place before the user can pick a
        // file.
        dialog.setDialogSelectionListener(fileChoiceListener);
        dialog.show();
    }
}
