/*
 * Converts stored integer ids back into the app's enums and defines those enums. Each toX method
 * treats the id as the constant's ordinal, returning values()[id] when 0 <= id < values().length
 * and a fixed default otherwise, so reordering or inserting constants changes what stored ids
 * mean. Some enums carry data: DrinkType holds hydration percentages and its own type ids,
 * BmiRange holds colors, labels and bounds, and DateRange computes a millisecond start/end pair
 * through TimeFormatter.getDayBoundary.
 */
package org.welletra.weightanalyzer.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.welletra.weightanalyzer.R;

public class EnumLookup {
    /**
     * Получить пол по его id
     *
     * @param id key
     * @return gender
     */
    public static Gender toGender(int id) {
        // Default for ids outside the range: -1 or 2 gives Female, while 1 gives Male.
        Gender res = Gender.Female;
        if (id >= 0 && id < Gender.values().length) {
            res = Gender.values()[id];
        }
        return res;
    }

    /**
     * Получить тип телосложения по его id
     *
     * @param id key
     * @return type body
     */
    public static BodyType toBodyType(int id) {
        // Out-of-range ids give Normal, the middle constant (ordinal 1), not ordinal 0.
        BodyType res = BodyType.Normal;
        if (id >= 0 && id < BodyType.values().length) {
            res = BodyType.values()[id];
        }
        return res;
    }

    /**
     * Получить уровень активности по его id
     *
     * @param id key
     * @return activity level
     */
    public static ActivityLevel toActivityLevel(int id) {
        ActivityLevel res = ActivityLevel.Sedentary;
        if (id >= 0 && id < ActivityLevel.values().length) {
            res = ActivityLevel.values()[id];
        }
        return res;
    }

    /**
     * Получить enum системы измерения по значению id
     * 0-metric, 1-imperial
     *
     * @param id identify
     * @return UnitSystem
     */
    public static UnitSystem toUnitSystem(int id) {
        UnitSystem res = UnitSystem.Metric;
        if (id >= 0 && id < UnitSystem.values().length) {
            res = UnitSystem.values()[id];
        }
        return res;
    }

    /**
     * Получить enum измериений по значению id
     *
     * @param id identifier
     * @return BodyMeasure
     */
    public static BodyMeasure toBodyMeasure(int id) {
        BodyMeasure result = BodyMeasure.BodyWeight;

        if (id >= 0 && id < BodyMeasure.values().length) {
            result = BodyMeasure.values()[id];
        }

        return result;
    }


    public static VitalSign toVitalSign(int id)
    {
        // Out-of-range ids give Sugar, which is ordinal 2 rather than the first constant.
        VitalSign result = VitalSign.Sugar;

        if (id >= 0 && id < VitalSign.values().length) {
            result = VitalSign.values()[id];
        }

        return result;
    }

    /**
     * Получить enum цели по значению id
     *
     * @param id identifier
     * @return Goal
     */
    public static Goal toGoal(int id) {
        Goal result = Goal.Lose;

        if (id >= 0 && id < Goal.values().length) {
            result = Goal.values()[id];
        }
        return result;
    }

    /**
     * Получить этап дня по его идентификатору
     *
     * @param id identifier
     * @return DayPart
     */
    public static DayPart toDayPart(int id) {
        DayPart result = DayPart.Night;

        if (id >= 0 && id < DayPart.values().length) {
            result = DayPart.values()[id];
        }

        return result;
    }

    /**
     * Получить тип напитка по его идентификатору
     *
     * @param id identifier
     * @return drink type
     */
    public static DrinkType toDrinkType(int id) {
        DrinkType result = DrinkType.Water;

        if (id >= 0 && id < DrinkType.values().length) {
            result = DrinkType.values()[id];
        }

        return result;
    }

    public static MeasureType toMeasureType(int id) {
        // MeasureType has a single constant, so every id, valid or not, yields WeightMeasure.
        MeasureType result = MeasureType.WeightMeasure;

        if (id >= 0 && id < MeasureType.values().length) {
            result = MeasureType.values()[id];
        }
        return result;
    }

    /**
     * Получить период повторения по его идентификатору
     *
     * @param id identifier
     * @return repeat period
     */
    public static RepeatPeriod toRepeatPeriod(int id) {
        RepeatPeriod result = RepeatPeriod.Everyday;

        if (id >= 0 && id < RepeatPeriod.values().length) {
            result = RepeatPeriod.values()[id];
        }
        return result;
    }

