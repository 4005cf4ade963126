/*
 * Builds three fixed lookup tables once, on first use of the class, and answers queries against
 * them by exact Class. The tables hold presenter types mapped to view-state providers, screen
 * classes mapped to presenter helper lists, and the single shared AddToEndStrategy. The three
 * static blocks run in source order and fill providers, then presenters, then singletons. The
 * three public methods only read. getViewState goes one step further than a plain map read: it
 * asks the found provider for a fresh result. The other two return the stored value as it is. A
 * miss in any table gives the caller null.
 */
package com.arellomobile.mvp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import org.welletra.weightanalyzer.presenter.analysis.AnalysisPresenter;
import org.welletra.weightanalyzer.presenter.analysis.AnalysisPresenter2;
import org.welletra.weightanalyzer.presenter.analysis.AddMeasurePresenter;
import org.welletra.weightanalyzer.presenter.analysis.DatabaseBackupPresenter;
import org.welletra.weightanalyzer.presenter.analysis.DatePickerFactory;
import org.welletra.weightanalyzer.presenter.analysis.EmptyScreenPresenter;
import org.welletra.weightanalyzer.presenter.analysis.ExportPresenter;
import org.welletra.weightanalyzer.presenter.analysis.ExtraPresenterProvider;
import org.welletra.weightanalyzer.presenter.analysis.FoodIntakePresenter;
import org.welletra.weightanalyzer.presenter.analysis.FoodIntakePresenterFactory;
import org.welletra.weightanalyzer.presenter.analysis.FoodListPresenter;
import org.welletra.weightanalyzer.presenter.analysis.FoodListPresenterFactory;
import org.welletra.weightanalyzer.presenter.analysis.FoodPresenter;
import org.welletra.weightanalyzer.presenter.analysis.FoodPresenterFactory;
import org.welletra.weightanalyzer.presenter.analysis.FoodSearchPresenter;
import org.welletra.weightanalyzer.presenter.analysis.FoodSearchPresenterFactory;
import org.welletra.weightanalyzer.presenter.analysis.HelpPresenter;
import org.welletra.weightanalyzer.presenter.analysis.HelpPresenterProvider;
import org.welletra.weightanalyzer.presenter.analysis.MeasurePresenter;
import org.welletra.weightanalyzer.presenter.analysis.ProductEventScreenFactory;
import org.welletra.weightanalyzer.presenter.analysis.NotesPresenter;
import org.welletra.weightanalyzer.presenter.analysis.NotificationSwitchPresenter;
import org.welletra.weightanalyzer.presenter.analysis.NotificationSwitchPresenterProvider;
import org.welletra.weightanalyzer.presenter.analysis.PinPresenter;
import org.welletra.weightanalyzer.presenter.analysis.ProductEditPresenter;
import org.welletra.weightanalyzer.presenter.analysis.ProfilePresenter;
import org.welletra.weightanalyzer.presenter.analysis.ProfilePresenterFactory;
import org.welletra.weightanalyzer.presenter.analysis.ProfilePresenterProvider;
import org.welletra.weightanalyzer.presenter.analysis.ProfileScreenFactory;
import org.welletra.weightanalyzer.presenter.analysis.PromptPresenter;
import org.welletra.weightanalyzer.presenter.analysis.ReminderPresenter;
import org.welletra.weightanalyzer.presenter.analysis.ReminderPresenterProvider;
import org.welletra.weightanalyzer.presenter.analysis.ReportPresenterFactory;
import org.welletra.weightanalyzer.presenter.analysis.SettingsFactory;
import org.welletra.weightanalyzer.presenter.analysis.SettingsPresenter;
import org.welletra.weightanalyzer.presenter.analysis.SettingsScreenFactory;
import org.welletra.weightanalyzer.presenter.analysis.SleepTimePresenter;
import org.welletra.weightanalyzer.presenter.analysis.SleepTimePresenterProvider;
import org.welletra.weightanalyzer.presenter.analysis.SplashPresenter;
import org.welletra.weightanalyzer.presenter.analysis.SplashPresenterProvider;
import org.welletra.weightanalyzer.presenter.analysis.StartPresenter;
import org.welletra.weightanalyzer.presenter.analysis.StartPresenterProvider;
import org.welletra.weightanalyzer.presenter.analysis.WaterIntakePresenter;
import org.welletra.weightanalyzer.presenter.analysis.WaterIntakePresenterProvider;
import org.welletra.weightanalyzer.presenter.analysis.WeightEntryScreenFactory;
import org.welletra.weightanalyzer.presenter.analysis.WeightGoalPicker;
import org.welletra.weightanalyzer.presenter.analysis.WeightGoalPickerProvider;
import org.welletra.weightanalyzer.presenter.analysis.WeightGoalPresenter;
import org.welletra.weightanalyzer.presenter.analysis.WeightGoalPresenterProvider;
import org.welletra.weightanalyzer.presenter.analysis.WeightHistoryScreenFactory;
import org.welletra.weightanalyzer.presenter.analysis.WeightPickerFactory;
import org.welletra.weightanalyzer.presenter.analysis.WeightRangePresenter;
import org.welletra.weightanalyzer.progress.DateRangePresenter;
import org.welletra.weightanalyzer.progress.DateRangePresenterFactory;
import org.welletra.weightanalyzer.progress.DaysSinceWeighingPresenter;
import org.welletra.weightanalyzer.progress.DaysSinceWeighingPresenterFactory;
import org.welletra.weightanalyzer.progress.GoalFailurePresenter;
import org.welletra.weightanalyzer.progress.GoalFailurePresenterFactory;
import org.welletra.weightanalyzer.progress.GoalSuccessPresenter;
import org.welletra.weightanalyzer.progress.GoalSuccessPresenterFactory;
import org.welletra.weightanalyzer.progress.SchedulePresenter;
import org.welletra.weightanalyzer.progress.SchedulePresenterFactory;
import org.welletra.weightanalyzer.presenter2.AnalysisPresenterFactory;
import org.welletra.weightanalyzer.presenter2.BmiPresenter;
import org.welletra.weightanalyzer.presenter2.MaxWeightPresenter;
import org.welletra.weightanalyzer.presenter2.BmiPresenterFactory;
import org.welletra.weightanalyzer.presenter2.BodyFatPresenter;
import org.welletra.weightanalyzer.presenter2.BodyFatPresenterFactory;
import org.welletra.weightanalyzer.presenter2.CalculatorFactory;
import org.welletra.weightanalyzer.presenter2.CalculatorPresenter;
import org.welletra.weightanalyzer.presenter2.ChartFactory;
import org.welletra.weightanalyzer.presenter2.ChartFragmentProvider;
import org.welletra.weightanalyzer.presenter2.ChartPresenter;
import org.welletra.weightanalyzer.presenter2.MeasureChartPresenter;
import org.welletra.weightanalyzer.presenter2.SleepsChartPresenter;
import org.welletra.weightanalyzer.presenter2.WatersChartPresenter;
import org.welletra.weightanalyzer.presenter2.ChartPresenterFactory;
import org.welletra.weightanalyzer.presenter2.SleepsChartPresenterFactory;
import org.welletra.weightanalyzer.presenter2.DailyListFragmentProvider;
import org.welletra.weightanalyzer.presenter2.DailyListPresenter;
import org.welletra.weightanalyzer.presenter2.DatePresenter;
import org.welletra.weightanalyzer.presenter2.DatePresenterFactory;
import org.welletra.weightanalyzer.presenter2.DayListFactory;
import org.welletra.weightanalyzer.presenter2.DayListPresenter;
import org.welletra.weightanalyzer.presenter2.DiaryDayPresenter;
import org.welletra.weightanalyzer.presenter2.DiaryPresenterFactory;
import org.welletra.weightanalyzer.presenter2.FoodAnalysisPresenter;
import org.welletra.weightanalyzer.presenter2.FoodListFragmentProvider;
import org.welletra.weightanalyzer.presenter2.GoalsPresenter;
import org.welletra.weightanalyzer.presenter2.NotificationsPresenter;
import org.welletra.weightanalyzer.presenter2.GoalsPresenterFactory;
import org.welletra.weightanalyzer.presenter2.HealthIndexPresenter;
import org.welletra.weightanalyzer.presenter2.HealthIndexPresenterFactory;
import org.welletra.weightanalyzer.presenter2.HealthItemPresenter;
import org.welletra.weightanalyzer.presenter2.HealthItemPresenterFactory;
import org.welletra.weightanalyzer.presenter2.HeightWeightPickerPresenter;
import org.welletra.weightanalyzer.presenter2.HeightWeightPickerPresenterFactory;
import org.welletra.weightanalyzer.presenter2.HistoryFactory;
import org.welletra.weightanalyzer.presenter2.HistoryFragmentProvider;
import org.welletra.weightanalyzer.presenter2.HistoryPresenter;
import org.welletra.weightanalyzer.presenter2.SleepsListPresenter;
import org.welletra.weightanalyzer.presenter2.UsersPresenter;
import org.welletra.weightanalyzer.presenter2.HistoryPresenter4;
import org.welletra.weightanalyzer.presenter2.HistoryPresenterFactory;
import org.welletra.weightanalyzer.presenter2.HistoryPresenterFactory2;
import org.welletra.weightanalyzer.presenter2.SleepsListPresenterFactory;
import org.welletra.weightanalyzer.presenter2.IdealWeightPresenter;
import org.welletra.weightanalyzer.presenter2.IdealWeightPresenterFactory;
import org.welletra.weightanalyzer.presenter2.MeasureDetailPresenter;
import org.welletra.weightanalyzer.presenter2.MeasureDetailPresenterFactory;
import org.welletra.weightanalyzer.presenter2.MeasureEditPresenter;
import org.welletra.weightanalyzer.presenter2.MeasureEditPresenterFactory;
import org.welletra.weightanalyzer.presenter2.MeasureHistoryPresenter;
import org.welletra.weightanalyzer.presenter2.MeasureHistoryPresenterFactory;
import org.welletra.weightanalyzer.presenter2.MeasureItemPresenter;
import org.welletra.weightanalyzer.presenter2.MeasureItemPresenterFactory;
import org.welletra.weightanalyzer.presenter2.MeasureListPresenter;
import org.welletra.weightanalyzer.presenter2.MeasureListPresenterFactory;
import org.welletra.weightanalyzer.presenter2.MeasureValuePresenter;
import org.welletra.weightanalyzer.presenter2.MeasureValuePresenterFactory;
import org.welletra.weightanalyzer.presenter2.MoodChartFragmentProvider;
import org.welletra.weightanalyzer.presenter2.MoodChartPresenter;
import org.welletra.weightanalyzer.presenter2.NotePresenter;
import org.welletra.weightanalyzer.presenter2.NotePresenterFactory;
import org.welletra.weightanalyzer.presenter2.NutrientChartFragmentProvider;
import org.welletra.weightanalyzer.presenter2.NutrientChartPresenter;
import org.welletra.weightanalyzer.presenter2.PeriodPresenter;
import org.welletra.weightanalyzer.presenter2.PeriodPresenterFactory;
import org.welletra.weightanalyzer.presenter2.ProfilePresenterFactory2;
import org.welletra.weightanalyzer.presenter2.ReminderPresenterFactory;
import org.welletra.weightanalyzer.presenter2.SettingsPresenterFactory;
import org.welletra.weightanalyzer.presenter2.SettingsPresenterFactory2;
import org.welletra.weightanalyzer.presenter2.SimplePresenter;
import org.welletra.weightanalyzer.presenter2.SleepAnalysisPresenter;
import org.welletra.weightanalyzer.presenter2.SleepAnalysisPresenterFactory;
import org.welletra.weightanalyzer.presenter2.SleepPresenter;
import org.welletra.weightanalyzer.presenter2.StatisticsPresenterFactory;
import org.welletra.weightanalyzer.presenter2.WaistFragmentProvider;
import org.welletra.weightanalyzer.presenter2.WaistPresenter;
import org.welletra.weightanalyzer.presenter2.WaterAnalysisFactory;
import org.welletra.weightanalyzer.presenter2.WaterAnalysisPresenter;
import org.welletra.weightanalyzer.presenter2.WaterPresenter;
import org.welletra.weightanalyzer.ui.activities.AddHealthActivity;
import org.welletra.weightanalyzer.ui.activities.AddHealthPresenterFactory;
import org.welletra.weightanalyzer.ui.activities.AddMeasureActivity;
import org.welletra.weightanalyzer.ui.activities.AddMeasurePresenterProvider;
import org.welletra.weightanalyzer.ui.activities.AddNoteActivity;
import org.welletra.weightanalyzer.ui.activities.AddNotePresenterProvider;
import org.welletra.weightanalyzer.ui.activities.AnalysisActivity;
import org.welletra.weightanalyzer.ui.activities.AnalysisPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.ChooseDayActivity;
import org.welletra.weightanalyzer.ui.activities.ChooseDayPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.DatabaseActivity;
import org.welletra.weightanalyzer.ui.activities.DatabasePresenterProvider;
import org.welletra.weightanalyzer.ui.activities.EnterPinActivity;
import org.welletra.weightanalyzer.ui.activities.EnterPinPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.ExportActivity;
import org.welletra.weightanalyzer.ui.activities.ExportPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.FoodAddProductActivity;
import org.welletra.weightanalyzer.ui.activities.FoodAddProductPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.FoodAnalizeActivity;
import org.welletra.weightanalyzer.ui.activities.FoodAnalizePresenterProvider;
import org.welletra.weightanalyzer.ui.activities.FoodNewIntakeActivity;
import org.welletra.weightanalyzer.ui.activities.FoodNewIntakePresenterProvider;
import org.welletra.weightanalyzer.ui.activities.FoodNewProductActivity;
import org.welletra.weightanalyzer.ui.activities.FoodNewProductPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.FoodSearchProductActivity;
import org.welletra.weightanalyzer.ui.activities.FoodSearchProductPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.FullVersionActivity;
import org.welletra.weightanalyzer.ui.activities.FullVersionPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.HealthAnalysisActivity;
import org.welletra.weightanalyzer.ui.activities.HealthAnalysisPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.MainActivity;
import org.welletra.weightanalyzer.ui.activities.MainActivityPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.NotesAnalizeActivity;
import org.welletra.weightanalyzer.ui.activities.NotesAnalizeActivityPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.NotificationPresenterFactory;
import org.welletra.weightanalyzer.ui.activities.PinSettingsActivity;
import org.welletra.weightanalyzer.ui.activities.PinSettingsActivityPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.SettingsActivity;
import org.welletra.weightanalyzer.ui.activities.SettingsActivityPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.SleepAddActivity;
import org.welletra.weightanalyzer.ui.activities.SleepAddActivityPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.SleepAnalizeActivity;
import org.welletra.weightanalyzer.ui.activities.SleepAnalizeActivityPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.SplashActivity;
import org.welletra.weightanalyzer.ui.activities.SplashActivityPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.UsersActivity;
import org.welletra.weightanalyzer.ui.activities.UsersActivityPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.ViewGoalActivity;
import org.welletra.weightanalyzer.ui.activities.ViewGoalActivityPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.ViewNotificationActivity;
import org.welletra.weightanalyzer.ui.activities.ViewUserActivity;
import org.welletra.weightanalyzer.ui.activities.ViewUserPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.WaterAddActivity;
import org.welletra.weightanalyzer.ui.activities.WaterAddPresenterProvider;
import org.welletra.weightanalyzer.ui.activities.WaterAnalizeActivity;
import org.welletra.weightanalyzer.ui.activities.WaterAnalizePresenterProvider;
import org.welletra.weightanalyzer.ui.activities.WaterSettingsActivity;
import org.welletra.weightanalyzer.ui.activities.WaterSettingsPresenterProvider;
import org.welletra.weightanalyzer.ui.dialogs.ChangeGraphDatesDialog;
import org.welletra.weightanalyzer.ui.dialogs.ChangeGraphDatesPresenterBinder;
import org.welletra.weightanalyzer.ui.dialogs.FullVersionDialog;
import org.welletra.weightanalyzer.ui.dialogs.FullVersionDialogPresenterProvider;
import org.welletra.weightanalyzer.ui.dialogs.GoalAchievedDialog;
import org.welletra.weightanalyzer.ui.dialogs.GoalAchievedDialogPresenterProvider;
import org.welletra.weightanalyzer.ui.dialogs.GoalNotAchievedDialog;
import org.welletra.weightanalyzer.ui.dialogs.GoalNotAchievedDialogPresenterProvider;
import org.welletra.weightanalyzer.ui.dialogs.ViewInfoDialog;
import org.welletra.weightanalyzer.ui.dialogs.ViewInfoDialogPresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.CalculatorsBMIFragment;
import org.welletra.weightanalyzer.ui.fragments.CalculatorsBMIPresenterBinder;
import org.welletra.weightanalyzer.ui.fragments.CalculatorsCalloriesFragment;
import org.welletra.weightanalyzer.ui.fragments.CalculatorsFatFragment;
import org.welletra.weightanalyzer.ui.fragments.CalculatorsFragment;
import org.welletra.weightanalyzer.ui.fragments.CalculatorsIdealWeightFragment;
import org.welletra.weightanalyzer.ui.fragments.CalculatorsMaxWeightFragment;
import org.welletra.weightanalyzer.ui.fragments.CalculatorsWaistFragment;
import org.welletra.weightanalyzer.ui.fragments.CaloriesPresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.FatPresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.FoodAnalizeFragment;
import org.welletra.weightanalyzer.ui.fragments.FoodAnalizeFragmentPresenter;
import org.welletra.weightanalyzer.ui.fragments.FoodChartFragment;
import org.welletra.weightanalyzer.ui.fragments.FoodChartFragmentPresenter;
import org.welletra.weightanalyzer.ui.fragments.FoodListFragment;
import org.welletra.weightanalyzer.ui.fragments.FoodListFragmentPresenter;
import org.welletra.weightanalyzer.ui.fragments.IdealWeightPresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.MainPresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.MaxWeightPresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.MeasureChartPresenterFactory;
import org.welletra.weightanalyzer.ui.fragments.MoodChartFragment;
import org.welletra.weightanalyzer.ui.fragments.MoodChartFragmentPresenter;
import org.welletra.weightanalyzer.ui.fragments.MoodPixelFragment;
import org.welletra.weightanalyzer.ui.fragments.MoodPixelFragmentPresenter;
import org.welletra.weightanalyzer.ui.fragments.MyDiariesFragment;
import org.welletra.weightanalyzer.ui.fragments.MyDiariesFragmentPresenter;
import org.welletra.weightanalyzer.ui.fragments.MyDiaryFoodFragment;
import org.welletra.weightanalyzer.ui.fragments.MyDiaryFoodFragmentPresenter;
import org.welletra.weightanalyzer.ui.fragments.MyDiarySleepFragment;
import org.welletra.weightanalyzer.ui.fragments.MyDiarySleepFragmentPresenter;
import org.welletra.weightanalyzer.ui.fragments.MyDiaryWaterFragment;
import org.welletra.weightanalyzer.ui.fragments.MyDiaryWaterFragmentPresenter;
import org.welletra.weightanalyzer.ui.fragments.MyGoalsFragment;
import org.welletra.weightanalyzer.ui.fragments.MyGoalsFragmentPresenter;
import org.welletra.weightanalyzer.ui.fragments.MyHealthChartFragment;
import org.welletra.weightanalyzer.ui.fragments.MyHealthChartFragmentPresenter;
import org.welletra.weightanalyzer.ui.fragments.MyHealthFragment;
import org.welletra.weightanalyzer.ui.fragments.MyHealthFragmentPresenter;
import org.welletra.weightanalyzer.ui.fragments.MyHealthListFragment;
import org.welletra.weightanalyzer.ui.fragments.MyHealthListFragmentPresenter;
import org.welletra.weightanalyzer.ui.fragments.MyMeasureChartFragment;
import org.welletra.weightanalyzer.ui.fragments.MyMeasureListFragment;
import org.welletra.weightanalyzer.ui.fragments.MyMeasuresFragment;
import org.welletra.weightanalyzer.ui.fragments.MyMeasuresPresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.MyNotesFragment;
import org.welletra.weightanalyzer.ui.fragments.MyNotesPresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.MyNotificatgionsFragment;
import org.welletra.weightanalyzer.ui.fragments.MyNotificationsPresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.NotesAnalizeFragment;
import org.welletra.weightanalyzer.ui.fragments.NotesAnalizePresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.PageAnalysisAllMeasureValueFragment;
import org.welletra.weightanalyzer.ui.fragments.PageAnalysisAllMeasureValuePresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.PageAnalysisMeasureGraphFragment;
import org.welletra.weightanalyzer.ui.fragments.PageAnalysisMeasureGraphPresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.PageAnalysisMeasureValueFragment;
import org.welletra.weightanalyzer.ui.fragments.PageAnalysisMeasureValuePresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.PageAnalysisMinMaxMeasureValueFragment;
import org.welletra.weightanalyzer.ui.fragments.PageAnalysisMinMaxMeasureValuePresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.PageHealthAnalysisMeasureValueFragment;
import org.welletra.weightanalyzer.ui.fragments.PageHealthAnalysisMeasureValuePresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.PageHealthAnalysisMinMaxMeasureValueFragment;
import org.welletra.weightanalyzer.ui.fragments.PageHealthAnalysisMinMaxMeasureValuePresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.ProfileFragment;
import org.welletra.weightanalyzer.ui.fragments.SleepsAnalizeFragment;
import org.welletra.weightanalyzer.ui.fragments.SleepsAnalizePresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.SleepsChartFragment;
import org.welletra.weightanalyzer.ui.fragments.SleepsChartPresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.SleepsListFragment;
import org.welletra.weightanalyzer.ui.fragments.SleepsListPresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.WaistPresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.WatersAnalizeFragment;
import org.welletra.weightanalyzer.ui.fragments.WatersAnalizePresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.WatersChartFragment;
import org.welletra.weightanalyzer.ui.fragments.WatersChartPresenterProvider;
import org.welletra.weightanalyzer.ui.fragments.WatersListFragment;
import org.welletra.weightanalyzer.ui.fragments.WatersListPresenterProvider;

