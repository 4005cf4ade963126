/*
 * Backs up every data set returned by DataProvider into a text file in the app's external files
 * directory, and restores records from a file the user picks. Export asks for write permission and
 * writes a header line. It then writes each record as one JSON line closed by a separator line,
 * and reports the path through the view. Import asks for read permission, opens a file picker,
 * checks that the header is on the second line, and passes each JSON block to Item.fromJson and
 * DataProvider.saveRecord. onCreate, export and getExportPath share exportPath, and a failed write
 * empties it.
 */
package org.welletra.weightanalyzer.presenter.analysis;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Map;

import org.json.JSONObject;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.data.AnalyticsTracker;
import org.welletra.weightanalyzer.data.DataProvider;
import org.welletra.weightanalyzer.data.PermissionManager;
import org.welletra.weightanalyzer.database.RecordRepository;
import org.welletra.weightanalyzer.entries.FoodEntry;
import org.welletra.weightanalyzer.entries.Product;
import org.welletra.weightanalyzer.entries.SleepEntry;
import org.welletra.weightanalyzer.entries.WaterEntry;
import org.welletra.weightanalyzer.events.FileView;
import org.welletra.weightanalyzer.model.HealthRecord;
import org.welletra.weightanalyzer.model.Item;
import org.welletra.weightanalyzer.model.Measure;
import org.welletra.weightanalyzer.model.MoodNote;
import org.welletra.weightanalyzer.model.NotificationAlert;
import org.welletra.weightanalyzer.model.TextNote;
import org.welletra.weightanalyzer.model.UserProfile;
import org.welletra.weightanalyzer.model.WeightGoal;
import org.welletra.weightanalyzer.presenter.BasePresenter;
import org.welletra.weightanalyzer.utils.DialogUtils;

/**
 * Presenter for database backup export and import with permission handling.
 */
public class DatabaseBackupPresenter extends BasePresenter<FileView>
{
    /** Exported file path */
    private String exportPath = "";

    /**
        Return exported file path
        @return path of the exported file
    */
    public String getExportPath()
    {
        return Item.trimOrEmpty(exportPath);
    }

    @Override
    protected void onCreate()
    {
        super.onCreate();

        // The context comes from the application component rather than an activity, so the file
        // can be checked before any activity is passed in.
        Context context = MyApplication.getAppComponent().getContext();

        // A backup left by an earlier export is shown at start-up. If there is none, exportPath
        // keeps its initial value and the view is not told anything.
        File file = getDatabaseFile(context);
        if (file.exists())
        {
            exportPath = file.getAbsolutePath();
            getViewState().showPath(exportPath);
        }
    }