    public static TutorialState toTutorialState(int id) {
        TutorialState result = TutorialState.NOT_SHOWN;
        if (id >= 0 && id < TutorialState.values().length) {
            result = TutorialState.values()[id];
        }
        return result;
    }

    public static Mood toMood(int id) {
        // NotSet is also ordinal 0, so id 0 and any out-of-range id both give NotSet.
        Mood result = Mood.NotSet;
        if (id >= 0 && id < Mood.values().length) {
            result = Mood.values()[id];
        }
        return result;
    }

    /**
     * These ordinals are the ids toTutorialState reads.
     */
    public enum TutorialState {
        NOT_SHOWN,
        TUTORIAL_V1
    }

    public enum RepeatPeriod {

        Everyday,
        Weekdays,
        Weekends,
        Weekly
    }

    /**
     * Тип замеров
     */
    public enum MeasureType {
        WeightMeasure
    }

    public enum DrinkType {
        /**
         * typeId does not follow the ordinal: Lemonad is ordinal 3 but typeId 6. toDrinkType
         * indexes by ordinal, not by typeId.
         */
        Water(100, 0),
        GazWater(100, 1),
        Milk(80, 2),
        Lemonad(80, 6),
        Tea(80, 3),
        Coffee(-100, 4),
        Juice(80, 7),
        Alhogol(-100, 8),
        Cocoa(80, 5),
        AnotherDrink(100, 9);

        /**
         * Коэффициент увлажнения в % (0-100%). Пример: Вода 100%, Напиток 80%, Алкоголь -100%
         * Положительное число для увлажняющих напитков, отрицательное - для обезвоживающих.
         */
        private int hydration;

        /**
         * id типа
         */
        private int typeId;

        DrinkType(int hydration, int typeId) {
            this.hydration = hydration;
            this.typeId = typeId;
        }

        public int getHydration() {
            return hydration;
        }

        /**
         * The explicit ids 0 to 9 are each used once across the ten constants.
         */
        public int getTypeId() {
            return typeId;
        }
    }

    public enum DateRange {
        CurrentWeek,
        CurrentMonth,
        CurrentYear,
        Last7Days,
        Last30Days,
        Last90Days,
        Last12Month,
        UserRange;

        /**
         * Вычислить диапазон дат от и до
         */
        public long[] computeRange() {
            // res[0] is the start and res[1] the end, both epoch milliseconds in the default time
            // zone.
            long res[] = {0, 0};
            Calendar now = GregorianCalendar.getInstance();
            // The end is today at 23:59:59.999.
            res[1] = TimeFormatter.getDayBoundary(now.getTimeInMillis(), false);
            // The calendar moves to today's midnight before the switch, so every start lands on a
            // midnight.
            now.setTimeInMillis(TimeFormatter.getDayBoundary(now.getTimeInMillis(), true));
            switch (this) {
                case Last7Days:
                    // Going back seven days from today's midnight makes the range span 8 calendar
                    // days including today; Last30Days and Last90Days work the same way.
                    now.add(Calendar.DAY_OF_YEAR, -7);
                    break;
                case Last30Days:
                    now.add(Calendar.DAY_OF_YEAR, -30);
                    break;
                case Last90Days:
                    now.add(Calendar.DAY_OF_YEAR, -90);
                    break;
                case CurrentWeek:
                    // Steps back to the locale's first day of week. With Monday first (2) and
                    // today Wednesday (4), (4 - 2 + 7) % 7 = 2 days back. The +7 keeps the result
                    // non-negative when today's number is below the first day's.
                    now.add(Calendar.DAY_OF_YEAR, -((now.get(Calendar.DAY_OF_WEEK) - now.getFirstDayOfWeek() + 7) % 7));
                    break;
                case CurrentMonth:
                    // Day 1 of the current month, at midnight.
                    now.set(Calendar.DAY_OF_MONTH, 1);
                    break;
                case CurrentYear:
                    // Day 1 of the current year, at midnight.
                    now.set(Calendar.DAY_OF_YEAR, 1);
                    break;

                case Last12Month:
                    // Adding on MONTH keeps the day of month, clamped to the target month's
                    // length, twelve months earlier.
                    now.add(Calendar.MONTH, -12);
                    break;
            }
            // No case matches UserRange, so its start stays at today's midnight.
            res[0] = now.getTimeInMillis();

            return res;
        }
    }

    /**
     * Период группировки значений
     */
    public enum Period {
        Day,
        Week,
        Month,
        Year,
    }