/**
 * Static registry with three lookup tables, all keyed by exact Class objects. Providers maps a
 * presenter type to the object that builds it. Presenters maps a screen class (an activity, dialog
 * or fragment) to its list of presenter helpers. Singletons maps a type to one shared instance.
 * Every entry is built in the static initializers, so the first touch of this class constructs
 * every provider, helper and singleton listed here. If any of those constructors throws, class
 * initialization fails with ExceptionInInitializerError, and every later use of MoxyReflector
 * fails with NoClassDefFoundError. Nothing in this class writes to the maps after initialization.
 * The JVM finishes class initialization before any thread can use the class, so every reader sees
 * the fully filled maps.
 */
public class MoxyReflector {

  /**
   * Values are typed as Object but getViewState() casts each one to ViewStateProvider. Any value put here must
   * extend ViewStateProvider, or getViewState() throws ClassCastException for that key.
   */
  private static Map<Class<?>, Object> providers = new HashMap<>();

  static {
    // Keys are compared by Class equality, not assignability. A subclass of a registered presenter
    // type finds no entry, and getViewState() returns null for it. Each key may appear only once. A
    // second put for the same class silently replaces the earlier provider, and the last line in
    // this block wins. Field initializers and static blocks run in source order, which is why the
    // map already exists when these puts run.
    providers.put(AddMeasurePresenter.class, new ExtraPresenterProvider());
    // Each provider object is built once, here, and stays the only instance for its key for the
    // life of the process. Every getViewState(MeasurePresenter.class) call goes through this same
    // DatePickerFactory object, so any state that object keeps is shared by all callers.
    providers.put(MeasurePresenter.class, new DatePickerFactory());
    // Written fully qualified because the simple name HistoryFactory, as imported above, refers to
    // the presenter2 class, which is registered further down for UsersPresenter. These are two
    // separate classes, and each gets its own instance here.
    providers.put(NotesPresenter.class, new org.welletra.weightanalyzer.presenter.analysis.HistoryFactory());
    // AnalysisPresenter2, the imported AnalysisPresenter and presenter2.AnalysisPresenter are
    // three distinct Class objects. They make three independent keys, and none of them replaces
    // another.
    providers.put(AnalysisPresenter2.class, new SettingsFactory());
    // Provider constructors run in the order written. If one of them called a static method of
    // MoxyReflector, that call would run inside this same class initialization and see only the
    // entries put so far. The presenters and singletons fields would still be null, so
    // getPresenterBinders or getStrategy would throw NullPointerException.
    providers.put(DatabaseBackupPresenter.class, new ProfileScreenFactory());
    providers.put(PinPresenter.class, new WeightEntryScreenFactory());
    providers.put(ExportPresenter.class, new WeightHistoryScreenFactory());
    // Which provider serves a key is decided only by the pairing on this line. The map never
    // checks that a provider's output relates to its key, so changing a pairing silently changes
    // what callers receive.
    providers.put(ProductEditPresenter.class, new ProductEventScreenFactory());
    providers.put(EmptyScreenPresenter.class, new SettingsScreenFactory());
    // The Food keys in this run are the presenter.analysis classes brought in by the imports. A
    // caller holding presenter2.FoodListPresenter finds a different entry, because Class equality
    // includes the package.
    providers.put(FoodIntakePresenter.class, new FoodIntakePresenterFactory());
    providers.put(FoodPresenter.class, new FoodPresenterFactory());
    // This key is the imported presenter.analysis FoodListPresenter. The presenter2 class with the
    // same simple name is keyed separately below, and both entries coexist.
    providers.put(FoodListPresenter.class, new FoodListPresenterFactory());
    providers.put(FoodSearchPresenter.class, new FoodSearchPresenterFactory());
    // The fully qualified name selects the presenter.analysis ChartPresenterFactory. The
    // unqualified ChartPresenterFactory used later for MeasureChartPresenter is the imported
    // presenter2 class, so the two keys get instances of different classes.
    providers.put(AnalysisPresenter.class, new org.welletra.weightanalyzer.presenter.analysis.ChartPresenterFactory());
    providers.put(PromptPresenter.class, new ReportPresenterFactory());
    // Both names here come from the presenter.analysis imports. presenter2.SettingsPresenter and
    // presenter2.ProfilePresenterFactory are separate classes, registered elsewhere in this block
    // with other partners.
    providers.put(SettingsPresenter.class, new ProfilePresenterFactory());
    // From here the providers carry a Provider suffix instead of Factory, but the map treats them
    // alike. Each one still has to extend ViewStateProvider for the cast in getViewState to
    // succeed.
    providers.put(NotificationSwitchPresenter.class, new NotificationSwitchPresenterProvider());
    providers.put(SleepTimePresenter.class, new SleepTimePresenterProvider());
    providers.put(HelpPresenter.class, new HelpPresenterProvider());
    providers.put(SplashPresenter.class, new SplashPresenterProvider());
    providers.put(WeightGoalPresenter.class, new WeightGoalPresenterProvider());
    // WeightGoalPicker is registered like the presenter keys. A lookup needs only an exact Class
    // match, whatever the key type is.
    providers.put(WeightGoalPicker.class, new WeightGoalPickerProvider());
    providers.put(ReminderPresenter.class, new ReminderPresenterProvider());
    // This ProfilePresenterProvider is the presenter.analysis class from the imports. The
    // ui.fragments class of the same simple name is a different type, used in the presenters table
    // for ProfileFragment.
    providers.put(ProfilePresenter.class, new ProfilePresenterProvider());
    providers.put(WaterIntakePresenter.class, new WaterIntakePresenterProvider());
    providers.put(StartPresenter.class, new StartPresenterProvider());
    // The pairing of WeightRangePresenter with WeightPickerFactory comes only from this line. A
    // caller asking for WeightRangePresenter gets whatever WeightPickerFactory.getViewState()
    // returns.
    providers.put(WeightRangePresenter.class, new WeightPickerFactory());
    // The next five keys come from the progress package. Each has its own factory instance, and
    // none of these instances is shared with another key.
    providers.put(DateRangePresenter.class, new DateRangePresenterFactory());
    providers.put(SchedulePresenter.class, new SchedulePresenterFactory());
    providers.put(DaysSinceWeighingPresenter.class, new DaysSinceWeighingPresenterFactory());
    providers.put(GoalSuccessPresenter.class, new GoalSuccessPresenterFactory());
    providers.put(GoalFailurePresenter.class, new GoalFailurePresenterFactory());
    // A lookup for BmiPresenter is served by ProfilePresenterFactory2, and a lookup for
    // MaxWeightPresenter is served by BmiPresenterFactory, a few lines down. Key names and
    // provider names need not match, so trace a result through this line instead of inferring it
    // from the names.
    providers.put(BmiPresenter.class, new ProfilePresenterFactory2());
    providers.put(CalculatorPresenter.class, new CalculatorFactory());
    providers.put(BodyFatPresenter.class, new BodyFatPresenterFactory());
    providers.put(IdealWeightPresenter.class, new IdealWeightPresenterFactory());
    providers.put(MaxWeightPresenter.class, new BmiPresenterFactory());
    // The presenter2 keys from here on are imported by simple name. That works only because none
    // of them collides with a presenter.analysis import, except where a fully qualified name is
    // written out.
    providers.put(WaistPresenter.class, new WaistFragmentProvider());
    providers.put(HistoryPresenter4.class, new HistoryFragmentProvider());
    // Fully qualified because FoodListPresenter alone already means the presenter.analysis class.
    // Switching this to an import would make the simple name ambiguous and stop compilation.
    providers.put(org.welletra.weightanalyzer.presenter2.FoodListPresenter.class, new FoodListFragmentProvider());
    // FoodAnalysisPresenter and NutrientChartPresenter each have their own provider instance, from
    // two different provider classes. Neither lookup affects the other.
    providers.put(FoodAnalysisPresenter.class, new NutrientChartFragmentProvider());
    providers.put(NutrientChartPresenter.class, new ChartFragmentProvider());
    providers.put(DailyListPresenter.class, new DailyListFragmentProvider());
    providers.put(MoodChartPresenter.class, new MoodChartFragmentProvider());
    providers.put(PeriodPresenter.class, new PeriodPresenterFactory());
    // The fully qualified presenter2.ProfilePresenterFactory is a separate class from the imported
    // presenter.analysis one used for SettingsPresenter. Here it serves SimplePresenter.
    providers.put(SimplePresenter.class, new org.welletra.weightanalyzer.presenter2.ProfilePresenterFactory());
    // HistoryPresenterFactory and HistoryPresenterFactory2 are separate classes. DiaryDayPresenter
    // and HistoryPresenter therefore get unrelated provider objects, even though the names are
    // close.
    providers.put(DiaryDayPresenter.class, new HistoryPresenterFactory());
    providers.put(SleepPresenter.class, new DiaryPresenterFactory());
    providers.put(WaterPresenter.class, new StatisticsPresenterFactory());
    providers.put(GoalsPresenter.class, new ReminderPresenterFactory());
    // The unqualified SettingsPresenterFactory here and SettingsPresenterFactory2, used for
    // presenter2.SettingsPresenter, are two classes with separate instances. Editing one pairing
    // does not affect the other.
    providers.put(ChartPresenter.class, new SettingsPresenterFactory());
    providers.put(HistoryPresenter.class, new HistoryPresenterFactory2());
    providers.put(NotePresenter.class, new NotePresenterFactory());
    // The unqualified ChartPresenterFactory here is the imported presenter2 class, unlike the
    // fully qualified presenter.analysis one registered for AnalysisPresenter above.
    providers.put(MeasureChartPresenter.class, new ChartPresenterFactory());
    providers.put(MeasureHistoryPresenter.class, new MeasureHistoryPresenterFactory());
    providers.put(MeasureEditPresenter.class, new MeasureEditPresenterFactory());
    providers.put(DatePresenter.class, new DatePresenterFactory());
    providers.put(NotificationsPresenter.class, new GoalsPresenterFactory());
    // presenter2.AnalysisPresenter is spelled out because AnalysisPresenter alone names the
    // presenter.analysis class. Both keys exist side by side.
    providers.put(org.welletra.weightanalyzer.presenter2.AnalysisPresenter.class, new AnalysisPresenterFactory());
    // Each of these two keys gets its own provider object from a different class. A lookup for
    // MeasureListPresenter is served by MeasureDetailPresenterFactory, and a lookup for
    // MeasureDetailPresenter by MeasureListPresenterFactory, exactly as written.
    providers.put(MeasureListPresenter.class, new MeasureDetailPresenterFactory());
    providers.put(MeasureDetailPresenter.class, new MeasureListPresenterFactory());
    providers.put(MeasureItemPresenter.class, new MeasureItemPresenterFactory());
    providers.put(MeasureValuePresenter.class, new MeasureValuePresenterFactory());
    providers.put(HealthItemPresenter.class, new HealthItemPresenterFactory());
    providers.put(HealthIndexPresenter.class, new HealthIndexPresenterFactory());
    providers.put(HeightWeightPickerPresenter.class, new HeightWeightPickerPresenterFactory());
    // presenter2.SettingsPresenter is a distinct key from the imported presenter.analysis
    // SettingsPresenter. Removing the qualification would turn it into a second put for that class
    // and replace its provider.
    providers.put(org.welletra.weightanalyzer.presenter2.SettingsPresenter.class, new SettingsPresenterFactory2());
    providers.put(SleepAnalysisPresenter.class, new SleepAnalysisPresenterFactory());
    providers.put(SleepsChartPresenter.class, new SleepsChartPresenterFactory());
    providers.put(SleepsListPresenter.class, new SleepsListPresenterFactory());
    // The unqualified HistoryFactory is the presenter2 class. The presenter.analysis class of the
    // same name serves NotesPresenter near the top of this block.
    providers.put(UsersPresenter.class, new HistoryFactory());
    providers.put(WaterAnalysisPresenter.class, new WaterAnalysisFactory());
    // WatersChartPresenter, SleepsChartPresenter and MeasureChartPresenter each have their own
    // entry and their own provider instance. No provider object is reused across keys anywhere in
    // this block.
    providers.put(WatersChartPresenter.class, new ChartFactory());
    // This is the last registration. Adding a presenter type means adding one put here and, if its
    // provider is a new class, an import above. Without the put, getViewState() returns null for that
    // type with no error.
    providers.put(DayListPresenter.class, new DayListFactory());


  }

