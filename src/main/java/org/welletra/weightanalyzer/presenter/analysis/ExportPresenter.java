/*
 * Builds a text or CSV export of the current user's measures and shows a preview in the view. The
 * export can start with a profile section and can group rows under week or month headings. It is
 * written to the app's external files directory. loadOptions fills the option arrays from
 * string-array resources. Each setter stores one index and calls refreshView, which pushes the
 * selected labels, visibility states and path to the view and rebuilds exportText. exportToFile
 * writes the last built exportText, so the file matches the latest preview. writeExportFile,
 * showExportPath and getExportFilePath share exportFilePath.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.welletra.weightanalyzer.R;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.AnalyticsTracker;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.data.DebugLog;
import org.welletra.weightanalyzer.data.PermissionManager;
import org.welletra.weightanalyzer.events.MessageView;
import org.welletra.weightanalyzer.model.Item;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.EnumLookup;
import org.welletra.weightanalyzer.utils.TimeFormatter;

/**
 * Export presenter
 */


public class ExportPresenter extends BasePresenter<MessageView>
{
    /** Group options */
    private String[] groupOptions;

    /** Include only weight option */
    private String[] onlyWeightOptions;

    /** export formats */
    private String[] exportTypes;
    /**
     * Labels for the profile choice. Index 1 adds the profile section in buildExportText.
     */
    private String[] profileOptions;

    /** Separator character */
    private String[] separators;

    /** CSV value separator */
    private int separatorIndex;

    /** Date period index, 0 - all days, 1 - week, 2 - month */
    private int periodIndex;

    /**
     * Index 1 puts a profile section before the measures; any other value leaves it out.
     */
    private int profileIndex;

    /** Format type, 0 - txt, 1 - csv */
    private int exportTypeIndex;

    /** Export file contents */
    private String exportText;

    /** Export file path */
    private String exportFilePath;

    /** Detail level, 0 - full, 1 - weight only */
    private int detailLevel;

    @Override
    protected void onCreate()
    {
        super.onCreate();

        // loadOptions must run before any setter, because refreshView reads the option arrays by
        // index.
        loadOptions();
    }

    /**
        Return export file path
        @return path of the exported file
    */
    public String getExportFilePath()
    {
        return Item.trimOrEmpty(exportFilePath);
    }

    /**
        Load options from resources and populate fields
    */
    private void loadOptions()
    {
        // The order of each resource array must match the index meanings used below, for example
        // export type 0 being TXT and separator 0 being a comma.
        exportTypes = getStringArray(R.array.array_export_type);
        separators = getStringArray(R.array.array_export_separator);
        groupOptions = getStringArray(R.array.array_export_group);
        onlyWeightOptions = getStringArray(R.array.array_export_only_weight);
        profileOptions = getStringArray(R.array.array_export_profile);

        exportFilePath = "";

        exportTypeIndex = 0; // .txt file
        separatorIndex = 0; // ',' separator
        periodIndex = 0; // All days
        profileIndex = 0; // No profile data
        detailLevel = 0; // All measures

        refreshView();
    }

    /**
        Refresh view controls
    */
    private void refreshView()
    {
        // Each selected label reaches the view through a different generic method. Every index
        // must be within its array, because the setters do no range check and an index out of
        // range throws ArrayIndexOutOfBoundsException here.
        getViewState().setLabel(groupOptions[periodIndex]);
        getViewState().setButtonText(profileOptions[profileIndex]);
        getViewState().showMessage(exportTypes[exportTypeIndex]);
        getViewState().setValue(onlyWeightOptions[detailLevel]);
        getViewState().setHint(separators[separatorIndex]);

        updateExportVisibility();
        updateTargetVisibility();

        showExportPath();

        // The export text is rebuilt last, on every option change, so exportText always matches
        // the options currently shown.
        buildExportText();
    }

    /**
        Setup profile options
    */
    public void showProfiles()
    {
        getViewState().setButtonTexts(profileOptions);
    }

    /**
        Setup export formats
    */
    public void showExportTypes()
    {
        getViewState().showMessages(exportTypes);
    }

    /**
        Setup separator options
    */
    public void showSeparators()
    {
        getViewState().setValues(separators);
    }

    /**
        Setup weight only options
    */
    public void showOnlyWeightOptions()
    {
        getViewState().setHints(onlyWeightOptions);
    }