    /**
        Export database
        @param activity activity reference
    */
    public void exportDatabase(final Activity activity)
    {
        getDataStore().requestPermission(activity, new PermissionManager.PermissionCallback()
        {
            @Override
            public void onPermissionsChecked(boolean allGranted)
            {
                // writeDatabaseFile sets exportPath, so the check below sees the result of this
                // write: the file path on success, empty after an IOException.
                writeDatabaseFile(activity);

                getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsAnalysisSaveDB);

                // Success is reported only when the write left a path. A failed write has already
                // shown the emptied path through showPath.
                if (!exportPath.isEmpty())
                {
                    getViewState().saveSucceeded(exportPath);
                }
            }

            @Override
            public String[] getPermissions()
            {
                return new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE };
            }

            @Override
            public void onPermissionsDenied(Map<String, Integer> permissionResults)
            {
            }
        });
    }

    /**
        Write all data to the file
        @param context context reference
    */
    private void writeDatabaseFile(Context context)
    {
        try
        {
            File dbFile = getDatabaseFile(context);

            // The path is recorded before the stream is opened, so the catch clause must clear it
            // to mark the failure.
            exportPath = dbFile.getAbsolutePath();

            // The file name is fixed, and a FileOutputStream opened this way replaces existing
            // contents, so each export overwrites the previous backup.
            FileOutputStream outputStream = new FileOutputStream(dbFile);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);

            try
            {
                writeDatabaseContents(outputStreamWriter);
            }
            finally
            {
                // Closing the writer flushes its buffered text and closes the file stream. The
                // finally block makes this run even when writing throws, before the IOException
                // reaches the catch below.
                outputStreamWriter.close();
            }

            getViewState().showPath(exportPath);
        }
        catch (IOException e)
        {
            exportPath = "";
            getViewState().showPath(exportPath);
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
        Return storage file
        @return database file in the external files directory
    */
    private File getDatabaseFile(Context context)
    {
        // Both onCreate and writeDatabaseFile use this method, so the start-up check and the
        // export always point at the same file.
        File storageDir = context.getExternalFilesDir(null);
        File dbFile = new File(storageDir, "weight_control.db");

        return dbFile;
    }

    /**
        Write database contents
        @param outputStreamWriter writer reference
    */
    private void writeDatabaseContents(final OutputStreamWriter outputStreamWriter) throws IOException
    {
        // The leading newline puts the header on the second line, which is the only place
        // readDatabaseFile accepts it.
        outputStreamWriter.write("\n");
        outputStreamWriter.write("========= WEIGHT CONTROL DB ==========");
        outputStreamWriter.write("\n");

        // all users
        for (UserProfile user : DataProvider.getUsers())
        {
            // Each record is its JSON text on one line followed by the separator line.
            // readDatabaseFile collects the lines between separators and restores them as one
            // record.
            outputStreamWriter.write(user.toJson().toString());
            outputStreamWriter.write("\n");
            outputStreamWriter.write("===================");
            outputStreamWriter.write("\n");
        }

        // all measures
        for (Measure measure : DataProvider.getAllMeasures())
        {
            outputStreamWriter.write(measure.toJson().toString());
            outputStreamWriter.write("\n");
            outputStreamWriter.write("===================");
            outputStreamWriter.write("\n");
        }

        // all food entries
        for (FoodEntry food : DataProvider.getAllFood())
        {
            outputStreamWriter.write(food.toJson().toString());
            outputStreamWriter.write("\n");
            outputStreamWriter.write("===================");
            outputStreamWriter.write("\n");
        }

        // all products
        for (Product product : DataProvider.getAllProducts())
        {
            outputStreamWriter.write(product.toJson().toString());
            outputStreamWriter.write("\n");
            outputStreamWriter.write("===================");
            outputStreamWriter.write("\n");
        }

        // all sleep
        for (SleepEntry sleep : DataProvider.getAllSleep())
        {
            outputStreamWriter.write(sleep.toJson().toString());
            outputStreamWriter.write("\n");
            outputStreamWriter.write("===================");
            outputStreamWriter.write("\n");
        }

        // all water
        for (WaterEntry water : DataProvider.getAllWater())
        {
            outputStreamWriter.write(water.toJson().toString());
            outputStreamWriter.write("\n");
            outputStreamWriter.write("===================");
            outputStreamWriter.write("\n");
        }

        // all goals
        for (WeightGoal goal : DataProvider.getAllGoals())
        {
            outputStreamWriter.write(goal.toJson().toString());
            outputStreamWriter.write("\n");
            outputStreamWriter.write("===================");
            outputStreamWriter.write("\n");
        }

        // all notifications
        for (NotificationAlert notification : DataProvider.getAllNotifications())
        {
            // Notifications are the only set written with toStoredJson instead of toJson.
            outputStreamWriter.write(notification.toStoredJson().toString());
            outputStreamWriter.write("\n");
            outputStreamWriter.write("===================");
            outputStreamWriter.write("\n");
        }

        // all notes
        for (TextNote note : DataProvider.getAllNotes())
        {
            outputStreamWriter.write(note.toJson().toString());
            outputStreamWriter.write("\n");
            outputStreamWriter.write("===================");
            outputStreamWriter.write("\n");
        }

        // all moods
        for (MoodNote mood : DataProvider.getAllMood())
        {
            outputStreamWriter.write(mood.toJson().toString());
            outputStreamWriter.write("\n");
            outputStreamWriter.write("===================");
            outputStreamWriter.write("\n");
        }

        // all health records
        for (HealthRecord record : DataProvider.getAllHealth())
        {
            outputStreamWriter.write(record.toJson().toString());
            outputStreamWriter.write("\n");
            outputStreamWriter.write("===================");
            outputStreamWriter.write("\n");
        }

    }

    /**
        Import database
        @param activity activity reference
    */
    public void importDatabase(final Activity activity)
    {
        getDataStore().requestPermission(activity, new PermissionManager.PermissionCallback()
        {
            @Override
            public void onPermissionsChecked(boolean permissionsGranted)
            {
                // The event is logged before the picker opens, whether or not a file is then
                // chosen.
                getAnalyticsTracker().logEvent(AnalyticsTracker.AnalyticsEvent.AnalyticsAnalysisLoadDB);

                // The picker reports its selection to onFilesPicked in this callback object.
                DialogUtils.showFilePicker(activity, this::onFilesPicked);
            }

            @Override
            public String[] getPermissions()
            {
                return new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE };
            }

            @Override
            public void onPermissionsDenied(Map<String, Integer> permissionResults)
            {
            }

            private void onFilesPicked(String[] fileNames)
            {
                // Only a selection of exactly one file starts a read. A null or multi-file result
                // is ignored and the view gets neither loadSucceeded nor loadFailed.
                if (fileNames != null && fileNames.length == 1)
                {
                    readDatabaseFile(fileNames[0]);
                }
            }
        });
    }

    /**
        Read file contents
        @param fileName name of the file
    */
    private void readDatabaseFile(String fileName)
    {
        // read input stream and check database signature
        File inputFile = new File(fileName);

        // headerFound both keeps the read loop running and decides whether loadSucceeded or
        // loadFailed is sent at the end.
        boolean headerFound = false;

        try
        {
            // A missing file throws nothing; headerFound stays false and the view gets loadFailed.
            if (inputFile.exists())
            {
                FileInputStream fileInputStream = new FileInputStream(inputFile);

                BufferedReader reader = new BufferedReader(new InputStreamReader(fileInputStream));

                try
                {
                    // The first line is read and discarded, matching the empty first line written
                    // by writeDatabaseContents.
                    String readLine = reader.readLine();

                    StringBuilder recordBuilder = new StringBuilder();

                    // reading stops unless the header follows the first line
                    do
                    {
                        // Reading ends here when the previous read hit end of file: an empty file
                        // on the first pass, or the end of data after the header.
                        if (readLine == null)
                        {
                            break;
                        }

                        // Each pass reads one more line, so the header must be exactly the second
                        // line. If that line is anything else, headerFound stays false and the
                        // while condition ends the loop after one pass.
                        readLine = reader.readLine();

                        if (readLine != null)
                        {
                            // The match ignores case but must cover the whole line, so extra
                            // spaces around the header make the file count as invalid.
                            if (readLine.equalsIgnoreCase("========= WEIGHT CONTROL DB =========="))
                            {
                                // header found, records follow
                                headerFound = true;
                                // Once the header is confirmed, the flag is stored and the current
                                // user is set to an empty name before any record is restored.
                                RecordRepository.storeFlag(true);

                                AppPreferences.getInstance().setCurrentUser("");
                            }
                            else if (readLine.equalsIgnoreCase("==================="))
                            {
                                // record end, restore the collected record
                                if (headerFound)
                                {
                                    // The lines collected since the last separator are restored as
                                    // one record. A new builder makes the next record start empty.
                                    // Lines after the last separator are never restored.
                                    restoreRecord(recordBuilder.toString());

                                    recordBuilder = new StringBuilder();
                                }
                            }
                            else
                            {
                                if (headerFound)
                                {
                                    // Lines are joined with no newline between them, so a record
                                    // whose JSON spans several lines is rebuilt as a single
                                    // string.
                                    recordBuilder.append(readLine);
                                }
                            }
                        }
                    }
                    while (headerFound);
                }
                finally
                {
                    reader.close();
                }
            }
        }
        catch (IOException e)
        {
            // An IOException part-way through reports loadFailed. Records already handed to
            // restoreRecord are not undone here.
            headerFound = false;
            e.printStackTrace();
        }

        if (headerFound)
        {
            getViewState().loadSucceeded();
        }
        else
        {
            getViewState().loadFailed();
        }
    }

    /**
        Restore an item from json
        @param jsonText record text
    */
    private void restoreRecord(final String jsonText)
    {
        try
        {
            // Any exception from parsing or saving skips only this record. It does not change
            // headerFound, so the load can still be reported as succeeded.
            DataProvider.saveRecord(Item.fromJson(new JSONObject(jsonText)));
        }
        catch (Exception e)
        {
        }
    }
}