    /**
     * Тип цели
     */
    public enum Goal {
        Lose,
        Gain
    }

    public enum DayPart {
        Night,
        Day
    }

    /**
     * Типы сравнений
     */
    public enum Comparison {
        Less,
        Eq,
        More
    }

    /**
     * Тип главного меню
     */
    public enum MenuAction {
        FullVersion,
        Review,
        Apps,
        WhatsNew,
        Mail,
        Settings,
        Survey
    }


    /**
     * Тип калькулятора
     */
    public enum CalculatorType {
        BMI,
        Fat,
        IdealWeight,
        IndexCatle,
        MaxWeight,
        BMR,
        DayCal
    }

    public enum BmiRange {
        /**
         * Each maxBmi equals the next constant's minBmi, so the ranges cover 0 to 60 without gaps;
         * the three obesity levels share one color.
         */
        VeyrLackWeight("#C9BC1F", R.string.txt_analysis_bmi_very_lack_weight, 0.0f, 16.0f),
        LackWeight("#76D275", R.string.txt_analysis_bmi_lack_weight, 16.0f, 18.5f),
        NormalWeight("#43A047", R.string.txt_analysis_bmi_normal_weight, 18.5f, 25.0f),
        Overweight("#DB603A", R.string.txt_analysis_bmi_overweight, 25.0f, 30.0f),
        ObesityI("#BF360C", R.string.txt_analysis_bmi_obesity_1, 30.0f, 35.0f),
        ObesityII("#BF360C", R.string.txt_analysis_bmi_obesity_2, 35.0f, 40.0f),
        ObesityIII("#BF360C", R.string.txt_analysis_bmi_obesity_3, 40.0f, 60.0f);

        /**
         * The color is a "#RRGGBB" hex string, and labelRes is a string resource id.
         */
        private final String colorHex;
        private final int labelRes;
        private final float minBmi;
        private final float maxBmi;

        BmiRange(String colorHex, int labelRes, float minBmi, float maxBmi) {
            this.colorHex = colorHex;
            this.labelRes = labelRes;
            this.minBmi = minBmi;
            this.maxBmi = maxBmi;
        }

        public String getColorHex() {
            return colorHex;
        }

        public int getLabelRes() {
            return labelRes;
        }

        public float getMinBmi() {
            return minBmi;
        }

        public float getMaxBmi() {
            return maxBmi;
        }
    }

    public enum IdealWeightIndex {
        IndexBroc,
        IndexBreitman,
        IndexNoord,
        IndexTaton,
        IndexLorentz
    }

    /**
     * Пол пользователя
     */
    public enum Gender {
        Female,
        Male
    }

    /**
     * Телосложение пользователя
     */
    public enum BodyType {
        Lean,
        Normal,
        Large
    }

    /**
     * Уровень активности пользователя
     */
    public enum ActivityLevel {
        Sedentary,
        Moderate,
        High,
        VeryHigh,
        Ultimate
    }

    public enum BmiCategory {
        TooThin,
        Thin,
        Normal,
        Overweight,
        TooOverweight,
        Obesity
    }

    public enum BodyFatCategory {
        EssentialFat,
        Athletes,
        Fitness,
        Average,
        Obese
    }

    public enum UnitSystem {
        Metric,
        Imperial
    }

    /**
     * These ordinals are the ids toBodyMeasure reads; BodyWeight is both ordinal 0 and the
     * fallback.
     */
    public enum BodyMeasure {
        BodyWeight,
        BonesMass,
        MuscleMass,
        BodyWater,
        BodyFat,
        WaistCircumference,
        ChestCircumference,
        HipCircumference,
        NeckCircumference
    }

    public enum VitalSign {
        Temperature,
        Pulse,
        Sugar,
        Cholesterol,
        SystolicBP,
        DiastolicBP,
    }

    /**
     * Раздел приложения
     */
    public enum Section {
        Measure,
        Goals,
        Diary,
        Calculators,
        Notes,
        Health,
    }

    /**
     * Тип нутриэнта
     */
    public enum NutrientType {
        Calories,
        Proteins,
        Fats,
        Carbohydrates,
        Weight
    }

    /**
     * Область данных
     */
    public enum DataScope {
        All,
        MyProducts,
        DataBase,
    }

    public enum PurchaseState {
        Unset,
        Free,
        Full
    }

    public enum Mood {
        NotSet,
        VeryBad,
        Bad,
        Normal,
        Happy,
        VeryHappy
    }
}