    /**
        Setup group options
    */
    public void showGroupOptions()
    {
        getViewState().setLabels(groupOptions);
    }

    /**
        Update detail level
        @param level Detail level index
    */
    public void setDetailLevel(int level)
    {
        // Like the other setters, this stores the value unchecked and rebuilds everything through
        // refreshView.
        detailLevel = level;

        refreshView();
    }

    /**
        Update period index
        @param period Period index
    */
    public void setPeriodIndex(int period)
    {
        periodIndex = period;

        refreshView();
    }

    /**
        Update profile index
        @param profileIndex Profile index
    */
    public void setProfileIndex(int profileIndex)
    {
        this.profileIndex = profileIndex;

        refreshView();
    }

    /**
        Update export format
        @param format Format index
    */
    public void setExportTypeIndex(int format)
    {
        exportTypeIndex = format;

        refreshView();
    }

    /**
        Update separator character
        @param separator Separator index
    */
    public void setSeparatorIndex(int separator)
    {
        separatorIndex = separator;

        refreshView();
    }

    /**
        Format data into text string
    */
    private void buildExportText()
    {
        StringBuilder builder = new StringBuilder();

        // This goes between a label and its value: ": " in TXT. In CSV it is "," when
        // separatorIndex is 0 and ";" for any other index.
        String separator = exportTypeIndex == 0 ? ": " : (separatorIndex == 0 ? "," : ";");
        // This goes between columns: three spaces in TXT, and in CSV the same character as
        // separator. So profile label and value pairs also become CSV cells.
        String tabulation = exportTypeIndex == 0 ? "   " : (separatorIndex == 0 ? "," : ";");

        // profile
        if (profileIndex == 1)
        {
            // Gender and body type are looked up by enum ordinal, so these arrays must list
            // entries in the enum's order.
            String[] genders = getStringArray(R.array.array_sex);
            String[] types = getStringArray(R.array.array_body_type);

            UserProfile user = DataProvider.getUser();

            builder.append(getString(R.string.title_profile));
            builder.append("\n");

            builder.append(getString(R.string.txt_sex));
            builder.append(separator);
            builder.append(genders[user.getGender().ordinal()]);
            builder.append("\n");
            builder.append(getString(R.string.txt_age));
            builder.append(separator);
            builder.append(user.getAge());
            builder.append("\n");
            builder.append(String.format(getString(R.string.txt_height), getString(user.getHeightUnitResId())));
            builder.append(separator);
            // In Imperial units the height is cut to an int and passed to formatFeetInches. In
            // metric the raw height value is appended.
            builder.append(DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial
                                                     ? UserProfile.formatFeetInches((int)user.getHeight())
                                                     : user.getHeight());
            builder.append("\n");
            builder.append(getString(R.string.txt_body_type));
            builder.append(separator);
            builder.append(types[user.getBodyType().ordinal()]);

            builder.append("\n\n");
        }

        List<Measure> measures = DataProvider.getMeasures();

        builder.append(getString(R.string.title_my_measures));
        builder.append("\n");

        // The column titles come from the Imperial array or the metric array, following the user's
        // unit system.
        String[] recordContent = getStringArray(DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial
                                        ? R.array.array_menu_measures_with_unit_imperial
                                        : R.array.array_menu_measures_with_unit);

        builder.append(getString(R.string.txt_date));
        builder.append(tabulation);

        for (int i = 0; i < recordContent.length; i++)
        {
           // This is the same as i == 0 || detailLevel == 0: the first title always appears, the
           // rest only at full detail. With detailLevel 1 the header is the date title, then
           // recordContent[0], each followed by tabulation.
           if ((i > 0 && detailLevel == 0) || i == 0)
           {
               builder.append(recordContent[i]);

               builder.append(tabulation);
           }
        }

        builder.append("\n");

        // The current week, month and year are read before the loop, because the loop reuses cal
        // for each measure's date.
        Calendar cal = GregorianCalendar.getInstance();
        int currentWeek = cal.get(Calendar.WEEK_OF_YEAR);
        int currentMonth = cal.get(Calendar.MONTH);
        int currentYear = cal.get(Calendar.YEAR);

        // The found flags force a heading for the first measure. Otherwise a first corrected value
        // of -1 would equal the initial previous value and print no heading.
        int previousWeek = -1;
        boolean dataFound = false;

        int previousMonth = -1;
        boolean monthFound = false;

        for (Measure measure : measures)
        {
            cal.setTimeInMillis(measure.getDate());

            int measureWeek = cal.get(Calendar.WEEK_OF_YEAR);
            int measureMonth = cal.get(Calendar.MONTH);

            int measureYear = cal.get(Calendar.YEAR);
            int deltaYears = currentYear - measureYear;

            // Offsets are counted back from now, assuming 52 weeks and 12 months a year. For
            // example, in week 10 a measure from week 8 of the same year gives -2. A measure from
            // week 50 of the previous year gives 50 - 52 - 10 = -12.
            int correctedWeek = measureWeek - deltaYears * 52 - currentWeek;
            int correctedMonth = measureMonth - deltaYears * 12 - currentMonth;

            // A heading is written whenever the corrected week differs from the previous
            // measure's, so measures that are not in date order repeat headings.
            if (previousWeek != correctedWeek || !dataFound)
            {
                // The label number is abs(correctedWeek) + 1: the current week is 1, and -2
                // becomes 3.
                String weekText = String.format(MyApplication.getAppComponent().getStringProvider().getString(R.string.txt_week), Math.abs(correctedWeek) + 1);

                // Week changes are tracked for every period choice, but the heading is written
                // only when periodIndex is 1.
                if (periodIndex == 1)
                {
                    builder.append(weekText);
                    builder.append("\n");
                }

                previousWeek = correctedWeek;
                dataFound = true;
            }

            if (previousMonth != correctedMonth || !monthFound)
            {
                // The month offset works the same way. In March (month 2), a measure from November
                // (10) of the previous year gives 10 - 12 - 2 = -4, labelled 5. The heading is
                // written only when periodIndex is 2.
                String weekText = String.format(MyApplication.getAppComponent().getStringProvider().getString(R.string.txt_month), Math.abs(correctedMonth) + 1);

                if (periodIndex == 2)
                {
                    builder.append(weekText);
                    builder.append("\n");
                }

                previousMonth = correctedMonth;
                monthFound = true;
            }

            builder.append(TimeFormatter.formatDate(measure.getDate(), TimeFormatter.DateFormat.Full));
            builder.append(tabulation);

            // The weight column is always written, in pounds for Imperial. Commas from locale
            // formatting become dots so decimals do not clash with the "," separator.
            builder.append(String.format(getString(R.string.txt_value), DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial
                                                   ? UserProfile.kgToPounds(measure.getBodyWeight())
                                                   : measure.getBodyWeight())
                                         .replace(",", "."));
            // Full detail adds seven more columns in the same order as the header titles.
            if (detailLevel == 0)
            {
                builder.append(tabulation);
                // -1 marks a missing value, which is written as 0.
                builder.append(measure.getBonesMass() == -1
                                   ? 0
                                   : String.format(getString(R.string.txt_value), DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial
                                                                                   ? UserProfile.kgToPounds(measure.getBonesMass())
                                                                                   : measure.getBonesMass())
                                         .replace(",", "."));
                builder.append(tabulation);
                builder.append(measure.getMuscleMass() == -1
                                   ? 0
                                   : String.format(getString(R.string.txt_value), DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial
                                                                                   ? UserProfile.kgToPounds(measure.getMuscleMass())
                                                                                   : measure.getMuscleMass())
                                        .replace(",", "."));
                builder.append(tabulation);
                // Body water and body fat are written without unit conversion in either unit
                // system.
                builder.append(measure.getBodyWater() == -1
                                   ? 0
                                   : String.format(getString(R.string.txt_value), measure.getBodyWater())
                                         .replace(",", "."));
                builder.append(tabulation);
                builder.append(measure.getBodyFat() == -1
                                  ? 0
                                  : String.format(getString(R.string.txt_value), measure.getBodyFat())
                                        .replace(",", "."));
                builder.append(tabulation);
                // In Imperial units the circumferences are converted to inches and cast to int,
                // dropping the fraction without formatting; for example, 31.9 becomes 31.
                builder.append(measure.getWaistCircumference() == -1
                                  ? 0
                                  : (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial
                                       ? (int)UserProfile.cmToInches(measure.getWaistCircumference())
                                       : String.format(getString(R.string.txt_value), measure.getWaistCircumference())
                                                                       .replace(",", ".")));
                builder.append(tabulation);
                builder.append(measure.getChestCircumference() == -1
                                   ? 0
                                   : (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial
                                       ? (int)UserProfile.cmToInches(measure.getChestCircumference())
                                       : String.format(getString(R.string.txt_value), measure.getChestCircumference())
                                                                       .replace(",", ".")));
                builder.append(tabulation);
                builder.append(measure.getHipCircumference() == -1
                                   ? 0
                                   : (DataProvider.getUser().getUnitSystem() == EnumLookup.UnitSystem.Imperial
                                       ? (int)UserProfile.cmToInches(measure.getHipCircumference())
                                       : String.format(getString(R.string.txt_value), measure.getHipCircumference())
                                                                       .replace(",", ".")));
            }

            builder.append("\n");
        }

        // exportToFile writes this stored text, not a fresh build.
        exportText = builder.toString();

        // The full text is sent to the view as the preview.
        getViewState().showWarning(builder.toString());
    }