  /**
   * Suppresses the IDE inspection that would narrow this method's visibility, so it stays public
   * for callers outside this package.
   */
  @SuppressWarnings("WeakerAccess")
  public static Object getViewState(Class<?> cls){
    // HashMap permits a null key, so a null cls simply finds no entry and the method returns null
    // rather than throwing. The cast fails with ClassCastException if the stored provider does not
    // extend ViewStateProvider.
    ViewStateProvider factory = (ViewStateProvider) providers.get(cls);
    // An unregistered class is not an error here. The caller receives null and must check for it.
    if(factory != null){
      // Whether this call returns a new view state or a reused one depends on the provider's own
      // getViewState(). This class keeps no cache of results.
      return factory.getViewState();
    }
    // The same null is returned for a null class, an unregistered class, and a provider whose
    // getViewState() itself returns null. Callers cannot tell these three cases apart.
    return null;
  }

  /**
   * Maps a screen class to the helpers that supply its presenters. The value type is List<Object>
   * so that one screen could carry several helpers. Every entry below holds exactly one.
   */
  private static Map<Class<?>, List<Object>> presenters;
  static {
    // Assigned inside the static block instead of at the declaration. It still runs once, after
    // the providers block, during class initialization.
    presenters = new HashMap<>();
    // Arrays.asList returns a fixed-size list backed by the array. add and remove on it throw
    // UnsupportedOperationException, while set is allowed. Each put creates its own array, so no
    // two screens share a list. Keys are exact screen classes: a subclass of AddHealthActivity, or
    // of any screen below, has no entry of its own.
    presenters.put(AddHealthActivity.class, Arrays.asList(new Object[]{new AddHealthPresenterFactory()}));

    // Each helper here is constructed once and stored in a one-element list. All instances of a
    // given screen class, and all callers, receive that same helper object for the rest of the
    // process.
    presenters.put(AddMeasureActivity.class, Arrays.asList(new Object[]{new AddMeasurePresenterProvider()}));

    // Because the backing array is declared Object[], set(0, x) on the returned list accepts any
    // object. An array of the helper's own type would make such a set throw ArrayStoreException.
    presenters.put(AddNoteActivity.class, Arrays.asList(new Object[]{new AddNotePresenterProvider()}));

    presenters.put(AnalysisActivity.class, Arrays.asList(new Object[]{new AnalysisPresenterProvider()}));

    // Activity keys come from ui.activities. Two screens never share one helper instance, because
    // every put constructs its own.
    presenters.put(ChooseDayActivity.class, Arrays.asList(new Object[]{new ChooseDayPresenterProvider()}));

    presenters.put(DatabaseActivity.class, Arrays.asList(new Object[]{new DatabasePresenterProvider()}));

    presenters.put(EnterPinActivity.class, Arrays.asList(new Object[]{new EnterPinPresenterProvider()}));

    presenters.put(ExportActivity.class, Arrays.asList(new Object[]{new ExportPresenterProvider()}));

    presenters.put(FoodAddProductActivity.class, Arrays.asList(new Object[]{new FoodAddProductPresenterProvider()}));

    // The key must be the exact activity class, FoodAnalizeActivity as spelled. A differently
    // spelled or subclassed activity class gets null from getPresenterBinders.
    presenters.put(FoodAnalizeActivity.class, Arrays.asList(new Object[]{new FoodAnalizePresenterProvider()}));

    presenters.put(FoodNewIntakeActivity.class, Arrays.asList(new Object[]{new FoodNewIntakePresenterProvider()}));

    presenters.put(FoodNewProductActivity.class, Arrays.asList(new Object[]{new FoodNewProductPresenterProvider()}));

    presenters.put(FoodSearchProductActivity.class, Arrays.asList(new Object[]{new FoodSearchProductPresenterProvider()}));

    presenters.put(FullVersionActivity.class, Arrays.asList(new Object[]{new FullVersionPresenterProvider()}));

    presenters.put(HealthAnalysisActivity.class, Arrays.asList(new Object[]{new HealthAnalysisPresenterProvider()}));

    // MainActivity gets its own helper like every other screen. Nothing here makes it a fallback
    // for screens that have no entry.
    presenters.put(MainActivity.class, Arrays.asList(new Object[]{new MainActivityPresenterProvider()}));

    presenters.put(NotesAnalizeActivity.class, Arrays.asList(new Object[]{new NotesAnalizeActivityPresenterProvider()}));

    presenters.put(PinSettingsActivity.class, Arrays.asList(new Object[]{new PinSettingsActivityPresenterProvider()}));

    presenters.put(SettingsActivity.class, Arrays.asList(new Object[]{new SettingsActivityPresenterProvider()}));

    presenters.put(SleepAddActivity.class, Arrays.asList(new Object[]{new SleepAddActivityPresenterProvider()}));

    presenters.put(SleepAnalizeActivity.class, Arrays.asList(new Object[]{new SleepAnalizeActivityPresenterProvider()}));

    presenters.put(SplashActivity.class, Arrays.asList(new Object[]{new SplashActivityPresenterProvider()}));

    presenters.put(UsersActivity.class, Arrays.asList(new Object[]{new UsersActivityPresenterProvider()}));

    presenters.put(ViewGoalActivity.class, Arrays.asList(new Object[]{new ViewGoalActivityPresenterProvider()}));

    // The helper for ViewNotificationActivity is a NotificationPresenterFactory rather than a
    // class named after the activity. Only this pairing decides which helper the screen receives.
    presenters.put(ViewNotificationActivity.class, Arrays.asList(new Object[]{new NotificationPresenterFactory()}));

    presenters.put(ViewUserActivity.class, Arrays.asList(new Object[]{new ViewUserPresenterProvider()}));

    presenters.put(WaterAddActivity.class, Arrays.asList(new Object[]{new WaterAddPresenterProvider()}));

    presenters.put(WaterAnalizeActivity.class, Arrays.asList(new Object[]{new WaterAnalizePresenterProvider()}));

    presenters.put(WaterSettingsActivity.class, Arrays.asList(new Object[]{new WaterSettingsPresenterProvider()}));

    // Dialog screens start here. Their helpers are registered exactly like the activity ones, and
    // the map makes no distinction by screen kind.
    presenters.put(ChangeGraphDatesDialog.class, Arrays.asList(new Object[]{new ChangeGraphDatesPresenterBinder()}));

    presenters.put(FullVersionDialog.class, Arrays.asList(new Object[]{new FullVersionDialogPresenterProvider()}));

    presenters.put(GoalAchievedDialog.class, Arrays.asList(new Object[]{new GoalAchievedDialogPresenterProvider()}));

    presenters.put(GoalNotAchievedDialog.class, Arrays.asList(new Object[]{new GoalNotAchievedDialogPresenterProvider()}));

    presenters.put(ViewInfoDialog.class, Arrays.asList(new Object[]{new ViewInfoDialogPresenterProvider()}));

    // Fragment screens start here. CalculatorsBMIFragment is paired with
    // CalculatorsBMIPresenterBinder, and the other calculator fragments use Provider-named helpers
    // from ui.fragments.
    presenters.put(CalculatorsBMIFragment.class, Arrays.asList(new Object[]{new CalculatorsBMIPresenterBinder()}));

    presenters.put(CalculatorsCalloriesFragment.class, Arrays.asList(new Object[]{new CaloriesPresenterProvider()}));

    presenters.put(CalculatorsFatFragment.class, Arrays.asList(new Object[]{new FatPresenterProvider()}));

    // CalculatorsFragment is served by MainPresenterProvider. A lookup for this fragment gets that
    // object, whatever its name suggests.
    presenters.put(CalculatorsFragment.class, Arrays.asList(new Object[]{new MainPresenterProvider()}));

    presenters.put(CalculatorsIdealWeightFragment.class, Arrays.asList(new Object[]{new IdealWeightPresenterProvider()}));

    presenters.put(CalculatorsMaxWeightFragment.class, Arrays.asList(new Object[]{new MaxWeightPresenterProvider()}));

    presenters.put(CalculatorsWaistFragment.class, Arrays.asList(new Object[]{new WaistPresenterProvider()}));

    // The FoodAnalize, FoodChart and FoodList helpers here are ui.fragments classes. They are
    // unrelated to the presenter-package Food types keyed in the providers table.
    presenters.put(FoodAnalizeFragment.class, Arrays.asList(new Object[]{new FoodAnalizeFragmentPresenter()}));

    presenters.put(FoodChartFragment.class, Arrays.asList(new Object[]{new FoodChartFragmentPresenter()}));

    presenters.put(FoodListFragment.class, Arrays.asList(new Object[]{new FoodListFragmentPresenter()}));

    presenters.put(MoodChartFragment.class, Arrays.asList(new Object[]{new MoodChartFragmentPresenter()}));

    presenters.put(MoodPixelFragment.class, Arrays.asList(new Object[]{new MoodPixelFragmentPresenter()}));

    presenters.put(MyDiariesFragment.class, Arrays.asList(new Object[]{new MyDiariesFragmentPresenter()}));

    presenters.put(MyDiaryFoodFragment.class, Arrays.asList(new Object[]{new MyDiaryFoodFragmentPresenter()}));

    presenters.put(MyDiarySleepFragment.class, Arrays.asList(new Object[]{new MyDiarySleepFragmentPresenter()}));

    presenters.put(MyDiaryWaterFragment.class, Arrays.asList(new Object[]{new MyDiaryWaterFragmentPresenter()}));

    // Each diary, goals and health fragment has its own helper instance. Replacing one entry's
    // list element does not touch the others.
    presenters.put(MyGoalsFragment.class, Arrays.asList(new Object[]{new MyGoalsFragmentPresenter()}));

    presenters.put(MyHealthChartFragment.class, Arrays.asList(new Object[]{new MyHealthChartFragmentPresenter()}));

    presenters.put(MyHealthFragment.class, Arrays.asList(new Object[]{new MyHealthFragmentPresenter()}));

    presenters.put(MyHealthListFragment.class, Arrays.asList(new Object[]{new MyHealthListFragmentPresenter()}));

    // MeasureChartPresenterFactory is imported from ui.fragments, not from presenter2. The two
    // tables therefore hold objects of different classes for similar names.
    presenters.put(MyMeasureChartFragment.class, Arrays.asList(new Object[]{new MeasureChartPresenterFactory()}));

    // Fully qualified because MeasureListPresenterFactory alone names the presenter2 class
    // imported for the providers table. The ui.fragments class is a separate type.
    presenters.put(MyMeasureListFragment.class, Arrays.asList(new Object[]{new org.welletra.weightanalyzer.ui.fragments.MeasureListPresenterFactory()}));

    presenters.put(MyMeasuresFragment.class, Arrays.asList(new Object[]{new MyMeasuresPresenterProvider()}));

    presenters.put(MyNotesFragment.class, Arrays.asList(new Object[]{new MyNotesPresenterProvider()}));

    // The key is MyNotificatgionsFragment, exactly as spelled in its import. A lookup must pass
    // that same Class object to find this helper.
    presenters.put(MyNotificatgionsFragment.class, Arrays.asList(new Object[]{new MyNotificationsPresenterProvider()}));

    presenters.put(NotesAnalizeFragment.class, Arrays.asList(new Object[]{new NotesAnalizePresenterProvider()}));

    // The PageAnalysis and PageHealthAnalysis fragments each have their own entry. A fragment that
    // extends one of them would still find nothing under its own class.
    presenters.put(PageAnalysisAllMeasureValueFragment.class, Arrays.asList(new Object[]{new PageAnalysisAllMeasureValuePresenterProvider()}));

    presenters.put(PageAnalysisMeasureGraphFragment.class, Arrays.asList(new Object[]{new PageAnalysisMeasureGraphPresenterProvider()}));

    presenters.put(PageAnalysisMeasureValueFragment.class, Arrays.asList(new Object[]{new PageAnalysisMeasureValuePresenterProvider()}));

    presenters.put(PageAnalysisMinMaxMeasureValueFragment.class, Arrays.asList(new Object[]{new PageAnalysisMinMaxMeasureValuePresenterProvider()}));

    presenters.put(PageHealthAnalysisMeasureValueFragment.class, Arrays.asList(new Object[]{new PageHealthAnalysisMeasureValuePresenterProvider()}));

    presenters.put(PageHealthAnalysisMinMaxMeasureValueFragment.class, Arrays.asList(new Object[]{new PageHealthAnalysisMinMaxMeasureValuePresenterProvider()}));

    // Fully qualified to pick the ui.fragments ProfilePresenterProvider. The simple name is taken
    // by the presenter.analysis import used in the providers table.
    presenters.put(ProfileFragment.class, Arrays.asList(new Object[]{new org.welletra.weightanalyzer.ui.fragments.ProfilePresenterProvider()}));

    presenters.put(SleepsAnalizeFragment.class, Arrays.asList(new Object[]{new SleepsAnalizePresenterProvider()}));

    presenters.put(SleepsChartFragment.class, Arrays.asList(new Object[]{new SleepsChartPresenterProvider()}));

    // The Sleeps and Waters fragments each get their own helper instances. These instances are
    // separate from the SleepsList and WatersChart provider objects in the providers table.
    presenters.put(SleepsListFragment.class, Arrays.asList(new Object[]{new SleepsListPresenterProvider()}));

    presenters.put(WatersAnalizeFragment.class, Arrays.asList(new Object[]{new WatersAnalizePresenterProvider()}));

    presenters.put(WatersChartFragment.class, Arrays.asList(new Object[]{new WatersChartPresenterProvider()}));

    // Last screen registration. A new screen needs its own put in this block. Without one,
    // getPresenterBinders returns null for it, with no error at class load.
    presenters.put(WatersListFragment.class, Arrays.asList(new Object[]{new WatersListPresenterProvider()}));

  }

  /**
   * Returns the helper list registered for exactly this screen class. An unregistered or null
   * class yields null, not an empty list, so callers must null-check before iterating.
   */
  public static List<Object> getPresenterBinders(Class<?> cls){
    // The stored list itself is returned, not a copy. A set() made by one caller changes what
    // every later caller for the same screen receives, for the rest of the process.
    return presenters.get(cls);
  }


  /**
   * Holds instances shared for the whole process. Each one is created once, during class
   * initialization, and not on first request.
   */
  private static Map<Class<?>, Object> singletons;
  static {
    // Built last of the three maps. Its one entry is constructed as soon as the class is touched,
    // even if getStrategy is never called.
    singletons = new HashMap<>();
    // This instance is the only AddToEndStrategy this registry ever hands out. Every
    // getStrategy(AddToEndStrategy.class) call returns this same object, and nothing here replaces
    // it.
    singletons.put(AddToEndStrategy.class, new AddToEndStrategy());

  }

  /**
   * Lookup is by exact class. A supertype or subtype of AddToEndStrategy finds no entry.
   */
  public static Object getStrategy(Class<?> cls){
    // Returns null for any class other than AddToEndStrategy, including null, so callers must check
    // the result or know the key is registered.
    return singletons.get(cls);
  }


}