    /**
        Refresh export fields
    */
    private void updateExportVisibility()
    {
        // The separator choice is shown only for CSV, because TXT ignores separatorIndex.
        boolean showSeparators = exportTypeIndex != 0;

         getViewState().setSeparatorVisibility(showSeparators
                ? View.VISIBLE
                : View.GONE);
    }

    /**
        Refresh target visibility
    */
    private void updateTargetVisibility()
    {
        // The icon is shown only when the current user's getInit() is true.
        boolean showTarget = DataProvider.getUser().getInit();

        getViewState().showIcon(showTarget
                        ? View.VISIBLE
                        : View.GONE);
    }

    /**
        Show export file path
    */
    public void showExportPath()
    {
        // Called on every refresh and after each export attempt, so the view always shows the
        // latest path or the emptied one.
        getViewState().showDialog(exportFilePath);
    }

    /**
        Export file to disk and store information
        @param activity activity reference
    */
    public void exportToFile(final Activity activity)
    {
        getDataStore().requestPermission(activity, new PermissionManager.PermissionCallback()
        {
            @Override
            public void onPermissionsChecked(boolean allGranted)
            {
                // This writes the text built by the last refreshView, so the file matches the
                // preview on screen.
                writeExportFile(exportText, activity);

                getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsAnalysisExport);

                // Fields are cleared only when the write left a path. showExportPath runs in both
                // cases, so a failure shows the emptied path.
                if (!exportFilePath.isEmpty())
                {
                    getViewState().clearFields();
                }
                showExportPath();
            }

            @Override
            public String[] getPermissions()
            {
                return new String[]{ android.Manifest.permission.WRITE_EXTERNAL_STORAGE };
            }

            @Override
            public void onPermissionsDenied(Map<String, Integer> permissionResults)
            {
            }
        });
    }

    /**
        Write given contents to the file
        @param context context reference
        @param data char data
    */
    private void writeExportFile(String data, Context context)
    {
        try
        {
            // The name joins "measure", an optional "_week" or "_month", the date and the
            // extension. For example, periodIndex 2 with CSV gives "measure_month_" + date +
            // ".csv". Exports on the same day with the same options overwrite each other.
            String timeSpanText = periodIndex == 1 ? "_week" : (periodIndex == 2 ? "_month" : "");
            String formatText = TimeFormatter.formatDate(System.currentTimeMillis(), TimeFormatter.DateFormat.ddmmyy);

            String fileName = "measure" + timeSpanText + "_" + formatText + (exportTypeIndex == 0 ? ".txt" : ".csv");
            File storageDir = context.getExternalFilesDir(null);
            File textFile = new File(storageDir, fileName);

            // The path is set before writing, so the catch clause must empty it to mark the
            // failure.
            exportFilePath = textFile.getAbsolutePath();

            FileOutputStream stream = new FileOutputStream(textFile);
            try
            {
                // getBytes uses the platform's default charset.
                stream.write(data.getBytes());
            }
            finally
            {
                stream.close();
            }
        }
        catch (IOException e)
        {
            exportFilePath = "";
            DebugLog.error("Exception", "File write failed: " + e.toString());
        }
    }
}
